/*
 * Reads target/aapt/R.txt into a map from "type/name" to a normalised value. Each int is spelled
 * as 8-digit hex and each int[] as a bracketed hex list. It then reflects over the static fields
 * of every nested class of the app's R and of androidx.recyclerview's R, looking each up by the
 * same key. Keys absent from the map go to missing and unequal values go to wrong. Missing is
 * asserted empty first, so a wrong value is reported only once every field is found.
 */
package com.ralrerix.chargingpile;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Every field of the committed R classes has a resource, with the id aapt gave it (target/aapt/R.txt,
 * styleable arrays included): the layouts, binding classes and code all use those ids.
 */
public class CommittedRIdsTest {
    @Test
    public void committedIdsAreTheCompiledIds() throws Exception {
        Map<String, String> symbols = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get("target/aapt/R.txt"))) {
            // Each line reads kind, type, name, value; the limit of 4 keeps an array value with
            // its inner spaces in p[3].
            String[] p = line.split(" ", 4);
            String value = p[3].trim();
            if (p[0].equals("int[]")) {
                // "{ 0x7f030001, 0x7f030002 }" becomes "0x7f030001,0x7f030002". An empty "{ }"
                // becomes "" and yields an empty array, rendered "[]".
                value = value.replaceAll("[{}\\s]", "");
                value = text(value.isEmpty() ? new int[0]
                        : Arrays.stream(value.split(",")).mapToInt(Integer::decode).toArray());
            } else {
                // Integer.decode accepts the hex form, and re-formatting gives the same spelling
                // that fields are rendered in.
                value = String.format("0x%08x", Integer.decode(value));
            }
            symbols.put(p[1] + "/" + p[2], value);
        }
        List<String> wrong = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (Class<?> r : new Class<?>[] {R.class, androidx.recyclerview.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field f : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) continue;
                    String key = type.getSimpleName() + "/" + f.getName();
                    String expected = symbols.get(key);
                    if (expected == null) {
                        missing.add(key);
                        continue;
                    }
                    // Array fields are rendered by text(), plain ints by the same format as R.txt
                    // values, so equal ids compare equal as strings.
                    String actual = f.getType() == int[].class
                            ? text((int[]) f.get(null)) : String.format("0x%08x", f.getInt(null));
                    if (!expected.equals(actual)) wrong.add(key + ": committed " + actual + ", aapt " + expected);
                }
            }
        }
        assertEquals("fields without a resource: " + missing, 0, missing.size());
        assertEquals(String.join("\n", wrong), 0, wrong.size());
    }

    /**
     * {1, 2} becomes "[0x00000001,0x00000002,]". The trailing comma appears on both sides of the
     * comparison.
     */
    private static String text(int[] ids) {
        StringBuilder b = new StringBuilder("[");
        for (int id : ids) b.append(String.format("0x%08x,", id));
        return b.append(']').toString();
    }
}
