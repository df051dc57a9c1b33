// Stand-in for Huawei ScanKit's HmsScanAnalyzerOptions (a camera scanner, not served by any
// registry): the scan settings the app builds. The stand-in's scanner reads none of them: the
// scanned text is handed to it (ScanKitActivity.deliver).
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    private HmsScanAnalyzerOptions() {
    }

    public static class Creator {

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            return this;
        }

        public Creator setErrorCheck(boolean errorCheck) {
            return this;
        }

        public Creator setShowGuide(boolean showGuide) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
