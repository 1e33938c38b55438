// Stand-in for TakePhoto's TImage (com.jph.takephoto:takephoto_library, not served): the taken image's file.
package com.jph.takephoto.model;

public class TImage {
    private final String mCompressPath;

    public TImage(String compressPath) {
        mCompressPath = compressPath;
    }

    public String getCompressPath() {
        return mCompressPath;
    }
}
