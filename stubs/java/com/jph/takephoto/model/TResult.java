// Stand-in for TakePhoto's TResult (com.jph.takephoto:takephoto_library, not served): what was taken.
package com.jph.takephoto.model;

public class TResult {
    private final TImage mImage;

    public TResult(TImage image) {
        mImage = image;
    }

    public TImage getImage() {
        return mImage;
    }
}
