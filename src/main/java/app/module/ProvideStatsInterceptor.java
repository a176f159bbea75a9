package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;

/**
 * Factory giving the e0 bound as "stats_interceptor" to createDefaultRetrofit. That builder is
 * also used for the "interceptor" e0, so only the injected e0 tells the two results apart.
 */
public final class ProvideStatsInterceptor extends Lambda implements Function1 {

    public final f.a.c.a.a component;

    @Override
    public Object invoke(Object obj) {
        f.a.a.e.a resolutionContext = (f.a.a.e.a) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createDefaultRetrofit(
                (OkHttpClient) dependencyScope.f.a.a(new f.a.a.a.h_2(
                        "stats_interceptor", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, defaultScope)));
    }

    public ProvideStatsInterceptor(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
