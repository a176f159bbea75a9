/*
 * Album variant of MoreResultFragment: createAdapter builds an AlbumAdapter, initObservers pushes
 * each album list from the view model into it, and releaseAdapter detaches its click handler. The
 * update and release paths look up the adapter again through the recyclerViewMoreResult view
 * rather than keeping it in a field.
 */
package app.search.results.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.tracks.list.AlbumAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumResultsFragment extends MoreResultFragment {
    /**
     * If the view or adapter is gone, the new list is dropped; the cast assumes the adapter came
     * from createAdapter. The whole list is replaced and redrawn with notifyDataSetChanged.
     */
    public static final void updateAlbums(AlbumResultsFragment fragment, List list) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = fragment.getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(ViewIds.recyclerViewMoreResult));
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                AlbumAdapter albumAdapter = (AlbumAdapter) adapter;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                Intrinsics.checkNotNullParameter(list, "albums");
                albumAdapter.albums = list;
                albumAdapter.notifyDataSetChanged();
            }
        }
    }

    public void clearAlbums() {
        View view = getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(ViewIds.recyclerViewMoreResult));
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                ((AlbumAdapter) adapter).onClick = null;
            }
        }
    }

    @Override
    public void initObservers() {
        getViewModel().getAlbums().observe(this, albums -> updateAlbums(this, albums));
    }

    @Override
    public AlbumAdapter createAdapter() {
        // requireView throws IllegalStateException when no view exists, so call this only after
        // the view is created.
        View view = requireView();
        return new AlbumAdapter(new AlbumViewHolder(view));
    }

    /**
     * Clears the album click handler.
     */
    @Override
    public void releaseAdapter(RecyclerView.Adapter adapter) {
        // The adapter argument is ignored; clearAlbums reaches the adapter through the view
        // instead and does nothing if the view is gone.
        clearAlbums();
    }
}
