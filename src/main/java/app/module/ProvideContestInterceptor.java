package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;

/**
 * Factory passing the e0 bound as "contest_interceptor" to createWsRetrofit. Renaming the
 * qualifier here without changing its registration breaks resolution.
 */
public final class ProvideContestInterceptor extends Lambda implements Function1 {

    public final f.a.c.a.a component;

    @Override
    public Object invoke(Object obj) {
        f.a.a.e.a resolutionContext = (f.a.a.e.a) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createWsRetrofit(
                (OkHttpClient) dependencyScope.f.a.a(new f.a.a.a.h_2(
                        "contest_interceptor", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, defaultScope)));
    }

    public ProvideContestInterceptor(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
