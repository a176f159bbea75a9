/*
 * Koin builder for SearchViewModel, run on every request because it is registered as a factory. It
 * resolves LPMServiceImpl and then PlayerManager through the module's koinContext and hands both
 * to the constructor.
 */
package app.di;

import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl;
import app.playback.PlayerManager;
import app.search.SearchViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SearchViewModelDefinition extends Lambda implements Function1 {
    /**
     * Kept from registration time so that lookups happen at each invoke, against the context the
     * module belongs to.
     */
    public final org.koin.dsl.context.ModuleDefinition scope;

    public SearchViewModelDefinition(org.koin.dsl.context.ModuleDefinition scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((org.koin.core.parameter.ParameterList) obj, "it");
        Object resolve = scope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(LPMServiceImpl.class), null, f.a.a.e.b.o));

        Object resolve2 = scope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(PlayerManager.class), null, f.a.a.e.b.o));

        return new SearchViewModel((LPMServiceImpl) resolve, (PlayerManager) resolve2);
    }
}
