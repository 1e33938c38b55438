// Stand-in for TakePhoto's CompressConfig (com.jph.takephoto:takephoto_library, not served): size and pixel limits.
package com.jph.takephoto.compress;

public class CompressConfig {
    private int mMaxSize;
    private int mMaxPixel;

    /**
     * Limits never set stay 0 here, while the library defaults to 1200 pixels and 100 KB.
     */
    public int getMaxSize() {
        return mMaxSize;
    }

    public int getMaxPixel() {
        return mMaxPixel;
    }

    public static class Builder {
        private final CompressConfig mConfig = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            mConfig.mMaxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            mConfig.mMaxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return mConfig;
        }
    }
}
