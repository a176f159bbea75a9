/*
 * Track variant of MoreResultFragment. createAdapter builds a TrackListAdapter with a
 * TrackItemListener and a row option value chosen by login state. Two observers keep the adapter
 * in step with the view model: one replaces the track list, and the other moves the playing track.
 * Row taps go to the view model by position, option taps open an add-to-playlist dialog, and
 * releaseAdapter drops the click holder.
 */
package app.search.results.detail;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.ralnelor.lpmservices.data.model.Track;

import app.ids.ViewIds;
import app.auth.session.UserSessionStore;
import app.ui.share.ItemClickHolder;
import app.tracks.list.TrackListAdapter;
import fr.ralnelor.ui.playlist.AddToPlaylistDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TrackResultsFragment extends MoreResultFragment {
    /**
     * Inner class that also takes the fragment explicitly; it turns item callbacks into fragment
     * actions.
     */
    public final class TrackItemListener extends ItemClickHolder {
        public final TrackResultsFragment fragment;

        public TrackItemListener(TrackResultsFragment fragment, View view) {
            super(view);
            Intrinsics.checkNotNullExpressionValue(view, "requireView()");
            this.fragment = fragment;
        }

        @Override
        public void onItemOptionClicked(int position, Object data) {
            Track track = (Track) data;
            Intrinsics.checkNotNullParameter(track, "data");
            // Shown on the child fragment manager with tag "dialog", so the dialog belongs to this
            // fragment.
            AddToPlaylistDialog.Companion.newInstanceForTrack(track).show(this.fragment.getChildFragmentManager(), "dialog");
        }

        @Override
        public void onItemClicked(int position, Object data) {
            // Only the position reaches the view model; the Track is checked but not passed on.
            Intrinsics.checkNotNullParameter((Track) data, "data");
            this.fragment.getViewModel().onTrackClicked(position);
        }
    }

    /**
     * The playing track is reapplied right after the list swap, read from the current value of
     * getCurrentTrackLiveData, so a new list still shows which track is playing. Nothing happens
     * when the view or adapter is missing.
     */
    public static final void updateTracks(TrackResultsFragment fragment, List tracks) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = fragment.getView();
        RecyclerView recyclerViewMoreResult = (RecyclerView) (view == null ? null : view.findViewById(ViewIds.recyclerViewMoreResult));
        if (recyclerViewMoreResult != null) {
            RecyclerView.Adapter adapter = recyclerViewMoreResult.getAdapter();
            if (adapter != null) {
                TrackListAdapter trackAdapter = (TrackListAdapter) adapter;
                Intrinsics.checkNotNullExpressionValue(tracks, "it");
                trackAdapter.setTracks(tracks);
                trackAdapter.setPlayingTrack((Track) fragment.getViewModel().getCurrentTrackLiveData().getValue());
            }
        }
    }

    /**
     * Only moves the playing track and leaves the list as it is; does nothing when the view or
     * adapter is missing.
     */
    public static final void updateTrack(TrackResultsFragment fragment, Track track) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = fragment.getView();
        RecyclerView recyclerViewMoreResult = (RecyclerView) (view == null ? null : view.findViewById(ViewIds.recyclerViewMoreResult));
        if (recyclerViewMoreResult != null) {
            RecyclerView.Adapter adapter = recyclerViewMoreResult.getAdapter();
            if (adapter != null) {
                TrackListAdapter trackAdapter = (TrackListAdapter) adapter;
                trackAdapter.setPlayingTrack(track);
            }
        }
    }

    /**
     * Sets the adapter's itemClickHolder to null; skipped when the view or adapter is missing.
     */
    public void clearTracks() {
        View view = getView();
        RecyclerView recyclerViewMoreResult = (RecyclerView) (view == null ? null : view.findViewById(ViewIds.recyclerViewMoreResult));
        if (recyclerViewMoreResult != null) {
            RecyclerView.Adapter adapter = recyclerViewMoreResult.getAdapter();
            if (adapter != null) {
                ((TrackListAdapter) adapter).itemClickHolder = null;
            }
        }
    }

    @Override
    public void initObservers() {
        getViewModel().getTracks().observe(this, tracks -> updateTracks(this, tracks));
        getViewModel().getCurrentTrackLiveData().observe(this, track -> updateTrack(this, track));
    }

    @Override
    public TrackListAdapter createAdapter() {
        View view = requireView();
        // The listener wraps the fragment's root view, so requireView throws IllegalStateException
        // if no view exists yet.
        TrackItemListener trackItemListener = new TrackItemListener(this, view);
        UserSessionStore userSessionStore = UserSessionStore.INSTANCE;
        Context ctx = requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
        // Row option value passed to TrackListAdapter: 3 when UserSessionStore reports a logged-in
        // user for this context, otherwise 1.
        int rowOptions = 1;
        if (userSessionStore.isLoggedIn(ctx)) {
            rowOptions = 3;
        }
        return new TrackListAdapter(trackItemListener, rowOptions, false);
    }

    @Override
    public void releaseAdapter(RecyclerView.Adapter adapter) {
        clearTracks();
    }
}
