/*
 * Builds a tabbed pager of search results for the artist, album and track lists held in the
 * activity-shared SearchViewModel. navigateToResults passes a category position under "position",
 * which onCreate reads into initialPosition. On each initListeners call, a tab is made only for
 * each non-empty category, and that position is then turned into the index among the tabs that
 * actually exist. The tab titles and fragments are kept in two parallel lists that the inner
 * adapter reads directly.
 */
package fr.ralnelor.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.Navigation
import app.analytics.AnalyticsTracker
import app.player.base.BaseFragment
import app.search.SearchViewModel
import app.search.results.detail.AlbumResultsFragment
import app.search.results.detail.ArtistResultsFragment
import app.search.results.detail.TrackResultsFragment
import fr.ralnelor.R
import kotlinx.android.synthetic.main.fragment_parent_view_pager_result.*
import org.koin.android.viewmodel.ext.android.sharedViewModel

class ParentViewPagerResultFragment: BaseFragment() {

    companion object NavigationHelper {
        @JvmField val Companion = this
        fun navigateToResults(view: View, position: Int) {
            val action = Bundle()
            // This key must match the one read in onCreate.
            action.putInt("position", position)
            Navigation.findNavController(view).navigate(R.id.action_inputSearchFragment_to_parentViewPagerResultFragment, action, null)
        }
    }

    /**
     * sharedViewModel is scoped to the activity, so the keyword and result lists are those written
     * by InputSearchFragment.
     */
    val viewModel by sharedViewModel<SearchViewModel>()
    private var initialPosition = 0


    /**
     * Index i of tabTitles and tabFragments describes the same page, so both lists must always
     * grow together.
     */
    private val tabTitles = ArrayList<String>()
    private val tabFragments = ArrayList<Fragment>()


    override fun initListeners() {

        editTextSearchBar.setText(viewModel.keyword.value)
        editTextSearchBar.clearFocus()
        // The field is clickable but not focusable, so a tap never opens the keyboard and instead
        // runs the pop-back listener set in initViews.
        editTextSearchBar.isClickable = true
        editTextSearchBar.isFocusable = false
        editTextSearchBar.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_back, 0, 0, 0)

        // show tabs only if matching category exist,
        // so count number of items per category
        tabTitles.clear()
        // Clearing both lists stops tabs from being added twice when the view is built again.
        tabFragments.clear()
        // A null list counts as zero. For example, artists 0, albums 3, tracks 5 and position 2
        // give album and track tabs, and the selected index is 2 - 1 = 1.
        val artistCount = viewModel.artists.value?.size ?: 0
        val albumCount = viewModel.albums.value?.size ?: 0
        val musicsCount = viewModel.tracks.value?.size ?: 0

        if (artistCount > 0) {
            tabTitles.add(requireContext().getString(R.string.search_tab_artists))
            tabFragments.add(ArtistResultsFragment())
        }

        if (albumCount > 0) {
            tabTitles.add(requireContext().getString(R.string.search_tab_album))
            tabFragments.add(AlbumResultsFragment())
        }

        if (musicsCount > 0) {
            tabTitles.add(requireContext().getString(R.string.search_tab_tracks))
            tabFragments.add(TrackResultsFragment())
        }

        // childFragmentManager ties the page fragments to this fragment's lifecycle.
        viewPagerMoreResult.adapter = ResultsPagerAdapter(childFragmentManager)
        tabLayoutMoreResult.setupWithViewPager(viewPagerMoreResult)
        // The position names a category (artists 0, albums 1, tracks 2); each empty category
        // before it has no tab, so the index moves down by one for each.
        viewPagerMoreResult.currentItem = initialPosition - listOf(artistCount, albumCount).take(initialPosition).count { it == 0 }
    }

    override fun initViews() {
        editTextSearchBar.setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }

        buttonCleanSearch.setOnClickListener {
            navigateUp()
        }
    }

    override fun getOfflineConfig(): AnalyticsTracker.Screen =
            AnalyticsTracker.Screen.SEARCH_MORE_RESULT

    override fun initObservers() {
        viewModel.errorLiveData.observe(this) { error ->
            error?.let {
                showOfflineScreen()
                // The error is reset to null once handled, so the same error does not show the
                // offline screen again.
                viewModel.errorLiveData.value = null
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_parent_view_pager_result, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the first category, artists, is chosen.
        initialPosition = arguments?.getInt("position") ?: 0
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
     * getItem hands back the instances stored in tabFragments.
     */
    inner class ResultsPagerAdapter(fa: FragmentManager) :
            FragmentPagerAdapter(fa, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = tabFragments.size
        override fun getItem(position: Int): Fragment = tabFragments[position]
        override fun getPageTitle(position: Int): CharSequence? = tabTitles[position]
    }
}
