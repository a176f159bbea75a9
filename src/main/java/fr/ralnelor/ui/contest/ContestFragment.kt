/*
 * Shows the contest list held by the shared ContestViewModel. initViews hides the list, shows the
 * progress bar and attaches the adapter. initObservers subscribes to errors and contests, then
 * asks the view model to refresh. The first contests result fills the adapter and swaps the
 * spinner for the list. An error opens the offline screen and resets the error value so it is
 * handled once.
 */
package fr.ralnelor.ui.contest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.player.base.BaseFragment
import app.tracks.list.ContestAdapter
import app.contest.form.ContestViewModel
import app.analytics.AnalyticsTracker
import app.core.util.EndlessScrollListener
import fr.ralnelor.R
import fr.ralnelor.lpmservices.data.model.ContestsResult
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.standalone.KoinComponent

class ContestFragment : BaseFragment(), KoinComponent {
    /**
     * Activity-scoped through sharedViewModel, so other fragments of the same activity see the
     * same contests and error state.
     */
    private val contestViewModel: ContestViewModel by sharedViewModel()
    private val contestAdapter: ContestAdapter = ContestAdapter()

    override fun initListeners() {}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_contest, container, false)

    override fun getOfflineConfig(): AnalyticsTracker.Screen = AnalyticsTracker.Screen.CONTEST

    override fun initViews() {
        view!!.findViewById<RecyclerView>(ViewIds.recyclerViewContest).visibility = View.INVISIBLE
        view!!.findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
        val layoutManager = LinearLayoutManager(requireContext())
        view!!.findViewById<RecyclerView>(ViewIds.recyclerViewContest).layoutManager = layoutManager

        view!!.findViewById<RecyclerView>(ViewIds.recyclerViewContest).adapter = contestAdapter
        view!!.findViewById<RecyclerView>(ViewIds.recyclerViewContest).addOnScrollListener(object : EndlessScrollListener(layoutManager) {})
    }

    override fun initObservers() {

        contestViewModel.errorLiveData.observe(this) {
            onContestError(it)
        }

        contestViewModel.contests.observe(this) {
            onContestsLoaded(it)
        }

        // Refresh is requested only after both observers are registered.
        contestViewModel.refresh()
    }

    private fun onContestError(exception: Exception?) {
        // The null written back below also reaches this observer, and let skips it, so the offline
        // screen is not shown twice for one error.
        exception?.let {
            showOfflineScreen()
            contestViewModel.errorLiveData.value = null
        }
    }

    /**
     * Once data arrives, the list becomes visible and the progress bar is removed from layout.
     */
    private fun onContestsLoaded(contestResult: ContestsResult) {
        contestAdapter.setContestResult(contestResult)
        view!!.findViewById<RecyclerView>(ViewIds.recyclerViewContest).visibility = View.VISIBLE
        view!!.findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
    }
}
