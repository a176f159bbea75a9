package j.a.h.j.player;

import f.a.a.e.b;
import f.a.f.a;

import app.analytics.AnalyticsTracker;
import app.player.base.AbstractPlayerViewModel;
import app.playback.PlayerManager;
import j.a.h.playlist.PlayerSheetState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds analytics calls and a close action to the shared player view model; the tracker is resolved
 * only on first use.
 */
public final class PlayerViewModel extends AbstractPlayerViewModel implements a {
    public final Lazy tracker;

    public PlayerViewModel(PlayerManager playerManager) {
        super(playerManager);
        Intrinsics.checkNotNullParameter(playerManager, "playerManager");
        b parameters = b.o;
        this.tracker = LazyKt.lazy(new PlayerViewModel$special$$inlined$inject$default$1(this, "", null, parameters));
    }

    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) this.tracker.getValue();
    }

    public final void trackHelp() {
        // Each track method sends the fixed event shown with the MY_MUSIC screen; the event names
        // do not match the method names, so change them only together with the reporting side.
        getTracker().trackEvent(AnalyticsTracker.Event.Help.INSTANCE, AnalyticsTracker.Screen.MY_MUSIC);
    }

    public final void trackRepeat() {
        getTracker().trackEvent(AnalyticsTracker.Event.Login.INSTANCE, AnalyticsTracker.Screen.MY_MUSIC);
    }

    public final void trackSort() {
        getTracker().trackEvent(AnalyticsTracker.Event.Logout.INSTANCE, AnalyticsTracker.Screen.MY_MUSIC);
    }

    public final void trackClose() {
        // The player is released before the sheet is hidden, so observers of HIDDEN never see a
        // live player.
        getPlayerManager().release();
        getOverlayVisibilityLiveData().postValue(PlayerSheetState.HIDDEN);
    }
}
