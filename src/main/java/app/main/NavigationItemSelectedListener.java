package app.main;

import android.view.MenuItem;

import fr.ralnelor.ui.main.MainActivity;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Adapts the bottom navigation callback to MainActivity; returning true marks every selected item
 * as handled.
 */
public final class NavigationItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    private final NavController navigator;

    public NavigationItemSelectedListener(NavController navigator) {
        this.navigator = navigator;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity.onNavigationItemSelected(this.navigator, menuItem);
        return true;
    }
}
