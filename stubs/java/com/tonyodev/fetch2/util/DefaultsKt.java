// Stand-in for Fetch2 (com.tonyodev.fetch2), which is not served. Own code written from the app's callers.
package com.tonyodev.fetch2.util;

import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.PrioritySort;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.FetchLogger;
import com.tonyodev.fetch2core.FileServerDownloader;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

public final class DefaultsKt {
    private static final FetchLogger defaultLogger = new FetchLogger(false, "fetch2");

    // The library's default downloader uses HttpURLConnection; the stand-in's downloads over OkHttp.
    public static Downloader<?, ?> getDefaultDownloader() {
        return new OkHttpDownloader(Downloader.FileDownloaderType.SEQUENTIAL);
    }

    public static NetworkType getDefaultGlobalNetworkType() {
        return NetworkType.GLOBAL_OFF;
    }

    public static FetchLogger getDefaultLogger() {
        return defaultLogger;
    }

    // Serves only Fetch file-server URLs, which the app does not use.
    public static FileServerDownloader getDefaultFileServerDownloader() {
        return new FileServerDownloader() {
        };
    }

    public static PrioritySort getDefaultPrioritySort() {
        return PrioritySort.ASC;
    }
}
