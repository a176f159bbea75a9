/*
 * CategoryAdapter.AdapterListener that holds the SearchFragment it was created with; that
 * reference is its only state.
 */
package app.search;

import fr.ralnelor.ui.search.SearchFragment;

import app.tracks.list.CategoryAdapter;

public final class SearchFragmentListener implements CategoryAdapter.AdapterListener {
    public final SearchFragment fragment;

    public SearchFragmentListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }
}
