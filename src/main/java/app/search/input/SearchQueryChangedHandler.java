/*
 * Function1 called with the current search text of an InputSearchFragment. It first shows or hides
 * the clear button according to whether the text is empty, then takes one of three paths: a
 * one-time skip when the fragment's textCleared flag is set, sending the text as the keyword when
 * it has three or more characters, or otherwise hiding the short results and showing the input
 * decor.
 */
package app.search.input;

import android.view.View;
import android.widget.ImageButton;

import androidx.core.widget.NestedScrollView;

import fr.ralnelor.ui.search.shortresult.InputSearchFragment;

import app.ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchQueryChangedHandler extends Lambda implements Function1 {
    public final InputSearchFragment inputFragment;

    public SearchQueryChangedHandler(InputSearchFragment inputSearchFragment) {
        super(1);
        this.inputFragment = inputSearchFragment;
    }

    @Override
    public Object invoke(Object obj) {
        View buttonView;
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");

        boolean isEmpty = it.length() == 0;
        // Reused for the decorSearchInput lookup in both later branches; starting as null means a
        // missing root view hides or shows nothing.
        View view = null;
        if (isEmpty) {
            View rootView = this.inputFragment.getView();
            buttonView = rootView == null ? null : rootView.findViewById(ViewIds.buttonCleanSearch);
            ImageButton cleanButton = (ImageButton) buttonView;
            if (cleanButton != null) {
                // INVISIBLE: the button keeps its space, so the layout does not shift.
                cleanButton.setVisibility(View.INVISIBLE);
            }
        } else {
            View rootView = this.inputFragment.getView();
            buttonView = rootView == null ? null : rootView.findViewById(ViewIds.buttonCleanSearch);
            ImageButton cleanButton = (ImageButton) buttonView;
            if (cleanButton != null) {
                cleanButton.setVisibility(View.VISIBLE);
            }
        }

        InputSearchFragment fragment = this.inputFragment;
        // The flag is reset here, so only the change right after it was set is skipped; the
        // clear-button update above still ran.
        if (fragment.textCleared) {
            fragment.textCleared = false;
        } else if (it.length() >= 3) {
            // Queries of at least three characters are sent to the search
            View rootView = this.inputFragment.getView();
            // The decor lookup is skipped when the fragment has no view, but the keyword is still
            // set below.
            if (rootView != null) {
                view = rootView.findViewById(ViewIds.decorSearchInput);
            }
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            this.inputFragment.getViewModel().getKeyword().setValue(it);
        } else {
            // Covers shorter text, including empty: "ab" has length 2, so the short-result scroll
            // view is hidden and the decor is shown instead of searching.
            View rootView = fragment.getView();
            View scrollViewShortResult = rootView == null ? null : rootView.findViewById(ViewIds.scrollViewShortResult);
            NestedScrollView nestedScrollView = (NestedScrollView) scrollViewShortResult;
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(View.GONE);
            }
            View decorRootView = fragment.getView();
            if (decorRootView != null) {
                view = decorRootView.findViewById(ViewIds.decorSearchInput);
            }
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        return Unit.INSTANCE;
    }
}
