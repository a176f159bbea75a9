package app.di;

import app.analytics.AnalyticsTracker;
import app.config.SplashScreenViewModel;
import app.contest.form.ContestFormViewModel;
import app.contest.form.ContestViewModel;
import fr.ralnelor.ui.player.PlaybackController;
import app.home.HomeViewModel;
import app.login.LoginViewModel;
import app.main.MainViewModel;
import app.mymusic.album.details.AlbumDetailsViewModel;
import app.mymusic.artist.details.ArtistDetailsViewModel;
import app.mymusic.playlist.PlaylistDetailsViewModel;
import app.search.SearchViewModel;
import app.ui.mymusic.MyMusicViewModel;
import fr.ralnelor.ui.player.PlayerViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Module body: each call registers sixteen definitions into the scope it receives, keyed by class.
 */
public final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    public AppModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        f.a.c.a.a dependencyScope = (f.a.c.a.a) obj;
        // The message names the receiver parameter of the module block, matching the Kotlin
        // receiver naming.
        Intrinsics.checkNotNullParameter(dependencyScope, "$this$module");
        ReadLaterDefinition readLaterDefinition = new ReadLaterDefinition(dependencyScope);
        // All view models use the Factory kind. The last three registrations use Single instead,
        // so keep the kinds as they are when reordering.
        f.a.c.b.c beanKind = f.a.c.b.c.Factory;
        // The class key is what callers look up by. It has to be the type the paired factory
        // returns, or lookups by that type fail.
        f.a.c.b.b beanDefinition = new f.a.c.b.b("", Reflection.getOrCreateKotlinClass(MainViewModel.class), null, null, beanKind, false, false, null, readLaterDefinition, 140);
        dependencyScope.a_4.add(beanDefinition);
        OfflineSyncDefinition offlineSyncDefinition = new OfflineSyncDefinition(dependencyScope);
        f.a.c.b.c beanKind2 = f.a.c.b.c.Factory;
        f.a.c.b.b beanDefinition2 = new f.a.c.b.b("", Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, null, beanKind2, false, false, null, offlineSyncDefinition, 140);
        dependencyScope.a_4.add(beanDefinition2);
        SettingsDefinition settingsDefinition = new SettingsDefinition(dependencyScope);
        f.a.c.b.c beanKind3 = f.a.c.b.c.Factory;
        f.a.c.b.b beanDefinition3 = new f.a.c.b.b("", Reflection.getOrCreateKotlinClass(PlaybackController.class), null, null, beanKind3, false, false, null, settingsDefinition, 140);
        dependencyScope.a_4.add(beanDefinition3);
        SyncManagerDefinition syncManagerDefinition = new SyncManagerDefinition(dependencyScope);
        f.a.c.b.c beanKind4 = f.a.c.b.c.Factory;
        f.a.c.b.b beanDefinition4 = new f.a.c.b.b("", Reflection.getOrCreateKotlinClass(MyMusicViewModel.class), null, null, beanKind4, false, false, null, syncManagerDefinition, 140);
        dependencyScope.a_4.add(beanDefinition4);
        ImageLoaderDefinition imageLoaderDefinition = new ImageLoaderDefinition(dependencyScope);
        f.a.c.b.c beanKind5 = f.a.c.b.c.Factory;
        f.a.c.b.b beanDefinition5 = new f.a.c.b.b("", Reflection.getOrCreateKotlinClass(PlayerViewModel.class), null, null, beanKind5, false, false, null, imageLoaderDefinition, 140);
        dependencyScope.a_4.add(beanDefinition5);
        OfflineCacheDefinition offlineCacheDefinition = new OfflineCacheDefinition(dependencyScope);
        f.a.c.b.c beanKind6 = f.a.c.b.c.Factory;
        f.a.c.b.b beanDefinition6 = new f.a.c.b.b("", Reflection.getOrCreateKotlinClass(ArtistDetailsViewModel.class), null, null, beanKind6, false, false, null, offlineCacheDefinition, 140);
        dependencyScope.a_4.add(beanDefinition6);
        OfflineStoreDefinition offlineStoreDefinition = new OfflineStoreDefinition(dependencyScope);
        f.a.c.b.c beanKind7 = f.a.c.b.c.Factory;
        f.a.c.b.b beanDefinition7 = new f.a.c.b.b("", Reflection.getOrCreateKotlinClass(AlbumDetailsViewModel.class), null, null, beanKind7, false, false, null, offlineStoreDefinition, 140);
        dependencyScope.a_4.add(beanDefinition7);
        // Key and product agree here: TripDetailsFactory returns a PlaylistDetailsViewModel, and
        // that is the class it is registered under.
        TripDetailsFactory tripDetailsFactory = new TripDetailsFactory(dependencyScope);
        f.a.c.b.c beanKind8 = f.a.c.b.c.Factory;
        f.a.c.b.b beanDefinition8 = new f.a.c.b.b("", Reflection.getOrCreateKotlinClass(PlaylistDetailsViewModel.class), null, null, beanKind8, false, false, null, tripDetailsFactory, 140);
        dependencyScope.a_4.add(beanDefinition8);
        // TripSummaryFactory returns a SearchViewModel, so that class is the key.
        TripSummaryFactory tripSummaryFactory = new TripSummaryFactory(dependencyScope);
        f.a.c.b.c beanKind9 = f.a.c.b.c.Factory;
        f.a.c.b.b beanDefinition9 = new f.a.c.b.b("", Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, null, beanKind9, false, false, null, tripSummaryFactory, 140);
        dependencyScope.a_4.add(beanDefinition9);
        AuthDataSourceDefinition authDataSourceDefinition = new AuthDataSourceDefinition(dependencyScope);
        f.a.c.b.c beanKind10 = f.a.c.b.c.Factory;
        f.a.c.b.b beanDefinition10 = new f.a.c.b.b("", Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, null, beanKind10, false, false, null, authDataSourceDefinition, 140);
        dependencyScope.a_4.add(beanDefinition10);
        ProfileDataSourceDefinition profileDataSourceDefinition = new ProfileDataSourceDefinition(dependencyScope);
        f.a.c.b.c beanKind11 = f.a.c.b.c.Factory;
        f.a.c.b.b beanDefinition11 = new f.a.c.b.b("", Reflection.getOrCreateKotlinClass(SplashScreenViewModel.class), null, null, beanKind11, false, false, null, profileDataSourceDefinition, 140);
        dependencyScope.a_4.add(beanDefinition11);
        CartDataSourceDefinition cartDataSourceDefinition = new CartDataSourceDefinition(dependencyScope);
        f.a.c.b.c beanKind12 = f.a.c.b.c.Factory;
        f.a.c.b.b beanDefinition12 = new f.a.c.b.b("", Reflection.getOrCreateKotlinClass(ContestFormViewModel.class), null, null, beanKind12, false, false, null, cartDataSourceDefinition, 140);
        dependencyScope.a_4.add(beanDefinition12);
        LocalStorageDefinition localStorageDefinition = new LocalStorageDefinition(dependencyScope);
        f.a.c.b.c beanKind13 = f.a.c.b.c.Factory;
        f.a.c.b.b beanDefinition13 = new f.a.c.b.b("", Reflection.getOrCreateKotlinClass(ContestViewModel.class), null, null, beanKind13, false, false, null, localStorageDefinition, 140);
        dependencyScope.a_4.add(beanDefinition13);
        ContextProviderDefinition contextProviderDefinition = new ContextProviderDefinition(dependencyScope);
        // From here on the kind is Single rather than Factory, unlike every view model above.
        f.a.c.b.c beanKind14 = f.a.c.b.c.Single;
        f.a.c.b.b beanDefinition14 = new f.a.c.b.b("", Reflection.getOrCreateKotlinClass(Picasso.class), null, null, beanKind14, false, false, null, contextProviderDefinition, 140);
        dependencyScope.a_4.add(beanDefinition14);
        AnalyticsDefinition analyticsDefinition = new AnalyticsDefinition(dependencyScope);
        f.a.c.b.c beanKind15 = f.a.c.b.c.Single;
        // FirebaseAnalytics is registered as Single, like its neighbours.
        f.a.c.b.b beanDefinition15 = new f.a.c.b.b("", Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null, beanKind15, false, false, null, analyticsDefinition, 140);
        dependencyScope.a_4.add(beanDefinition15);
        AnalyticsTrackerDefinition analyticsTrackerDefinition = new AnalyticsTrackerDefinition(dependencyScope);
        f.a.c.b.c beanKind16 = f.a.c.b.c.Single;
        f.a.c.b.b beanDefinition16 = new f.a.c.b.b("", Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null, beanKind16, false, false, null, analyticsTrackerDefinition, 140);
        dependencyScope.a_4.add(beanDefinition16);
        // Function1 must return a value. Unit marks that the work is done through the scope.
        return Unit.INSTANCE;
    }
}
