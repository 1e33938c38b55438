// Stand-in for TakePhoto's CropOptions (com.jph.takephoto:takephoto_library, not served): crop aspect settings.
package com.jph.takephoto.model;

public class CropOptions {
    private int mAspectX;
    private int mAspectY;
    private boolean mWithOwnCrop;

    public static class Builder {
        private final CropOptions mOptions = new CropOptions();

        public Builder setAspectX(int aspectX) {
            mOptions.mAspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            mOptions.mAspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            mOptions.mWithOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return mOptions;
        }
    }
}
