/*
 * Koin lambda that builds an ArtistDetailsViewModel. Its only dependency, an LPMServiceImpl, is
 * resolved from the module's instance registry by empty name and class each time invoke runs.
 */
package app.di;

import app.mymusic.artist.details.ArtistDetailsViewModel;
import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * ArtistDetailsViewModel provider
 */
public final class ArtistDetailsViewModelDefinition extends Lambda implements Function1 {
    public final org.koin.dsl.context.ModuleDefinition module;

    @Override
    public Object invoke(Object parameters) {
        org.koin.dsl.context.ModuleDefinition module = this.module;
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        org.koin.core.instance.InstanceRegistry resolver = module.koinContext.instanceRegistry;
        KClass lpmServiceClass = Reflection.getOrCreateKotlinClass(LPMServiceImpl.class);
        LPMServiceImpl lpmService =
                (LPMServiceImpl) resolver.resolve(new org.koin.core.instance.InstanceRequest("", lpmServiceClass, null, emptyParameters));
        return new ArtistDetailsViewModel(lpmService);
    }

    public ArtistDetailsViewModelDefinition(org.koin.dsl.context.ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
