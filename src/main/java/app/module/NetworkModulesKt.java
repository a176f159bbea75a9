/*
 * Builds the concrete networking objects that the module's definitions hand out, and exposes the
 * assembled Koin module as networkModule. Each OkHttpClient factory puts one request interceptor
 * first, then a BASIC logging interceptor, and sets 20-second connect, read and write timeouts.
 * The Retrofit factories pair a base address from ServerAddress.of with a client, a Gson converter
 * and a coroutine call adapter. The music Retrofit builds its own plain client instead of taking
 * one. The interceptor factories only check their arguments and pass them to constructors.
 */
package app.module;

import android.app.Application;
import android.content.Context;

import app.auth.network.OAuthRequestInterceptor;
import app.auth.network.OAuthServiceImpl;
import app.network.contest.AuthorizationInterceptor;
import app.network.playback.StatsRetryInterceptor;

import org.koin.dsl.context.ModuleDefinition;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModulesKt {
    /**
     * Built once when the class loads; module() receives NetworkModuleDeclaration.INSTANCE as the
     * module body, which runs against each ModuleDefinition produced from this value.
     */
    public static final Function1<org.koin.core.KoinContext, ModuleDefinition> networkModule = org.koin.dsl.module.ModuleKt.module(null, false, false,
            NetworkModuleDeclaration.INSTANCE, 7);

    /**
     * OkHttp runs application interceptors in the order they are added, so the contest interceptor
     * changes the request before the logger records it.
     */
    public static final OkHttpClient createContestClient(AuthorizationInterceptor contestRequestInterceptor) {
        Intrinsics.checkNotNullParameter(contestRequestInterceptor, "contestRequestInterceptor");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(contestRequestInterceptor);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs each call's request line and response status, and no headers or bodies, so
        // credentials and tokens stay out of the log.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(loggingInterceptor);
        // All three timeouts are 20 seconds, so a stalled connect, read or write fails that call
        // after 20 seconds rather than waiting forever.
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        return new OkHttpClient(builder);
    }

    /**
     * Unlike the other Retrofit factories, this one uses a Gson with a date pattern, so Date
     * fields are read and written as year-month-day only and any time of day is dropped.
     */
    public static final Retrofit createEventContestRetrofit(OkHttpClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(app.network.ServerAddress.of("https://portal.example/"));
        retrofitBuilder.client(client);
        // Gson set up with a "yyyy-MM-dd" date format
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        // Lets API interface methods return coroutine Deferred results instead of Retrofit Call
        // objects.
        CoroutineCallAdapterFactory callAdapterFactory = CoroutineCallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        Retrofit retrofit = retrofitBuilder.build();
        // Throws at once if the builder ever returned null, so callers can treat the result as
        // non-null.
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n        .baseU\u2026ctory())\n        .build()");
        return retrofit;
    }

    /**
     * Uses a Gson converter with default settings, so dates follow Gson's default handling and not
     * the year-month-day pattern of the event-contest instance.
     */
    public static final Retrofit createDefaultRetrofit(OkHttpClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(app.network.ServerAddress.of("https://backend.example"));
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        CoroutineCallAdapterFactory callAdapterFactory = CoroutineCallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        Retrofit retrofit = retrofitBuilder.build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n        .baseU\u2026ctory())\n        .build()");
        return retrofit;
    }

    /**
     * Same setup as createDefaultRetrofit, differing only in base address, so the two instances
     * share a converter setup and differ in where requests go.
     */
    public static final Retrofit createWsRetrofit(OkHttpClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(app.network.ServerAddress.of("https://portal.example/ws/"));
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        CoroutineCallAdapterFactory callAdapterFactory = CoroutineCallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        Retrofit retrofit = retrofitBuilder.build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n        .baseU\u2026ctory())\n        .build()");
        return retrofit;
    }

    /**
     * Same shape as createContestClient: the OAuth interceptor runs ahead of the BASIC logger,
     * with the same 20-second timeouts.
     */
    public static final OkHttpClient createOAuthClient(OAuthRequestInterceptor oauthRequestInterceptor) {
        Intrinsics.checkNotNullParameter(oauthRequestInterceptor, "oauthRequestInterceptor");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(oauthRequestInterceptor);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(loggingInterceptor);
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        return new OkHttpClient(builder);
    }

    /**
     * The stats interceptor comes first, ahead of logging, as in the other clients, with the same
     * 20-second timeouts.
     */
    public static final OkHttpClient createStatsClient(StatsRetryInterceptor statsRequestInterceptor) {
        Intrinsics.checkNotNullParameter(statsRequestInterceptor, "statsRequestInterceptor");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(statsRequestInterceptor);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(loggingInterceptor);
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        return new OkHttpClient(builder);
    }

    /**
     * Takes no client argument; each call creates a fresh OkHttpClient with no interceptors, no
     * logging and OkHttp's default timeouts.
     */
    public static final Retrofit createMusicRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(app.network.ServerAddress.of("https://catalog.example/service.svc/"));
        retrofitBuilder.client(new OkHttpClient(new OkHttpClient.Builder()));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        CoroutineCallAdapterFactory callAdapterFactory = CoroutineCallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        Retrofit retrofit = retrofitBuilder.build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n        .baseU\u2026ctory())\n        .build()");
        return retrofit;
    }

    /**
     * Returns a new OAuthRequestInterceptor on every call; sharing comes only from the Single
     * registration, not from this method.
     */
    public static final OAuthRequestInterceptor createOAuthService(OAuthServiceImpl oAuthServiceImpl, Application application) {
        Intrinsics.checkNotNullParameter(oAuthServiceImpl, "oAuthServiceImpl");
        Intrinsics.checkNotNullParameter(application, "application");
        return new OAuthRequestInterceptor(oAuthServiceImpl, application);
    }

    public static final AuthorizationInterceptor createContestInterceptor() {
        return new AuthorizationInterceptor();
    }

    /**
     * The constructor takes the service first and the context second, the reverse of this method's
     * parameter order.
     */
    public static final StatsRetryInterceptor createStatsInterceptor(Context context, OAuthServiceImpl oAuthServiceImpl) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(oAuthServiceImpl, "oAuthServiceImpl");
        return new StatsRetryInterceptor(oAuthServiceImpl, context);
    }
}
