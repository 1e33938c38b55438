// Stand-in for ThinDownloadManager's DownloadRequest (com.mani:ThinDownloadManager, not served): what to fetch,
// where to write it and whom to tell.
package com.thin.downloadmanager;

import android.net.Uri;

/**
 * Priority, retry policy and download context are stored but never read; in the library, priority
 * orders the queue and the retry policy drives retries.
 */
public class DownloadRequest {
    public enum Priority {
        LOW, MEDIUM, HIGH
    }

    private final Uri mUri;
    private Uri mDestinationURI;
    private Priority mPriority = Priority.MEDIUM;
    private RetryPolicy mRetryPolicy;
    private Object mDownloadContext;
    private DownloadStatusListenerV1 mStatusListener;
    int mDownloadId;

    public DownloadRequest(Uri uri) {
        mUri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationURI) {
        mDestinationURI = destinationURI;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        mPriority = priority;
        return this;
    }

    public DownloadRequest setRetryPolicy(RetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequest setDownloadContext(Object downloadContext) {
        mDownloadContext = downloadContext;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 statusListener) {
        mStatusListener = statusListener;
        return this;
    }

    Uri getUri() {
        return mUri;
    }

    Uri getDestinationURI() {
        return mDestinationURI;
    }

    DownloadStatusListenerV1 getStatusListener() {
        return mStatusListener;
    }
}
