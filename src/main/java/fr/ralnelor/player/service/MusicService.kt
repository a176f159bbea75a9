/*
 * Runs the media playback service for the app. onCreate initializes the injected PlayerManager and
 * creates an active media session with a controller on it. It then posts a placeholder foreground
 * notification and connects ExoPlayer's PlayerNotificationManager and MediaSessionConnector to the
 * same player and session token. State changes flow from the session back through
 * ControllerCallback, which registers or unregisters the noisy-audio receiver, keeps or detaches
 * the notification's player, and drops the service out of the foreground on stop or pause.
 * mediaSession, mediaController, context and becomingNoisyReceiver are lateinit, so they may only
 * be read after onCreate has run.
 */
package fr.ralnelor.player.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.MediaBrowserServiceCompat
import app.resources.DrawableIds
import app.resources.StringIds
import app.playback.PlayerManager
import app.player.notification.NoisyReceiver
import app.player.notification.ForegroundNotifier
import app.player.notification.QueueDescriptionAdapter
import app.player.notification.DescriptionAdapter
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.util.Util
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Job
import org.koin.android.ext.android.inject

class MusicService : MediaBrowserServiceCompat() {
    /**
     * Resolved lazily through Koin on first access and handed to DescriptionAdapter in onCreate.
     */
    private val picasso by inject<Picasso>()
    /**
     * The Koin Lazy itself is stored rather than delegated, so playerHolder reads its value on
     * each access.
     */
    private val playerLazy = inject<PlayerManager>()
    lateinit var mediaSession: MediaSessionCompat
    lateinit var mediaController: MediaControllerCompat
    /**
     * Assigned to this service at the start of onCreate and used as the Context for channel setup,
     * the notification builder and NoisyReceiver.
     */
    lateinit var context: Service
    private val serviceScope = Job()
    private lateinit var becomingNoisyReceiver: NoisyReceiver
    /**
     * Stays null until the builder in onCreate runs, so every use goes through a safe call.
     */
    private var notificationManager: PlayerNotificationManager? = null
    @JvmField var isForeground = false

    /**
     * The first read creates the PlayerManager through Koin, and every later read returns that
     * same instance.
     */
    val playerHolder get() = playerLazy.value

    override fun onCreate() {
        super.onCreate()
        context = this

        // Must run before the player is handed to the notification manager and the session
        // connector below, since both read playerHolder.player.
        playerHolder.initialize()

        // The launch intent carries ACTION=player to the activity it opens. If the package has no
        // launch intent, activity stays null and both the session and the notification get no
        // content intent.
        val launchIntentForPackage = packageManager?.getLaunchIntentForPackage(packageName)
        launchIntentForPackage?.putExtra("ACTION", "player")
        val activity = launchIntentForPackage?.let {
            PendingIntent.getActivity(
                this,
                0,
                it,
                if (Build.VERSION.SDK_INT >  Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                }
                else PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // The session is made active at once, so controllers and media buttons can reach it before
        // any playback starts.
        mediaSession = MediaSessionCompat(this, "NovaMusicService").apply {
            setSessionActivity(activity)
            isActive = true
        }

        // Publishing the token lets MediaBrowserCompat clients and the notification refer to this
        // session.
        sessionToken = mediaSession.sessionToken

        // A controller on the service's own session feeds the session's state and metadata changes
        // into ControllerCallback.
        mediaController = MediaControllerCompat(this, mediaSession).apply {
            registerCallback(ControllerCallback())
        }

        // On API 26 and above, a low-importance, silent channel is registered and its id returned;
        // below 26 no channel is created.
        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = "playback_channel2"
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                var notificationChannel = NotificationChannel(
                    channelId,
                    "channel_nova",
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationChannel.setSound(null, null)
                notificationChannel.lightColor = Color.BLUE
                // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                notificationManager.createNotificationChannel(notificationChannel)
                channelId
            } else ""

        // The placeholder is ongoing, silent and at minimum priority, and it opens the same
        // activity intent as the session.
        val notification = NotificationCompat.Builder(this, channelId)
            .run {
                setOngoing(true)
                setSmallIcon(DrawableIds.ic_notification)
                setSound(null)
                setContentIntent(activity)
                setPriority(NotificationCompat.PRIORITY_MIN)
                setCategory(NotificationCompat.CATEGORY_SERVICE)
                build()
            }

        // A minimal silent notification is posted at once so the service runs in the foreground
        // before the player notification exists. It uses notificationId, the same id given to the
        // player notification manager below, so the player notification replaces it rather than
        // adding a second one.
        startForeground(notificationId, notification)

        // Given to the notification builder below as its media description adapter.
        val mediaDescriptionAdapter =
            DescriptionAdapter(this, picasso)

        val context: Context = this.context
        // The listener receives this service and is registered with the builder, so it gets
        // PlayerNotificationManager's posted and cancelled callbacks.
        val notificationListener: PlayerNotificationManager.NotificationListener = ForegroundNotifier(this)

        // All of these icons are ExoPlayer UI's bundled drawables, each passed to the matching
        // builder setter below.
        val drawableResourceId = com.google.android.exoplayer2.ui.R.drawable.exo_notification_small_icon
        val playActionIconResourceId = com.google.android.exoplayer2.ui.R.drawable.exo_notification_play
        val pauseActionIconResourceId = com.google.android.exoplayer2.ui.R.drawable.exo_notification_pause
        val stopActionIconResourceId = com.google.android.exoplayer2.ui.R.drawable.exo_notification_stop
        val rewindActionIconResourceId = com.google.android.exoplayer2.ui.R.drawable.exo_notification_rewind
        val fastForwardActionIconResourceId = com.google.android.exoplayer2.ui.R.drawable.exo_notification_fastforward
        val previousActionIconResourceId = com.google.android.exoplayer2.ui.R.drawable.exo_notification_previous
        val nextActionIconResourceId = com.google.android.exoplayer2.ui.R.drawable.exo_notification_next

        // A resource id, where 0 means no resource. The channel is therefore renamed only when the
        // id is nonzero and the device runs API 26 or later.
        val channelNameId = StringIds.playback_channel_name

        // Creating a channel with an id that already exists updates its name and description. This
        // swaps the placeholder name for the localized string while keeping the same channel.
        if (channelNameId != 0 && Util.SDK_INT >= 26) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelName = context.getString(channelNameId)
            val channel =
                NotificationChannel("playback_channel2", channelName, NotificationManager.IMPORTANCE_LOW)

            if (channelNameId != 0) {
                channel.description = context.getString(channelNameId)
            }

            notificationManager.createNotificationChannel(channel)
        }
        // The channel id must match the channel created above. Otherwise the foreground placeholder and the player notification diverge.
        val notificationManagerBuilder = PlayerNotificationManager.Builder(context, notificationId, "playback_channel2")
        notificationManagerBuilder.setMediaDescriptionAdapter(mediaDescriptionAdapter)
        notificationManagerBuilder.setNotificationListener(notificationListener)
        notificationManagerBuilder.setSmallIconResourceId(drawableResourceId)
        notificationManagerBuilder.setPlayActionIconResourceId(playActionIconResourceId)
        notificationManagerBuilder.setPauseActionIconResourceId(pauseActionIconResourceId)
        notificationManagerBuilder.setStopActionIconResourceId(stopActionIconResourceId)
        notificationManagerBuilder.setRewindActionIconResourceId(rewindActionIconResourceId)
        notificationManagerBuilder.setFastForwardActionIconResourceId(fastForwardActionIconResourceId)
        notificationManagerBuilder.setPreviousActionIconResourceId(previousActionIconResourceId)
        notificationManagerBuilder.setNextActionIconResourceId(nextActionIconResourceId)
        // Every setter below configures the manager after it is built, so notificationManager is
        // non-null from here on.
        notificationManager = notificationManagerBuilder.build()

        // Once a player is bound, the manager posts and updates its notification under
        // notificationId, which replaces the placeholder.
        notificationManager?.setPlayer(playerHolder.player)

        // The session token links the notification to the media session, so system media controls
        // reflect it.
        notificationManager?.setMediaSessionToken(mediaSession.sessionToken)

        // The compact view shows previous and next beside play/pause. Stop, fast-forward and
        // rewind are all disabled, and no chronometer is shown.
        notificationManager?.setUseStopAction(false)
        notificationManager?.setColorized(true)
        notificationManager?.setUseChronometer(false)
        notificationManager?.setUseNextActionInCompactView(true)
        notificationManager?.setUsePreviousActionInCompactView(true)
        notificationManager?.setUseFastForwardAction(false)
        notificationManager?.setUseFastForwardActionInCompactView(false)
        notificationManager?.setUseRewindAction(false)
        notificationManager?.setUseRewindActionInCompactView(false)

        val token = mediaSession.sessionToken

        // Only constructed here; updateNoisyReceiver registers it later. It must exist before the
        // first playback-state callback arrives.
        becomingNoisyReceiver =
            NoisyReceiver(context, token)

        // The connector maps session commands onto the ExoPlayer instance and publishes the
        // player's state to the session, which in turn drives ControllerCallback.
        val mediaSessionConnector = MediaSessionConnector(mediaSession)

        mediaSessionConnector.setPlayer(playerHolder.player)

        // The preparer decides which prepare and play-from actions the session advertises.
        val playbackPreparer = PlaybackCallback()
        mediaSessionConnector.setPlaybackPreparer(playbackPreparer)

        // Acts as the connector's queue navigator for this session.
        val queueNavigator = QueueDescriptionAdapter(mediaSession)
        mediaSessionConnector.setQueueNavigator(queueNavigator)
    }

    /**
     * The session is deactivated and released first. After that, the receiver is unregistered, the
     * notification is detached, and the player is released and cleared.
     */
    override fun onDestroy() {
        mediaSession.apply {
            isActive = false
            release()
        }
        serviceScope.cancel()
        becomingNoisyReceiver.unregister()
        // Setting the player to null makes the manager cancel its notification.
        notificationManager?.setPlayer(null)
        playerHolder.apply {
            stop()
            // The wake lock is released only if it is held, since releasing an unheld
            // reference-counted lock throws.
            wakeLock?.run {
                if (isHeld) {
                    release()
                }
            }
            // After stop and release, the player reference is set to null and the three track
            // lists are emptied, so PlayerManager keeps no released player.
            player?.stop()
            player?.release()
            playingTracks.clear()
            playlist.clear()
            history.clear()
            player = null
        }
    }

    /**
     * Removing the task pauses and stops the player but does not stop the service itself.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        playerHolder.player?.pause()
        playerHolder.player?.stop()
    }

    /**
     * Returning null refuses every MediaBrowser connection, so clients never reach onLoadChildren
     * or onSearch.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, bundle: Bundle?): MediaBrowserServiceCompat.BrowserRoot? {
        return null
    }

    override fun onLoadChildren(parentMediaId: String, result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>) {
    }

    override fun onSearch(query: String, extras: Bundle?, result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>) {
    }

    inner class ControllerCallback : MediaControllerCompat.Callback(){
        /**
         * A null state is ignored. Otherwise, the receiver and the notification follow the new
         * state.
         */
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            if (state != null) {
                updateNoisyReceiver(state)
                updatePlayback(state)
            }
        }

        /**
         * Metadata carries no state, so the controller's current playback state is read instead;
         * before any state is set, it is null and nothing happens.
         */
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            val state = mediaController.playbackState
            if (state != null) {
                updateNoisyReceiver(state)
                updatePlayback(state)
            }
        }

        // The noisy-audio receiver is only registered while playing or buffering
        fun updateNoisyReceiver(state: PlaybackStateCompat) {
            // Playing or buffering maps to STOP|PAUSE and anything else maps to PLAY. A set PAUSE
            // bit registers the receiver, and a zero bit unregisters it. For example, STATE_PAUSED
            // yields ACTION_PLAY, whose PAUSE bit is 0, so the receiver is unregistered and any
            // exception is printed and swallowed.
            val actions = if (state.state == PlaybackStateCompat.STATE_PLAYING || state.state == PlaybackStateCompat.STATE_BUFFERING) { PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PAUSE } else { PlaybackStateCompat.ACTION_PLAY }

            when (actions and PlaybackStateCompat.ACTION_PAUSE) {
                0L -> try { becomingNoisyReceiver.unregister() } catch (e: Exception) { e.printStackTrace() }
                else -> becomingNoisyReceiver.register()
            }
        }

        /**
         * On stop or pause, the player stays attached so the notification remains, and
         * stopForeground(false) leaves the foreground without removing it. On play or buffer, the
         * player is reattached. Any other state detaches the player, which removes the
         * notification.
         */
        fun updatePlayback(state: PlaybackStateCompat) {
            when (state.state) {
                PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_PAUSED -> {
                    notificationManager?.setPlayer(playerHolder.player)
                    stopForeground(false)
                    isForeground = false
                }
                PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> {
                    notificationManager?.setPlayer(playerHolder.player)
                }
                else -> notificationManager?.setPlayer(null)
            }
        }
    }

    companion object {
        private const val notificationId = 666
    }
}
