package app.analytics;

import java.util.ArrayList;

import n.l_2;

import o.a.k0;

public final class PlaylistQueue {
    public final ArrayList<k0<l_2>> items = new ArrayList<>();

    /**
     * Entries are appended in call order; duplicates and nulls are kept.
     */
    public final void addItem(k0<l_2> items) {
        this.items.add(items);
    }
}
