/*
 * Builds the HTTP stack used by the auth network code: an OkHttp client with 20-second connect,
 * read and write timeouts, and a Retrofit instance wired to a given client. The module field hands
 * NetworkModuleDefinitions to Koin, and those definitions call these two factory methods when
 * their beans are first requested.
 */
package app.auth.di;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class NetworkModule {
    public static final Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> module =
            org.koin.dsl.module.ModuleKt.module(null, false, false, NetworkModuleDefinitions.INSTANCE, 7);

    public static final OkHttpClient getHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but makes it log nothing.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(loggingInterceptor);
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        return new OkHttpClient(builder);
    }

    public static final Retrofit getRetrofitInstance(OkHttpClient client) {
        // Gson converts bodies to and from JSON, and the coroutine adapter lets service methods
        // return deferred results.
        return new Retrofit.Builder()
                .baseUrl(app.network.ServerAddress.of("https://music-api.example"))
                .client(client)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory.create())
                .build();
    }
}
