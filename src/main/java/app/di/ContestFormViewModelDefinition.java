/*
 * Koin lambda that builds a ContestFormViewModel around a ContestServiceImpl. The service is
 * resolved from the module's instance registry by empty name and class whenever invoke runs.
 */
package app.di;

import app.contest.form.ContestFormViewModel;
import app.network.contest.ContestServiceImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * ContestFormViewModel provider
 */
public final class ContestFormViewModelDefinition extends Lambda implements Function1 {
    public final org.koin.dsl.context.ModuleDefinition module;

    @Override
    public Object invoke(Object parameters) {
        org.koin.dsl.context.ModuleDefinition module = this.module;
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        org.koin.core.instance.InstanceRegistry resolver = module.koinContext.instanceRegistry;
        KClass serviceClass = Reflection.getOrCreateKotlinClass(ContestServiceImpl.class);
        ContestServiceImpl contestService =
                (ContestServiceImpl) resolver.resolve(new org.koin.core.instance.InstanceRequest("", serviceClass, null, emptyParameters));
        return new ContestFormViewModel(contestService);
    }

    public ContestFormViewModelDefinition(org.koin.dsl.context.ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
