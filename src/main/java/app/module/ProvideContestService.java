/*
 * Produces the ContestApi implementation: invoke resolves the Retrofit registered under
 * "contest_interceptor", asks Retrofit.create for a proxy of the ContestApi interface and returns
 * it. The null checks in between turn a missing Retrofit or a null proxy into an immediate Kotlin
 * exception naming the parameter or expression.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.contest.ContestApi;
import retrofit2.Retrofit;

public final class ProvideContestService extends Lambda implements Function1 {

    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        Object resolve = dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("contest_interceptor", Reflection.getOrCreateKotlinClass(Retrofit.class), null, defaultScope));
        // Casting before the check means an object of the wrong type fails with
        // ClassCastException, while null passes the cast and is caught here.
        Intrinsics.checkNotNullParameter((Retrofit) resolve, "retrofit");
        Object create = ((Retrofit) resolve).create(ContestApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ContestService::class.java)");
        return (ContestApi) create;
    }

    public ProvideContestService(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
