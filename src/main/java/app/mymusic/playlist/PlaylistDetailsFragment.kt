/*
 * Shows a playlist's tracks in a list and handles the title-bar actions that play, delete, share
 * or copy the playlist. The base class's initViews, initListeners and initObservers wire things
 * up, and observers on PlaylistViewModel then drive the screen. A playlist update sets placeholder
 * rows and the title, then requests the tracks; when the tracks arrive, their covers are
 * prefetched and they fill the adapter. The adapter is created in initListeners and read by every
 * observer callback and by removeTrack, so initListeners has to run before any of them.
 */
package app.mymusic.playlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.analytics.AnalyticsTracker
import app.analytics.Screen
import app.ids.ViewIds
import app.main.MainViewModel
import app.player.base.BaseFragment
import app.tracks.list.TrackListAdapter
import app.ui.share.ItemClickHolder

import com.chauthai.swipereveallayout.SwipeRevealLayout

import fr.ralnelor.R
import fr.ralnelor.lpmservices.data.model.Playlist
import fr.ralnelor.lpmservices.data.model.Track
import fr.ralnelor.ui.mymusic.details.playlist.CategoryPlaylistDetailsFragment
import fr.ralnelor.ui.mymusic.details.playlist.PublicPlaylistDetailsFragment
import fr.ralnelor.ui.playlist.AddToPlaylistDialog

import com.squareup.picasso.Picasso

import java.util.ArrayList

import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses supply trackOptions; onTracksChanged checks for two specific subclasses to decide
 * whether the track count follows the loaded list.
 */
abstract class PlaylistDetailsFragment : BaseFragment(), View.OnClickListener {
    /**
     * Scoped to the activity rather than this fragment, so the playlist written into it on delete
     * is visible to other screens.
     */
    private val mainViewModelLazy = sharedViewModel<MainViewModel>()
    private val viewModelLazy = viewModel<PlaylistViewModel>()
    /**
     * Used only to prefetch album covers into Picasso's cache.
     */
    private val pictureLoaderLazy = inject<Picasso>()
    @JvmField val analyticsLazy = inject<AnalyticsTracker>()

    private lateinit var trackListener: ItemClickHolder<Track>

    lateinit var adapter: TrackListAdapter

    override fun getOfflineConfig() = Screen.TRACK_LIST

    /**
     * Handed unchanged to TrackListAdapter when the list is built.
     */
    abstract val trackOptions: Int

    /**
     * The fragment listens to all six views itself; onClick tells them apart by view id.
     */
    override fun initViews() {
        requireView().findViewById<ImageView>(ViewIds.imageViewAppBarNavBack).setOnClickListener(this)

        requireView().findViewById<ImageView>(ViewIds.imageViePlaylistTitleBarPlay).setOnClickListener(this)

        requireView().findViewById<ImageView>(ViewIds.imageViewPlaylistTitleBarOption).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(ViewIds.viewListOptionDelete).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(ViewIds.viewListOptionShare).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(ViewIds.viewListOptionAdd).setOnClickListener(this)


    }

    override fun initListeners() {
        // The holder receives this fragment and the root view; the cast to ItemClickHolder<Track>
        // is not checked at runtime.
        trackListener = TrackListHolder(this, requireView()) as ItemClickHolder<Track>
        adapter = TrackListAdapter(trackListener, trackOptions)
        val layoutManager = LinearLayoutManager(requireContext())

        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewPlaylistTracks).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewPlaylistTracks).adapter = adapter

        (requireView().findViewById<RecyclerView>(ViewIds.recyclerViewPlaylistTracks).itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
    }

    fun setTitleBar(title: String, trackCount: Int) {
        requireView().findViewById<TextView>(ViewIds.textViewPlaylistTitleBarTitle).text = title
        updateTrackCount(trackCount)
    }

    /**
     * Counts of 0 or 1 use the singular string and 2 or more use the plural, so 1 gives the
     * singular form and 2 the plural.
     */
    fun updateTrackCount(trackCount: Int) {
        requireView().findViewById<TextView>(ViewIds.textViewPlaylistTitleBarNumTrack).text = if (trackCount <= 1) {
            String.format(requireContext().getString(R.string.title_number_text), trackCount)
        } else {
            String.format(requireContext().getString(R.string.titles_number_text), trackCount)
        }
    }

    /**
     * Each branch compares the clicked id with the id of a view looked up now. A null view matches
     * no branch, so nothing happens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            requireView().findViewById<ImageView>(ViewIds.imageViewAppBarNavBack).id -> navigateUp()
            // Playback always starts from the first track, index 0.
            requireView().findViewById<ImageView>(ViewIds.imageViePlaylistTitleBarPlay).id -> viewModel.playTrackAt(0)
            requireView().findViewById<ImageView>(ViewIds.imageViewPlaylistTitleBarOption).id -> {
                // Opening the swipe layout reveals the delete, share and add rows. The share and
                // add handlers close it again.
                requireView().findViewById<SwipeRevealLayout>(ViewIds.swipeRevealLayoutItemTitleBar).open(true)

            }
            requireView().findViewById<LinearLayout>(ViewIds.viewListOptionDelete).id -> {
                // After the delete request, the playlist currently held by the view model is
                // pushed to the shared main view model before the screen closes.
                viewModel.deletePlaylist()
                mainViewModelLazy.value.playlistLiveData.value = viewModel.playlistResult.value!!

                navigateUp()
            }
            requireView().findViewById<LinearLayout>(ViewIds.viewListOptionAdd).id -> {
                // If the tracks have not loaded yet, the handler returns early and leaves the
                // option panel open.
                val list = viewModel.getTracksLiveData().value ?: return
                requireView().findViewById<SwipeRevealLayout>(ViewIds.swipeRevealLayoutItemTitleBar).close(true)

                // The tracks are copied into an ArrayList before being handed to the dialog.
                val allTracks = ArrayList<Track>(list)
                val playlist = viewModel.playlistResult.value!!
                AddToPlaylistDialog.newInstanceForPlaylist(allTracks, playlist)
                    .show(childFragmentManager, "dialog")
            }
            requireView().findViewById<LinearLayout>(ViewIds.viewListOptionShare).id -> {
                requireView().findViewById<SwipeRevealLayout>(ViewIds.swipeRevealLayoutItemTitleBar).close(true)
                val context = requireContext()
                val message = context.getString(
                    R.string.share_message,
                    viewModel.playlistResult.value!!.metadata.title
                )
                ItemClickHolder.sharer.shareText(context, message)
            }
        }
    }

    private fun onTracksChanged(tracks: List<Track>) {
        // Only these two subclasses take the count from the loaded list; the others keep the
        // nbItems count set in onPlaylistChanged.
        if (this is PublicPlaylistDetailsFragment || this is CategoryPlaylistDetailsFragment) {
            updateTrackCount(tracks.size)
        }

        // Prefetch the album covers of the tracks
        for (track in tracks) {
            // The token is read from shared preferences again for every track and appended to that
            // track's cover URL.
            val albumId = track.idAlbum.toString()
            val context = requireContext()
            val coverToken = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE)
                .getString("access_token", "")!!
            val url = app.network.ServerAddress.of("https://media-service.example/albums/") + albumId + "/cover.jpg?authorization=" + coverToken

            val request = pictureLoaderLazy.value.load(url)
            // The stable key is the full URL, and each cover is resized to 300×300 before fetch()
            // loads it into the cache without showing it.
            request.stableKey(url)
            request.resize(300, 300)
            request.fetch()
        }

        // The playing marker is reapplied after the list is replaced so that it points into the
        // new rows.
        adapter.setTracks(tracks)
        adapter.setPlayingTrack(viewModel.currentTrackLiveData.value)
    }

    private fun onPlaylistChanged(playlist: Playlist) {
        // Shows nbItems placeholder rows and the title before the tracks are requested.
        adapter.setEmptyItems(playlist.nbItems)
        val nbTracks = playlist.nbItems
        setTitleBar(playlist.metadata.title, nbTracks)
        viewModel.loadPlaylistTracks(playlist)
    }

    private fun onCurrentTrackChanged(track: Track?) {
        adapter.setPlayingTrack(track)
    }



    /**
     * The count is computed from the list before the delete, so five tracks show as four. The
     * adapter row is removed directly without waiting for an observer.
     */
    fun removeTrack(position: Int, track: Track) {
        val tracks = viewModel.getTracksLiveData().value!!
        updateTrackCount(tracks.size - 1)

        viewModel.deleteTrackFromPlaylist(track)
        adapter.removeTrackAt(position)
    }

    override fun initObservers() {
        // Three observers use the fragment as lifecycle owner. The error observer uses
        // viewLifecycleOwner and shows the offline screen.
        viewModel.getTracksLiveData().observe(this, Observer { onTracksChanged(it) })
        viewModel.currentTrackLiveData.observe(this, Observer { onCurrentTrackChanged(it) })
        viewModel.playlistResult.observe(this, Observer { onPlaylistChanged(it) })
        viewModel.getErrorLiveData().single().observe(viewLifecycleOwner) { showOfflineScreen() }
    }



    /**
     * The layout is inflated without being attached to the container; the fragment system adds it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_playlists_details, container, false)

    /**
     * Delegates to viewModelLazy, so the view model is scoped to this fragment and created on
     * first access.
     */
    val viewModel: PlaylistViewModel by viewModelLazy
}
