/*
 * Abstract base fragment that runs a fixed setup sequence once its view exists: views, then
 * listeners, then observers, then an optional screen-tracking call. The AnalyticsTracker is
 * fetched through Koin lazily. Fragments that report no screen therefore never resolve it.
 */
package app.player.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;

import fr.ralnelor.ui.offline.OfflineFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Base Fragment communes a tous les fragments de l'application
 */
public abstract class BaseFragment extends Fragment {

    private final Lazy tracker;

    public BaseFragment() {
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        tracker = LazyKt.lazy(new FragmentTrackerProvider(this, "", null, emptyParameters));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners and observers are set up after initViews, so they may rely on the views it
        // prepares.
        initViews();
        initListeners();
        initObservers();
        AnalyticsTracker.Screen screen = getOfflineConfig();
        // getOfflineConfig returns null by default, so tracking is skipped unless a subclass
        // overrides it to return a screen.
        if (screen != null) {
            AnalyticsTracker tracker = (AnalyticsTracker) this.tracker.getValue();
            FragmentActivity activity = requireActivity();
            tracker.trackScreen(activity, screen);
        }
    }

    public abstract void initViews();

    public AnalyticsTracker.Screen getOfflineConfig() {
        return null;
    }

    public final void navigateUp() {
        View view = requireView();
        Navigation.findNavController(view).navigateUp();
    }

    public abstract void initListeners();

    public final void showOfflineScreen() {
        OfflineFragment.Companion companion = OfflineFragment.Companion;
        View view = requireView();
        companion.navigateToOffline(view);
    }

    public abstract void initObservers();
}
