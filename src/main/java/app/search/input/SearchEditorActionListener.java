/*
 * Handles the keyboard's search action by hiding the soft keyboard.
 */
package app.search.input;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.core.util.UiUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Returning false leaves other actions to the default handling; the true below marks
            // the search action as consumed.
            return false;
        }
        if (textView != null) {
            UiUtils.hideKeyboard(textView);
        }
        return true;
    }
}
