/*
 * Shows one album's title, first artist, track count and track list, and lets the user play the
 * album, share it, or add it or a single track to a playlist. Callers reach it through open, which
 * passes only an album id, or navigate, which passes a whole Album; both use the same global
 * navigation action, and the view model gets the Bundle through parseArguments. When selectedAlbum
 * emits, the header is filled and loadTracksFromAlbum is called, and the resulting tracks LiveData
 * feeds the adapter along with the currently playing track. initListeners reads the lateinit
 * listener created in initViews, so initViews has to run first. Any error from the view model
 * closes the screen.
 */
package fr.ralnelor.ui.mymusic.details.album

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import app.analytics.AnalyticsTracker
import app.auth.session.UserSessionStore as SessionUtils
import app.player.base.BaseFragment
import app.ui.share.ItemClickHolder
import app.tracks.list.TrackListAdapter
import fr.ralnelor.ui.playlist.AddToPlaylistDialog
import app.mymusic.album.details.AlbumDetailsViewModel

import fr.ralnelor.R
import fr.ralnelor.lpmservices.data.model.Album
import fr.ralnelor.lpmservices.data.model.Track

import app.core.util.UiUtils

import kotlinx.android.synthetic.main.fragment_album_details.*

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlbumDetailsFragment : BaseFragment(), View.OnClickListener {

    companion object {

        /**
         * Puts only the id under the "albumId" key, whereas navigate puts the full Album under
         * "album"; parseArguments receives whichever Bundle was used.
         */
        fun open(activity: Activity, navId: Int, albumId: Int) {
            val args = Bundle()
            args.putInt("albumId", albumId)

            // Resolves the NavController from the activity and a nav host view id, while navigate
            // resolves it from any view inside the host.
            val navController = Navigation.findNavController(activity, navId)
            navController.navigate(R.id.action_global_albumDetailsFragment, args)
        }

        fun navigate(navView: View, album: Album) {
            val args = Bundle()
            args.putParcelable("album", album)

            val navController = Navigation.findNavController(navView)
            navController.navigate(R.id.action_global_albumDetailsFragment, args)
        }
    }

    /**
     * Both are set in lifecycle callbacks, not in the constructor: the adapter in initListeners
     * and the listener in initViews.
     */
    private lateinit var adapter: TrackListAdapter
    private lateinit var listener: ItemClickHolder<Track>

    private val viewModel by viewModel<AlbumDetailsViewModel>()
    private val analyticsTracker by inject<AnalyticsTracker>()

    override fun getOfflineConfig(): AnalyticsTracker.Screen =
        AnalyticsTracker.Screen.TRACK_LIST

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_album_details, container, false)
    }

    override fun initListeners() {
        // Logged-in users get 3 as the adapter's second argument and others get 1. The same login
        // check decides below whether the add option is shown.
        val columns = if (SessionUtils.isLoggedIn(requireContext())) 3 else 1
        adapter = TrackListAdapter(listener, columns, false)
        viewModel.apply {
            // requireArguments throws IllegalStateException if the fragment was opened without a
            // Bundle.
            parseArguments(requireArguments())
        }

        recyclerViewAlbumTracks.layoutManager = LinearLayoutManager(requireContext())
        recyclerViewAlbumTracks.adapter = adapter
        viewListOptionAdd.isVisible = SessionUtils.isLoggedIn(requireContext())
        viewListOptionShare.isVisible = true
        viewListOptionDelete.isVisible = false

        (recyclerViewAlbumTracks.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

    }

    /**
     * Only one instance is created, in initViews, from the fragment's root view, and the adapter
     * gets it in initListeners.
     */
    private inner class TrackItemListener(itemView: View) : ItemClickHolder<Track>(itemView) {

        override fun onItemOptionClicked(position: Int, data: Track) {
            val dui = AddToPlaylistDialog.newInstanceForTrack(data)
            dui.show(childFragmentManager, "dialog")
        }

        override fun onItemClicked(position: Int, data: Track) {
            analyticsTracker.trackEvent(
                AnalyticsTracker.Event.TrackClick(data),
                AnalyticsTracker.Screen.TRACK_LIST
            )
            viewModel.apply {
                // The tapped row's position is passed as the start index. The !! calls expect
                // selectedAlbum to be set, and tracks are only loaded after it emits.
                playAlbumTracks(selectedAlbum.value!!.id, selectedAlbum.value!!.title, position)
            }
        }
    }

    override fun initViews() {
        // This has to run before initListeners, which passes this listener to the adapter.
        listener = TrackItemListener(requireView())

        imageViewAppBarNavBack.setOnClickListener(this)
        imageViewAlbumBarPlay.setOnClickListener(this)
        imageViewAlbumTitleBarOption.setOnClickListener(this)
        viewListOptionAdd.setOnClickListener(this)
        viewListOptionShare.setOnClickListener(this)
    }

    override fun initObservers() {
        viewModel.apply {
            tracks.observe(this@AlbumDetailsFragment, Observer {
                adapter.setTracks(it)
                // Reapplies the current playing track after the list is replaced, so the adapter
                // can mark it in the new list.
                adapter.setPlayingTrack(currentTrackLiveData.value)
            })
            // nonNull skips null values, so the header is only filled for a real album.
            UiUtils.observe(UiUtils.nonNull(selectedAlbum), this@AlbumDetailsFragment) { album: Album ->
                textViewAlbumBarTitleAlbum.text = album.title
                textViewAlbumTitleBarNameArtist.text = album.artists.getOrNull(0)?.name
                // A null nbTracks counts as 0. So 0 or 1 picks the singular string, and 12 picks
                // the plural one, formatted as 12.
                val trackSize = album.nbTracks ?: 0
                val textNbTrack = if (trackSize <= 1) {
                    String.format(
                        requireContext().getString(R.string.title_number_text),
                        trackSize
                    )
                } else {
                    String.format(
                        requireContext().getString(R.string.titles_number_text),
                        trackSize
                    )
                }
                textViewAlbumTitleBarNumTrack.text = textNbTrack
                // Each emission of selectedAlbum starts a new track load for that album's id.
                loadTracksFromAlbum(album.id)
            }
            currentTrackLiveData.observe(this@AlbumDetailsFragment, Observer {
                adapter.setPlayingTrack(it)
            })
            // Any non-null exception pops the screen, whatever its cause.
            UiUtils.observe(UiUtils.nonNull(errorLiveData), this@AlbumDetailsFragment) { _: Exception ->
                navigateUp()
            }
        }
    }

    /**
     * Called by the Android framework when the user clicks on a clickable view
     *
     * @param view The view that is clicked
     */
    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        val viewId = view?.id
        when (viewId) {
            imageViewAppBarNavBack.id -> navigateUp()
            imageViewAlbumBarPlay.id -> {
                viewModel.apply {
                    selectedAlbum.value?.let {
                        // The play button always starts at index 0. It does nothing until an album
                        // has been selected.
                        playAlbumTracks(it.id, it.title, 0)
                    }
                }
            }
            imageViewAlbumTitleBarOption.id ->
                swipeRevealLayoutItemTitleBar.b(true)
            viewListOptionAdd.id -> {
                viewModel.apply {
                    // Returns from onClick before touching the title bar if the tracks haven't
                    // loaded yet.
                    val tracksList = tracks.value ?: return
                    swipeRevealLayoutItemTitleBar.a(true)
                    val dui = AddToPlaylistDialog.newInstanceForPlaylist(tracksList, selectedAlbum.value!!)
                    dui.show(childFragmentManager, "dialog")
                }
            }
            viewListOptionShare.id -> {
                swipeRevealLayoutItemTitleBar.a(true)
                // The message is built from the title and the first artist's name, and the name is
                // null when the artists list is empty.
                ItemClickHolder.share(requireContext(), getString(R.string.share_message2,
                        viewModel.selectedAlbum.value!!.title,
                        viewModel.selectedAlbum.value!!.artists.getOrNull(0)?.name))
            }
        }
    }
}
