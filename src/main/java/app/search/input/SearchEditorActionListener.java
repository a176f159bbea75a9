package app.search.input;

import android.view.KeyEvent;
import android.widget.TextView;

import app.core.util.UiUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Only the search action is consumed; every other action returns false and gets the default
     * handling.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is the IME search action
        if (actionId != 3) {
            return false;
        }
        if (textView != null) {
            UiUtils.hideKeyboard(textView);
        }
        return true;
    }
}
