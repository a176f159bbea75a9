/*
 * Shows theme playlists from the shared HomeViewModel in a horizontal list, with a shimmer
 * placeholder until data arrives. initViews builds a HomePlaylistAdapter of type 1 whose listener
 * is a MomentThemePlaylistHolder around the fragment's root view. The observer registered in
 * initObservers swaps the whole playlist list into that adapter, then stops and hides the shimmer.
 * The view model is asked to load only after the observer is in place. The shimmer animation runs
 * between onResume and onPause, and the adapter's listener is cleared in onDestroyView.
 */
package fr.ralnelor.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.player.base.BaseFragment
import app.core.ui.adapters.HomePlaylistAdapter
import app.home.HomeViewModel
import app.analytics.AnalyticsTracker
import com.facebook.shimmer.ShimmerFrameLayout
import fr.ralnelor.R
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class MomentThemeFragment : BaseFragment(), KoinComponent {
    /**
     * Activity-scoped, so this is the same HomeViewModel instance that HomeFragment uses in the
     * same activity.
     */
    private val momentViewModel: HomeViewModel by sharedViewModel()
    private val analyticsTracker: AnalyticsTracker by inject()

    override fun initListeners() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_moment_theme, container, false)


    override fun initViews() {
        view!!.findViewById<RecyclerView>(ViewIds.recyclerViewPlaylistMoment).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        view!!.findViewById<RecyclerView>(ViewIds.recyclerViewPlaylistMoment).adapter =
            HomePlaylistAdapter(
                type = 1,
                listener = MomentThemePlaylistHolder(requireView())
            )
    }

    override fun initObservers() {
        momentViewModel.getThemePlaylists().observe(this) { playlists ->

            view?.findViewById<RecyclerView>(ViewIds.recyclerViewPlaylistMoment)
                ?.let { recyclerView ->
                    (recyclerView.adapter as HomePlaylistAdapter?)?.let {
                        // The whole list is replaced, so every row is rebound rather than only the
                        // changed items.
                        it.playlists = playlists
                        it.notifyDataSetChanged()
                    }
                }

            // Later deliveries repeat these two calls on a shimmer that is already hidden.
            view!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmerFragmeLayout).hideShimmer()

            view!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmerFragmeLayout).isVisible = false
        }

        momentViewModel.loadThemePlaylists()

    }

    /**
     * Clears the adapter's reference to the holder that wraps this fragment's root view before
     * that view is destroyed.
     */
    override fun onDestroyView() {
        (view?.findViewById<RecyclerView>(ViewIds.recyclerViewPlaylistMoment))?.let {
            (it.adapter as HomePlaylistAdapter).listener = null
        }

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The animation stops while the fragment is not in the foreground and restarts in
        // onResume.
        view!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmerFragmeLayout).stopShimmer()
    }

    override fun onResume() {
        super.onResume()
        view!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmerFragmeLayout).startShimmer()
    }
}
