package app.module;

import n.q.b.Function1;
import n.q.c.Intrinsics;
import n.q.c.Lambda;
import n.q.c.Reflection;
import app.network.music.MusicApi;
import r.Retrofit;

/**
 * Factory that builds the MusicApi client from the Retrofit bound under "interceptor". That name
 * is shared with other types, so the qualifier only works together with the requested class.
 */
public final class ProvidePmService extends Lambda implements Function1 {

    public final f.a.c.a.a component;

    @Override
    public Object invoke(Object obj) {
        f.a.a.e.a resolutionContext = (f.a.a.e.a) obj;
        Intrinsics.c(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        Object resolve = dependencyScope.f.a.a(new f.a.a.a.h_2("interceptor", Reflection.a(Retrofit.class), null, defaultScope));
        // Fails fast if the container returned null instead of a Retrofit instance.
        Intrinsics.c((Retrofit) resolve, "retrofit");
        Object create = ((Retrofit) resolve).create(MusicApi.class);
        // Retrofit.create returns a proxy; this check rejects a null result before the cast.
        Intrinsics.b(create, "retrofit.create(LPMService::class.java)");
        return (MusicApi) create;
    }

    public ProvidePmService(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
