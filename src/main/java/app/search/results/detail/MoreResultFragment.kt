/*
 * Base fragment for the full result list of one search section, sharing SearchViewModel with the
 * host activity. initListeners creates the subclass adapter in a vertical list, and onDestroyView
 * hands that same adapter back for release.
 */
package app.search.results.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.base.BaseFragment
import app.search.SearchViewModel
import fr.ralnelor.R
import kotlinx.android.synthetic.main.fragment_more_result.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class MoreResultFragment<T, A : RecyclerView.Adapter<RecyclerView.ViewHolder>> : BaseFragment() {

    /**
     * The view model is scoped to the host activity, so it is the same instance the short result
     * sections use.
     */
    val viewModel: SearchViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_more_result, container, false)

    override fun initListeners() {
        recyclerViewMoreResult.layoutManager = LinearLayoutManager(requireContext())
        // A fresh adapter is created each time the view is built. Each one is paired with one
        // release in onDestroyView.
        recyclerViewMoreResult.adapter = createAdapter()
    }

    override fun initViews() {

    }

    abstract fun releaseAdapter(adapter: A)

    abstract fun createAdapter(): A

    override fun initObservers() {

    }

    override fun onDestroyView() {
        // The safe call skips this when no view exists. The cast depends on initListeners having
        // installed the adapter from createAdapter. Subclasses release the adapter before
        // super.onDestroyView runs.
        recyclerViewMoreResult?.let { releaseAdapter(it.adapter as A) }
        super.onDestroyView()
    }

}
