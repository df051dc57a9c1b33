package com.ralrerix.chargingpile.utils;

import android.util.Base64;

/**
 * Standard Base64 on one line (no line breaks), as the socket JSON needs.
 */
public class MyBase64 {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
