package fr.ralnelor.ui.search.shortresult;

import android.view.View;

import fr.ralnelor.lpmservices.data.model.Track;

import app.ui.share.ItemClickHolder;
import fr.ralnelor.ui.playlist.AddToPlaylistDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item holder for track rows. Unlike the other holders, a click does not call the base handler; it
 * passes the position to the view model instead.
 */
public final class TrackViewHolder extends ItemClickHolder<Track> {
   public final TrackShortResultFragment fragment;

   public TrackViewHolder(TrackShortResultFragment fragment, View view) {
      super(view);
      this.fragment = fragment;
   }

   @Override
   public void onItemOptionClicked(int position, Track data) {
      Intrinsics.checkNotNullParameter(data, "data");
      // Each time this callback runs, it shows a new add-to-playlist dialog for the track under
      // the tag "dialog".
      AddToPlaylistDialog.Companion.newInstance(data).show(this.fragment.getChildFragmentManager(), "dialog");
   }

   @Override
   public void onItemClicked(int position, Track data) {
      Intrinsics.checkNotNullParameter(data, "data");
      // The position is reported before the track search submit, so the view model already knows
      // the clicked track when the submit runs.
      this.fragment.getViewModel().onTrackClicked(position);
      this.fragment.getViewModel().submitTrackSearch();
   }
}
