/*
 * Koin lambda that builds the Retrofit instance by resolving an OkHttpClient from the module's
 * registry and passing it to NetworkModule.getRetrofitInstance.
 */
package app.auth.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

public final class RetrofitDefinition extends Lambda implements Function1 {
    public final org.koin.dsl.context.ModuleDefinition module;

    @Override
    public Object invoke(Object parameters) {
        org.koin.dsl.context.ModuleDefinition module = this.module;
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        // The name "default" and the OkHttpClient class key must match the bean added in
        // NetworkModuleDefinitions for this lookup to find that client.
        return NetworkModule.getRetrofitInstance((OkHttpClient) module.koinContext.instanceRegistry.resolve(
                new org.koin.core.instance.InstanceRequest("default", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, emptyParameters)));
    }

    public RetrofitDefinition(org.koin.dsl.context.ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
