/*
 * Koin lambda that builds a HomeViewModel from two services. It resolves an LPMServiceImpl and
 * then a ContestServiceImpl from the module's instance registry, both by empty name and Kotlin
 * class, and passes them in that order.
 */
package app.di;

import app.home.HomeViewModel;
import app.network.contest.ContestServiceImpl;
import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * HomeViewModel provider
 */
public final class HomeViewModelDefinition extends Lambda implements Function1 {
    public final org.koin.dsl.context.ModuleDefinition module;

    @Override
    public Object invoke(Object parameters) {
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        org.koin.core.instance.InstanceRegistry lpmResolver = this.module.koinContext.instanceRegistry;
        KClass lpmServiceClass = Reflection.getOrCreateKotlinClass(LPMServiceImpl.class);
        LPMServiceImpl lpmService =
                (LPMServiceImpl) lpmResolver.resolve(new org.koin.core.instance.InstanceRequest("", lpmServiceClass, null, emptyParameters));
        f.a.a.e.b contestParameters = f.a.a.e.b.o;
        org.koin.core.instance.InstanceRegistry contestResolver = this.module.koinContext.instanceRegistry;
        KClass contestServiceClass = Reflection.getOrCreateKotlinClass(ContestServiceImpl.class);
        ContestServiceImpl contestService =
                (ContestServiceImpl) contestResolver.resolve(new org.koin.core.instance.InstanceRequest("", contestServiceClass, null, contestParameters));
        return new HomeViewModel(lpmService, contestService);
    }

    public HomeViewModelDefinition(org.koin.dsl.context.ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
