package app.player.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;

import fr.ralnelor.ui.offline.OfflineFragment;

import h.n.d.FragmentActivity;
import h.u.c0;

import firebase.auth.rpc.dj;

import n.Lazy;

/**
 * Base Fragment communes a tous les fragments de l'application
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Resolved on first use, not in the constructor, so subclasses can be built before the
     * container is ready.
     */
    public final Lazy viewModel;

    public BaseFragment() {
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        viewModel = dj.a(new ViewModelLazyInitializer(this, "", null, emptyParameters));
    }

    /**
     * Subclass hooks run in a fixed order: views, then listeners, then observers, so listeners and
     * observers can rely on views existing.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews();
        initListeners();
        initObservers();
        AnalyticsTracker.Screen screen = getOfflineConfig();
        // Screens that return null from getOfflineConfig are not tracked.
        if (screen != null) {
            AnalyticsTracker tracker = (AnalyticsTracker) ((n.h_2) viewModel).a();
            FragmentActivity activity = G0();
            tracker.trackScreen(activity, screen);
        }
    }

    public abstract void initViews();

    /**
     * Defaults to null, so screen tracking is opt-in per subclass.
     */
    public AnalyticsTracker.Screen getOfflineConfig() {
        return null;
    }

    /**
     * Needs the fragment's view, so it must only be called once the view exists.
     */
    public final void navigateUp() {
        View view = K0();
        c0.a(view).f();
    }

    public abstract void initListeners();

    /**
     * Also needs the fragment's view, so it cannot be called before the view is created.
     */
    public final void showOfflineScreen() {
        OfflineFragment.Companion companion = OfflineFragment.Companion;
        View view = K0();
        companion.navigateToOffline(view);
    }

    public abstract void initObservers();
}
