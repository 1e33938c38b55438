// Stand-in for ThinDownloadManager (com.mani:ThinDownloadManager, not served): downloads each request's URL
// with OkHttp to its destination file on a worker thread, telling progress, completion and failure on the
// main thread.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike the library, which queues requests for a fixed pool of dispatcher threads and retries by
 * policy, this stub starts a thread for each request and never retries.
 */
public class ThinDownloadManager {
    public static final int STATUS_RUNNING = 1 << 3;
    public static final int STATUS_NOT_FOUND = 1 << 6;
    public static final int ERROR_DOWNLOAD_FAILED = 1005;

    private static final AtomicInteger sNextId = new AtomicInteger(1);
    private static final OkHttpClient sClient = new OkHttpClient();

    private final Map<Integer, DownloadRequest> mRunning = new ConcurrentHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public int add(final DownloadRequest request) {
        final int id = sNextId.getAndIncrement();
        request.mDownloadId = id;
        mRunning.put(id, request);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(request);
            }
        }, "ThinDownload-" + id).start();
        return id;
    }

    /** 正在下载返回 STATUS_RUNNING，否则 STATUS_NOT_FOUND */
    public int query(int downloadId) {
        // A download shows STATUS_RUNNING from add() until it ends, and STATUS_NOT_FOUND after
        // that whatever the outcome; the library also reports pending, connecting and retrying
        // states.
        return mRunning.containsKey(downloadId) ? STATUS_RUNNING : STATUS_NOT_FOUND;
    }

    private void download(final DownloadRequest request) {
        final DownloadStatusListenerV1 listener = request.getStatusListener();
        File destination = new File(request.getDestinationURI().getPath());
        Request httpRequest = new Request.Builder().url(request.getUri().toString()).build();
        try (Response response = sClient.newCall(httpRequest).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            final long total = response.body().contentLength();
            File parent = destination.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress && listener != null) {
                        lastProgress = progress;
                        final long downloaded = done;
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(request, total, downloaded, progress);
                            }
                        });
                    }
                }
            }
            mRunning.remove(request.mDownloadId);
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDownloadComplete(request);
                    }
                }
            });
        } catch (final IOException | RuntimeException e) {
            destination.delete();
            mRunning.remove(request.mDownloadId);
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDownloadFailed(request, ERROR_DOWNLOAD_FAILED, e.getMessage());
                    }
                }
            });
        }
    }
}
