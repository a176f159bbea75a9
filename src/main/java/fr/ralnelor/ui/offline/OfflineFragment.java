/*
 * Displays the offline screen and lets the user leave it. The companion's navigateToOffline
 * reaches this screen through a global navigation action from any view in the graph, and the
 * screen's button pops back with navigateUp. initViews looks up the button inside the view
 * returned by onCreateView, so it works only once that view exists.
 */
package fr.ralnelor.ui.offline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.navigation.Navigation;

import app.ids.ViewIds;
import app.player.base.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OfflineFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false for attachToRoot means the container only supplies layout params; the
        // fragment system attaches the view itself.
        return inflater.inflate(fr.ralnelor.R.layout.fragment_offline, container, false);
    }


    @Override
    public void initViews() {
        View root = getView();
        ((Button) (root == null ? null : root.findViewById(ViewIds.button))).setOnClickListener(view -> OfflineFragment.onButtonClick(this, view));
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initListeners() {

    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        public final void navigateToOffline(View navView) {
            // A global action lets the call work from whichever destination owns navView; no
            // arguments or navigation options are passed.
            Navigation.findNavController(navView).navigate(fr.ralnelor.R.id.action_global_offlineFragment, null, null);
        }
    }

    public static final void onButtonClick(OfflineFragment fragment, View it) {
        fragment.navigateUp();
    }
}
