package app.auth.di;

import app.auth.network.OAuthServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Populates the module with its network beans, each under the name "default".
 */
public final class NetworkModuleDefinitions extends Lambda implements Function1 {
    public static final NetworkModuleDefinitions INSTANCE = new NetworkModuleDefinitions();

    @Override
    public Object invoke(Object receiver) {
        f.a.c.a.a module = (f.a.c.a.a) receiver;

        OkHttpClientDefinition httpClientDefinition = OkHttpClientDefinition.INSTANCE;
        f.a.c.b.c httpClientKind = f.a.c.b.c.Single;
        f.a.c.b.b httpClientBean = new f.a.c.b.b<>("default", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null,
                httpClientKind, false, false, null, httpClientDefinition, 140);
        // The HTTP client is a Single, so every lookup shares one instance.
        module.a_4.add(httpClientBean);

        // The Retrofit provider keeps the module so it can look up the HTTP client lazily, when
        // first resolved.
        RetrofitDefinition retrofitDefinition = new RetrofitDefinition(module);
        f.a.c.b.c retrofitKind = f.a.c.b.c.Single;
        f.a.c.b.b retrofitBean = new f.a.c.b.b<>("default", Reflection.getOrCreateKotlinClass(Retrofit.class), null, null,
                retrofitKind, false, false, null, retrofitDefinition, 140);
        module.a_4.add(retrofitBean);

        OAuthServiceFactory oAuthServiceFactory = new OAuthServiceFactory(module);
        // Factory kind: a new OAuth service is built on every lookup, unlike the two singles
        // above.
        f.a.c.b.c oAuthServiceKind = f.a.c.b.c.Factory;
        f.a.c.b.b oAuthServiceBean = new f.a.c.b.b<>("default", Reflection.getOrCreateKotlinClass(OAuthServiceImpl.class), null, null,
                oAuthServiceKind, false, false, null, oAuthServiceFactory, 140);
        module.a_4.add(oAuthServiceBean);

        return Unit.INSTANCE;
    }

    public NetworkModuleDefinitions() {
        super(1);
    }
}
