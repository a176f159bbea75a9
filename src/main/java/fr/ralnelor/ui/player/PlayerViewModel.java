/*
 * View model for the player that, beyond what AbstractPlayerViewModel provides, sends help, login
 * and logout analytics events. It closes the player by stopping playback and then marking the
 * sheet hidden. Its tracker comes from Koin on first use through PlayerTrackerProvider.
 */
package fr.ralnelor.ui.player;

import f.a.a.e.b;
import org.koin.standalone.KoinComponent;

import app.analytics.AnalyticsTracker;
import app.player.base.AbstractPlayerViewModel;
import app.playback.PlayerManager;
import app.player.base.PlayerSheetState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewModel extends AbstractPlayerViewModel implements KoinComponent {
    public final Lazy tracker;

    public PlayerViewModel(PlayerManager playerManager) {
        super(playerManager);
        Intrinsics.checkNotNullParameter(playerManager, "playerManager");
        b parameters = b.o;
        // The tracker is resolved only when a tracking method first calls getTracker, not when the
        // view model is built.
        this.tracker = LazyKt.lazy(new PlayerTrackerProvider(this, "", null, parameters));
    }

    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) this.tracker.getValue();
    }

    public final void trackHelp() {
        // Each track method sends its event with the MY_MUSIC screen.
        getTracker().trackEvent(AnalyticsTracker.Event.Help.INSTANCE, AnalyticsTracker.Screen.MY_MUSIC);
    }

    public final void trackLogin() {
        getTracker().trackEvent(AnalyticsTracker.Event.Login.INSTANCE, AnalyticsTracker.Screen.MY_MUSIC);
    }

    public final void trackLogout() {
        getTracker().trackEvent(AnalyticsTracker.Event.Logout.INSTANCE, AnalyticsTracker.Screen.MY_MUSIC);
    }

    public final void closePlayer() {
        getPlayerManager().stop();
        // The sheet state is posted after playback is stopped, so observers see HIDDEN only once
        // stop has run.
        getOverlayVisibilityLiveData().postValue(PlayerSheetState.HIDDEN);
    }
}
