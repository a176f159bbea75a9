/*
 * Koin lambda that builds an AlbumDetailsViewModel. It resolves an LPMServiceImpl and a
 * PlayerManager from the module's instance registry, each by empty name and Kotlin class, and
 * passes both to the constructor in that order.
 */
package app.di;

import app.mymusic.album.details.AlbumDetailsViewModel;
import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl;
import app.playback.PlayerManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * AlbumDetailsViewModel provider
 */
public final class AlbumDetailsViewModelDefinition extends Lambda implements Function1 {
    public final org.koin.dsl.context.ModuleDefinition module;

    @Override
    public Object invoke(Object parameters) {
        f.a.a.e.b lpmParameters = f.a.a.e.b.o;
        org.koin.core.instance.InstanceRegistry lpmResolver = this.module.koinContext.instanceRegistry;
        KClass lpmServiceClass = Reflection.getOrCreateKotlinClass(LPMServiceImpl.class);
        // The lookup runs on every invoke, so the ViewModel receives whatever instance the
        // LPMServiceImpl definition hands out, either shared or new depending on how it was
        // registered.
        LPMServiceImpl lpmService =
                (LPMServiceImpl) lpmResolver.resolve(new org.koin.core.instance.InstanceRequest("", lpmServiceClass, null, lpmParameters));
        f.a.a.e.b playerParameters = f.a.a.e.b.o;
        org.koin.core.instance.InstanceRegistry playerResolver = this.module.koinContext.instanceRegistry;
        KClass playerManagerClass = Reflection.getOrCreateKotlinClass(PlayerManager.class);
        PlayerManager playerManager =
                (PlayerManager) playerResolver.resolve(new org.koin.core.instance.InstanceRequest("", playerManagerClass, null, playerParameters));
        return new AlbumDetailsViewModel(lpmService, playerManager);
    }

    /**
     * The module is kept so that invoke can reach its Koin context when resolving, not at
     * construction.
     */
    public AlbumDetailsViewModelDefinition(org.koin.dsl.context.ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
