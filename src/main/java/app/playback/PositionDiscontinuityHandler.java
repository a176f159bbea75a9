/*
 * Turns player position discontinuities into playback stats. Each call logs the reason and event
 * time, then compares the current media item index with lastWindowIndex, the value stored at the
 * end of the previous call. That comparison tells an item change apart from a repeat or an in-item
 * seek. Automatic transitions, and seeks to another item while playing, send STARTED, and a move
 * to a new item also sends COMPLETED for the old track. Other reasons only log. The new index is
 * stored at the end of every call so the next call compares against it.
 */
package app.playback;

import app.network.playback.PlaybackEvent;
import fr.ralnelor.lpmservices.data.model.Track;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class PositionDiscontinuityHandler extends Lambda implements Function2 {
    
    public final PlayerManager playerManager;

    public PositionDiscontinuityHandler(PlayerManager playerManager) {
        super(2);
        this.playerManager = playerManager;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) obj;
        int reason = ((Number) obj2).intValue();
        String reasonMessage = Intrinsics.stringPlus("PositionDiscontinuity with reason: ", Integer.valueOf(reason));
        Timber.v(reasonMessage);
        String eventTimeMessage = Intrinsics.stringPlus("PositionDiscontinuity with eventTime: ", eventTime);
        Timber.v(eventTimeMessage);
        // On an automatic transition, if the window index is unchanged, the item is
        // repeating, so only a new STARTED is sent.
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            Integer lastWindowIndex = this.playerManager.lastWindowIndex;
            ExoPlayer player = this.playerManager.player;
            // areEqual handles null. If lastWindowIndex is null while the player reports an index,
            // the values differ and the move branch runs; with no player and a null
            // lastWindowIndex, both sides are null and count as the same item.
            boolean sameItem = Intrinsics.areEqual(lastWindowIndex, player == null ? null : Integer.valueOf(player.getCurrentMediaItemIndex()));
            if (sameItem) {
                Timber.v("Repeating the same playlist item automatically.");
                PlayerManager playerManager2 = this.playerManager;
                playerManager2.sendStats(PlaybackEvent.STARTED, playerManager2.getPositionSeconds(), null);
                Timber.v("START 1");
            } else {
                Timber.v("Moved to next playlist item automatically.");
                PlayerManager playerManager3 = this.playerManager;
                // COMPLETED reports the full duration of currentTrack as held at this point, or 0
                // when there is none. For example, lastWindowIndex 2 and current index 3 send
                // COMPLETED with the old track's duration, then STARTED at the new position.
                PlaybackEvent completed = PlaybackEvent.COMPLETED;
                Track track = playerManager3.currentTrack;
                Long duration = track == null ? 0L : (long) track.getDuration();
                playerManager3.sendStats(completed, duration != null ? duration.longValue() : 0L, this.playerManager.currentTrack);
                PlayerManager playerManager4 = this.playerManager;
                playerManager4.sendStats(PlaybackEvent.STARTED, playerManager4.getPositionSeconds(), null);
                Timber.v("START 2");
            }
        } else if (reason != Player.DISCONTINUITY_REASON_SEEK) {
            Timber.v("Position jumped discontinuously within current playlist item. For example because");
            Timber.v("seek got adjusted or for other internal reason.");
        } else {
            Integer lastWindowIndex2 = this.playerManager.lastWindowIndex;
            ExoPlayer player2 = this.playerManager.player;
            boolean sameItem2 = Intrinsics.areEqual(lastWindowIndex2, player2 == null ? null : Integer.valueOf(player2.getCurrentMediaItemIndex()));
            if (sameItem2) {
                Timber.v("Seek within current playlist item.");
            } else {
                Timber.v("Seek to another playlist item (e.g. skipping to next or previous)");
                PlayerManager playerManager5 = this.playerManager;
                ExoPlayer player3 = playerManager5.player;
                // STARTED is sent only if the player reports true for getPlayWhenReady(). Doing this
                // also clears ignoreEvents.
                if (player3 != null && player3.getPlayWhenReady()) {
                    playerManager5.ignoreEvents = false;
                    playerManager5.sendStats(PlaybackEvent.STARTED, playerManager5.getPositionSeconds(), null);
                    Timber.v("START 3");
                }
            }
        }
        PlayerManager playerManager6 = this.playerManager;
        ExoPlayer player4 = playerManager6.player;
        // This value is stored even when no stats were sent; it is null when there is no player.
        playerManager6.lastWindowIndex = player4 == null ? null : Integer.valueOf(player4.getCurrentMediaItemIndex());
        return Unit.INSTANCE;
    }
}
