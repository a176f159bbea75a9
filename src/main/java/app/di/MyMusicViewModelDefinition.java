/*
 * Koin lambda that builds a MyMusicViewModel from four dependencies. The Android Application comes
 * from the Koin context. An LPMServiceImpl, a LocalPlaylistDao and a PlayerManager are each
 * resolved from the module's instance registry by empty name and Kotlin class. All four are passed
 * to the constructor.
 */
package app.di;

import android.app.Application;

import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl;
import app.playback.PlayerManager;
import app.playlist.dao.LocalPlaylistDao;
import app.ui.mymusic.MyMusicViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * MyMusicViewModel provider
 * It also injects the Application instance
 */
public final class MyMusicViewModelDefinition extends Lambda implements Function1 {
    public final org.koin.dsl.context.ModuleDefinition module;

    @Override
    public Object invoke(Object parameters) {
        // The Application is read from the Koin context through androidApplication, not through
        // the registry, so it needs no bean of its own.
        Application application = org.koin.android.ext.koin.ModuleDefinitionExtKt.androidApplication(this.module);
        f.a.a.e.b lpmParameters = f.a.a.e.b.o;
        org.koin.core.instance.InstanceRegistry lpmResolver = this.module.koinContext.instanceRegistry;
        KClass lpmServiceClass = Reflection.getOrCreateKotlinClass(LPMServiceImpl.class);
        LPMServiceImpl lpmService =
                (LPMServiceImpl) lpmResolver.resolve(new org.koin.core.instance.InstanceRequest("", lpmServiceClass, null, lpmParameters));
        f.a.a.e.b daoParameters = f.a.a.e.b.o;
        org.koin.core.instance.InstanceRegistry daoResolver = this.module.koinContext.instanceRegistry;
        KClass daoClass = Reflection.getOrCreateKotlinClass(LocalPlaylistDao.class);
        LocalPlaylistDao localPlaylistDao =
                (LocalPlaylistDao) daoResolver.resolve(new org.koin.core.instance.InstanceRequest("", daoClass, null, daoParameters));
        f.a.a.e.b playerParameters = f.a.a.e.b.o;
        org.koin.core.instance.InstanceRegistry playerResolver = this.module.koinContext.instanceRegistry;
        KClass playerManagerClass = Reflection.getOrCreateKotlinClass(PlayerManager.class);
        PlayerManager playerManager =
                (PlayerManager) playerResolver.resolve(new org.koin.core.instance.InstanceRequest("", playerManagerClass, null, playerParameters));
        // Argument order must match the constructor: the application, then the LPM service, then
        // the playlist DAO, then the player manager.
        return new MyMusicViewModel(application, lpmService, localPlaylistDao, playerManager);
    }

    public MyMusicViewModelDefinition(org.koin.dsl.context.ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
