/*
 * Stand-in for the FastBle fork's BleScanRuleConfig (the library is not served by any registry):
 * the app builds it with no filter, so a scan reports every device it hears for the timeout.
 */
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private final long scanTimeOut;

    private BleScanRuleConfig(Builder builder) {
        this.scanTimeOut = builder.scanTimeOut;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private long scanTimeOut = 10000;

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(this);
        }
    }
}
