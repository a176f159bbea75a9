package app.di;

import android.content.Context;

import app.analytics.PicassoProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContextProviderDefinition extends Lambda implements Function1 {
    public final f.a.c.a.a module;

    /**
     * Resolves the Context from the container and hands it to the shared provider.
     */
    @Override
    public Object invoke(Object parameters) {
        PicassoProvider provider = PicassoProvider.INSTANCE;
        f.a.c.a.a module = this.module;
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        // Fails if no Context is registered under the empty name.
        return provider.provide((Context) module.f.a.a(
                new f.a.a.a.h_2("", Reflection.getOrCreateKotlinClass(Context.class), null, emptyParameters)));
    }

    public ContextProviderDefinition(f.a.c.a.a module) {
        super(1);
        this.module = module;
    }
}
