/*
 * Loads contests in pages of 20 and accumulates them into one LiveData value. refresh resets the
 * paging state and fetches from offset 0, while loadNextPage fetches from the offset reached so
 * far. Both go through fetchContests, which runs the service call on the IO dispatcher, then
 * merges the page and updates the flags on the main thread.
 */
package app.contest.form

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.auth.session.UserSessionStore
import app.network.contest.ContestServiceImpl
import app.player.base.BaseViewModel
import fr.ralnelor.lpmservices.data.model.CallResult
import fr.ralnelor.lpmservices.data.model.ContestsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [BaseViewModel] loading the contests page by page.
 */
class ContestViewModel(val context: Context, val contestService: ContestServiceImpl) : BaseViewModel() {


    /**
     * Count of contests received so far; it is the offset for the next page and advances only on
     * success.
     */
    private var contestOffset: Int = 0
    private var loading: Boolean = false
    /**
     * Set once a page returns fewer than 20 items and cleared only by refresh; loadNextPage checks
     * neither this nor loading, so both are exposed through the getters.
     */
    private var reachedEnd: Boolean = false

    private fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun getReachedEnd() = reachedEnd
    fun isLoading() = loading

    val contests: MutableLiveData<ContestsResult> = MutableLiveData()

    fun refresh() {
        contestOffset = 0
        reachedEnd = false
        loading = false

        if (UserSessionStore.isLoggedIn(context)) {
            // The default here is the string "null", not a null value.
            val login = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE).getString("user_login", "null")!!
            fetchContests(login, 0, 20)
        } else {
            fetchContests(null, 0, 20)
        }
    }

    fun loadNextPage() {
        // As in refresh, the stored login is sent only when the user is logged in.
        val login = if (UserSessionStore.isLoggedIn(context)) UserSessionStore.INSTANCE.getUserLogin(context) else null
        fetchContests(login, contestOffset, 20)
    }

    private fun fetchContests(login: String?, offset: Int, limit: Int) {
        // Stays true until the coroutine finishes, whether the call succeeds or fails.
        setLoading(true)
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                contestService
                    .getContests(login, offset, limit)
            }.apply {
                when (this) {
                    is CallResult.Success -> {
                        this.data.apply {
                            // For example, a first page of 20 moves the offset from 0 to 20, which
                            // equals the page size, so nothing is prepended. A second page of 15
                            // moves it to 35, which differs from 15, so the earlier 20 are
                            // prepended and reachedEnd is set.
                            contestOffset += oldContests.size
                            if (oldContests.size < 20) {
                                reachedEnd = true
                            }
                            // Prepend the already loaded contests when this is not the first page
                            if (contestOffset != oldContests.size) {
                                // Inserts the previous list at the front of this page's own list,
                                // so the posted value holds every page loaded so far.
                                contests.value?.oldContests?.let { oldContests.addAll(0, it) }
                            }
                            contests.value = this@apply
                        }
                    }
                    is CallResult.Error -> {
                        // Offset and reachedEnd are left unchanged, so the next loadNextPage asks
                        // for the same page again.
                        errorLiveData.value = this.exception
                    }
                }
            }
            setLoading(false)
        }.apply(jobs::add)
    }
}
