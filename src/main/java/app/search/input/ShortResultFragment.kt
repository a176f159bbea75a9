/*
 * Base fragment for one search result section that shows a preview of at most three items.
 * Subclasses supply labels, plus adapter creation, binding and release. initListeners installs the
 * adapter that showItems and onDestroyView later cast back to A. Because of that cast, showItems
 * needs the view created and initListeners run first.
 */
package app.search.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.base.BaseFragment
import app.search.SearchViewModel
import fr.ralnelor.R
import kotlinx.android.synthetic.main.fragment_short_result.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class ShortResultFragment<T, A : RecyclerView.Adapter<RecyclerView.ViewHolder>> : BaseFragment() {


    /**
     * The view model is scoped to the host activity, so every section fragment shares the same
     * SearchViewModel.
     */
    val viewModel: SearchViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_short_result, container, false)
    }

    abstract fun getTitle(): String
    abstract fun getSeeMoreLabel(): String

    override fun initListeners() {
        recyclerViewShortResult.layoutManager = LinearLayoutManager(requireContext())
        recyclerViewShortResult.adapter = createAdapter()
        textViewSectionTitle.text = getTitle()
        seeMoreButton.text = getSeeMoreLabel()
    }

    abstract fun releaseAdapter(adapter: A)

    abstract fun createAdapter(): A

    override fun initObservers() {

    }

    override fun onDestroyView() {
        // The safe call skips the release when there is no view. The cast relies on the adapter
        // that initListeners installed.
        recyclerViewShortResult?.let { releaseAdapter(it.adapter as A) }
        super.onDestroyView()
    }


    /**
     * JvmSuppressWildcards keeps the parameter as List<T> rather than List<? extends T> for Java
     * overrides.
     */
    abstract fun bindItems(adapter: A, items: List<@JvmSuppressWildcards T>)


    /**
     * For example, five items bind the first three and show the button, two items bind both and
     * hide it, and an empty list hides the whole section.
     */
    fun showItems(data: List<T>) {

        // This runs on every call, the empty case included, before any visibility changes.
        viewModel.updateEmptyState()
        // Visibility is reset first so that a section hidden by an earlier empty list appears
        // again.
        requireView().visibility = View.VISIBLE
        if (data.isEmpty()) {
            requireView().visibility = View.GONE
        } else {
            // at most three items are shown here, the rest is behind the "see more" button
            if (data.size <= 3) {

                bindItems(
                    recyclerViewShortResult.adapter as A,
                    data.subList(0, data.size)
                )
                seeMoreButton.visibility = View.GONE
            } else {
                bindItems(
                    recyclerViewShortResult.adapter as A,
                    data.subList(0, 3)
                )
                seeMoreButton.visibility = View.VISIBLE

            }
        }
    }
}
