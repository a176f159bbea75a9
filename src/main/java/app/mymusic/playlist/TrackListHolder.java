/*
 * Row holder for a playlist's track list that turns the three item gestures reported by
 * ItemClickHolder into actions on the owning PlaylistDetailsFragment. Options open an
 * add-to-playlist dialog, delete removes the track, and a tap logs a click event and then plays
 * from that position. Each handler casts the untyped item to Track, so the rows must be bound with
 * Track objects.
 */
package app.mymusic.playlist;

import android.view.View;

import fr.ralnelor.lpmservices.data.model.Track;

import app.analytics.AnalyticsTracker;
import app.ui.share.ItemClickHolder;
import fr.ralnelor.ui.playlist.AddToPlaylistDialog;

import kotlin.jvm.internal.Intrinsics;

public final class TrackListHolder extends ItemClickHolder {
    /**
     * Owning fragment, which supplies the child fragment manager, the track removal, the lazy
     * analytics tracker and the view model used by the handlers.
     */
    public final PlaylistDetailsFragment host;

    public TrackListHolder(PlaylistDetailsFragment playlistDetailsFragment, View view) {
        super(view);
        this.host = playlistDetailsFragment;
        Intrinsics.checkNotNullExpressionValue(view, "requireView()");
    }

    @Override // app.ui.share.ItemClickHolder
    public void onItemOptionClicked(int position, Object item) {
        Track track = (Track) item;
        Intrinsics.checkNotNullParameter(track, "data");
        // Opens the add-to-playlist dialog for the track in the host's fragment manager.
        AddToPlaylistDialog.Companion.newInstanceForTrack(track).show(this.host.getChildFragmentManager(), "dialog");
    }

    @Override // app.ui.share.ItemClickHolder
    public void onItemDeleteClicked(int position, Object item) {
        Track track = (Track) item;
        Intrinsics.checkNotNullParameter(track, "data");
        // Delete removes the track at that adapter position from the playlist.
        this.host.removeTrack(position, track);
    }

    @Override // app.ui.share.ItemClickHolder
    public void onItemClicked(int position, Object item) {
        Track track = (Track) item;
        Intrinsics.checkNotNullParameter(track, "data");
        ((AnalyticsTracker) this.host.analyticsLazy.getValue()).trackEvent(new AnalyticsTracker.Event.TrackClick(track), AnalyticsTracker.Screen.TRACK_LIST);
        this.host.getViewModel().playTrackAt(position);
    }
}
