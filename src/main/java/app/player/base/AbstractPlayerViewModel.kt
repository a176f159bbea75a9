/*
 * Mirrors a shared PlayerManager's track, playlist, playing state and errors into LiveData for
 * player screens. Listener lambdas are registered in init and removed in onCleared. Updates are
 * posted, so they may arrive from any thread. Commands such as seeking or preparing tracks are
 * forwarded to the manager on the main dispatcher.
 */
package app.player.base

import app.analytics.AnalyticsTracker
import app.offline.download.DownloadListener
import app.playback.PlayerManager
import org.koin.standalone.KoinComponent
import fr.ralnelor.R
import fr.ralnelor.lpmservices.data.model.Playlist
import fr.ralnelor.lpmservices.data.model.Track
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Mirrors the player manager's state into live data for the player screens.
 */
abstract class AbstractPlayerViewModel(
        protected val playerManager: PlayerManager
): BaseViewModel(), KoinComponent {

    /**
     * The tracker is resolved only on first use, through ViewModelTrackerProvider with an empty
     * name and no qualifier.
     */
    private val analytics: AnalyticsTracker by lazy(ViewModelTrackerProvider(this, "", null, f.a.a.e.b.o))

    val currentTrackLiveData = MutableLiveData<Track>()
    val tracksLiveData  = MutableLiveData<MutableList<Track>>()
    val playingLiveData = MutableLiveData<Boolean>()
    val messageResLiveData = MutableLiveData<Int>()
    val overlayVisibilityLiveData = MutableLiveData<PlayerSheetState>()

    /**
     * The track is compared by id. If track 5 arrives twice, the second call only refreshes the
     * LiveData. If track 6 then arrives, one analytics event is sent and currentTrack becomes
     * track 6.
     */
    protected val onTrackChanged: (Track) -> Unit = { track ->
        if (currentTrack?.id == track.id) {
            // Same track: update the value without tracking it
            currentTrackLiveData.postValue(track)
        } else {
            analytics.trackEvent(AnalyticsTracker.Event.CurrentTrack(track), AnalyticsTracker.Screen.PLAYER)
            currentTrack = track
            currentTrackLiveData.postValue(track)
        }
    }

    protected val onTracksChanged: (List<Track>) -> Unit = { tracks ->
        tracksLiveData.postValue(tracks as MutableList<Track>)
    }

    /**
     * Only code 429 is handled. It shows a message, hides the overlay and logs the error. Every
     * other code is ignored.
     */
    protected val onError: (Int, String) -> Unit = { code, message ->
        when (code) {
            429 -> {
                messageResLiveData.postValue(R.string.connected_elsewere)
                overlayVisibilityLiveData.postValue(PlayerSheetState.HIDDEN)
                Timber.e(message)
            }
            else -> {
            }
        }
    }

    /**
     * The second listener argument is ignored. Only the playing flag is forwarded.
     */
    private val onPlayingChanged: (Boolean, Int) -> Unit = { playing, _ ->
        playingLiveData.postValue(playing)
    }

    protected var currentTrack: Track? = null

    init {
        playerManager.addTrackListener(onTrackChanged)
        playerManager.addPlaylistListener(onTracksChanged)
        // currentTrack stays null here. The first onTrackChanged call therefore always counts as a
        // change and sends an analytics event, even for this same track.
        currentTrackLiveData.postValue(playerManager.currentTrack)
        // Initial playing state
        playingLiveData.postValue(playerManager.isPlaying())
        playerManager.addStateListener(onPlayingChanged)
        playerManager.addErrorListener(onError)
    }

    fun downloadPlaylist(playlist: Playlist, tracks: ArrayList<Track>) {
        analytics.trackEvent(AnalyticsTracker.Event.DownloadUserPlaylist(playlist), AnalyticsTracker.Screen.MY_MUSIC)
        playerManager.addPlaylistOffline(playlist, tracks)
    }

    fun clearCurrentPlaylist(){
        playerManager.playerListener = null
    }

    val queue get() = playerManager.playingTracks

    fun changeTrack(index: Int) {
        // The launched job runs in GlobalScope, so clearing the view model does not cancel it.
        GlobalScope.launch(Dispatchers.Main) {
            playerManager.seekToIndex(index)
        }
    }

    fun prepareTracks(index: Int, title: String, tracks: List<Track>, startIndex: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            playerManager.prepare(index, title, tracks, startIndex)

            // Playback is started only when stopped. Toggling while already playing would pause
            // it.
            if (!playerManager.isPlaying()) {
                playerManager.togglePlayPause()
            }
        }
    }

    fun addListener(listener: DownloadListener){
        playerManager.setPlayerListener(listener)
    }

    /**
     * Each lambda removed here is the same instance passed in init, so the manager keeps no
     * reference to this view model.
     */
    override fun onCleared() {
        super.onCleared()
        playerManager.removeTrackListener(onTrackChanged)
        playerManager.removeErrorListener(onError)
        playerManager.removeStateListener(onPlayingChanged)
        playerManager.removePlaylistListener(onTracksChanged)
    }
}
