/*
 * Handles a player state change given as play-when-ready plus a playback state. It first notifies
 * every state listener, and starts PlayerManager's service when playback is requested. When the
 * player becomes ready, it rebuilds PlayerManager's list of playing tracks from the timeline,
 * hands the list to the tracks callback and clears ignoreEvents. When playback ends, it rewinds
 * the current item and pauses.
 */
package app.playback;

import fr.ralnelor.lpmservices.data.model.Track;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class PlayerStateChangeHandler extends Lambda implements Function2 {
    
    public final PlayerManager playerManager;

    public PlayerStateChangeHandler(PlayerManager playerManager) {
        super(2);
        this.playerManager = playerManager;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        boolean playWhenReady = (Boolean) obj;
        int playbackState = ((Number) obj2).intValue();
        for (Function2 listener : this.playerManager.stateListeners) {
            listener.invoke(Boolean.valueOf(playWhenReady), Integer.valueOf(playbackState));
        }
        if (playWhenReady) {
            this.playerManager.startService();
        }
        // Player is ready: collect the tracks of every window in the current timeline
        if (playbackState == Player.STATE_READY) {
            PlayerManager playerManager2 = this.playerManager;
            ExoPlayer player = playerManager2.player;
            Timeline timeline;
            Integer firstIndex;
            // Passing false reads windows in timeline order, not shuffle order. An empty timeline
            // yields C.INDEX_UNSET (-1), which the check below treats the same as a missing
            // player.
            if (player != null && (timeline = player.getCurrentTimeline()) != null) {
                firstIndex = timeline.getFirstWindowIndex(false);
            } else {
                firstIndex = null;
            }
            ExoPlayer player2 = playerManager2.player;
            Timeline timeline2;
            Integer lastIndex;
            if (player2 != null && (timeline2 = player2.getCurrentTimeline()) != null) {
                lastIndex = timeline2.getLastWindowIndex(false);
            } else {
                lastIndex = null;
            }
            ArrayList<Track> tracks = new ArrayList<>();
            if (firstIndex != null && lastIndex != null && firstIndex.intValue() >= 0 && lastIndex.intValue() >= 0) {
                int index = firstIndex;
                int endIndex = lastIndex;
                // The walk includes both ends: with indices 0 and 2 it reads windows 0, 1 and 2,
                // and it stops once index equals endIndex.
                if (index <= endIndex) {
                    while (true) {
                        int nextIndex = index + 1;
                        ExoPlayer player3 = playerManager2.player;
                        Timeline timeline3;
                        Timeline.Window window;
                        MediaItem mediaItem;
                        if (player3 != null && (timeline3 = player3.getCurrentTimeline()) != null && (window = timeline3.getWindow(index, new Timeline.Window())) != null) {
                            mediaItem = window.mediaItem;
                        } else {
                            mediaItem = null;
                        }
                        // toTrack can return null for an item; such items are skipped, so
                        // playingTracks can be shorter than the number of windows.
                        Track track = playerManager2.toTrack(mediaItem);
                        if (track != null) {
                            tracks.add(track);
                        }
                        if (index == endIndex) {
                            break;
                        }
                        index = nextIndex;
                    }
                }
            } else {
                Timber.e("Trouble on getting currentTimeLine window index");
            }
            // playingTracks is replaced even when the indices were unavailable; the resulting
            // empty list is still passed to the tracks callback.
            playerManager2.playingTracks = tracks;
            Function1<List<Track>, Unit> tracksCallback = this.playerManager.listeners.getTracksCallback();
            if (tracksCallback != null) {
                tracksCallback.invoke(this.playerManager.playingTracks);
            }
            this.playerManager.ignoreEvents = false;
        }
        // Playback ended: go back to the start and pause
        if (playbackState == Player.STATE_ENDED) {
            ExoPlayer player4 = this.playerManager.player;
            if (player4 != null) {
                // seekTo(0L) seeks within the current item, so the player rests at the start of
                // that item rather than at the first window.
                player4.seekTo(0L);
            }
            ExoPlayer player5 = this.playerManager.player;
            if (player5 != null) {
                player5.setPlayWhenReady(false);
            }
        }
        return Unit.INSTANCE;
    }
}
