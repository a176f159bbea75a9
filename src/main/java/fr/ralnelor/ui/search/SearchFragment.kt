/*
 * Shows search categories in a two-column grid, using a SearchViewModel scoped to this fragment
 * alone. initListeners attaches the adapter and the grid layout, and initObservers then pushes
 * each non-null category list into that adapter before asking the view model to load.
 * onDestroyView detaches the adapter's listener, which holds this fragment.
 */
package fr.ralnelor.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.AnalyticsTracker
import app.player.base.BaseFragment
import app.search.SearchFragmentListener
import app.search.SearchSpanSizeLookup
import app.search.SearchViewModel
import app.tracks.list.CategoryAdapter
import fr.ralnelor.R
import app.core.util.UiUtils
import kotlinx.android.synthetic.main.fragment_search.*
import org.koin.android.viewmodel.ext.android.viewModel

class SearchFragment : BaseFragment() {

    companion object {
        /**
         * The view model is private, so this static method is how code outside the class reaches
         * it.
         */
        @JvmStatic fun viewModelOf(fragment: SearchFragment) = fragment.viewModel
    }

    private val viewModel by viewModel<SearchViewModel>()

    override fun initListeners() {
        searchStyleMusicRecyclerView.adapter = CategoryAdapter(SearchFragmentListener(this))
        val mLayoutManager = GridLayoutManager(requireContext(), 2)
        // SearchSpanSizeLookup decides, for each item, how many of the two columns it takes.
        mLayoutManager.spanSizeLookup = SearchSpanSizeLookup(this)
        searchStyleMusicRecyclerView.layoutManager = mLayoutManager
    }

    override fun onDestroyView() {
        (searchStyleMusicRecyclerView?.adapter as CategoryAdapter?)?.listener = null
        super.onDestroyView()
    }

    override fun initViews() {}

    override fun getOfflineConfig(): AnalyticsTracker.Screen =
        AnalyticsTracker.Screen.SEARCH

    override fun initObservers() {
        viewModel.errorLiveData.observe(this) { error ->
            error?.let {
                showOfflineScreen()
                viewModel.errorLiveData.value = null
            }
        }
        // Each new list replaces the adapter's data wholesale, and every row is then redrawn.
        UiUtils.observe(UiUtils.nonNull(viewModel.categories), this) { categories ->
            (searchStyleMusicRecyclerView?.adapter as CategoryAdapter).let {
                it.categories = categories
                it.notifyDataSetChanged()
            }
        }
        // Loading begins only after both observers are attached.
        viewModel.loadCategories()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }
}
