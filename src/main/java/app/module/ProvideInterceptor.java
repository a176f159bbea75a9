package app.module;

import n.q.b.Function1;
import n.q.c.Intrinsics;
import n.q.c.Lambda;
import n.q.c.Reflection;
import p.e0;

/**
 * Factory for a container binding: looks up the e0 registered under "interceptor" and passes it to
 * createDefaultRetrofit, so that name must be bound to an e0.
 */
public final class ProvideInterceptor extends Lambda implements Function1 {

    public final f.a.c.a.a component;

    @Override
    public Object invoke(Object obj) {
        // The cast fails with ClassCastException if the container passes anything other than
        // f.a.a.e.a.
        f.a.a.e.a resolutionContext = (f.a.a.e.a) obj;
        Intrinsics.c(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createDefaultRetrofit(
                (e0) dependencyScope.f.a.a(new f.a.a.a.h_2("interceptor", Reflection.a(e0.class), null, defaultScope)));
    }

    public ProvideInterceptor(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
