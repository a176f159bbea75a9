package app.player.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import app.network.playback.PlaybackEvent;
import app.playback.PlayerManager;
import app.playback.PlaybackStateHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Listener d'analytics d'Exo qui relaie les changements d'état de lecture
 * et un événement entier aux handlers fournis.
 */
public final class PlaybackAnalytics implements AnalyticsListener {

    /**
     * Receives the integer reason from onPositionDiscontinuity. When it is null, that callback is
     * ignored.
     */
    public Function2<? super AnalyticsListener.EventTime, ? super Integer, Unit> positionDiscontinuityHandler;
    /**
     * Receives play state changes. If set, it must be a PlaybackStateHandler, because
     * onPlayerStateChanged casts it without checking.
     */
    public Function3<? super AnalyticsListener.EventTime, ? super Boolean, ? super Integer, Unit> stateHandler;

    /**
     * Event d'Exo propagé jusqu'à PlaybackAnalytics.
     */
    @Override
    public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
        // Rejects a null eventTime before any handler runs.
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        // State handler
        Function3<? super AnalyticsListener.EventTime, ? super Boolean, ? super Integer, Unit> handler = stateHandler;
        // With no state handler set, state changes are dropped without effect.
        if (handler != null) {
            // Throws ClassCastException if some other Function3 implementation was assigned to
            // stateHandler.
            PlaybackStateHandler stateListener = (PlaybackStateHandler) handler;
            // le player est prêt
            if (playbackState == Player.STATE_READY) {
                PlayerManager manager = stateListener.playerManager;
                // statsPending makes STARTED fire once. It fires on the first ready state while
                // playWhenReady is true. A ready state while paused leaves the flag set, so a
                // later ready-and-playing event still sends STARTED.
                if (manager.statsPending && playWhenReady) {
                    // The flag is cleared before sending, so a repeated ready callback cannot emit
                    // STARTED a second time.
                    manager.statsPending = false;
                    manager.sendStats(PlaybackEvent.STARTED, manager.getPositionSeconds(), null);
                    // Logs a marker each time STARTED is actually sent.
                    Timber.v("START 4");
                }
            }
            // la lecture est terminée
            if (playbackState == Player.STATE_ENDED) {
                PlayerManager manager = stateListener.playerManager;
                // COMPLETED has no guard, so every ended-state callback sends it again.
                manager.sendStats(PlaybackEvent.COMPLETED, manager.getPositionSeconds(), null);
            }
        }
    }

    /**
     * Event d'Exo propagé jusqu'à PlaybackAnalytics.
     */
    @Override
    public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int reason) {
        // Rejects a null eventTime before the handler is called.
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        // Position discontinuity handler
        Function2<? super AnalyticsListener.EventTime, ? super Integer, Unit> handler = positionDiscontinuityHandler;
        if (handler != null) {
            // The reason is passed on unchanged.
            handler.invoke(eventTime, reason);
        }
    }
}
