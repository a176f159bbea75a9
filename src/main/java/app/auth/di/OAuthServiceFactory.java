package app.auth.di;

import android.content.Context;

import app.auth.network.OAuthServiceImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;

/**
 * Provider for the OAuth service, built on the "default" Retrofit of the same module.
 */
public final class OAuthServiceFactory extends Lambda implements Function1 {
    public final org.koin.dsl.context.ModuleDefinition module;

    @Override
    public Object invoke(Object parameters) {
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        // The Retrofit is looked up under the name "default" and the Context under the empty name,
        // and each lookup runs on every invoke.
        return new OAuthServiceImpl(
                (Retrofit) module.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("default", Reflection.getOrCreateKotlinClass(Retrofit.class), null, emptyParameters)),
                (Context) module.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, emptyParameters)));
    }

    public OAuthServiceFactory(org.koin.dsl.context.ModuleDefinition module) {
        // Arity 1: invoke takes one argument, which this provider ignores.
        super(1);
        this.module = module;
    }
}
