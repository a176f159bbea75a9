package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;

/**
 * Factory handing the e0 bound as "event_contest_interceptor" to createEventContestRetrofit. The
 * qualifier string must match its registration exactly, since a misspelled name resolves nothing.
 */
public final class ProvideEventContestInterceptor extends Lambda implements Function1 {

    public final f.a.c.a.a component;

    @Override
    public Object invoke(Object obj) {
        f.a.a.e.a resolutionContext = (f.a.a.e.a) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createEventContestRetrofit(
                (OkHttpClient) dependencyScope.f.a.a(new f.a.a.a.h_2(
                        "event_contest_interceptor", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, defaultScope)));
    }

    public ProvideEventContestInterceptor(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
