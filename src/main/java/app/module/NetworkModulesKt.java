package app.module;

import android.app.Application;
import android.content.Context;

import app.auth.network.OAuthRequestInterceptor;
import app.auth.network.OAuthServiceImpl;
import app.network.contest.AuthorizationInterceptor;
import app.network.playback.StatsRetryInterceptor;

import f.a.c.a.ModuleDefinition;

import i.d.d.DefaultDateTypeAdapter;
import i.d.d.FieldNamingPolicy;
import i.d.d.Gson;
import i.d.d.LongSerializationPolicy;
import i.d.d.TypeAdapterFactory;
import i.d.d.d0.Excluder;
import i.d.d.d0.a0.TypeAdapters;
import i.d.d.d0.a0.o_2$x;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import n.q.b.Function1;
import n.q.c.Intrinsics;

import p.OkHttpClient;
import p.q0.HttpLoggingInterceptor;

import r.CallAdapter;
import r.Converter;
import r.Retrofit;
import r.Utils;
import r.b0.a.GsonConverterFactory;

public final class NetworkModulesKt {
    public static final Function1<f.a.a.c, ModuleDefinition> networkModule = q.b.a(null, false, false,
            NetworkModuleDeclaration.INSTANCE, 7);

    /**
     * Each client factory puts its own request interceptor ahead of the logging interceptor. The
     * log therefore shows requests after that interceptor has changed them.
     */
    public static final OkHttpClient createContestClient(AuthorizationInterceptor contestRequestInterceptor) {
        Intrinsics.c(contestRequestInterceptor, "contestRequestInterceptor");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(contestRequestInterceptor);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(null, 1);
        // BODY is the most verbose level: headers and full request and response bodies are logged
        // for every call on this client.
        loggingInterceptor.a(HttpLoggingInterceptor.Level.BODY);
        builder.a(loggingInterceptor);
        // Three separate 20-second limits are set, one per call. The contest, OAuth and stats
        // clients all share these values.
        builder.a(20L, TimeUnit.SECONDS);
        builder.c(20L, TimeUnit.SECONDS);
        builder.b(20L, TimeUnit.SECONDS);
        return new OkHttpClient(builder);
    }

    /**
     * Builds the portal Retrofit. Unlike the other Retrofit builders, it uses its own Gson, so
     * dates in portal JSON are read and written as "yyyy-MM-dd".
     */
    public static final Retrofit createPortalRetrofit(OkHttpClient client) {
        Intrinsics.c(client, "client");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(app.network.ServerAddress.of("https://portal.example/"));
        retrofitBuilder.client(client);
        // Gson set up with a "yyyy-MM-dd" date format
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        List<TypeAdapterFactory> factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();
        int size = factories.size();
        // Both source lists are empty here, so the capacity works out to 0 + 0 + 3 = 3. That
        // leaves room for exactly the three date adapters added below.
        int capacity = hierarchyFactories.size() + size + 3;
        List allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Reversing puts the most recently registered factory first. With empty lists it has no
        // effect, but the order matters if factories are ever added above.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        // The pattern is a non-blank literal, so this branch always runs. If the pattern were
        // blank, no date adapters would be registered.
        if (!"".equals("yyyy-MM-dd".trim())) {
            // All three date types share one pattern. A java.util.Date, a Timestamp and a
            // java.sql.Date therefore serialize to the same day-only text, and any time of day is
            // dropped.
            DefaultDateTypeAdapter dateAdapter = new DefaultDateTypeAdapter(Date.class, "yyyy-MM-dd");
            DefaultDateTypeAdapter timestampAdapter = new DefaultDateTypeAdapter(Timestamp.class, "yyyy-MM-dd");
            DefaultDateTypeAdapter sqlDateAdapter = new DefaultDateTypeAdapter(java.sql.Date.class, "yyyy-MM-dd");
            // java.util.Date is registered through a different factory call than the two java.sql
            // types. Keep the three registrations in step if the pattern changes.
            allFactories.add(TypeAdapters.a(Date.class, dateAdapter));
            allFactories.add(new o_2$x(Timestamp.class, timestampAdapter));
            allFactories.add(new o_2$x(java.sql.Date.class, sqlDateAdapter));
        }
        // The same "yyyy-MM-dd" pattern is also passed here, alongside the adapters in
        // allFactories. Change both places together.
        Gson gson = new Gson(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false,
                false, longSerializationPolicy, "yyyy-MM-dd", 2, 2, factories, hierarchyFactories, allFactories);
        GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
        List<Converter.Factory> converterFactories = retrofitBuilder.converterFactories;
        // A null factory fails at this point with "factory == null" rather than later, when
        // build() runs.
        Utils.checkNotNull(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        // Every Retrofit built in this file adds the same call adapter factory, so the API
        // interfaces can share one return-type style.
        i.e.a.a.a.a.c callAdapterFactory = i.e.a.a.a.a.c.a.a();
        List<CallAdapter.Factory> callAdapterFactories = retrofitBuilder.callAdapterFactories;
        Utils.checkNotNull(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        Retrofit retrofit = retrofitBuilder.build();
        Intrinsics.b(retrofit, "Builder()\n        .baseU\u2026ctory())\n        .build()");
        return retrofit;
    }

    public static final Retrofit createInfraRetrofit(OkHttpClient client) {
        Intrinsics.c(client, "client");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // This base URL has no trailing slash, while the other base URLs do. Relative endpoint
        // paths resolve differently against it.
        retrofitBuilder.baseUrl(app.network.ServerAddress.of("https://backend.example"));
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        i.e.a.a.a.a.c callAdapterFactory = i.e.a.a.a.a.c.a.a();
        List<CallAdapter.Factory> callAdapterFactories = retrofitBuilder.callAdapterFactories;
        Utils.checkNotNull(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        Retrofit retrofit = retrofitBuilder.build();
        Intrinsics.b(retrofit, "Builder()\n        .baseU\u2026ctory())\n        .build()");
        return retrofit;
    }

    public static final Retrofit createWsRetrofit(OkHttpClient client) {
        Intrinsics.c(client, "client");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The "ws/" segment ends in a slash, so relative endpoint paths resolve under it instead
        // of replacing it.
        retrofitBuilder.baseUrl(app.network.ServerAddress.of("https://portal.example/ws/"));
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        i.e.a.a.a.a.c callAdapterFactory = i.e.a.a.a.a.c.a.a();
        List<CallAdapter.Factory> callAdapterFactories = retrofitBuilder.callAdapterFactories;
        Utils.checkNotNull(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        Retrofit retrofit = retrofitBuilder.build();
        Intrinsics.b(retrofit, "Builder()\n        .baseU\u2026ctory())\n        .build()");
        return retrofit;
    }

    public static final OkHttpClient createOAuthClient(OAuthRequestInterceptor oauthRequestInterceptor) {
        Intrinsics.c(oauthRequestInterceptor, "oauthRequestInterceptor");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(oauthRequestInterceptor);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(null, 1);
        loggingInterceptor.a(HttpLoggingInterceptor.Level.BODY);
        builder.a(loggingInterceptor);
        builder.a(20L, TimeUnit.SECONDS);
        builder.c(20L, TimeUnit.SECONDS);
        builder.b(20L, TimeUnit.SECONDS);
        return new OkHttpClient(builder);
    }

    public static final OkHttpClient createStatsClient(StatsRetryInterceptor statsRequestInterceptor) {
        Intrinsics.c(statsRequestInterceptor, "statsRequestInterceptor");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(statsRequestInterceptor);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(null, 1);
        loggingInterceptor.a(HttpLoggingInterceptor.Level.BODY);
        builder.a(loggingInterceptor);
        builder.a(20L, TimeUnit.SECONDS);
        builder.c(20L, TimeUnit.SECONDS);
        builder.b(20L, TimeUnit.SECONDS);
        return new OkHttpClient(builder);
    }

    public static final Retrofit createMusicRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(app.network.ServerAddress.of("https://catalog.example/service.svc/"));
        // This client is a plain default one, with no interceptor, logging or 20-second limits.
        // Unlike the other Retrofit builders, it takes no client parameter.
        retrofitBuilder.client(new OkHttpClient(new OkHttpClient.Builder()));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        i.e.a.a.a.a.c callAdapterFactory = i.e.a.a.a.a.c.a.a();
        List<CallAdapter.Factory> callAdapterFactories = retrofitBuilder.callAdapterFactories;
        Utils.checkNotNull(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        Retrofit retrofit = retrofitBuilder.build();
        Intrinsics.b(retrofit, "Builder()\n        .baseU\u2026ctory())\n        .build()");
        return retrofit;
    }

    public static final OAuthRequestInterceptor createOAuthService(OAuthServiceImpl oAuthServiceImpl, Application application) {
        Intrinsics.c(oAuthServiceImpl, "oAuthServiceImpl");
        Intrinsics.c(application, "application");
        // The constructor takes the arguments in the same order as this method's parameters.
        return new OAuthRequestInterceptor(oAuthServiceImpl, application);
    }

    public static final AuthorizationInterceptor createContestInterceptor() {
        return new AuthorizationInterceptor();
    }

    public static final StatsRetryInterceptor createStatsInterceptor(Context context, OAuthServiceImpl oAuthServiceImpl) {
        Intrinsics.c(context, "context");
        Intrinsics.c(oAuthServiceImpl, "oAuthServiceImpl");
        // The constructor takes its arguments in the reverse of this method's parameter order:
        // service first, then context.
        return new StatsRetryInterceptor(oAuthServiceImpl, context);
    }
}
