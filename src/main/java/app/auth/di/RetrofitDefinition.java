package app.auth.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

/**
 * Provider for the Retrofit instance, built on the HTTP client already registered in the same
 * module.
 */
public final class RetrofitDefinition extends Lambda implements Function1 {
    public final f.a.c.a.a module;

    @Override
    public Object invoke(Object parameters) {
        f.a.c.a.a module = this.module;
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        // The lookup uses the "default" name, which must match the name the HTTP client bean is
        // registered under.
        return NetworkModule.getRetrofitInstance((OkHttpClient) module.f.a.a(
                new f.a.a.a.h_2("default", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, emptyParameters)));
    }

    public RetrofitDefinition(f.a.c.a.a module) {
        super(1);
        this.module = module;
    }
}
