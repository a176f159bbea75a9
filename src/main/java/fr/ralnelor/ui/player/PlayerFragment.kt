/*
 * Drives the full-screen audio player from a PlaybackController shared with the hosting activity.
 * Taps on the controls call into that controller, and three LiveData streams (current track, queue
 * and playing flag) push changes back into the views. initViews and initListeners wire the click
 * and seek listeners, initObservers subscribes to the streams, and each callback refreshes only
 * the widgets it affects. While playback runs, updateProgress reschedules itself on a Handler
 * every 200 ms to move the seek bar and time labels. onPause and the start of a seek drag remove
 * that callback. Views are looked up by id on every use, and most lookups use !!, so these paths
 * need the fragment's view to exist.
 */
package fr.ralnelor.ui.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.player.base.BaseFragment
import app.auth.session.UserSessionStore
import app.analytics.Screen
import fr.ralnelor.ui.playlist.AddToPlaylistDialog
import app.core.util.nonNull
import app.core.util.observe
import com.squareup.picasso.Picasso
import fr.ralnelor.R
import fr.ralnelor.lpmservices.data.model.Track
import fr.ralnelor.ui.main.MainActivity
import jp.wasabeef.picasso.transformations.BlurTransformation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment du lecteur audio.
 */
class PlayerFragment : BaseFragment() {

    /**
     * Injected by Koin and used only in onTrackChanged to load the album cover twice.
     */
    private val picasso: Picasso by inject()

    /**
     * Obtained with sharedViewModel, so it is scoped to the activity rather than to this fragment.
     * All playback state shown here is read from it.
     */
    private val playerViewModel: PlaybackController by sharedViewModel()


    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. progressRunnable is the only callback posted to it.
     */
    private val handler = Handler()
    /**
     * Each run calls updateProgress, which posts this same runnable again while playing, forming
     * the 200 ms refresh loop.
     */
    private val progressRunnable = Runnable {
        runProgressUpdate()
    }

    override fun getOfflineConfig(): Screen
        = Screen.PLAYER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_player, container, false)
    }

    /**
     * Every listener forwards to a private handler. The !! on each lookup throws if this runs
     * before the layout inflated in onCreateView is attached as the fragment's view.
     */
    override fun initViews() {
        view?.findViewById<ImageView>(R.id.playPause)!!.setOnClickListener {
            onPlayPauseClick(it)
        }

        view?.findViewById<ImageView>(R.id.next)!!.setOnClickListener {
            onNextClick(it)
        }

        view?.findViewById<ImageView>(R.id.previous)!!.setOnClickListener {
            onPreviousClick(it)
        }

        view?.findViewById<ImageView>(R.id.repeat)!!.setOnClickListener {
            onRepeatClick(it)
        }

        view?.findViewById<ImageView>(R.id.shuffle)!!.setOnClickListener {
            onShuffleClick(it)
        }

        view?.findViewById<AppCompatImageView>(R.id.imageViewPlayerAppBarResize)!!.setOnClickListener {
            onResizeClick(it)
        }

        view?.findViewById<TextView>(R.id.currentPlaylistTv)!!.setOnClickListener {
            onCurrentPlaylistClick(it)
        }

        view?.findViewById<AppCompatImageView>(R.id.imageViewPlayerAppBarAddToPlaylist)!!.setOnClickListener {
            onAddToPlaylistClick(it)
        }

        view?.findViewById<TextView>(R.id.trackTitle)!!.setOnClickListener {
            onDeleteTrackClick(it)
        }

        view?.findViewById<TextView>(R.id.artistName)!!.setOnClickListener {
            onAddTrackClick(it)
        }
    }

    /**
     * Sets the initial play/pause, repeat and shuffle icons from the controller's current state
     * before any observer fires, then attaches the seek bar listener.
     */
    override fun initListeners() {
        updatePlayPauseButton(playerViewModel.isPlaying)
        updateRepeatButton()
        updateShuffleButton()

        view?.findViewById<SeekBar>(R.id.trackProgressbar)!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // No-op
            }

            // Stops the refresh loop while the user drags, so the loop does not overwrite the
            // thumb position.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                stopProgressUpdates()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    // Progress is in milliseconds, because updateProgress sets max to the duration
                    // and progress to the position directly, so the value goes to seekTo
                    // unchanged. updateProgress then restarts the loop if playback is still
                    // running.
                    playerViewModel.seekTo(it.progress)
                    updateProgress()
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending callback ends the refresh loop while the fragment is paused.
        // onResume restarts it only if playback is running.
        handler.removeCallbacks(progressRunnable)
    }

    override fun onResume() {
        super.onResume()
        // The add-to-playlist button is hidden but keeps its space when no user is logged in. The
        // check is repeated on each resume, so the login state is re-read every time the fragment
        // returns.
        if (UserSessionStore.isLoggedIn(requireContext())) {
            view?.findViewById<AppCompatImageView>(R.id.imageViewPlayerAppBarAddToPlaylist)!!.visibility = View.VISIBLE
        } else {
            view?.findViewById<AppCompatImageView>(R.id.imageViewPlayerAppBarAddToPlaylist)!!.visibility = View.INVISIBLE
        }
        if (playerViewModel.isPlaying) {
            updateProgress()
        }
    }

    private fun runProgressUpdate() {
        updateProgress()
    }

    private fun stopProgressUpdates() {
        handler.removeCallbacks(progressRunnable)
    }

    private fun onPlayPauseClick(view: View?) {
        playerViewModel.playPause()
    }

    private fun onNextClick(view: View?) {
        // Both skip buttons stay disabled until updateNavigationButtons runs again. That happens
        // on the next onTrackChanged or on a repeat or shuffle tap, so further skip taps are
        // ignored meanwhile.
        this.view?.findViewById<ImageView>(R.id.next)!!.isEnabled = false
        this.view?.findViewById<ImageView>(R.id.previous)!!.isEnabled = false
        playerViewModel.skipNext()
    }

    private fun onPreviousClick(view: View?) {
        this.view?.findViewById<ImageView>(R.id.next)!!.isEnabled = false
        this.view?.findViewById<ImageView>(R.id.previous)!!.isEnabled = false
        playerViewModel.skipPrevious()
    }

    private fun onRepeatClick(view: View?) {
        // updateNavigationButtons runs afterwards so that the skip buttons reflect isNextAvailable
        // and isPreviousAvailable under the new mode.
        playerViewModel.cycleRepeat()
        updateRepeatButton()
        updateNavigationButtons()
    }

    private fun onShuffleClick(view: View?) {
        playerViewModel.toggleShuffle()
        updateShuffleButton()
        updateNavigationButtons()
    }

    /**
     * Casts the host to MainActivity, so this throws if the fragment is hosted by any other
     * activity.
     */
    private fun onResizeClick(view: View?) {
        (requireActivity() as MainActivity).collapsePanel()
    }

    private fun onCurrentPlaylistClick(view: View?) {
        requireContext().apply {
            this@PlayerFragment.startActivity(Intent(this, CurrentPlaylistActivity::class.java))
        }

        // overridePendingTransition must follow startActivity immediately to apply to that launch.
        // The new screen slides up while this one fades out.
        requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.fade_out)
    }

    private fun onAddToPlaylistClick(view: View?) {
        // Login is checked again here even though onResume hides the button. Nothing happens when
        // the current track is null.
        if (UserSessionStore.isLoggedIn(requireContext())) {
            val track = playerViewModel.currentTrackLiveData.value
            if (track != null) {
                AddToPlaylistDialog.newInstance(track).show(parentFragmentManager, "dialog")
            }
        }
    }

    private fun onDeleteTrackClick(view: View?) {
        // The current track value may be null and is passed as is. The panel is then collapsed
        // through MainActivity.
        playerViewModel.postRemoveTrack(playerViewModel.currentTrackLiveData.value)
        (requireActivity() as MainActivity).collapsePanel()
    }

    private fun onAddTrackClick(view: View?) {
        playerViewModel.postAddTrack(playerViewModel.currentTrackLiveData.value)
        (requireActivity() as MainActivity).collapsePanel()
    }

    /**
     * A null track leaves every view as it was. The access token is read from the DEFAULT_OAUTH
     * preferences and appended to the cover URL. The same image is loaded twice: once scaled to
     * 100x100 and blurred with radius 25 and sampling 1 for the background, and once at 300x300
     * with a placeholder for the foreground cover.
     */
    private fun onTrackChanged(track: Track?) {
        if (track != null) {
            val tracks = playerViewModel.queue

            tracks.apply {
                val accessToken = requireContext().getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE).getString(
                        "access_token",
                        ""
                    )!!
                picasso.load(app.network.ServerAddress.of("https://media.example/albums/${track.idAlbum}/cover.jpg?authorization=$accessToken"))
                    .resize(100, 100).transform(BlurTransformation(context, 25, 1)).into(view?.findViewById<ImageView>(R.id.coverBlurred), null
                )
                picasso.load(app.network.ServerAddress.of("https://media.example/albums/${track.idAlbum}/cover.jpg?authorization=$accessToken"))
                    .resize(300, 300).placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.ic_placeholder_big_album)!!).into(view?.findViewById<ImageView>(R.id.cover), null)

                view?.findViewById<TextView>(R.id.trackTitle)!!.text = track.title
                view?.findViewById<TextView>(R.id.artistName)!!.text = track.formattedArtists

                // More than one track picks the plural string, otherwise the singular one, so both
                // 0 and 1 use title_number_text. With 3 tracks, titles_number_text is formatted
                // with 3.
                view?.findViewById<TextView>(R.id.textViewPlayerAppBarSubtitle)!!.text = if (tracks.size > 1) {
                    requireContext().getString(R.string.titles_number_text).format(tracks.size)
                } else {
                    requireContext().getString(R.string.title_number_text).format(tracks.size)
                }

                // Refreshing progress here sets the seek bar max and position from the new track's
                // duration and position.
                updateProgress()
                updateNavigationButtons()
                updatePlaylistVisibility(tracks)
            }
        }
    }

    private fun onPlayingChanged(isPlaying: Boolean) {
        updatePlayPauseButton(isPlaying)

        updateProgress()
    }

    /**
     * Applies the same subtitle rule as onTrackChanged, run whenever the queue changes, even
     * without a track change.
     */
    private fun onPlaylistChanged(tracks: MutableList<Track>) {
        view?.findViewById<TextView>(R.id.textViewPlayerAppBarSubtitle)!!.text = if (tracks.size > 1) {
            requireContext().getString(R.string.titles_number_text).format(tracks.size)
        } else {
            requireContext().getString(R.string.title_number_text).format(tracks.size)
        }
        updatePlaylistVisibility(tracks)
    }

    /**
     * Each button gets an active or disabled drawable and a matching enabled flag. The same call
     * therefore also undoes the disabling done by onNextClick and onPreviousClick.
     */
    private fun updateNavigationButtons() {
        if (playerViewModel.isNextAvailable) {
            view?.findViewById<ImageView>(R.id.next)!!.apply {
                setImageDrawable(ContextCompat.getDrawable(this@PlayerFragment.requireContext(), R.drawable.ic_next_active))
                isEnabled = true
            }
        } else {
            view?.findViewById<ImageView>(R.id.next)!!.apply {
                setImageDrawable(ContextCompat.getDrawable(this@PlayerFragment.requireContext(), R.drawable.ic_next_disabled))
                isEnabled = false
            }
        }
        if (playerViewModel.isPreviousAvailable) {
            view?.findViewById<ImageView>(R.id.previous)!!.apply {
                setImageDrawable(ContextCompat.getDrawable(this@PlayerFragment.requireContext(), R.drawable.ic_previous_active))
                isEnabled = true
            }
        } else {
            view?.findViewById<ImageView>(R.id.previous)!!.apply {
                setImageDrawable(ContextCompat.getDrawable(this@PlayerFragment.requireContext(), R.drawable.ic_previous_disabled))
                isEnabled = false
            }
        }
    }

    private fun updatePlayPauseButton(isPlaying: Boolean) {
        view?.findViewById<ImageView>(R.id.playPause)!!.setImageResource(
            if (isPlaying) {
                R.drawable.ic_big_pause
            } else {
                R.drawable.ic_big_play
            }
        )
    }

    /**
     * isRepeatAll is checked first, so if both repeat flags were true the all icon would show.
     * When neither flag is set, the inactive icon is used.
     */
    private fun updateRepeatButton() {
        view?.findViewById<ImageView>(R.id.repeat)!!.setImageResource(
            if (playerViewModel.isRepeatAll) {
                R.drawable.ic_repeat_active_all
            } else if (playerViewModel.isRepeatOne) {
                R.drawable.ic_repeat_active_one
            } else {
                R.drawable.ic_repeat_inactive
            }
        )
    }

    private fun updateShuffleButton() {
        view?.findViewById<ImageView>(R.id.shuffle)!!.setImageResource(
            if (playerViewModel.isShuffleModeEnabled) {
                R.drawable.ic_random_active
            } else {
                R.drawable.ic_random_inactive
            }
        )
    }

    private fun updatePlaylistVisibility(tracks: MutableList<Track>) {
        // INVISIBLE rather than GONE keeps both views' space in the layout when the queue is
        // empty.
        val visibility = if (tracks.isEmpty()) View.INVISIBLE else View.VISIBLE
        view?.findViewById<TextView>(R.id.currentPlaylistTv)!!.visibility = visibility
        view?.findViewById<ImageView>(R.id.currentListImg)!!.visibility = visibility
    }

    /**
     * Converts milliseconds to whole seconds and formats them as minutes and zero-padded seconds,
     * so 125000 ms gives 125 s and "2:05". A negative position is shown as "0:00". Lookups here
     * use ?., so a call without a view only skips the text and seek bar updates.
     */
    private fun updateProgress() {
        if (playerViewModel.position >= 0) {
            setDurationText(playerViewModel.position / 1000)
        } else {
            setDurationText(0)
        }
        val duration = playerViewModel.duration / 1000
        view?.findViewById<TextView>(R.id.currentPosition)?.text = String.format("%d:%02d", duration / 60, duration % 60)
        // Both the seek bar max and progress are millisecond values converted from Long with
        // toInt.
        view?.findViewById<SeekBar>(R.id.trackProgressbar)?.max = playerViewModel.duration.toInt()
        view?.findViewById<SeekBar>(R.id.trackProgressbar)?.progress = playerViewModel.position.toInt()

        // Keeps refreshing the progress while playing
        if (playerViewModel.isPlaying) {
            // Only reschedules while playing. Once isPlaying is false, the next run does not post
            // again, which ends the loop.
            handler.postDelayed(progressRunnable, 200)
        }
    }

    /**
     * Expects whole seconds, not milliseconds, and writes "m:ss" into the view with id duration.
     */
    private fun setDurationText(position: Long) {
        view?.findViewById<TextView>(R.id.duration)?.text = String.format("%d:%02d", position / 60, position % 60)
    }

    /**
     * Callable from outside the fragment. It uses ?., so it does nothing when the view is absent.
     * Only clickability changes; drawables and the enabled state stay as set elsewhere.
     */
    fun setControlsClickable(isClickable: Boolean) {
        view?.findViewById<SeekBar>(R.id.trackProgressbar)?.isClickable = isClickable
        view?.findViewById<ImageView>(R.id.playPause)?.isClickable = isClickable
        view?.findViewById<ImageView>(R.id.next)?.isClickable = isClickable
        view?.findViewById<ImageView>(R.id.previous)?.isClickable = isClickable
        view?.findViewById<ImageView>(R.id.repeat)?.isClickable = isClickable
        view?.findViewById<ImageView>(R.id.shuffle)?.isClickable = isClickable
        view?.findViewById<AppCompatImageView>(R.id.imageViewPlayerAppBarResize)?.isClickable = isClickable
        view?.findViewById<TextView>(R.id.currentPlaylistTv)?.isClickable = isClickable
        view?.findViewById<AppCompatImageView>(R.id.imageViewPlayerAppBarAddToPlaylist)?.isClickable = isClickable
    }

    /**
     * Each stream drives one handler with the fragment as lifecycle owner. tracksLiveData goes
     * through nonNull, so onPlaylistChanged receives a non-null list.
     */
    override fun initObservers() {
        playerViewModel.currentTrackLiveData.observe(this) { track ->
            onTrackChanged(track)
        }

        playerViewModel.tracksLiveData.nonNull().observe(this) {
            onPlaylistChanged(it)
        }

        playerViewModel.playingLiveData.observe(this) { isPlaying ->
            onPlayingChanged(isPlaying)
        }
    }
}
