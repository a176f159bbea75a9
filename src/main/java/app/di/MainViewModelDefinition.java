/*
 * Koin lambda that builds a MainViewModel around an EventContestRepository. The repository is
 * resolved from the module's instance registry by empty name and Kotlin class each time invoke
 * runs.
 */
package app.di;

import app.main.MainViewModel;
import app.network.adictiz.EventContestRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * MainViewModel provider
 */
public final class MainViewModelDefinition extends Lambda implements Function1 {
    public final org.koin.dsl.context.ModuleDefinition module;

    @Override
    public Object invoke(Object parameters) {
        org.koin.dsl.context.ModuleDefinition module = this.module;
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        org.koin.core.instance.InstanceRegistry resolver = module.koinContext.instanceRegistry;
        KClass repositoryClass = Reflection.getOrCreateKotlinClass(EventContestRepository.class);
        EventContestRepository eventContestRepository =
                (EventContestRepository) resolver.resolve(new org.koin.core.instance.InstanceRequest("", repositoryClass, null, emptyParameters));
        return new MainViewModel(eventContestRepository);
    }

    public MainViewModelDefinition(org.koin.dsl.context.ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
