// Stand-in for the Kotlin Android Extensions view lookup, which is not served: finds a view of a
// fragment's layout by id, or null while the fragment has no view.
package kotlinx.android.synthetic;

import android.view.View;
import androidx.fragment.app.Fragment;

public final class SyntheticViews {
    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.<T>findViewById(id);
    }
}
