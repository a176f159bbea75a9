/*
 * Builds the app's Koin module. AppModuleDefinition.INSTANCE is the block handed to module() in
 * AppModules, and when Koin runs it with a ModuleDefinition it appends sixteen BeanDefinitions to
 * that module's definitions list. Thirteen are factories for the screen view models and
 * PlaybackController, and three are singles for Picasso, FirebaseAnalytics and AnalyticsTracker.
 * Each builder lambda receives the same ModuleDefinition and keeps it. Only later, when an
 * instance is requested, does it use that module's koinContext to resolve constructor arguments,
 * as PlaylistDetailsViewModelDefinition and SearchViewModelDefinition show.
 */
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
 * A Kotlin one-argument function whose argument is the module being filled; it holds no fields of
 * its own.
 */
public final class AppModuleDefinition extends Lambda implements Function1 {
    /**
     * Passed to module() in AppModules; invoke writes only into its argument, so sharing this
     * instance carries no state from one module build to the next.
     */
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    public AppModuleDefinition() {
        // The 1 is the arity Lambda reports, matching invoke's single module parameter.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast expects the ModuleDefinition Koin supplies as the block's receiver; any other
        // argument ends in ClassCastException before anything is registered.
        org.koin.dsl.context.ModuleDefinition dependencyScope = (org.koin.dsl.context.ModuleDefinition) obj;
        // Rejects a null receiver before the first registration, so a failed call leaves the
        // definitions list untouched.
        Intrinsics.checkNotNullParameter(dependencyScope, "$this$module");
        // Every registration follows the same three steps: build a builder bound to
        // dependencyScope, wrap it in a BeanDefinition keyed by the class the builder returns, and
        // append it to dependencyScope.definitions; the builder itself runs only when
        // MainViewModel is requested, not here.
        MainViewModelDefinition mainViewModelDefinition = new MainViewModelDefinition(dependencyScope);
        // Factory kind means Koin calls the builder again for every request, so each screen gets
        // its own MainViewModel instead of sharing one.
        org.koin.dsl.definition.Kind beanKind = org.koin.dsl.definition.Kind.Factory;
        // The Kotlin class made from MainViewModel.class is the lookup key; the remaining
        // arguments are the same in every registration of this block, so only the key, the kind
        // and the builder differ between them.
        org.koin.dsl.definition.BeanDefinition beanDefinition = new org.koin.dsl.definition.BeanDefinition("", Reflection.getOrCreateKotlinClass(MainViewModel.class), null, null, beanKind, false, false, null, mainViewModelDefinition, 140);
        // A definition becomes visible to the module only through this add; one that is built but
        // not added is never resolved.
        dependencyScope.definitions.add(beanDefinition);
        HomeViewModelDefinition homeViewModelDefinition = new HomeViewModelDefinition(dependencyScope);
        org.koin.dsl.definition.Kind beanKind2 = org.koin.dsl.definition.Kind.Factory;
        org.koin.dsl.definition.BeanDefinition beanDefinition2 = new org.koin.dsl.definition.BeanDefinition("", Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, null, beanKind2, false, false, null, homeViewModelDefinition, 140);
        dependencyScope.definitions.add(beanDefinition2);
        // PlaybackController is registered as a factory too, so each injection point receives a
        // distinct controller.
        PlaybackControllerDefinition playbackControllerDefinition = new PlaybackControllerDefinition(dependencyScope);
        org.koin.dsl.definition.Kind beanKind3 = org.koin.dsl.definition.Kind.Factory;
        org.koin.dsl.definition.BeanDefinition beanDefinition3 = new org.koin.dsl.definition.BeanDefinition("", Reflection.getOrCreateKotlinClass(PlaybackController.class), null, null, beanKind3, false, false, null, playbackControllerDefinition, 140);
        dependencyScope.definitions.add(beanDefinition3);
        MyMusicViewModelDefinition myMusicViewModelDefinition = new MyMusicViewModelDefinition(dependencyScope);
        org.koin.dsl.definition.Kind beanKind4 = org.koin.dsl.definition.Kind.Factory;
        org.koin.dsl.definition.BeanDefinition beanDefinition4 = new org.koin.dsl.definition.BeanDefinition("", Reflection.getOrCreateKotlinClass(MyMusicViewModel.class), null, null, beanKind4, false, false, null, myMusicViewModelDefinition, 140);
        dependencyScope.definitions.add(beanDefinition4);
        PlayerViewModelDefinition playerViewModelDefinition = new PlayerViewModelDefinition(dependencyScope);
        org.koin.dsl.definition.Kind beanKind5 = org.koin.dsl.definition.Kind.Factory;
        org.koin.dsl.definition.BeanDefinition beanDefinition5 = new org.koin.dsl.definition.BeanDefinition("", Reflection.getOrCreateKotlinClass(PlayerViewModel.class), null, null, beanKind5, false, false, null, playerViewModelDefinition, 140);
        dependencyScope.definitions.add(beanDefinition5);
        // The artist, album and playlist detail view models are all factories, so two open detail
        // screens never share an instance.
        ArtistDetailsViewModelDefinition artistDetailsViewModelDefinition = new ArtistDetailsViewModelDefinition(dependencyScope);
        org.koin.dsl.definition.Kind beanKind6 = org.koin.dsl.definition.Kind.Factory;
        org.koin.dsl.definition.BeanDefinition beanDefinition6 = new org.koin.dsl.definition.BeanDefinition("", Reflection.getOrCreateKotlinClass(ArtistDetailsViewModel.class), null, null, beanKind6, false, false, null, artistDetailsViewModelDefinition, 140);
        dependencyScope.definitions.add(beanDefinition6);
        AlbumDetailsViewModelDefinition albumDetailsViewModelDefinition = new AlbumDetailsViewModelDefinition(dependencyScope);
        org.koin.dsl.definition.Kind beanKind7 = org.koin.dsl.definition.Kind.Factory;
        org.koin.dsl.definition.BeanDefinition beanDefinition7 = new org.koin.dsl.definition.BeanDefinition("", Reflection.getOrCreateKotlinClass(AlbumDetailsViewModel.class), null, null, beanKind7, false, false, null, albumDetailsViewModelDefinition, 140);
        dependencyScope.definitions.add(beanDefinition7);
        // Key and product agree here: PlaylistDetailsViewModelDefinition returns a PlaylistDetailsViewModel, and
        // that is the class it is registered under.
        PlaylistDetailsViewModelDefinition playlistDetailsViewModelDefinition = new PlaylistDetailsViewModelDefinition(dependencyScope);
        org.koin.dsl.definition.Kind beanKind8 = org.koin.dsl.definition.Kind.Factory;
        org.koin.dsl.definition.BeanDefinition beanDefinition8 = new org.koin.dsl.definition.BeanDefinition("", Reflection.getOrCreateKotlinClass(PlaylistDetailsViewModel.class), null, null, beanKind8, false, false, null, playlistDetailsViewModelDefinition, 140);
        dependencyScope.definitions.add(beanDefinition8);
        // SearchViewModelDefinition returns a SearchViewModel, so that class is the key.
        SearchViewModelDefinition searchViewModelDefinition = new SearchViewModelDefinition(dependencyScope);
        org.koin.dsl.definition.Kind beanKind9 = org.koin.dsl.definition.Kind.Factory;
        org.koin.dsl.definition.BeanDefinition beanDefinition9 = new org.koin.dsl.definition.BeanDefinition("", Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, null, beanKind9, false, false, null, searchViewModelDefinition, 140);
        dependencyScope.definitions.add(beanDefinition9);
        // LoginViewModel, SplashScreenViewModel and the two contest view models below use the same
        // factory triple; a new screen needs its class as both the key and the builder's product.
        LoginViewModelDefinition loginViewModelDefinition = new LoginViewModelDefinition(dependencyScope);
        org.koin.dsl.definition.Kind beanKind10 = org.koin.dsl.definition.Kind.Factory;
        org.koin.dsl.definition.BeanDefinition beanDefinition10 = new org.koin.dsl.definition.BeanDefinition("", Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, null, beanKind10, false, false, null, loginViewModelDefinition, 140);
        dependencyScope.definitions.add(beanDefinition10);
        SplashScreenViewModelDefinition splashScreenViewModelDefinition = new SplashScreenViewModelDefinition(dependencyScope);
        org.koin.dsl.definition.Kind beanKind11 = org.koin.dsl.definition.Kind.Factory;
        org.koin.dsl.definition.BeanDefinition beanDefinition11 = new org.koin.dsl.definition.BeanDefinition("", Reflection.getOrCreateKotlinClass(SplashScreenViewModel.class), null, null, beanKind11, false, false, null, splashScreenViewModelDefinition, 140);
        dependencyScope.definitions.add(beanDefinition11);
        ContestFormViewModelDefinition contestFormViewModelDefinition = new ContestFormViewModelDefinition(dependencyScope);
        org.koin.dsl.definition.Kind beanKind12 = org.koin.dsl.definition.Kind.Factory;
        org.koin.dsl.definition.BeanDefinition beanDefinition12 = new org.koin.dsl.definition.BeanDefinition("", Reflection.getOrCreateKotlinClass(ContestFormViewModel.class), null, null, beanKind12, false, false, null, contestFormViewModelDefinition, 140);
        dependencyScope.definitions.add(beanDefinition12);
        ContestViewModelDefinition contestViewModelDefinition = new ContestViewModelDefinition(dependencyScope);
        org.koin.dsl.definition.Kind beanKind13 = org.koin.dsl.definition.Kind.Factory;
        org.koin.dsl.definition.BeanDefinition beanDefinition13 = new org.koin.dsl.definition.BeanDefinition("", Reflection.getOrCreateKotlinClass(ContestViewModel.class), null, null, beanKind13, false, false, null, contestViewModelDefinition, 140);
        dependencyScope.definitions.add(beanDefinition13);
        PicassoDefinition picassoDefinition = new PicassoDefinition(dependencyScope);
        // Single kind replaces per-request creation with one cached instance: Koin runs
        // PicassoDefinition at most once per context and hands that same Picasso to every later
        // request.
        org.koin.dsl.definition.Kind beanKind14 = org.koin.dsl.definition.Kind.Single;
        org.koin.dsl.definition.BeanDefinition beanDefinition14 = new org.koin.dsl.definition.BeanDefinition("", Reflection.getOrCreateKotlinClass(Picasso.class), null, null, beanKind14, false, false, null, picassoDefinition, 140);
        dependencyScope.definitions.add(beanDefinition14);
        AnalyticsDefinition analyticsDefinition = new AnalyticsDefinition(dependencyScope);
        // FirebaseAnalytics is also a single, so every consumer logs through one shared instance.
        org.koin.dsl.definition.Kind beanKind15 = org.koin.dsl.definition.Kind.Single;
        org.koin.dsl.definition.BeanDefinition beanDefinition15 = new org.koin.dsl.definition.BeanDefinition("", Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null, beanKind15, false, false, null, analyticsDefinition, 140);
        dependencyScope.definitions.add(beanDefinition15);
        AnalyticsTrackerDefinition analyticsTrackerDefinition = new AnalyticsTrackerDefinition(dependencyScope);
        // Registered as a single, like the two before it, so all consumers share one tracker.
        org.koin.dsl.definition.Kind beanKind16 = org.koin.dsl.definition.Kind.Single;
        org.koin.dsl.definition.BeanDefinition beanDefinition16 = new org.koin.dsl.definition.BeanDefinition("", Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null, beanKind16, false, false, null, analyticsTrackerDefinition, 140);
        dependencyScope.definitions.add(beanDefinition16);
        // The block's result is Unit; its real output is the sixteen entries now in
        // dependencyScope.definitions.
        return Unit.INSTANCE;
    }
}
