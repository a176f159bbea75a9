package fr.ralnelor.ui.search.shortresult;

import android.view.View;

import fr.ralnelor.lpmservices.data.model.Album;

import app.ui.share.ItemClickHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item holder for album rows. A click runs the base click handling first and then submits the
 * album search.
 */
public final class AlbumViewHolder extends ItemClickHolder<Album> {
   public final AlbumsShortResultFragment fragment;

   public AlbumViewHolder(AlbumsShortResultFragment fragment, View view) {
      super(view);
      this.fragment = fragment;
   }

   @Override
   public void onItemClicked(int position, Album data) {
      // Checked first so that a null album fails before any click handling runs.
      Intrinsics.checkNotNullParameter(data, "data");
      super.onItemClicked(position, data);
      this.fragment.getViewModel().submitAlbumSearch();
   }
}
