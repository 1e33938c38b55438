// Stand-in for ThinDownloadManager's DefaultRetryPolicy (com.mani:ThinDownloadManager, not served): no retries.
package com.thin.downloadmanager;

public class DefaultRetryPolicy implements RetryPolicy {
}
