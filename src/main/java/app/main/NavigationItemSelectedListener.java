package app.main;

import android.view.MenuItem;

import fr.ralnelor.ui.main.MainActivity;

import h.u.i_2;

import i.d.a.d.e0.f_2;

/**
 * Adapts the bottom navigation callback to MainActivity; returning true marks every selected item
 * as handled.
 */
public final class NavigationItemSelectedListener implements f_2.c {
    private final i_2 navigator;

    public NavigationItemSelectedListener(i_2 navigator) {
        this.navigator = navigator;
    }

    @Override // i.d.a.d.e0.f_2.c
    public final boolean a(MenuItem menuItem) {
        MainActivity.onBottomNavigationItemSelected(this.navigator, menuItem);
        return true;
    }
}
