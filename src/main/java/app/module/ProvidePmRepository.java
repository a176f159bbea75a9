/*
 * Wraps the music API in an LPMServiceImpl: invoke resolves the MusicApi under "interceptor", the
 * type ProvidePmService returns from the Retrofit of that name, and constructs a new
 * LPMServiceImpl around it each call.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.music.MusicApi;
import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl;

/**
 * Its only state is the module definition passed to the constructor, so invoke results depend only
 * on the registry contents.
 */
public final class ProvidePmRepository extends Lambda implements Function1 {

    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        // Null-checks the otherwise ignored parameter list.
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return new LPMServiceImpl((MusicApi) dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest(
                "interceptor", Reflection.getOrCreateKotlinClass(MusicApi.class), null, defaultScope)));
    }

    public ProvidePmRepository(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
