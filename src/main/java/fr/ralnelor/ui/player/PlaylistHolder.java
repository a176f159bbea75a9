/*
 * Row holder for the currently playing list in CurrentPlaylistActivity, mapping ItemClickHolder
 * callbacks to actions. The control stops playback, options open an add-to-playlist dialog in the
 * activity's fragment manager, and a tap logs a CURRENT_PLAYING_LIST click and then plays that
 * position. Items are cast to Track.
 */
package fr.ralnelor.ui.player;

import android.view.View;

import fr.ralnelor.lpmservices.data.model.Track;

import app.analytics.AnalyticsTracker;
import app.ui.share.ItemClickHolder;
import fr.ralnelor.ui.playlist.AddToPlaylistDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistHolder extends ItemClickHolder {
    /**
     * Owning activity; its view model and tracker are reached through static accessors on
     * CurrentPlaylistActivity.
     */
    public final CurrentPlaylistActivity activity;

    public PlaylistHolder(CurrentPlaylistActivity currentPlaylistActivity, View view) {
        super(view);
        this.activity = currentPlaylistActivity;
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(android.R.id.content)");
    }

    @Override // app.ui.share.ItemClickHolder
    public void onControlClicked() {
        // When the base class calls onControlClicked, playback is stopped.
        CurrentPlaylistActivity.viewModelOf(this.activity).stop();
    }

    @Override // app.ui.share.ItemClickHolder
    public void onItemOptionClicked(int position, Object item) {
        Track track = (Track) item;
        Intrinsics.checkNotNullParameter(track, "data");
        AddToPlaylistDialog.Companion.newInstance(track).show(this.activity.getSupportFragmentManager(), "dialog");
    }

    @Override // app.ui.share.ItemClickHolder
    public void onItemClicked(int position, Object item) {
        Track track = (Track) item;
        Intrinsics.checkNotNullParameter(track, "data");
        CurrentPlaylistActivity.trackerOf(this.activity).trackEvent(new AnalyticsTracker.Event.TrackClick(track), AnalyticsTracker.Screen.CURRENT_PLAYING_LIST);
        // The click event is sent before the view model is told to play, the same order
        // TrackListHolder uses.
        CurrentPlaylistActivity.viewModelOf(this.activity).playAt(position);
    }
}
