/*
 * Takes the search text and toggles between short results and a no-result message. Each text
 * change goes to SearchQueryChangedHandler, and the IME action goes to SearchEditorActionListener.
 * The empty LiveData of the activity-shared SearchViewModel chooses which view is shown. The
 * keyboard is forced open on resume, and it is hidden on pause and whenever the results are
 * touched.
 */
package fr.ralnelor.ui.search.shortresult

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.analytics.AnalyticsTracker
import app.player.base.BaseFragment
import app.search.SearchViewModel
import app.search.input.SearchEditorActionListener
import app.search.input.SearchQueryChangedHandler
import fr.ralnelor.R
import app.core.util.UiUtils
import kotlinx.android.synthetic.main.fragment_input_search.*
import org.koin.android.viewmodel.ext.android.sharedViewModel

class InputSearchFragment : BaseFragment() {
    val viewModel by sharedViewModel<SearchViewModel>()
    /**
     * The clear button sets this just before it empties the field, and nothing in this class sets
     * it back to false.
     */
    @JvmField var textCleared = false

    override fun initListeners() {
        scrollViewShortResult?.setOnTouchListener { v, _ ->
            UiUtils.hideKeyboard(v)
            // Returning false leaves the touch for the scroll view to handle, so scrolling still
            // works.
            false
        }

        editTextSearchBar.isEnabled = true
        editTextSearchBar.setOnEditorActionListener(SearchEditorActionListener())
        UiUtils.bindText(editTextSearchBar, SearchQueryChangedHandler(this) as (String) -> Unit)

        val cleanSearch = buttonCleanSearch
        // The clear button starts invisible, and this class never makes it visible again.
        cleanSearch?.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        UiUtils.hideKeyboard(requireView())
    }

    override fun onResume() {
        super.onResume()
        editTextSearchBar.let {
            // The field takes focus first so that showSoftInput has a focused view to attach to,
            // and SHOW_FORCED opens the keyboard without user input.
            it.requestFocus()
            (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(it, InputMethodManager.SHOW_FORCED)
        }
    }

    override fun initViews() {

        buttonCleanSearch?.setOnClickListener {
            // The flag is set before setText, so it is already true when the text-change handler
            // runs.
            textCleared = true
            editTextSearchBar.setText("")
        }

    }

    override fun getOfflineConfig(): AnalyticsTracker.Screen =
            AnalyticsTracker.Screen.SEARCH_AUTOCOMPLETE

    override fun initObservers() {
        viewModel.errorLiveData.observe(this) { error ->
            error?.let {
                showOfflineScreen()
                viewModel.errorLiveData.value = null
            }
        }

        // Both branches hide decorSearchInput, and only the no-result decor and the results view
        // are swapped.
        viewModel.empty.observe(this) {
           if (it) {

               scrollViewShortResult?.visibility = View.GONE
               decorSearchInput?.visibility = View.GONE
               decorNoResult?.visibility = View.VISIBLE

           }
           else{

               scrollViewShortResult?.visibility = View.VISIBLE
               decorSearchInput?.visibility = View.GONE
               decorNoResult?.visibility = View.GONE
           }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? =
            inflater.inflate(R.layout.fragment_input_search, container, false)
}
