/*
 * Hosts the main screen: a bottom navigation bar driven by a NavController, and a sliding panel
 * that switches between a mini player and a full-screen player. onCreate attaches the panel
 * listener, subscribes to LiveData from MainViewModel and PlaybackController, binds the navigation
 * bar, routes the launch intent, then starts the contest load and the rating-prompt launch
 * counter. The observers turn view-model values into panel moves, error dialogs, tab switches,
 * album or artist screens and a contest popup. The panel listener keeps both player fragments, the
 * back callback and the bottom bar in step with the panel's position. Several observers reset
 * their source LiveData after acting, so each value is handled once.
 */
package fr.ralnelor.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;


import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.EventContest;
import fr.ralnelor.lpmservices.data.model.Track;
import fr.ralnelor.ui.eventcontest.EventContestActivity;
import fr.ralnelor.ui.login.LoginActivity;
import fr.ralnelor.ui.mymusic.details.album.AlbumDetailsFragment;
import fr.ralnelor.ui.mymusic.details.artist.ArtistDetailsFragment;
import fr.ralnelor.ui.player.MiniPlayerFragment;
import fr.ralnelor.ui.player.PlayerFragment;
import fr.ralnelor.ui.rating.RatingActivity;

import app.ids.ViewIds;
import app.auth.session.UserSessionStore;
import app.main.MainViewModel;
import fr.ralnelor.ui.eventcontest.EventContestPrefs;
import fr.ralnelor.ui.eventcontest.EventState;
import fr.ralnelor.ui.player.PlaybackController;
import app.player.base.PlayerSheetState;

import app.core.util.LiveDataExt;
import app.core.util.LiveDataUtilsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.viewmodel.ext.android.LifecycleOwnerExtKt;

/**
 * Single activity that owns the navigation host, the player panel and the view-model observers;
 * other screens are reached through navigation actions or separate activities.
 */
public final class MainActivity extends AppCompatActivity {

    /**
     * Koin view-model delegate, resolved on the first getMainViewModel() call and then reused for
     * the activity's lifetime.
     */
    public final Lazy mainViewModelLazy =
            LifecycleOwnerExtKt.viewModelByClass(
                    this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                    null, null, null, f.a.a.e.b.o);
    /**
     * Same lazy Koin lookup as the main view model, here for PlaybackController, read through
     * getPlaybackController().
     */
    public final Lazy playbackControllerLazy =
            LifecycleOwnerExtKt.viewModelByClass(
                    this, Reflection.getOrCreateKotlinClass(PlaybackController.class),
                    null, null, null, f.a.a.e.b.o);

    /**
     * Starts disabled so system back keeps its default behaviour; the panel listener enables it
     * only while the panel is EXPANDED.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            ((SlidingUpPanelLayout) MainActivity.this.findViewById(ViewIds.sliding_layout))
                    .setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            // Disables itself at once, so the next back press reaches normal navigation even
            // before the COLLAPSED state callback runs.
            this.setEnabled(false);
        }
    };

    /**
     * Call order matters: the layout must exist before the panel and navigation views are looked
     * up, and navigation must be bound before handleIntent navigates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // Registers the panel listener before any observer can move the panel, so the first state
        // change already updates the fragments and the back callback.
        setupSlidingPanel();
        observeViewModels();
        NavController navController = Navigation.findNavController(this, R.id.bottomNavFragment);
        BottomNavigationView bnv = this.findViewById(ViewIds.navigation);
        NavigationUI.setupWithNavController(bnv, navController);
        // Replaces the listener that setupWithNavController installed, so each tab tap goes
        // through onNavigationItemSelected and its back-stack pop.
        bnv.setOnItemSelectedListener(item -> onNavigationItemSelected(navController, item));
        // A recreated activity has its back stack restored, with the intent's navigation in it.
        if (savedInstanceState == null) {
            this.handleIntent(getIntent());
        }
        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, backCallback);
        this.getMainViewModel().loadEventContest();
        // Rating prompt: while should_ask_rating is unset or true, every launch bumps
        // launch_counter, and a logged-in user who has reached 3 launches is sent to
        // RatingActivity.
        final SharedPreferences ratingLaunch = getSharedPreferences("RATING_LAUNCH", MODE_PRIVATE);
        boolean shouldAsk = ratingLaunch.getBoolean("should_ask_rating", true);
        if (shouldAsk) {
            SharedPreferences.Editor edit = getSharedPreferences("RATING_LAUNCH", MODE_PRIVATE).edit();
            int launchCount = getSharedPreferences("RATING_LAUNCH", MODE_PRIVATE)
                    .getInt("launch_counter", 0);
            // apply() updates the in-memory preferences straight away, so the read below sees the
            // new count. Example: stored 2, written 3, read back 3, and 3 >= 3 opens the rating
            // screen.
            edit.putInt("launch_counter", launchCount + 1).apply();
            if (UserSessionStore.isLoggedIn(this)) {
                SharedPreferences prefs = this.getSharedPreferences("RATING_LAUNCH", MODE_PRIVATE);
                int newLaunchCount = prefs.getInt("launch_counter", 0);
                // Nothing here clears should_ask_rating, so this check passes again on every later
                // launch while that flag stays true.
                if (newLaunchCount >= 3) {
                    Intent ratingActivityIntent = new Intent(this, RatingActivity.class);
                    this.startActivity(ratingActivityIntent);
                }
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(ViewIds.bottomNavFragment);
        // Throws a NullPointerException naming bottomNavFragment if the host fragment is missing
        // from the layout.
        Intrinsics.checkNotNullExpressionValue(fragment, "bottomNavFragment");
        NavController navController = NavHostFragment.findNavController(fragment);
        // Up is the controller's own navigateUp (its body was inlined here, on internals the
        // library keeps private).
        return navController.navigateUp();
    }

    /**
     * Routes the intent's "ACTION" extra to a screen. The whole extras Bundle is passed as
     * destination arguments, so the sender must include whatever ids the target fragment expects.
     */
    public final void handleIntent(Intent intent) {
        // An activity reopened from the recents list gets its old intent back; skipping it stops
        // the same deep link from firing on every reopen. A null intent is also ignored.
        boolean launchedFromHistory = intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
        if (!launchedFromHistory) {
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null && extras.containsKey("ACTION")) {
                    Object action = extras.get("ACTION");
                    // areEqual compares with equals and accepts a non-String or null value, which
                    // simply matches no branch; unknown actions are ignored.
                    if (Intrinsics.areEqual(action, "playlist")) {
                        NavController navController =
                                Navigation.findNavController(this, R.id.bottomNavFragment);
                        navController.navigate(R.id.action_global_publicPlaylistDetailsFragment, extras, null);
                    }
                    else if (Intrinsics.areEqual(action, "album")) {
                        NavController navController =
                                Navigation.findNavController(this, R.id.bottomNavFragment);
                        navController.navigate(R.id.action_global_albumDetailsFragment, extras, null);
                    }
                    else if (Intrinsics.areEqual(action, "jeuconcours")) {
                        NavController navController =
                                Navigation.findNavController(this, R.id.bottomNavFragment);
                        navController.navigate(R.id.contestFragment, extras, null);
                    }
                    else if (Intrinsics.areEqual(action, "player")) {
                        // "player" needs no navigation: it only opens the full-screen player
                        // panel.
                        this.expandPanel();
                    }
                }
            }
        }
    }

    /**
     * Static accessor the inner observer classes use to reach the playback view model.
     */
    public static final PlaybackController playbackControllerOf(MainActivity activity) {
        return activity.getPlaybackController();
    }

    /**
     * Navigates to the tapped tab's destination, then pops everything stacked above it. Tapping a
     * tab therefore always shows that tab's root screen, not a nested screen left open there.
     */
    public static final boolean onNavigationItemSelected(NavController navController, MenuItem item) {
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Intrinsics.checkNotNullParameter(item, "item");
        NavigationUI.onNavDestinationSelected(item, navController);
        navController.popBackStack(item.getItemId(), false);
        // Returning true marks the item as selected even if the navigate call did not change
        // destination.
        return true;
    }

    /**
     * Static accessor the inner observer classes use to reach the main view model.
     */
    public static final MainViewModel mainViewModelOf(MainActivity activity) {
        return activity.getMainViewModel();
    }

    /**
     * Returns null when the container is empty or holds another fragment type; every caller checks
     * for null before use.
     */
    public final MiniPlayerFragment getMiniPlayerFragment() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.fragmentMiniPlayer);
        MiniPlayerFragment mini =
                (fragment != null && fragment instanceof MiniPlayerFragment)
                ? (MiniPlayerFragment) fragment : null;
        return mini;
    }

    /**
     * Null-safe lookup of the full-screen player, with the same rule as getMiniPlayerFragment.
     */
    public final PlayerFragment getPlayerFragment() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.fragmentFullscreenPlayer);
        PlayerFragment player =
                        (fragment != null && fragment instanceof PlayerFragment)
                        ? (PlayerFragment) fragment : null;
        return player;
    }

    /**
     * Settled panel states decide which player accepts input and whether back collapses the panel.
     * The slide callback cross-fades the two players and pushes the bottom bar off screen in
     * proportion to the slide.
     */
    public final void setupSlidingPanel() {
        ((SlidingUpPanelLayout) this.findViewById(ViewIds.sliding_layout)).addPanelSlideListener(
            new SlidingUpPanelLayout.PanelSlideListener() {
                @Override
                public void onPanelStateChanged(View panel,
                        SlidingUpPanelLayout.PanelState previousState,
                        SlidingUpPanelLayout.PanelState newState) {
                    // Fully open: only the full-screen player takes clicks, and back is
                    // intercepted to collapse the panel.
                    if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                        PlayerFragment playerFragment = MainActivity.this.getPlayerFragment();
                        if (playerFragment != null) {
                            playerFragment.setControlsClickable(true);
                        }
                        MiniPlayerFragment miniPlayerFragment = MainActivity.this.getMiniPlayerFragment();
                        if (miniPlayerFragment != null)
                            miniPlayerFragment.setControlsEnabled(false, false);
                        MainActivity.this.getBackCallback().setEnabled(true);
                        MainActivity.this.findViewById(ViewIds.bottomPaddingView).setVisibility(View.GONE);
                    }
                    else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        PlayerFragment playerFragment = MainActivity.this.getPlayerFragment();
                        if (playerFragment != null)
                            playerFragment.setControlsClickable(false);
                        MiniPlayerFragment miniPlayerFragment = MainActivity.this.getMiniPlayerFragment();
                        if (miniPlayerFragment != null)
                            miniPlayerFragment.setControlsEnabled(true, true);
                        MainActivity.this.getBackCallback().setEnabled(false);
                        MainActivity.this.findViewById(ViewIds.bottomPaddingView).setVisibility(View.GONE);
                    }
                    else {
                        PlayerFragment playerFragment = MainActivity.this.getPlayerFragment();
                        if (playerFragment != null)
                            playerFragment.setControlsClickable(false);
                        MiniPlayerFragment miniPlayerFragment = MainActivity.this.getMiniPlayerFragment();
                        if (miniPlayerFragment != null)
                            miniPlayerFragment.setControlsEnabled(false, true);
                        MainActivity.this.getBackCallback().setEnabled(false);
                        MainActivity.this.findViewById(ViewIds.bottomPaddingView).setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPanelSlide(View panel, float slideOffset) {
                    // Offset 0 means collapsed and 1 means fully expanded. The bottom bar moves
                    // down by height × offset: with a 168 px bar and offset 0.5, it shifts 84 px.
                    if (slideOffset >= 0.0f) {
                        BottomNavigationView bottomNavigationView = MainActivity.this.findViewById(ViewIds.navigation);
                        float mainDimen = MainActivity.this.getResources()
                                .getDimension(R.dimen.bottom_navigation_height);
                        bottomNavigationView.setTranslationY(mainDimen * slideOffset);
                        Fragment fragment = MainActivity.this.getPlayerFragment();
                        View fragmentView = (fragment == null ? null : fragment.getView());
                        if (fragmentView != null)
                            fragmentView.setAlpha(slideOffset);
                        Fragment miniFragment = MainActivity.this.getMiniPlayerFragment();
                        View miniFragmentView = (miniFragment == null ? null : miniFragment.getView());
                        if (miniFragmentView != null)
                            miniFragmentView.setAlpha(1.0f - slideOffset);
                        View bottomPaddingView = MainActivity.this.findViewById(ViewIds.bottomPaddingView);
                        bottomPaddingView.setVisibility(View.GONE);
                    } else {
                        View bottomPaddingView = MainActivity.this.findViewById(ViewIds.bottomPaddingView);
                        bottomPaddingView.setVisibility(View.VISIBLE);
                    }
                }
            });
    }

    /**
     * Asks for a state change only when the panel is not already in the target state;
     * collapsePanel and hidePanel follow the same check.
     */
    public final void expandPanel() {
        if (((SlidingUpPanelLayout) this.findViewById(ViewIds.sliding_layout)).getPanelState()
                != SlidingUpPanelLayout.PanelState.EXPANDED)
            ((SlidingUpPanelLayout) this.findViewById(ViewIds.sliding_layout))
                    .setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    public final void collapsePanel() {
        if (((SlidingUpPanelLayout) this.findViewById(ViewIds.sliding_layout)).getPanelState()
                != SlidingUpPanelLayout.PanelState.COLLAPSED)
            ((SlidingUpPanelLayout) this.findViewById(ViewIds.sliding_layout))
                    .setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Static rather than an instance method; observers call it with the activity explicitly.
     */
    public static final void hidePanel(MainActivity activity) {
        if (((SlidingUpPanelLayout) activity.findViewById(ViewIds.sliding_layout)).getPanelState()
                != SlidingUpPanelLayout.PanelState.HIDDEN)
            ((SlidingUpPanelLayout) activity.findViewById(ViewIds.sliding_layout))
                    .setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    /**
     * Every observer is bound to this activity's lifecycle. distinctUntilChanged stops repeated
     * equal values from re-running a handler, such as showing the same error twice. The two
     * track-event streams are observed unfiltered, because their handlers reset them to null after
     * use.
     */
    public final void observeViewModels() {
        LiveDataUtilsKt.observe(LiveDataExt.distinctUntilChanged(this.getPlaybackController().getCurrentTrackLiveData()),
                this, new OnTrackChangedListener());
        LiveDataUtilsKt.observe(LiveDataExt.distinctUntilChanged(this.getPlaybackController().getMessageResLiveData()),
                this, new ShowErrorDialogHandler());
        LiveDataUtilsKt.observe(LiveDataExt.distinctUntilChanged(this.getPlaybackController().getOverlayVisibilityLiveData()),
                this, new OnPanelStateRequestHandler());
        LiveDataUtilsKt.observe(LiveDataExt.distinctUntilChanged(this.getMainViewModel().getOpenContestTabLiveData()),
                this, new OnContestSelectionHandler());
        LiveDataUtilsKt.observe(this.getPlaybackController().getRemoveTrackEvents(),
                this, new OnAlbumTrackHandler());
        LiveDataUtilsKt.observe(this.getPlaybackController().getAddTrackEvents(),
                this, new OnArtistTrackHandler());
        LiveDataUtilsKt.observe(LiveDataExt.distinctUntilChanged(this.getMainViewModel().getEventContestLiveData()),
                this, new OnEventContestHandler());
    }

    public final PlaybackController getPlaybackController() {
        return (PlaybackController) this.playbackControllerLazy.getValue();
    }

    public final MainViewModel getMainViewModel() {
        return (MainViewModel) this.mainViewModelLazy.getValue();
    }

    public final OnBackPressedCallback getBackCallback() {
        return this.backCallback;
    }

    /**
     * Delivers intents sent to the already running activity through the same ACTION routing as a
     * first launch.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.handleIntent(intent);    
    }

    /**
     * A non-null track brings up the mini player if the panel was hidden; a null track hides the
     * panel.
     */
    final class OnTrackChangedListener implements Function1<Track, Unit> {
        @Override
        public Unit invoke(Track track) {
            if (track != null) {
                Context context = MainActivity.this;
                // Logged-out users are sent to the login screen on their first track.
                // should_show_popup is written false before the launch, so this happens once per
                // install unless something else resets the flag.
                Boolean isLogged = UserSessionStore.isLoggedIn(context);
                if (isLogged == false) {
                    final SharedPreferences playerPrefs = MainActivity.this.getSharedPreferences("PLAYER_PREF", MODE_PRIVATE);
                    final boolean shouldShow = playerPrefs.getBoolean("should_show_popup", true);
                    if (shouldShow) {
                        final SharedPreferences.Editor playerPrefsEditor = MainActivity.this.getSharedPreferences("PLAYER_PREF", MODE_PRIVATE).edit();
                        playerPrefsEditor.putBoolean("should_show_popup", false).apply();
                        Intent loginActivityIntent = new Intent(MainActivity.this, LoginActivity.class);
                        loginActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        MainActivity.this.startActivity(loginActivityIntent);
                    }
                }
                View panel = MainActivity.this.findViewById(ViewIds.sliding_layout);
                // Only a HIDDEN panel is collapsed, so a track change never shrinks a player the
                // user already has expanded.
                if (((SlidingUpPanelLayout) panel).getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
                    MainActivity.this.collapsePanel();
                }
            } else
                MainActivity.hidePanel(MainActivity.this);
            return Unit.INSTANCE;
        }
    }

    /**
     * The emitted value is used as a string resource id. The OK button has no listener, so tapping
     * it just dismisses the dialog.
     */
    final class ShowErrorDialogHandler implements Function1<Integer, Unit> {
        @Override
        public Unit invoke(Integer val) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage(MainActivity.this.getString(val));
            builder.setPositiveButton(R.string.ok, null).create().show();
            return Unit.INSTANCE;
        }
    }

    /**
     * Maps the requested sheet state straight onto the panel. A null state, or one without a case
     * here, leaves the panel unchanged.
     */
    final class OnPanelStateRequestHandler implements Function1<PlayerSheetState, Unit> {
        @Override
        public Unit invoke(PlayerSheetState state) {
            if (state != null)
                switch (state) {
                    case HIDDEN:
                        MainActivity.hidePanel(MainActivity.this);
                    break;
                    case EXPANDED:
                        MainActivity.this.expandPanel();
                    break;
                    case COLLAPSED:
                        MainActivity.this.collapsePanel();
                    break;
                }
            return Unit.INSTANCE;
        }
    }

    final class OnContestSelectionHandler implements Function1<Boolean, Unit> {
        @Override
        public Unit invoke(Boolean isContest) {
            // Selecting the tab runs the bottom bar's item listener, which navigates to the
            // contest destination.
            if (isContest) {
                BottomNavigationView navView = MainActivity.this.findViewById(ViewIds.navigation);
                navView.setSelectedItemId(R.id.contestFragment);
                MainViewModel viewModel = MainActivity.mainViewModelOf(MainActivity.this);
                MutableLiveData<Boolean> openContestTab = viewModel.getOpenContestTabLiveData();
                // Setting the value back to false lets a later true pass distinctUntilChanged and
                // switch tabs again.
                openContestTab.setValue(false);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens album details for the track's album id inside the bottom-navigation host, then clears
     * the event.
     */
    final class OnAlbumTrackHandler implements Function1<Track, Unit> {
        @Override
        public Unit invoke(Track track) {
            Intrinsics.checkNotNullParameter(track, "it");
            AlbumDetailsFragment.Companion.open(MainActivity.this,
                    R.id.bottomNavFragment, track.getIdAlbum());
            PlaybackController playbackController = MainActivity.playbackControllerOf(MainActivity.this);
            MutableLiveData<Track> removeTrackEvents = playbackController.getRemoveTrackEvents();
            // Clearing to null marks the event as consumed, so it is not handled again.
            removeTrackEvents.setValue(null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the details of the track's first artist. getOrNull yields null for an empty artist
     * list, and that null is passed on to the navigator.
     */
    final class OnArtistTrackHandler implements Function1<Track, Unit> {
        @Override
        public Unit invoke(Track track) {
            Intrinsics.checkNotNullParameter(track, "it");
            ArtistDetailsFragment.navigator.navigate(MainActivity.this, R.id.bottomNavFragment,
                    CollectionsKt.getOrNull(track.getArtists(), 0));
            PlaybackController playbackController = MainActivity.playbackControllerOf(MainActivity.this);
            MutableLiveData<Track> addTrackEvents = playbackController.getAddTrackEvents();
            // Clears the event after navigating, the same as the album handler.
            addTrackEvents.setValue(null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Decides whether to open the contest popup screen. The contest must be available today and
     * the event_session_show flag must be false; setSessionShown is called once that check is
     * passed.
     */
    public final class OnEventContestHandler implements Function1<EventContest, Unit> {
        @Override
        public Unit invoke(EventContest contest) {
            EventContestPrefs prefs = EventContestPrefs.instance;
            Context activity = MainActivity.this;
            boolean shouldShow = false;
            if (contest != null && contest.isAvailableToday()) {
                if (!prefs.getPreferences(activity).getBoolean("event_session_show", false)) {
                    prefs.setSessionShown(activity, true);
                    int eventId = contest.getId();
                    SharedPreferences popupPrefs = prefs.getPreferences(activity);
                    // A different contest id wipes the stored popup state via resetState and
                    // records the new id, so counters never carry over between contests.
                    if (popupPrefs.getInt("event_last_id", -1) != eventId) {
                        prefs.resetState(activity);
                        popupPrefs.edit().putInt("event_last_id", eventId).apply();
                    }
                    Date now = new Date();
                    String lastState = popupPrefs.getString(
                                          "event_last_state", EventState.DISCARD.label);
                    long lastCheckedMs = popupPrefs.getLong("event_last_entry", 0);
                    int popupCount = popupPrefs.getInt("event_num_popup", 0);
                    int msPerDay = 86400000;
                    // Compares UTC calendar days by integer division of epoch milliseconds.
                    // Example: 90,000,000 and 86,400,000 both give day 1, so they count as the
                    // same day. The default entry time of 0 gives day 0, so a first check counts
                    // as a new day.
                    if ( (now.getTime() / msPerDay) == (lastCheckedMs / msPerDay) ) {
                        // On the same day, the popup shows again only if the last recorded state
                        // is DISCARD and fewer than getCapping() popups have been counted. A
                        // capping of 2 allows counts 0 and 1.
                        if (Intrinsics.areEqual(EventState.DISCARD.label, lastState)) {
                            if (popupCount < contest.getCapping()) shouldShow = true;
                        }
                    }
                    else {
                        // A new day always shows the popup and resets the stored state first.
                        shouldShow = true;
                        prefs.resetState(activity);
                    }
                }
            }
            if (shouldShow) {
                if (contest != null) {
                    String link = contest.getUrl();
                    // The screen is launched only for a non-null, non-empty URL. A null URL leaves
                    // shouldShow true but launches nothing.
                    if (link != null) shouldShow = link.length() == 0;
                    if (!shouldShow) 
                        EventContestActivity.companion.launch(MainActivity.this, contest.getUrl());
                }
            }
            return Unit.INSTANCE;
        }
    }
}
