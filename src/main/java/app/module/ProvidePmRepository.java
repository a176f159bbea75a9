package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.music.MusicApi;
import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl;

/**
 * Factory wrapping the MusicApi resolved under "interceptor" in a MusicRepository. The lookup
 * depends on a MusicApi binding with that exact name.
 */
public final class ProvidePmRepository extends Lambda implements Function1 {

    public final f.a.c.a.a component;

    @Override
    public Object invoke(Object obj) {
        f.a.a.e.a resolutionContext = (f.a.a.e.a) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return new LPMServiceImpl((MusicApi) dependencyScope.f.a.a(new f.a.a.a.h_2(
                "interceptor", Reflection.getOrCreateKotlinClass(MusicApi.class), null, defaultScope)));
    }

    public ProvidePmRepository(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
