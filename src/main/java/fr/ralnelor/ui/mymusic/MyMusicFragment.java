/*
 * A top-level screen that inflates the my-music layout, sets its app bar title from a string
 * resource and reports itself to analytics as the MY_MUSIC screen.
 */
package fr.ralnelor.ui.mymusic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ids.ViewIds;
import app.analytics.AnalyticsTracker;
import app.player.base.BaseFragment;

import fr.ralnelor.R;

public final class MyMusicFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_music, container, false);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        // The view must already exist and contain the extended app bar title, because the lookup
        // result is cast and dereferenced without a null check.
        View view = getView();
        ((TextView) (view == null ? null : view.findViewById(ViewIds.textViewExtendedAppBarTitle))).setText(getString(R.string.menu_title_mymusic));
    }

    @Override
    public void initObservers() {
    }

    @Override
    public AnalyticsTracker.Screen getOfflineConfig() {
        return AnalyticsTracker.Screen.MY_MUSIC;
    }
}
