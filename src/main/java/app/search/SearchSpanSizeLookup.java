/*
 * Grid span rule for the search screen: the width of each position is chosen from the view type
 * reported by the CategoryAdapter in the fragment's style-music RecyclerView.
 */
package app.search;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.ralnelor.ui.search.SearchFragment;

import app.ids.ViewIds;
import app.tracks.list.CategoryAdapter;

public final class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SearchFragment fragment;

    public SearchSpanSizeLookup(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public int getSpanSize(int position) {
        View view = this.fragment.getView();
        // Stays null when the fragment has no view, the RecyclerView is missing, or its adapter is
        // not a CategoryAdapter; each of these cases yields span 1. For example, before the view
        // exists, position 5 gets 1.
        Integer itemType = null;
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(ViewIds.searchStyleMusicRecyclerView));
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        CategoryAdapter categoryAdapter = adapter instanceof CategoryAdapter ? (CategoryAdapter) adapter : null;
        if (categoryAdapter != null) {
            itemType = categoryAdapter.getItemViewType(position);
        }
        // Items of type 1 take two columns, all others one.
        return itemType != null && itemType.intValue() == 1 ? 2 : 1;
    }
}
