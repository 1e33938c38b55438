// Stand-in for TakePhoto (com.jph.takephoto:takephoto_library, not served; a device's camera and gallery get only
// a plain stand-in): no camera or gallery is opened. Capture and gallery take the image file the host has placed
// (CAPTURE_FILE / GALLERY_FILE in the app's external Pictures folder), copy it to the requested output Uri and
// report it through takeSuccess; no file placed means takeCancel, a failed copy takeFail. With compression on,
// the copy is scaled to the pixel limit and saved as JPEG, lowering the quality until it fits the size limit.
package com.jph.takephoto.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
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
                    if (mCompressConfig != null) {
                        compress(out, mCompressConfig);
                    }
                    mListener.takeSuccess(new TResult(new TImage(out.getPath())));
                } catch (IOException e) {
                    mListener.takeFail(new TResult(new TImage(placed.getPath())), e.getMessage());
                }
            }
        });
    }

    private static void compress(File file, CompressConfig config) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            throw new IOException("not a picture: " + file);
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (config.getMaxPixel() > 0 && longest > config.getMaxPixel()) {
            float scale = config.getMaxPixel() / (float) longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        int quality = 100;
        do {
            jpeg.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
            quality -= 10;
        } while (config.getMaxSize() > 0 && jpeg.size() > config.getMaxSize() && quality > 0);
        try (OutputStream out = new FileOutputStream(file)) {
            jpeg.writeTo(out);
        }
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
