/*
 * Builds the offline download manager and the playback manager and registers both as
 * single-instance Koin beans. createOfflineManager assembles a Fetch download configuration under
 * the "DownloadList" namespace and passes it, with Picasso and the playlist DAO, to
 * OfflineManager. createPlaybackManager builds a PlayerManager with a custom buffering load
 * control. The two inner factory lambdas pull their dependencies from the Koin instance registry
 * when a bean is first requested. PlayerManager's factory requests OfflineManager, so resolving
 * the player also creates the offline manager if no instance exists yet.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.playlist.dao.LocalPlaylistDao;
import app.offline.download.OfflineManager;
import app.playback.PlayerManager;
import app.network.playback.StatsRepository;
import com.squareup.picasso.Picasso;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.PrioritySort;
import com.tonyodev.fetch2.util.DefaultsKt;
import com.tonyodev.fetch2core.DefaultStorageResolver;
import com.tonyodev.fetch2core.FetchCoreUtils;
import com.tonyodev.fetch2core.FetchLogger;
import com.tonyodev.fetch2core.FileServerDownloader;
import com.tonyodev.fetch2core.Logger;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServiceModuleKt {
    
    /**
     * Koin module value; loading it runs ModuleDeclaration.invoke, which adds the OfflineManager
     * and PlayerManager bean definitions.
     */
    public static final Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> module = org.koin.dsl.module.ModuleKt.module(null, false, false, ModuleDeclaration.INSTANCE, 7);

    /**
     * Builds an OfflineManager whose downloads run through Fetch. Library defaults supply the
     * network type, logger, file-server downloader and priority sort. Storage resolution uses
     * Fetch's temp directory, and the Fetch configuration holds the application context rather
     * than the context passed in.
     */
    public static final OfflineManager createOfflineManager(final Context context, final Picasso picasso, final LocalPlaylistDao localPlaylistDao) {
        Context applicationContext = context.getApplicationContext();
        Downloader<?, ?> defaultDownloader = DefaultsKt.getDefaultDownloader();
        NetworkType globalNetworkType = DefaultsKt.getDefaultGlobalNetworkType();
        Logger logger = DefaultsKt.getDefaultLogger();
        FileServerDownloader fileServerDownloader = DefaultsKt.getDefaultFileServerDownloader();
        String tempDirectory = FetchCoreUtils.getFileTempDir(applicationContext);
        DefaultStorageResolver storageResolver = new DefaultStorageResolver(applicationContext, tempDirectory);
        PrioritySort prioritySort = DefaultsKt.getDefaultPrioritySort();
        // The configuration below receives this OkHttp-based downloader, which is set to Fetch's
        // PARALLEL file downloader type.
        Downloader.FileDownloaderType downloaderType = Downloader.FileDownloaderType.PARALLEL;
        OkHttpDownloader downloader = new OkHttpDownloader(downloaderType);
        // An empty namespace falls back to the library's global one
        String namespace = ("DownloadList".length() == 0 ? 1 : 0) != 0 ? "LibGlobalFetchLib" : "DownloadList";
        // Enable logging; the default logger takes the namespace as its tag
        if (logger instanceof FetchLogger) {
            FetchLogger defaultLogger = (FetchLogger) logger;
            defaultLogger.setEnabled(true);
            // The tag is replaced only while it still equals "fetch2", so a tag that was set
            // elsewhere is kept; with the default tag, log lines then carry "DownloadList".
            if (Intrinsics.areEqual((Object) defaultLogger.getTag(), (Object) "fetch2")) {
                defaultLogger.setTag(namespace);
            }
        } else {
            ((FetchLogger) logger).setEnabled(true);
        }
        // Everything prepared above is gathered into one FetchConfiguration. OfflineManager
        // receives this configuration, along with the original context, Picasso and the DAO,
        // rather than a ready Fetch instance.
        FetchConfiguration fetchConfiguration = new FetchConfiguration(applicationContext, namespace, 3, 200L, true, downloader, globalNetworkType, logger, true, true, fileServerDownloader, false, true,
                storageResolver, null, null, null, prioritySort, null, 300000L, true, 2, true, null);
        return new OfflineManager(context, picasso, localPlaylistDao, fetchConfiguration);
    }

    /**
     * Builds the PlayerManager through its Builder. It uses ExoPlayer's default renderers and a
     * load control made from 15000 and 50000 plus ExoPlayer's default buffer-for-playback and
     * buffer-after-rebuffer durations. The Picasso, offline manager and stats repository passed in
     * go to the PlayerManager.
     */
    public static final PlayerManager createPlaybackManager(final Context context, final Picasso picasso, final OfflineManager offlineManager, final StatsRepository statsServiceImpl) {
        PlayerManager.Builder builder = new PlayerManager.Builder(context);
        return builder.build(false, new DefaultRenderersFactory(context), builder.createLoadControl(15000, 50000, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS), picasso, offlineManager,
                statsServiceImpl);
    }
    
    public static final class ModuleDeclaration
        extends Lambda implements Function1 {

        public static final ModuleDeclaration INSTANCE = new ModuleDeclaration();
        
        public ModuleDeclaration() {
            super(1);
        }

        /**
         * Registers OfflineManager first and then PlayerManager, both with Kind.Single and an
         * empty bean name.
         */
        @Override
        public Object invoke(Object object) {
            final org.koin.dsl.context.ModuleDefinition moduleDefinition = (org.koin.dsl.context.ModuleDefinition) object;
            OfflineManagerDefinition offlineManagerDefinition = new OfflineManagerDefinition(moduleDefinition);
            org.koin.dsl.definition.Kind kind = org.koin.dsl.definition.Kind.Single;
            org.koin.dsl.definition.BeanDefinition beanDefinition = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(OfflineManager.class), null, null, kind, false, false, null, offlineManagerDefinition, 140);
            moduleDefinition.definitions.add(beanDefinition);
            PlayerManagerDefinition playerManagerDefinition = new PlayerManagerDefinition(moduleDefinition);
            org.koin.dsl.definition.Kind kind2 = org.koin.dsl.definition.Kind.Single;
            org.koin.dsl.definition.BeanDefinition beanDefinition2 = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(PlayerManager.class), null, null, kind2, false, false, null, playerManagerDefinition, 140);
            moduleDefinition.definitions.add(beanDefinition2);
            return Unit.INSTANCE;
        }

        public static final class OfflineManagerDefinition
            extends Lambda implements Function1 {

            /**
             * The module under definition, used at creation time to reach the Android application
             * and the instance registry.
             */
            public final org.koin.dsl.context.ModuleDefinition $this_module;

            public OfflineManagerDefinition(org.koin.dsl.context.ModuleDefinition moduleDefinition) {
                super(1);
                this.$this_module = moduleDefinition;
            }

            @Override
            public Object invoke(Object obj) {
                // OfflineManager receives the Application itself as its Context. Picasso and the
                // playlist DAO are resolved from the registry at this moment, so both must already
                // be available in the loaded Koin context.
                final Application application = org.koin.android.ext.koin.ModuleDefinitionExtKt.androidApplication(this.$this_module);
                org.koin.dsl.context.ModuleDefinition picassoModule = this.$this_module;
                f.a.a.e.b picassoParameters = f.a.a.e.b.o;
                final Picasso picasso = (Picasso) picassoModule.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(Picasso.class), null, picassoParameters));
                org.koin.dsl.context.ModuleDefinition daoModule = this.$this_module;
                f.a.a.e.b daoParameters = f.a.a.e.b.o;
                return ServiceModuleKt.createOfflineManager(application, picasso,
                        (LocalPlaylistDao) daoModule.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(LocalPlaylistDao.class), null, daoParameters)));
            }
        }

        public static final class PlayerManagerDefinition
            extends Lambda implements Function1 {

            public final org.koin.dsl.context.ModuleDefinition $this_module;

            public PlayerManagerDefinition(org.koin.dsl.context.ModuleDefinition moduleDefinition) {
                super(1);
                this.$this_module = moduleDefinition;
            }

            @Override
            public Object invoke(Object obj) {
                // Resolves Picasso, then OfflineManager, then StatsRepository. Requesting
                // OfflineManager here runs OfflineManagerDefinition if no instance exists yet.
                final Application application = org.koin.android.ext.koin.ModuleDefinitionExtKt.androidApplication(this.$this_module);
                org.koin.dsl.context.ModuleDefinition picassoModule = this.$this_module;
                f.a.a.e.b picassoParameters = f.a.a.e.b.o;
                final Picasso picasso = (Picasso) picassoModule.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(Picasso.class), null, picassoParameters));
                org.koin.dsl.context.ModuleDefinition offlineModule = this.$this_module;
                f.a.a.e.b offlineParameters = f.a.a.e.b.o;
                final OfflineManager offlineManager = (OfflineManager) offlineModule.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(OfflineManager.class), null, offlineParameters));
                org.koin.dsl.context.ModuleDefinition statsModule = this.$this_module;
                f.a.a.e.b statsParameters = f.a.a.e.b.o;
                // Unlike the other requests, the StatsRepository request carries the name
                // "stats_interceptor", so a definition registered under that name must exist.
                return ServiceModuleKt.createPlaybackManager(application, picasso, offlineManager,
                        (StatsRepository) statsModule.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("stats_interceptor", Reflection.getOrCreateKotlinClass(StatsRepository.class), null, statsParameters)));
            }
        }
    }
}
