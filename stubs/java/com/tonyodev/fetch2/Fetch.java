// Stand-in for Fetch2 (com.tonyodev.fetch2), which is not served. Own code written from the app's callers.
// Downloads each queued request to its file over OkHttp on a pool of threads and reports to the
// listeners on the main thread. Instances of one namespace share listeners, downloads and the
// global network type, as in the library.
package com.tonyodev.fetch2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class Fetch {
    public static final class Impl {
        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Fetch(configuration);
        }
    }

    private static final class Namespace {
        final Set<AbstractFetchListener> listeners = new CopyOnWriteArraySet<>();
        final Map<Integer, DownloadInfo> downloads = new ConcurrentHashMap<>();
        final Map<Integer, Call> calls = new ConcurrentHashMap<>();
        ExecutorService executor;
        NetworkType globalNetworkType;
    }

    private static final Map<String, Namespace> NAMESPACES = new HashMap<>();

    private final FetchConfiguration configuration;
    private final Namespace shared;
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean closed;

    private Fetch(FetchConfiguration configuration) {
        this.configuration = configuration;
        synchronized (NAMESPACES) {
            Namespace namespace = NAMESPACES.get(configuration.namespace);
            if (namespace == null) {
                namespace = new Namespace();
                namespace.executor = Executors.newFixedThreadPool(configuration.concurrentLimit);
                namespace.globalNetworkType = configuration.globalNetworkType;
                NAMESPACES.put(configuration.namespace, namespace);
            }
            shared = namespace;
        }
        client = configuration.httpDownloader instanceof OkHttpDownloader
                ? ((OkHttpDownloader) configuration.httpDownloader).client : new OkHttpClient();
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        // Only sets the flag: running downloads and later calls go on, unlike the library, which
        // shuts the instance down.
        closed = true;
    }

    public Fetch addListener(AbstractFetchListener listener) {
        shared.listeners.add(listener);
        return this;
    }

    public Fetch removeListener(AbstractFetchListener listener) {
        shared.listeners.remove(listener);
        return this;
    }

    public Fetch setGlobalNetworkType(NetworkType networkType) {
        shared.globalNetworkType = networkType;
        return this;
    }

    public Fetch enqueue(List<Request> requests, Func<List<Pair<Request, Error>>> func) {
        List<Pair<Request, Error>> result = new ArrayList<>();
        for (Request request : requests) {
            DownloadInfo download = new DownloadInfo(request);
            shared.downloads.put(download.getId(), download);
            NetworkType type = shared.globalNetworkType != NetworkType.GLOBAL_OFF
                    ? shared.globalNetworkType : request.getNetworkType();
            // A download held for the network is never started later here; the library starts it
            // once the network allows.
            boolean waitingOnNetwork = !networkAllowed(type);
            post(listener -> listener.onAdded(download));
            post(listener -> listener.onQueued(download, waitingOnNetwork));
            // A download that the network type does not allow stays queued and is not started.
            if (!waitingOnNetwork) {
                shared.executor.execute(() -> download(download));
            }
            result.add(new Pair<>(request, Error.NONE));
        }
        if (func != null) {
            mainHandler.post(() -> func.call(result));
        }
        return this;
    }

    public Fetch remove(int id) {
        DownloadInfo download = stop(id);
        if (download != null) {
            post(listener -> listener.onRemoved(download));
        }
        return this;
    }

    public Fetch deleteAll() {
        for (Integer id : new ArrayList<>(shared.downloads.keySet())) {
            DownloadInfo download = stop(id);
            if (download != null) {
                new File(download.getFile()).delete();
                post(listener -> listener.onDeleted(download));
            }
        }
        return this;
    }

    private DownloadInfo stop(int id) {
        Call call = shared.calls.remove(id);
        if (call != null) {
            call.cancel();
        }
        return shared.downloads.remove(id);
    }

    private boolean networkAllowed(NetworkType type) {
        ConnectivityManager manager = (ConnectivityManager) configuration.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        return type != NetworkType.WIFI_ONLY || info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void download(DownloadInfo download) {
        if (!shared.downloads.containsKey(download.getId())) {
            return;
        }
        Call call = client.newCall(new okhttp3.Request.Builder().url(download.getUrl()).build());
        shared.calls.put(download.getId(), call);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                fail(download, Error.REQUEST_NOT_SUCCESSFUL, null);
                return;
            }
            File file = new File(download.getFile());
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long total = response.body().contentLength();
            long start = System.nanoTime();
            long lastReport = 0;
            long done = 0;
            // Each attempt writes the file from the start; the library can resume a partial file
            // with range requests.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.nanoTime();
                    if (lastReport == 0 || (now - lastReport) / 1000000 >= configuration.progressReportingIntervalMillis) {
                        lastReport = now;
                        long bytesPerSecond = done * 1000000000L / Math.max(1, now - start);
                        long eta = total > 0 && bytesPerSecond > 0 ? (total - done) * 1000 / bytesPerSecond : -1;
                        post(listener -> listener.onProgress(download, eta, bytesPerSecond));
                    }
                }
            }
            shared.calls.remove(download.getId());
            shared.downloads.remove(download.getId());
            post(listener -> listener.onCompleted(download));
        } catch (IOException e) {
            if (!call.isCanceled()) {
                String message = String.valueOf(e.getMessage());
                fail(download, message.contains("ENOSPC") || message.contains("No space left")
                        ? Error.NO_STORAGE_SPACE : Error.UNKNOWN, e);
            }
        }
    }

    private void fail(DownloadInfo download, Error error, Throwable throwable) {
        shared.calls.remove(download.getId());
        configuration.logger.e("Download " + download.getId() + " failed: " + error, throwable);
        post(listener -> listener.onError(download, error, throwable));
    }

    private interface Event {
        void send(AbstractFetchListener listener);
    }

    private void post(Event event) {
        mainHandler.post(() -> {
            for (AbstractFetchListener listener : shared.listeners) {
                event.send(listener);
            }
        });
    }
}
