package app.core.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onLoadMore] when scrolling down reaches the last item, unless a page is loading or the
 * last page was reached. Subclasses supply the paging state and the load.
 */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    open fun isLoading(): Boolean = false

    open fun isLastPage(): Boolean = false

    open fun onLoadMore() {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Fires on every downward scroll event while the end is in view, so isLoading must turn
        // true once a load starts to avoid repeated calls.
        if (dy > 0 && !isLoading() && !isLastPage() &&
            layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            onLoadMore()
        }
    }
}
