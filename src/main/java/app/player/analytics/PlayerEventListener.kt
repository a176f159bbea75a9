/*
 * Forwards ExoPlayer events to optional callback properties set by the owner: media item changes,
 * play state, track changes and classified playback errors. The other events are only logged. Each
 * callback is nullable, so an unset one drops its event silently.
 */
package app.player.analytics

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.upstream.HttpDataSource

import fr.ralnelor.lpmservices.data.model.Track

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

import java.net.UnknownHostException

class PlayerEventListener : Player.Listener {
    var tracksListener: ((Tracks) -> Unit)? = null
    var playbackStateListener: ((Boolean, Int) -> Unit)? = null
    var errorListener: ((Int, String) -> Unit)? = null
    var tracksCallback: ((List<Track>) -> Unit)? = null
    var trackHandler: ((MediaItem?) -> Unit)? = null

    /**
     * Passes the new item straight through and ignores the transition reason.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        trackHandler?.invoke(mediaItem)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        Timber.d("PLAYER EVENT onLoadingChanged")
    }

    override fun onPositionDiscontinuity(reason: Int) {
        Timber.d("PLAYER EVENT onPositionDiscontinuity")
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        Timber.d("PLAYER EVENT onShuffleModeEnabledChanged")
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        Timber.d("PLAYER EVENT onPlaybackParametersChanged")
    }
    override fun onPlayerError(error: PlaybackException) {
        Timber.d("PLAYER EVENT onPlayerError")
        try {
            Timber.e(error.errorCodeName + ": " + error.localizedMessage)
            // InvalidResponseCodeException extends HttpDataSourceException, so it must be tested
            // first. An HTTP 429 is reported with code 429; other response codes match no branch
            // and reach no listener.
            when (val internalException = error.cause) {
                is HttpDataSource.InvalidResponseCodeException -> {
                    if(internalException.responseCode == 429) errorListener?.run {
                        invoke(429, error.localizedMessage.orEmpty())
                        return
                    }
                }
                is HttpDataSource.HttpDataSourceException -> {
                    // A failure caused by UnknownHostException is reported as 101; other
                    // data-source errors are dropped.
                    if(internalException.cause is UnknownHostException) errorListener?.run {
                        invoke(101, error.localizedMessage.orEmpty())
                        return
                    }
                }
                else -> errorListener?.run {
                    invoke(666, error.localizedMessage.orEmpty())
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * playbackState is one of the Player STATE constants; both values go to the listener
     * unchanged.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        Timber.d("PLAYER EVENT onPlayerStateChanged")
        playbackStateListener?.invoke(playWhenReady, playbackState)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        Timber.d("PLAYER EVENT onRepeatModeChanged")
    }

    fun onSeekProcessed() {
        Timber.d("PLAYER EVENT onSeekProcessed")
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        Timber.d("PLAYER EVENT onTimelineChanged")
    }

    /**
     * Calls the default implementation first, then hands the full Tracks to tracksListener.
     */
    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
        Timber.d("PLAYER EVENT onTracksChanged")
        tracksListener?.invoke(tracks)
    }
}
