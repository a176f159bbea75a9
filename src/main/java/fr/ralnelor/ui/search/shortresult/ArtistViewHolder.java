package fr.ralnelor.ui.search.shortresult;

import android.view.View;

import fr.ralnelor.lpmservices.data.model.Artist;

import app.ui.share.ItemClickHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item holder for artist rows. A click runs the base click handling first and then submits the
 * artist search.
 */
public final class ArtistViewHolder extends ItemClickHolder<Artist> {
   public final ArtistsShortResultFragment fragment;

   public ArtistViewHolder(ArtistsShortResultFragment fragment, View view) {
      super(view);
      this.fragment = fragment;
   }

   @Override
   public void onItemClicked(int position, Artist data) {
      // Checked first so that a null artist fails before any click handling runs.
      Intrinsics.checkNotNullParameter(data, "data");
      super.onItemClicked(position, data);
      this.fragment.getViewModel().submitArtistSearch();
   }
}
