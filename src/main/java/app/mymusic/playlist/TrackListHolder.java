package app.mymusic.playlist;

import android.view.View;

import fr.ralnelor.lpmservices.data.model.Track;

import app.analytics.AnalyticsTracker;
import app.ui.share.ItemClickHolder;
import fr.ralnelor.ui.playlist.AddToPlaylistDialog;

import n.q.c.Intrinsics;

/**
 * Click handling for tracks in a playlist details list; each callback casts the bound item to
 * Track, so items of another type throw.
 */
public final class TrackListHolder extends ItemClickHolder {
    public final PlaylistDetailsFragment host;

    public TrackListHolder(PlaylistDetailsFragment playlistDetailsFragment, View view) {
        super(view);
        this.host = playlistDetailsFragment;
        Intrinsics.b(view, "requireView()");
    }

    @Override // app.ui.share.ItemClickHolder
    public void onItemBound(int position, Object item) {
        Track track = (Track) item;
        Intrinsics.c(track, "data");
        // Despite the name, this callback opens the add-to-playlist dialog for the track in the
        // host's fragment manager.
        AddToPlaylistDialog.Companion.newInstance(track).a(this.host.n(), "dialog");
    }

    @Override // app.ui.share.ItemClickHolder
    public void onItemLongClicked(int position, Object item) {
        Track track = (Track) item;
        Intrinsics.c(track, "data");
        // A long press removes the track at that adapter position from the playlist.
        PlaylistDetailsFragment.removeTrack(this.host, position, track);
    }

    @Override // app.ui.share.ItemClickHolder
    public void onItemClicked(int position, Object item) {
        Track track = (Track) item;
        Intrinsics.c(track, "data");
        ((AnalyticsTracker) ((n.h_2) this.host.serviceLazy).a()).trackEvent(new AnalyticsTracker.Event.TrackClick(track), AnalyticsTracker.Screen.TRACK_LIST);
        this.host.getViewModel().playTrackAt(position);
    }
}
