/*
 * Shows the universe playlists in a horizontal list, with a shimmer placeholder until the first
 * list arrives. initListeners sets the layout manager and adapter. initObservers then subscribes
 * to the view model shared across the activity and asks it to load. Each emitted list is written
 * into the adapter, and the shimmer is stopped and hidden. The shimmer animates only between
 * onResume and onPause.
 */
package fr.ralnelor.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.player.base.BaseFragment
import app.tracks.list.PlaylistAdapter
import app.home.HomeViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import fr.ralnelor.R
import fr.ralnelor.lpmservices.data.model.Playlist
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.standalone.KoinComponent

class UniversePlaylistFragment : BaseFragment(), KoinComponent {

    private val homeViewModel: HomeViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_universe_playlist, container, false)

    override fun initViews() {

    }

    override fun initListeners() {
        view?.findViewById<RecyclerView>(ViewIds.recyclerViewPlaylistMoment)!!.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        view?.findViewById<RecyclerView>(ViewIds.recyclerViewPlaylistMoment)!!.adapter =
            PlaylistAdapter(0, HorizontalPlaylistAdapterHolder(requireView()))
    }

    override fun initObservers() {
        // Subscribing before the load call lets the loaded list go straight to updatePlaylists.
        // The fragment is the lifecycle owner, so delivery stops once it is destroyed.
        homeViewModel.getUniversePlaylists().observe(this) {
            updatePlaylists(it)
        }
        homeViewModel.loadUniversePlaylists()
    }

    private fun updatePlaylists(playlists: List<Playlist>) {
        // The whole list is replaced and every row is rebound. An empty list still hides the
        // shimmer and leaves an empty strip.
        view?.findViewById<RecyclerView>(ViewIds.recyclerViewPlaylistMoment)?.adapter?.apply {
            (this as PlaylistAdapter).playlists = playlists
            notifyDataSetChanged()
        }
        view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmerFrameLayout)!!.stopShimmer()
        view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmerFrameLayout)!!.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Detaching the adapter before super lets the RecyclerView release it along with the
        // destroyed view.
        view?.findViewById<RecyclerView>(ViewIds.recyclerViewPlaylistMoment)?.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmerFrameLayout)!!.stopShimmer()
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmerFrameLayout)!!.startShimmer()
    }
}
