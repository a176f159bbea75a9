/*
 * Koin lambda that builds a PlaybackController around a PlayerManager. The PlayerManager is
 * resolved from the module's instance registry by empty name and Kotlin class each time invoke
 * runs.
 */
package app.di;

import app.playback.PlayerManager;
import fr.ralnelor.ui.player.PlaybackController;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * PlaybackController provider
 */
public final class PlaybackControllerDefinition extends Lambda implements Function1 {
    public final org.koin.dsl.context.ModuleDefinition module;

    @Override
    public Object invoke(Object parameters) {
        org.koin.dsl.context.ModuleDefinition module = this.module;
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        org.koin.core.instance.InstanceRegistry resolver = module.koinContext.instanceRegistry;
        KClass playerManagerClass = Reflection.getOrCreateKotlinClass(PlayerManager.class);
        PlayerManager playerManager =
                (PlayerManager) resolver.resolve(new org.koin.core.instance.InstanceRequest("", playerManagerClass, null, emptyParameters));
        return new PlaybackController(playerManager);
    }

    public PlaybackControllerDefinition(org.koin.dsl.context.ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
