/*
 * Koin lambda that builds a ContestViewModel from two sources: the Android Application held by the
 * Koin context, and a ContestServiceImpl resolved from the module's registry.
 */
package app.di;

import android.app.Application;

import app.contest.form.ContestViewModel;
import app.network.contest.ContestServiceImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * ContestViewModel provider
 * It also injects the Application instance
 */
public final class ContestViewModelDefinition extends Lambda implements Function1 {
    public final org.koin.dsl.context.ModuleDefinition module;

    @Override
    public Object invoke(Object parameters) {
        // The Application comes from the Koin context through androidApplication rather than from
        // the registry lookup below, so it needs no bean of its own.
        Application application = org.koin.android.ext.koin.ModuleDefinitionExtKt.androidApplication(this.module);
        org.koin.dsl.context.ModuleDefinition module = this.module;
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        org.koin.core.instance.InstanceRegistry resolver = module.koinContext.instanceRegistry;
        KClass serviceClass = Reflection.getOrCreateKotlinClass(ContestServiceImpl.class);
        ContestServiceImpl contestService =
                (ContestServiceImpl) resolver.resolve(new org.koin.core.instance.InstanceRequest("", serviceClass, null, emptyParameters));
        return new ContestViewModel(application, contestService);
    }

    public ContestViewModelDefinition(org.koin.dsl.context.ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
