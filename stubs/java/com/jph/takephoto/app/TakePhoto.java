// Stand-in for TakePhoto (com.jph.takephoto:takephoto_library, not served; a device's camera and gallery get only
// a plain stand-in): no camera or gallery is opened. Capture and gallery take the image file the host has placed
// (CAPTURE_FILE / GALLERY_FILE in the app's external Pictures folder), copy it to the requested output Uri and
// report it through takeSuccess; no file placed means takeCancel, a failed copy takeFail.
package com.jph.takephoto.app;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhoto {
    public static final String CAPTURE_FILE = "takephoto_capture.jpg";
    public static final String GALLERY_FILE = "takephoto_gallery.jpg";

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    private final Context mContext;
    private final TakeResultListener mListener;
    private CompressConfig mCompressConfig;

    TakePhoto(Context context, TakeResultListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        mCompressConfig = config;
    }

    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        deliver(CAPTURE_FILE, outPutUri);
    }

    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        deliver(GALLERY_FILE, outPutUri);
    }

    private void deliver(String placedName, final Uri outPutUri) {
        final File placed = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), placedName);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!placed.isFile()) {
                    mListener.takeCancel();
                    return;
                }
                File out = new File(outPutUri.getPath());
                try {
                    copy(placed, out);
                    mListener.takeSuccess(new TResult(new TImage(out.getPath())));
                } catch (IOException e) {
                    mListener.takeFail(new TResult(new TImage(placed.getPath())), e.getMessage());
                }
            }
        });
    }

    private static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
