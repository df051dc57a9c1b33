// Stand-in for GreenDaoUpgradeHelper's MigrationHelper (not served by any registry): keeps the rows
// of the given DAOs' tables across a schema upgrade. Each table is copied to a temp table, the
// listener drops and recreates all tables, and the columns the old and new table share are copied
// back (a new NOT NULL column without a default gets 0, or '' for text); then the temp table goes.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (tableExists(db, table)) {
                db.execSQL("CREATE TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
                tables.add(table);
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : tables) {
            List<String> oldColumns = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "_TEMP\")", null)) {
                while (cursor.moveToNext()) {
                    oldColumns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                }
            }
            StringBuilder columns = new StringBuilder();
            StringBuilder values = new StringBuilder();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String value;
                    if (oldColumns.contains(name)) {
                        value = "\"" + name + "\"";
                    } else if (cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) == 1
                            && cursor.isNull(cursor.getColumnIndexOrThrow("dflt_value"))) {
                        value = cursor.getString(cursor.getColumnIndexOrThrow("type")).toUpperCase().contains("TEXT") ? "''" : "0";
                    } else {
                        continue;
                    }
                    if (columns.length() > 0) {
                        columns.append(',');
                        values.append(',');
                    }
                    columns.append('"').append(name).append('"');
                    values.append(value);
                }
            }
            db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") SELECT " + values + " FROM \"" + table + "_TEMP\"");
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst();
        }
    }
}
