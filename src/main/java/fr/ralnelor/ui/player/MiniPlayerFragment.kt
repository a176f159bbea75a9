/*
 * Shows a mini player bar with the current track's title and artists and a play/pause icon, fed by
 * a PlaybackController shared with the host activity. initObservers subscribes to the controller's
 * track and playing LiveData, and both paths end in updatePlayIcon. Taps on the bar or its open
 * icon ask MainActivity to expand its panel, while the control icon calls stop on the controller.
 * Several view lookups use non-null assertions, so they need the view inflated by onCreateView to
 * exist.
 */
package fr.ralnelor.ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelStoreOwner
import app.ids.ViewIds
import app.player.base.BaseFragment
import fr.ralnelor.R
import fr.ralnelor.lpmservices.data.model.Track
import fr.ralnelor.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MiniPlayerFragment : BaseFragment() {

    /**
     * Scoped to the activity's ViewModelStore, so other users of the same activity get this same
     * controller instance.
     */
    val viewModel: PlaybackController by sharedViewModel(from = { activity as ViewModelStoreOwner })

    override fun initViews() {
        view?.findViewById<ImageView>(
            ViewIds.imageViewMiniPlayerBarControl
        )!!.setOnClickListener { stopPlayback(it) }
        view?.findViewById<AppCompatImageView>(
            ViewIds.imageViewMiniPlayerBarOpen
        )!!.setOnClickListener { expandPlayer(it) }
        view?.findViewById<ConstraintLayout>(
            ViewIds.layoutMiniPlayer
        )?.setOnClickListener { onLayoutClick(it) }
    }

    private fun expandPlayer(it: View) {
        (activity as MainActivity).expandPanel()
    }

    /**
     * Does the same as the open icon, and both casts require the host activity to be MainActivity.
     */
    private fun onLayoutClick(it: View) {
        (activity as MainActivity).expandPanel()
    }

    override fun initListeners() {
        // Not in use.
    }

    override fun initObservers() {
        viewModel.currentTrackLiveData.observe(this) {
            updateTrack(it)
        }
        viewModel.playingLiveData.observe(this) {
            onPlayingChanged(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mini_player, container, false)
    }

    private fun updateTrack(track: Track?) {
        track?.let {
            view?.findViewById<TextView>(
                ViewIds.textViewMiniPlayerBarTitle
            )!!.text = track.title
            view?.findViewById<TextView>(
                ViewIds.textViewMiniPlayerBarSubtitle
            )!!.text = track.formattedArtists
        }
        // Runs even when the track is null, which keeps the old title and subtitle but still
        // refreshes the icon from isPlaying.
        updatePlayIcon(viewModel.isPlaying())
    }

    private fun stopPlayback(v: View?) {
        viewModel.stop()
    }

    private fun onPlayingChanged(value: Boolean) {
        updatePlayIcon(value)
    }

    fun updatePlayIcon(playing: Boolean) {
        val image = view?.findViewById<ImageView>(ViewIds.imageViewMiniPlayerBarControl)
        image!!.setImageResource(
            if (playing) {
                R.drawable.ic_minipause
            } else {
                R.drawable.ic_miniplay
            }
        )
    }

    /**
     * The root is clickable and focusable only when both flags are true. With enable=true and
     * visible=false, the root is not clickable and the layout is GONE, yet both icons stay
     * clickable.
     */
    fun setControlsEnabled(enable: Boolean, visible: Boolean) {
        // enabled View
        view?.isClickable = enable && visible
        view?.isFocusable = enable && visible
        // visible View
        view?.findViewById<ConstraintLayout>(
            ViewIds.layoutMiniPlayer
        )?.visibility = if (visible) View.VISIBLE else View.GONE
        // each View
        view?.findViewById<AppCompatImageView>(
            ViewIds.imageViewMiniPlayerBarOpen
        )?.isClickable = enable
        view?.findViewById<ImageView>(
            ViewIds.imageViewMiniPlayerBarControl
        )?.isClickable = enable
    }
}
