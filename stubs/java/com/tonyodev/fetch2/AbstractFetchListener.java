// Stand-in for Fetch2 (com.tonyodev.fetch2), which is not served. Own code written from the app's callers.
package com.tonyodev.fetch2;

public abstract class AbstractFetchListener {
    public void onAdded(Download download) {
    }

    public void onQueued(Download download, boolean waitingOnNetwork) {
    }

    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
    }

    public void onCompleted(Download download) {
    }

    public void onError(Download download, Error error, Throwable throwable) {
    }

    public void onPaused(Download download) {
    }

    public void onCancelled(Download download) {
    }

    public void onRemoved(Download download) {
    }

    public void onDeleted(Download download) {
    }
}
