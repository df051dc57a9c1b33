/*
 * Fixed integer ids for data-binding variable names, so code can refer to layout variables such as
 * adapter or vm.
 */
package com.kunminx.binding_recyclerview;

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
