// Stand-in for Fetch2 OkHttp (com.tonyodev.fetch2okhttp), which is not served. Holds the OkHttp client
// that the Fetch stand-in downloads with.
package com.tonyodev.fetch2okhttp;

import com.tonyodev.fetch2core.Downloader;

import okhttp3.OkHttpClient;

public class OkHttpDownloader implements Downloader<okhttp3.Request, okhttp3.Response> {
    public final OkHttpClient client = new OkHttpClient();

    /**
     * The downloader type is ignored in this stub; Fetch2 keeps it and reports it per request.
     */
    public OkHttpDownloader(Downloader.FileDownloaderType fileDownloaderType) {
    }
}
