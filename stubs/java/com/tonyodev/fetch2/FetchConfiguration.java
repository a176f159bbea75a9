// Stand-in for Fetch2 (com.tonyodev.fetch2), which is not served. Own code written from the app's callers.
package com.tonyodev.fetch2;

import android.content.Context;
import android.os.Handler;

import com.tonyodev.fetch2core.DefaultStorageResolver;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.FileServerDownloader;
import com.tonyodev.fetch2core.Logger;

public class FetchConfiguration {
    final Context appContext;
    final String namespace;
    final int concurrentLimit;
    final long progressReportingIntervalMillis;
    final Downloader<?, ?> httpDownloader;
    final NetworkType globalNetworkType;
    final Logger logger;

    // The stand-in keeps what it uses; the other settings are accepted as given.
    public FetchConfiguration(Context appContext, String namespace, int concurrentLimit, long progressReportingIntervalMillis,
                              boolean loggingEnabled, Downloader<?, ?> httpDownloader, NetworkType globalNetworkType, Logger logger,
                              boolean autoStart, boolean retryOnNetworkGain, FileServerDownloader fileServerDownloader,
                              boolean hashCheckingEnabled, boolean fileExistChecksEnabled, DefaultStorageResolver storageResolver,
                              Object fetchNotificationManager, Object fetchDatabaseManager, Handler backgroundHandler,
                              PrioritySort prioritySort, String internetCheckUrl, long activeDownloadsCheckInterval,
                              boolean createFileOnEnqueue, int maxAutoRetryAttempts, boolean preAllocateFileOnCreation,
                              Handler fetchHandler) {
        // autoStart, retryOnNetworkGain and maxAutoRetryAttempts have no effect here, unlike in
        // the library.
        this.appContext = appContext;
        this.namespace = namespace;
        this.concurrentLimit = concurrentLimit;
        this.progressReportingIntervalMillis = progressReportingIntervalMillis;
        this.httpDownloader = httpDownloader;
        this.globalNetworkType = globalNetworkType;
        this.logger = logger;
    }
}
