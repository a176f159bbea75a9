/*
 * Owns one ExoPlayer and the root ConcatenatingMediaSource it plays. Per-track media sources are
 * built on the IO dispatcher and swapped in when a new list is prepared. Player and analytics
 * callbacks go through one PlayerEventListener and one PlaybackAnalytics object, whose handler
 * slots are filled at construction, while the manager's own listener lists let other components
 * follow track, error, state and playlist changes. Play, pause and seek calls report playback
 * events through sendStats, which measures listening time against a position baseline kept in
 * PreferenceStorage, posts it, and appends it to a local stats cache when the post fails. Download
 * and removal requests are passed on to the OfflineManager.
 */
package app.playback

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import android.support.v4.media.MediaDescriptionCompat
import app.auth.session.UserSessionStore
import app.network.playback.AudioQuality
import app.network.playback.ConnectionState
import app.network.playback.PlatformType
import app.network.playback.PlaybackEvent
import app.network.playback.StatsRepository
import app.offline.download.OfflineManager
import app.offline.download.DownloadListener
import app.offline.download.removePlaylist
import app.player.analytics.PlaybackAnalytics
import app.player.analytics.PlayerEventListener
import app.playlist.model.LocalPlaylist
import app.storage.PreferenceStorage
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.EventLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import fr.ralnelor.lpmservices.data.model.BcdStats
import fr.ralnelor.lpmservices.data.model.BcdStatsItem
import fr.ralnelor.lpmservices.data.model.CallResult
import fr.ralnelor.lpmservices.data.model.Playlist
import fr.ralnelor.lpmservices.data.model.Track
import fr.ralnelor.player.service.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so instances come only from Builder.build.
 */
class PlayerManager private constructor(
    private val context: Context,
    private val enableAnalytics: Boolean,
    private val renderersFactory: RenderersFactory,
    private val loadControl: LoadControl,
    private val offlineManager: OfflineManager,
    private val statsService: StatsRepository
) {

    /**
     * Passed to the player in initPlayer. AdaptiveTrackSelection lets the selector switch between
     * track variants as bandwidth changes.
     */
    private var trackSelector: DefaultTrackSelector =
        DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
    /**
     * Added to the player as its Player.Listener. Its callback slots are assigned in init before
     * the player is built.
     */
    @JvmField val listeners: PlayerEventListener = PlayerEventListener()
    private val analyticsListeners = PlaybackAnalytics()

    /**
     * Holds the index last passed to prepare, and -1 when nothing is prepared. It is also sent as
     * the playlistId in stats.
     */
    @JvmField var currentIndex = -1

    @JvmField val errorListeners = ArrayList<(Int, String) -> Unit>()
    @JvmField val stateListeners = ArrayList<(Boolean, Int) -> Unit>()
    @JvmField var trackListeners = ArrayList<(Track) -> Unit>()
    @JvmField var playlistListeners = ArrayList<(List<Track>) -> Unit>()

    @JvmField var playerListener: DownloadListener? = null
    /**
     * Set to true by prepare while a new list loads. Set back to false by seekToIndex and by
     * togglePlayPause when it reports STARTED.
     */
    @JvmField var ignoreEvents = false

    /**
     * The root source handed to the player. prepare replaces its children, and
     * addToCurrentPlayingList appends to them.
     */
    @JvmField val playlist = ConcatenatingMediaSource()

    /**
     * Replaced in initPlayer whenever a player is built. The replacement is acquired only if the
     * old lock was held.
     */
    var wakeLock: PowerManager.WakeLock? = null

    /**
     * setAudioAttributes is called with handleAudioFocus set to true, so the player requests and
     * reacts to audio focus itself.
     */
    private val audioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setContentType(C.CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

    data class Builder(private val context: Context) {

        fun build(
            enableAnalytics: Boolean,
            renderersFactory: RenderersFactory,
            loadControl: LoadControl,
            picasso: Picasso,
            offlineManager: OfflineManager,
            statsServiceImpl: StatsRepository
        ): PlayerManager {
            return PlayerManager(context, enableAnalytics, renderersFactory, loadControl, offlineManager, statsServiceImpl)
        }

        // Each buffer duration defaults to DefaultLoadControl's own default, so callers override
        // only the values they pass.
        fun createLoadControl(
            minBufferMs: Int = DefaultLoadControl.DEFAULT_MIN_BUFFER_MS,
            maxBufferMs: Int = DefaultLoadControl.DEFAULT_MAX_BUFFER_MS,
            bufferForPlaybackMs: Int = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
            bufferForPlaybackAfterRebufferMs: Int = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
        ): DefaultLoadControl {
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                    minBufferMs,
                    maxBufferMs,
                    bufferForPlaybackMs,
                    bufferForPlaybackAfterRebufferMs
                )
                .build()
            return loadControl
        }
    }

    @JvmField var lastWindowIndex: Int? = 0
    @JvmField var currentTrack: Track? = null
    private var previousTrack: Track? = null

    /**
     * Set when sendStats runs with no current track, in which case that event is dropped instead
     * of posted.
     */
    @JvmField var statsPending = false

    @JvmField var player: ExoPlayer? = null

    /**
     * The tracks last announced through tracksCallback. addToCurrentPlayingList extends it in the
     * same order as the appended sources.
     */
    @JvmField var playingTracks = ArrayList<Track>()

    /**
     * Property initializers and init blocks run in source order. history, savedPosition and
     * autoTransition are declared further down, so they are still unset while this block and
     * initPlayer run.
     */
    init {
        // Each handler receives this manager. The casts to function types are checked here, so a
        // handler that is not of that function type fails construction with ClassCastException.
        listeners.errorListener = PlaybackErrorHandler(this) as (Int, String) -> Unit
        listeners.tracksCallback = PlaylistLoadHandler(this) as (List<Track>) -> Unit
        listeners.trackHandler = CurrentTrackHandler(this) as (MediaItem?) -> Unit
        listeners.playbackStateListener = PlayerStateChangeHandler(this) as (Boolean, Int) -> Unit
        analyticsListeners.positionDiscontinuityHandler = PositionDiscontinuityHandler(this) as (AnalyticsListener.EventTime, Int) -> Unit
        analyticsListeners.stateHandler = PlaybackStateHandler(this)
        // Download events from OfflineManager are routed back into this manager through the
        // delegate.
        offlineManager.setDownloadListener(PlaybackListenerDelegate(this))

        EventLogger()

        // Runs last, so the player it builds is attached to listener objects whose slots are
        // already filled.
        initPlayer()
    }

    fun onTrackRemoved(trackId: Int) {
        // Each download entry for this id is removed by its own download id.
        offlineManager.downloadReferenceTrackMap.filterValues { it.first == trackId }
            .forEach {
                // filterValues builds a new map, so the loop walks a snapshot of the matching
                // entries rather than the live map.
                offlineManager.getFetch().remove(it.key)
            }
        // Once no download references remain, every remaining Fetch download is deleted as well.
        if (offlineManager.downloadReferenceTrackMap.isEmpty()) {
            offlineManager.getFetch().deleteAll()
        }
        // removePlaylist runs on the main dispatcher in a fire-and-forget coroutine, so it can
        // finish after onTrackRemoved returns.
        GlobalScope.launch(Dispatchers.Main) {
            offlineManager.removePlaylist(trackId)
        }
    }

    /**
     * Builds the sources on the IO dispatcher. It returns a new concatenation with one child per
     * track that could be built.
     */
    suspend fun prepareMediaSources(
        playlistMagicTitle: String,
        items: List<Track>
    ): ConcatenatingMediaSource =
        withContext(Dispatchers.IO) {
            val sources = ConcatenatingMediaSource()
            ConcatenatingMediaSource().apply {
                items.forEach {
                    // A track whose source fails to build is logged to Crashlytics and skipped.
                    // The result can then hold fewer windows than items, which shifts the window
                    // index of every later track.
                    try {
                        addMediaSource(
                            sources.createMediaSource(
                                context,
                                playlistMagicTitle,
                                it
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }

    private fun initPlayer() {
        // The player is built only once, so calling initialize again only resets the stats
        // baseline below.
        if (player == null) {
            player = ExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .setAudioAttributes(audioAttributes, true)
                .build()

            player?.apply {
                addListener(listeners)
                addAnalyticsListener(analyticsListeners)

                // The new wake lock is only acquired if a previous one was still held
                var enableWakeLock = wakeLock != null

                // The old lock is released only if it is held, and is always dropped before a new
                // one is created.
                wakeLock?.apply {
                    if (isHeld) {
                        release()
                    } else {
                        enableWakeLock = false
                    }

                    wakeLock = null
                }

                val powerManager =
                    context.getSystemService(Context.POWER_SERVICE) as PowerManager
                wakeLock = powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE,
                    "ExoPlayer"
                ).apply {
                    // A non-reference-counted lock is freed by a single release, however many
                    // times it was acquired.
                    setReferenceCounted(false)
                    if (enableWakeLock) {
                        acquire()
                    }
                }


                // Only when analytics are enabled is an EventLogger attached to log player events.
                if (enableAnalytics) {
                    addAnalyticsListener(EventLogger())
                }
            }
        }
        //reset state
        PreferenceStorage.saveLastPositionSentTime(context, 0)
    }

    /**
     * Each call flips playWhenReady and reports the resulting state. For example, at 45000 ms
     * playback resumes and reports RESUME with position 45, while at 400 ms it reports STARTED.
     */
    fun togglePlayPause() {
        player?.apply {
            playWhenReady = !playWhenReady

            val event = if (playWhenReady) {
                // currentPosition and SEEK_THRESHOLD are both in milliseconds, so anything past
                // the first second counts as a resume.
                if (currentPosition > SEEK_THRESHOLD) {
                    PlaybackEvent.RESUME
                } else {
                    ignoreEvents = false
                    Timber.v("START 5")
                    PlaybackEvent.STARTED
                }
            } else {
                PlaybackEvent.PAUSED
            }
            sendStats(event, getPositionSeconds())
        }

    }

    fun isRepeatAll(): Boolean = player?.repeatMode == Player.REPEAT_MODE_ALL

    fun isRepeatOne(): Boolean = player?.repeatMode == Player.REPEAT_MODE_ONE

    /**
     * Needs a player. When player is null, the non-null assertion throws NullPointerException.
     */
    fun isShuffleModeEnabled(): Boolean = player?.shuffleModeEnabled!!

    fun downloadTracks(id: Int, tracks: ArrayList<Track>) {
        offlineManager.downloadTracks(id, tracks)
    }

    fun removeTrack(id: Int, track: Track) {
        offlineManager.removeTrack(id, track)
    }

    /**
     * The tracks are appended as another child of playlist, after what is already queued.
     * tracksCallback then receives the whole playingTracks list, not only the new tracks.
     */
    suspend fun addToCurrentPlayingList(playlistMagicTitle: String, tracks: List<Track>) {
        val mediaSource = prepareMediaSources(playlistMagicTitle, tracks)
        playlist.addMediaSource(mediaSource)
        playingTracks.addAll(tracks)
        listeners.tracksCallback?.invoke(playingTracks)
    }

    /**
     * Goes through the manager's seekTo, so stats are reported before the player moves, and then
     * starts playback.
     */
    fun seekToIndex(index: Int) {
        ignoreEvents = false
        // C.TIME_UNSET starts playback at the window's default position.
        seekTo(index, C.TIME_UNSET)
        player?.playWhenReady = true
    }

    fun addPlaylistOffline(playlist: Playlist, tracks: ArrayList<Track>) {
        offlineManager.downloadPlaylist(
            LocalPlaylist(
                playlist.id,
                playlist.metadata.title,
                tracks,
                app.network.ServerAddress.of("https://api.music.example/lists/") + "${playlist.id}/cover.jpg?authorization=${
                    context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE)
                        .getString("access_token", "")!!
                }",
                context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE)
                    .getString("user_id", "")!!
            )
        )
    }

    /**
     * Resetting currentIndex to -1 means the next prepare always rebuilds the sources instead of
     * taking its seek-only shortcut.
     */
    fun stop() {
        player?.stop()
        currentIndex = -1
        playlist.clear()
    }

    suspend fun prepare(
        index: Int,
        playlistMagicTitle: String,
        tracks: List<Track>,
        currentlyPlayingIndex: Int
    ) {

        // When the same index is already loaded, it only seeks and starts playback. The tracks
        // argument is not read on this path.
        if (index == currentIndex) {
            seekToIndex(currentlyPlayingIndex)
            return
        }
        // currentIndex is set before the slow source building, so a repeat call with the same
        // index during that time takes the shortcut above.
        currentIndex = index
        ignoreEvents = true


        // Track listeners hear about the chosen track before its source exists. An out-of-range
        // currentlyPlayingIndex skips this notification.
        tracks.getOrNull(currentlyPlayingIndex)?.let { track ->
            trackListeners.forEach { listener ->
                listener.invoke(
                    track
                )
            }
        }

        val sources = prepareMediaSources(playlistMagicTitle, tracks)
        playlist.clear()
        // The new concatenation becomes a single child of playlist. Window indices still count
        // tracks, because nested concatenations expose their own windows.
        playlist.addMediaSource(sources)
        player?.setMediaSource(playlist)
        player?.prepare()
        player?.apply {
            // Inside apply, seekTo resolves to the player's own member, not the manager's seekTo,
            // so no stats are sent for this initial seek.
            seekTo(currentlyPlayingIndex, C.TIME_UNSET)
        }
    }

    /**
     * The stats event depends on where the target lies relative to the current window. The same
     * window gives SEEKED, or STARTED when the position is 0. The window one after gives NEXT and
     * the window one before gives PREVIOUS. Any other index reports nothing.
     */
    fun seekTo(index: Int, position: Long) {
        // previousTrack is attached to NEXT and PREVIOUS stats, so they are credited to the track
        // being left.
        previousTrack = currentTrack
        if (player != null) {
            val previous = player!!.currentWindowIndex
            // Computed before the seek. It is true only when seeking within the current window
            // after playback has moved past 0.
            val ignore = index == player?.currentWindowIndex && player!!.currentPosition != 0L
            when (index) {
                previous -> {
                    if (player!!.currentPosition != 0L) {
                        sendStats(PlaybackEvent.SEEKED, getPositionSeconds())
                    } else {
                        sendStats(PlaybackEvent.STARTED, getPositionSeconds())
                        Timber.v("START 6")
                    }
                }
                // For example, with window 3 playing, seekTo(4, …) reports NEXT and seekTo(2, …)
                // reports PREVIOUS. Both use the position read before the seek.
                previous + 1 -> {
                    sendStats(PlaybackEvent.NEXT, getPositionSeconds(), previousTrack)
                }
                previous - 1 -> {
                    sendStats(PlaybackEvent.PREVIOUS, getPositionSeconds(), previousTrack)
                }
            }
            try {
                player?.seekTo(index, position)
                // A seek inside a playing window reports SEEKED and then RESUME. The RESUME
                // carries the position after the seek.
                if (ignore && player?.playWhenReady == true) {
                    sendStats(PlaybackEvent.RESUME, getPositionSeconds())
                }
            } catch (e: Exception) {
                // Failures such as a window index outside the timeline are printed and swallowed,
                // so callers never see them.
                e.printStackTrace()
            }
        }
    }

    fun getCurrentWindowIndex(): Int? = player?.currentWindowIndex

    fun getCurrentTrack(): Track? {
        return player?.currentMediaItem.toTrack()
    }

    /**
     * Returns null for an empty timeline, a missing player, the end of the list or any exception.
     * Exceptions are also recorded to Crashlytics.
     */
    fun getNextTrack(): Track? {
        try {
            val exoPlayer = player ?: return null
            val timeline = exoPlayer.currentTimeline
            if (!timeline.isEmpty) {
                // The next window follows the repeat and shuffle modes. With repeat off at the
                // last window it is C.INDEX_UNSET (-1), which the bounds check rejects.
                val nextIndex = timeline.getNextWindowIndex(
                    exoPlayer.currentWindowIndex,
                    exoPlayer.repeatMode,
                    isShuffleModeEnabled()
                )
                if (timeline.windowCount > nextIndex && nextIndex >= 0) {
                    return timeline.getWindow(nextIndex, Timeline.Window()).mediaItem.toTrack()
                }
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
    }

    fun MediaItem?.toTrack(): Track? {
        // The item's tag must be a MediaDescriptionCompat or null. Any other tag type makes this
        // cast throw.
        val description = this?.localConfiguration?.tag as MediaDescriptionCompat?
        val bundle = description?.extras
        // The track comes back from JSON stored in the description's extras. Gson returns null
        // when that string is missing.
        if (bundle != null) {
            return Gson().fromJson(
                bundle.getString("fr.ralnelor.METADATA_KEY_LPM_SERIALIZED_TRACK"),
                Track::class.java
            )
        }
        return null
    }

    /**
     * Returns at once. The work runs in a GlobalScope coroutine on the main dispatcher, so events
     * from several calls are posted in dispatch order.
     */
    fun sendStats(
        event: PlaybackEvent,
        position: Long,
        track: Track? = null
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            Timber.v("previous track sendStats: ${track?.id}")


            val currentStatResult = getCurrentTrack()
            // Without a current media item there is nothing to attribute the event to, so it is
            // flagged through statsPending and dropped.
            if (currentStatResult == null) {
                statsPending = true
                return@launch
            }

            // time is the number of seconds listened since the last saved baseline. Positions
            // below 1 s always give 0.
            val seekTime: Int = if (position >= 1) {
                when (event) {
                    // STARTED and RESUME report 0 and set the baseline, to 0 for STARTED and to
                    // the current position for RESUME.
                    PlaybackEvent.STARTED -> {
                        PreferenceStorage.saveLastPositionSentTime(context, 0)
                        0
                    }
                    // For example, with the baseline at 30 and a pause at 75, the time is 45 and
                    // the baseline becomes 75.
                    PlaybackEvent.PAUSED -> {
                        val time = position.toInt()
                        val ecart = time - PreferenceStorage.getLastPositionSentTime(context)
                        PreferenceStorage.saveLastPositionSentTime(context, time)
                        ecart
                    }
                    PlaybackEvent.RESUME -> {
                        PreferenceStorage.saveLastPositionSentTime(context, position.toInt())
                        0
                    }
                    // The difference counts only while playing. The new baseline is read when the
                    // coroutine runs, so when called from seekTo it can already be the position
                    // after the seek.
                    PlaybackEvent.SEEKED -> {
                        val ecart = when {
                            player?.playWhenReady == true -> {
                                val time = position.toInt()
                                time - PreferenceStorage.getLastPositionSentTime(context)
                            }
                            else -> 0
                        }
                        PreferenceStorage.saveLastPositionSentTime(
                            context,
                            getPositionSeconds().toInt()
                        )
                        ecart
                    }
                    else -> {
                        // NEXT, PREVIOUS and any other event report the difference and reset the
                        // baseline to 0 for the next track.
                        val time = position.toInt()
                        val ecart = time - PreferenceStorage.getLastPositionSentTime(context)
                        PreferenceStorage.saveLastPositionSentTime(context, 0)
                        ecart
                    }
                }
            } else {
                0
            }

            run {

                // playMode comes from the active network's connection state, and is OFFLINE when
                // the service or network info is unavailable.
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val isNetworkAvailable = connectivityManager?.activeNetworkInfo?.isConnected ?: false

                // A passed track, such as the previous track for NEXT and PREVIOUS, takes priority
                // over the current one for id, releaseId and cached. playlistId is left null when
                // currentIndex equals the current track's album id.
                val stats = BcdStats(
                    arrayOf(
                        BcdStatsItem(
                            cached = offlineManager.isTrackDownloaded(track?.id ?: currentStatResult.id),
                            creationDatetime = TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis),
                            deviceType = PlatformType.MOBILE.value,
                            full = UserSessionStore.isLoggedIn(context),
                            id = track?.id ?: currentStatResult.id,
                            playMode = if (isNetworkAvailable) ConnectionState.ONLINE.value else ConnectionState.OFFLINE.value,
                            playlistId = if (currentIndex != currentStatResult.idAlbum) currentIndex else null,
                            releaseId = track?.idAlbum ?: currentStatResult.idAlbum,
                            status = event.value,
                            currentPosition = position,
                            time = seekTime,
                            audioFormat = AudioQuality.HIGH.value
                        )
                    )
                )

                // The post runs on the IO dispatcher. The coroutine then resumes on the main
                // dispatcher to handle the result.
                val result = withContext(Dispatchers.IO) {
                    statsService.postStats(stats)
                }
                when (result) {
                    is CallResult.Success -> {

                        // On success, the retry payload stored under LPM_PREFS is removed.
                        val itemsQueue = context.getSharedPreferences("LPM_PREFS", Context.MODE_PRIVATE)
                        itemsQueue.edit().remove("stats_retry_payload").apply()

                        val statsPayload = kotlin.run {
                            Gson()
                        }.toJson(stats)
                        Timber.v("Stats ${JSONObject(statsPayload).toString(4)} sent successfully ! & Stats cache cleared")
                        Timber.v("Saved time : ${PreferenceStorage.getLastPositionSentTime(context)}")
                    }
                    is CallResult.Error -> {
                        // On failure, the items are appended to the stats cache that
                        // PreferenceStorage keeps, creating it first if needed, so earlier
                        // failures are kept too.
                        run {
                            PreferenceStorage.ensureStatsCache(context)
                            val fileStats = PreferenceStorage.getStats(context)
                            stats.items.forEach {
                                fileStats.items.add(it)
                            }
                            Timber.v("Stats size: ${fileStats.items.size}")
                            PreferenceStorage.saveStats(
                                context, fileStats
                            )
                        }
                        Timber.e("Error on sending stats. Saved for later retry : ${PreferenceStorage.getStats(context)}")
                    }
                }


            }
        }
    }

    /**
     * Truncates to whole seconds and gives 0 without a player. This is the unit that sendStats and
     * its baseline use.
     */
    fun getPositionSeconds(): Long =
        TimeUnit.MILLISECONDS.toSeconds(player?.currentPosition ?: 0L)

    fun setPlayerListener(listener: DownloadListener) {
        playerListener = listener
    }

    /**
     * Both add and remove compare listeners with equals, which for lambdas means the same instance
     * must be passed to remove.
     */
    fun addTrackListener(listener: (Track) -> Unit) {
        trackListeners.add(listener)
    }

    fun addErrorListener(listener: (Int, String) -> Unit) {
        errorListeners.add(listener)
    }

    fun addPlaylistListener(listener: (List<Track>) -> Unit) {
        playlistListeners.add(listener)
    }

    fun addStateListener(listener: (Boolean, Int) -> Unit) {
        stateListeners.add(listener)
    }

    fun removeTrackListener(listener: (Track) -> Unit) {
        trackListeners.remove(listener)
    }

    fun removeErrorListener(listener: (Int, String) -> Unit) {
        errorListeners.remove(listener)
    }

    fun removePlaylistListener(listener: (List<Track>) -> Unit) {
        playlistListeners.remove(listener)
    }

    fun removeStateListener(listener: (Boolean, Int) -> Unit) {
        stateListeners.remove(listener)
    }

    fun startService() {
        val serviceIntent = Intent(context, MusicService::class.java)

        // From Android O, a service started with startForegroundService must call startForeground
        // within a few seconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent)
        } else {
            context.startService(serviceIntent)
        }
    }

    /**
     * Reports the intent to play, so it is true while buffering or before prepare completes.
     */
    fun isPlaying(): Boolean {
        return player?.playWhenReady ?: false
    }

    // Read by MusicService, which holds this manager as its player holder.
    fun initialize() = initPlayer()
    val history = ArrayList<Track>()

    // Read by the view models and the Java handlers.
    @JvmField var savedPosition = 0L
    @JvmField var autoTransition = true
    /**
     * Lets callers report an event for a given track. The arguments are passed to sendStats in a
     * different order.
     */
    fun reportPlaybackEvent(event: PlaybackEvent, track: Track?, position: Long) = sendStats(event, position, track)
    // The download state the playlist screen shows: tracks downloading and tracks queued.
    fun getDownloadingTracks() = offlineManager.downloadingTracks
    fun getQueuedTracks() = offlineManager.queuedTracks

    companion object {
        /**
         * Milliseconds, compared against currentPosition in togglePlayPause.
         */
        private const val SEEK_THRESHOLD = 1000L
    }
}
