/*
 * Shows the first tutorial step as a static layout with no views, observers or listeners to set
 * up. It only inflates fragment_step1 and reports the TUTORIAL screen through getOfflineConfig.
 */
package fr.ralnelor.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.ralnelor.R;

import app.analytics.AnalyticsTracker;
import app.player.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialFirstStepFragment extends BaseFragment {
    @Override // app.player.base.BaseFragment
    public AnalyticsTracker.Screen getOfflineConfig() {
        return AnalyticsTracker.Screen.TUTORIAL;
    }

    @Override // app.player.base.BaseFragment
    public void initViews() {
    }

    @Override // app.player.base.BaseFragment
    public void initObservers() {
    }

    @Override // app.player.base.BaseFragment
    public void initListeners() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container.
        return layoutInflater.inflate(R.layout.fragment_step1, viewGroup, false);
    }
}
