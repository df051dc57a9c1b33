/*
 * Stand-in for the FastBle fork's BleException (the library is not served by any registry): why an
 * operation failed.
 */
package com.clj.fastble.exception;

public class BleException {
    private final String description;

    public BleException(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException{description='" + description + "'}";
    }
}
