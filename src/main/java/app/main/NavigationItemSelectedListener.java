/*
 * Adapts the navigation bar's item-selection callback to MainActivity's static handler, passing
 * along the NavController captured at construction so the handler can navigate with it.
 */
package app.main;

import android.view.MenuItem;

import fr.ralnelor.ui.main.MainActivity;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationBarView;

public final class NavigationItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    private final NavController navController;

    public NavigationItemSelectedListener(NavController navController) {
        this.navController = navController;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity.onNavigationItemSelected(this.navController, menuItem);
        // Returning true tells NavigationBarView to show the tapped item as selected.
        return true;
    }
}
