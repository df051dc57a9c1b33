/*
 * Integer ids that name data-binding variables, with _all as 0, meaning every bound property.
 */
package com.ralrerix.chargingpile;

public class BR {
    public static final int _all = 0;

    public static final int adapter = 1;

    public static final int click = 2;

    public static final int data = 3;

    public static final int enableEdit = 4;

    public static final int loadMoreListener = 5;

    public static final int refreshListener = 6;

    public static final int vm = 7;
}
