/*
 * Artist variant of MoreResultFragment: createAdapter builds an ArtistAdapter, initObservers feeds
 * each artist list from the view model into it, and releaseAdapter clears its listener. Updates
 * and release look up the adapter again from recyclerViewMoreResult, so both tolerate a missing
 * view.
 */
package app.search.results.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.tracks.list.ArtistAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistResultsFragment extends MoreResultFragment {
    /**
     * Skips the update without notice when the view or adapter is absent; otherwise it swaps in
     * the whole list and calls notifyDataSetChanged. The cast relies on the adapter built by
     * createAdapter.
     */
    public static final void updateArtists(ArtistResultsFragment fragment, List list) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = fragment.getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(ViewIds.recyclerViewMoreResult));
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                ArtistAdapter artistAdapter = (ArtistAdapter) adapter;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                Intrinsics.checkNotNullParameter(list, "artists");
                artistAdapter.artists = list;
                artistAdapter.notifyDataSetChanged();
            }
        }
    }

    public void clearArtists() {
        View view = getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(ViewIds.recyclerViewMoreResult));
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                ((ArtistAdapter) adapter).listener = null;
            }
        }
    }

    @Override
    public void initObservers() {
        getViewModel().getArtists().observe(this, artists -> updateArtists(this, artists));
    }

    @Override
    public ArtistAdapter createAdapter() {
        // Throws IllegalStateException if called before the view exists.
        View view = requireView();
        return new ArtistAdapter(new ArtistViewHolder(view));
    }

    /**
     * Clears the artist listener.
     */
    @Override
    public void releaseAdapter(RecyclerView.Adapter adapter) {
        // Ignores its argument and clears through the current view, so if there is no view the
        // listener stays set.
        clearArtists();
    }
}
