/*
 * Stand-in for the FastBle fork's BleScanState (the library is not served by any registry).
 */
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
