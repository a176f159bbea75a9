/*
 * Koin module body that adds three definitions to the receiving ModuleDefinition: a single
 * OkHttpClient, a single Retrofit built from that client, and an OAuthServiceImpl factory. Each
 * BeanDefinition pairs the name "default", a Kotlin class key, a kind and the lambda that creates
 * the instance. Each is added to module.definitions so that later resolve calls can find it.
 */
package app.auth.di;

import app.auth.network.OAuthServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModuleDefinitions extends Lambda implements Function1 {
    public static final NetworkModuleDefinitions INSTANCE = new NetworkModuleDefinitions();

    @Override
    public Object invoke(Object receiver) {
        org.koin.dsl.context.ModuleDefinition module = (org.koin.dsl.context.ModuleDefinition) receiver;

        OkHttpClientDefinition httpClientDefinition = OkHttpClientDefinition.INSTANCE;
        // Single kind means Koin runs OkHttpClientDefinition once and hands the same client to
        // every consumer.
        org.koin.dsl.definition.Kind httpClientKind = org.koin.dsl.definition.Kind.Single;
        org.koin.dsl.definition.BeanDefinition httpClientBean = new org.koin.dsl.definition.BeanDefinition<>("default", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null,
                httpClientKind, false, false, null, httpClientDefinition, 140);
        module.definitions.add(httpClientBean);

        // RetrofitDefinition keeps the module so it can resolve the OkHttpClient registered above,
        // under the same "default" name.
        RetrofitDefinition retrofitDefinition = new RetrofitDefinition(module);
        org.koin.dsl.definition.Kind retrofitKind = org.koin.dsl.definition.Kind.Single;
        org.koin.dsl.definition.BeanDefinition retrofitBean = new org.koin.dsl.definition.BeanDefinition<>("default", Reflection.getOrCreateKotlinClass(Retrofit.class), null, null,
                retrofitKind, false, false, null, retrofitDefinition, 140);
        module.definitions.add(retrofitBean);

        OAuthServiceFactory oAuthServiceFactory = new OAuthServiceFactory(module);
        // Factory kind builds a new OAuthServiceImpl on each request rather than caching one.
        org.koin.dsl.definition.Kind oAuthServiceKind = org.koin.dsl.definition.Kind.Factory;
        org.koin.dsl.definition.BeanDefinition oAuthServiceBean = new org.koin.dsl.definition.BeanDefinition<>("default", Reflection.getOrCreateKotlinClass(OAuthServiceImpl.class), null, null,
                oAuthServiceKind, false, false, null, oAuthServiceFactory, 140);
        module.definitions.add(oAuthServiceBean);

        return Unit.INSTANCE;
    }

    public NetworkModuleDefinitions() {
        super(1);
    }
}
