/*
 * Stand-in for ViseBle's BleException (the library is not served by any registry): why an
 * operation failed.
 */
package com.vise.baseble.exception;

public class BleException {
    private final String description;

    public BleException(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{description='" + description + "'}";
    }
}
