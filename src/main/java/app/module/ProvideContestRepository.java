/*
 * Wraps the contest API in a ContestServiceImpl: invoke resolves the ContestApi stored under
 * "contest_interceptor", the type ProvideContestService returns from the Retrofit of that name,
 * and each invoke constructs a new ContestServiceImpl around it.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.contest.ContestApi;
import app.network.contest.ContestServiceImpl;

/**
 * Holds no state besides the container handle, so one instance can be invoked repeatedly; each
 * call repeats the lookup.
 */
public final class ProvideContestRepository extends Lambda implements Function1 {

    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return new ContestServiceImpl((ContestApi) dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest(
                "contest_interceptor", Reflection.getOrCreateKotlinClass(ContestApi.class), null, defaultScope)));
    }

    public ProvideContestRepository(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
