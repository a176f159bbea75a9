package app.auth.di;

import java.util.concurrent.TimeUnit;

import n.q.b.Function1;

import p.OkHttpClient;
import p.q0.HttpLoggingInterceptor;

import r.Retrofit;

/**
 * The module registers the HTTP client, the Retrofit instance and the OAuth service.
 */
public final class NetworkModule {
    public static final Function1<f.a.a.c, f.a.c.a.a> module =
            q.b.a(null, false, false, NetworkModuleDefinitions.INSTANCE, 7);

    public static final OkHttpClient getHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(null, 1);
        // Logging stays attached but at NONE, so no request or response content is logged.
        loggingInterceptor.b_3 = HttpLoggingInterceptor.Level.NONE;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(loggingInterceptor);
        // Each of the three timeouts is set to 20 seconds.
        builder.a(20L, TimeUnit.SECONDS);
        builder.c(20L, TimeUnit.SECONDS);
        builder.b(20L, TimeUnit.SECONDS);
        return new OkHttpClient(builder);
    }

    /**
     * Every service built from this instance resolves its relative paths against this base URL.
     */
    public static final Retrofit getRetrofitInstance(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(app.network.ServerAddress.of("https://music-api.example"))
                .client(client)
                .addConverterFactory(r.b0.a.a.b())
                .addCallAdapterFactory(i.e.a.a.a.a.c.a.a())
                .build();
    }
}
