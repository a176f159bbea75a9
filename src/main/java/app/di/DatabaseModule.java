/*
 * Declares a Koin module that registers two single-instance beans: a Room PlayerDatabase and the
 * LocalPlaylistDao taken from it. When Koin loads the module, ModuleDeclaration adds one
 * BeanDefinition per bean to the ModuleDefinition. Each bean holds a factory lambda that keeps the
 * ModuleDefinition so it can reach the Android context or the instance registry when the bean is
 * created. The DAO factory asks for the database, so resolving the DAO also resolves the database.
 */
package app.di;

import app.playlist.dao.LocalPlaylistDao;
import fr.ralnelor.player.data.local.PlayerDatabase;
import androidx.room.Room;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DatabaseModule {
    public static final Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> module = org.koin.dsl.module.ModuleKt.module(null, false, false, ModuleDeclaration.INSTANCE, 7);

    public static final class ModuleDeclaration extends Lambda implements Function1 {

        public static final ModuleDeclaration INSTANCE = new ModuleDeclaration();

        @Override
        public Object invoke(Object obj) {
            org.koin.dsl.context.ModuleDefinition moduleDefinition = (org.koin.dsl.context.ModuleDefinition) obj;
            PlayerDatabaseDefinition databaseDefinition = new PlayerDatabaseDefinition(moduleDefinition);
            org.koin.dsl.definition.Kind kind = org.koin.dsl.definition.Kind.Single;
            // The bean is identified by the name "PlayerDatabase" and the Kotlin class of
            // PlayerDatabase. Kind.Single makes Koin keep the first instance it builds and return
            // that instance on later requests.
            org.koin.dsl.definition.BeanDefinition beanDefinition = new org.koin.dsl.definition.BeanDefinition<>("PlayerDatabase", Reflection.getOrCreateKotlinClass(PlayerDatabase.class), null, null, kind, false, false, null, databaseDefinition, 140);
            moduleDefinition.definitions.add(beanDefinition);
            PlaylistDaoDefinition daoDefinition = new PlaylistDaoDefinition(moduleDefinition);
            org.koin.dsl.definition.Kind kind2 = org.koin.dsl.definition.Kind.Single;
            org.koin.dsl.definition.BeanDefinition beanDefinition2 = new org.koin.dsl.definition.BeanDefinition<>("LocalPlaylistDao", Reflection.getOrCreateKotlinClass(LocalPlaylistDao.class), null, null, kind2, false, false, null, daoDefinition, 140);
            moduleDefinition.definitions.add(beanDefinition2);
            return Unit.INSTANCE;
        }

        public ModuleDeclaration() {
            super(1);
        }
    }

    public static final class PlayerDatabaseDefinition extends Lambda implements Function1 {
        /**
         * The module being defined, kept so that invoke can read its Android context when Koin
         * builds the database.
         */
        public final org.koin.dsl.context.ModuleDefinition $this_module;

        @Override
        public Object invoke(Object obj) {
            // Builds a Room database named "PlayerDatabase" on the Android context registered with
            // Koin. Because the bean is Single, this runs once per Koin context.
            return (PlayerDatabase) Room.databaseBuilder(org.koin.android.ext.koin.ModuleDefinitionExtKt.androidContext(this.$this_module), PlayerDatabase.class, "PlayerDatabase").build();
        }

        public PlayerDatabaseDefinition(org.koin.dsl.context.ModuleDefinition moduleDefinition) {
            super(1);
            this.$this_module = moduleDefinition;
        }
    }

    public static final class PlaylistDaoDefinition extends Lambda implements Function1 {
        public final org.koin.dsl.context.ModuleDefinition $this_module;

        @Override
        public Object invoke(Object obj) {
            org.koin.dsl.context.ModuleDefinition moduleDefinition = this.$this_module;
            f.a.a.e.b parameters = f.a.a.e.b.o;
            // Requests a PlayerDatabase from the instance registry by its class with an empty
            // name, then returns the DAO it exposes, so every user of this bean shares that
            // database's DAO.
            return ((PlayerDatabase) moduleDefinition.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(PlayerDatabase.class), null, parameters))).getPlaylistDao();
        }

        public PlaylistDaoDefinition(org.koin.dsl.context.ModuleDefinition moduleDefinition) {
            super(1);
            this.$this_module = moduleDefinition;
        }
    }
}
