/*
 * Shows the user's own playlists in a two-column grid, a login prompt when no session exists, or a
 * no-playlist message when the list is empty. initObservers starts the fetch only for a logged-in
 * user. Each result from the fragment's own MyMusicViewModel picks which of those views is
 * visible, prefetches cover images and fills the adapter with at most eight cards until See more
 * reveals the rest. A playlist published on the activity-shared MainViewModel is removed from the
 * list here and then cleared.
 */
package fr.ralnelor.ui.mymusic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.player.base.BaseFragment
import app.auth.session.UserSessionStore
import app.tracks.list.CardAdapter
import app.main.MainViewModel
import app.ui.mymusic.MyMusicViewModel
import fr.ralnelor.R
import fr.ralnelor.lpmservices.data.model.Playlist
import app.core.util.UiUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class MyPlaylistsFragment : BaseFragment() {

    /**
     * Scoped to this fragment, while the MainViewModel below is shared with the activity and
     * carries the playlist to remove.
     */
    private val viewModel: MyMusicViewModel by viewModel()
    private val selectedPlaylistViewModel: MainViewModel by sharedViewModel()
    private val imageLoader: Picasso by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_my_playlists, container, false)

    override fun initViews() {
        view?.findViewById<Button>(ViewIds.buttonMyMusicSeeMore)!!.setOnClickListener {
            onSeeMoreClicked(it)
        }
    }

    private fun onSeeMoreClicked(view: View) {
        // Swaps the truncated card list for the full current result. The !! needs a result to have
        // been delivered before the button is pressed.
        val recyclerView = this.view?.findViewById<RecyclerView>(ViewIds.recyclerViewMyMusicPlaylist)
        recyclerView?.adapter?.apply {
            (this as CardAdapter<Playlist>).setItems(viewModel.myPlaylistResult.value!!)
        }
        this.view?.findViewById<Button>(ViewIds.buttonMyMusicSeeMore)!!.visibility = View.GONE
    }

    override fun initListeners() {
        view?.findViewById<RecyclerView>(ViewIds.recyclerViewMyMusicPlaylist)!!.layoutManager =
            GridLayoutManager(requireContext(), 2)
        view?.findViewById<RecyclerView>(ViewIds.recyclerViewMyMusicPlaylist)!!.adapter =
            CardAdapter(PlaylistClickHolder(this, requireView()))
    }

    override fun initObservers() {
        // Without a session no fetch is started, and the login prompt replaces the list, message
        // and button.
        if (UserSessionStore.isLoggedIn(requireContext())) {
            view?.findViewById<ProgressBar>(ViewIds.progressBarFetchingPlaylist)!!.visibility = View.VISIBLE
            viewModel.fetchPlaylists()
        } else {
            view?.findViewById<View>(ViewIds.layoutDecorLoginForPlaylist)!!.visibility = View.VISIBLE
            view?.findViewById<TextView>(ViewIds.textViewNoPlaylistForNow)!!.visibility = View.GONE
            view?.findViewById<RecyclerView>(ViewIds.recyclerViewMyMusicPlaylist)!!.visibility = View.GONE
            view?.findViewById<Button>(ViewIds.buttonMyMusicSeeMore)!!.visibility = View.GONE
        }

        viewModel.myPlaylistResult.observe(this) { playlists ->
            view?.findViewById<ProgressBar>(ViewIds.progressBarFetchingPlaylist)!!.visibility = View.GONE

            // The session is checked again on each result, so a result delivered while logged out
            // still shows the login prompt.
            if (!UserSessionStore.isLoggedIn(requireContext())) {
                view?.findViewById<View>(ViewIds.layoutDecorLoginForPlaylist)!!.visibility = View.VISIBLE
                view?.findViewById<TextView>(ViewIds.textViewNoPlaylistForNow)!!.visibility = View.GONE
                view?.findViewById<RecyclerView>(ViewIds.recyclerViewMyMusicPlaylist)!!.visibility = View.GONE
                view?.findViewById<Button>(ViewIds.buttonMyMusicSeeMore)!!.visibility = View.GONE
                return@observe
            }

            if (playlists.isEmpty()) {
                view?.findViewById<TextView>(ViewIds.textViewNoPlaylistForNow)!!.visibility = View.VISIBLE
                view?.findViewById<View>(ViewIds.layoutDecorLoginForPlaylist)!!.visibility = View.GONE
                view?.findViewById<RecyclerView>(ViewIds.recyclerViewMyMusicPlaylist)!!.visibility = View.GONE
                view?.findViewById<Button>(ViewIds.buttonMyMusicSeeMore)!!.visibility = View.GONE
                return@observe
            }

            // Each cover is loaded into Picasso's cache ahead of display, resized to 300x300 and
            // keyed by its URL. fetch() has no target, so nothing is drawn here. The token is read
            // again for each playlist.
            playlists.forEach { playlist ->
                val context = requireContext()
                val listId = playlist.id.toString()
                // The cover URL carries the stored access token as its authorization parameter
                val accessToken = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE)
                    .getString("access_token", "")!!
                val coverUrl = app.network.ServerAddress.of("https://media-api.example/lists/") + listId + "/cover.jpg?authorization=" + accessToken
                val creator: RequestCreator = imageLoader.load(coverUrl)
                creator.stableKey(coverUrl)
                creator.resize(300, 300)
                creator.fetch()
            }

            view?.findViewById<View>(ViewIds.layoutDecorLoginForPlaylist)!!.visibility = View.GONE
            view?.findViewById<TextView>(ViewIds.textViewNoPlaylistForNow)!!.visibility = View.GONE
            view?.findViewById<RecyclerView>(ViewIds.recyclerViewMyMusicPlaylist)!!.visibility = View.VISIBLE

            // Nine or more playlists show only the first eight and reveal See more. For example,
            // 12 playlists give cards 0 to 7, and See more later sets all 12. Eight or fewer are
            // shown in full without the button.
            if (playlists.size >= 9) {
                view?.findViewById<Button>(ViewIds.buttonMyMusicSeeMore)!!.visibility = View.VISIBLE
                view?.findViewById<RecyclerView>(ViewIds.recyclerViewMyMusicPlaylist)?.adapter?.apply {
                    (this as CardAdapter<Playlist>).setItems(playlists.subList(0, 8))
                }
            } else {
                view?.findViewById<Button>(ViewIds.buttonMyMusicSeeMore)!!.visibility = View.GONE
                view?.findViewById<RecyclerView>(ViewIds.recyclerViewMyMusicPlaylist)?.adapter?.apply {
                    (this as CardAdapter<Playlist>).setItems(playlists)
                }
            }
        }

        // Handles a playlist set on the shared MainViewModel by removing it through
        // MyMusicViewModel, then posts null so the shared value no longer holds it.
        UiUtils.observe(UiUtils.nonNull(selectedPlaylistViewModel.playlistLiveData), this) { playlist: Playlist ->
            viewModel.removePlaylist(playlist)
            selectedPlaylistViewModel.playlistLiveData.postValue(null)
        }
    }

    override fun onDestroyView() {
        // The adapter's listener is cleared before super so the adapter keeps no reference to it
        // once the view is gone.
        view?.findViewById<RecyclerView>(ViewIds.recyclerViewMyMusicPlaylist)?.adapter?.apply {
            (this as CardAdapter<Playlist>).listener = null
        }
        super.onDestroyView()
    }
}
