// Stand-in for ThinDownloadManager's RetryPolicy (com.mani:ThinDownloadManager, not served): only a type here.
package com.thin.downloadmanager;

public interface RetryPolicy {
}
