/*
 * Artist list row that inflates its layout and exposes a static handler forwarding a tap, with its
 * position and item, to an optional ItemClickHolder.
 */
package app.playlist.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.core.KoinContext;
import org.koin.standalone.KoinComponent;

import app.ui.share.ItemClickHolder;

import fr.ralnelor.R;

import kotlin.jvm.internal.Intrinsics;

import q.b;

/**
 * Plain, non-swiping artist row; it holds no image loader and only keeps a reference to its inflated
 * view.
 */
public final class ArtistViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
   public final View card;

   @Override
   public KoinContext getKoin() {
      // Only needed to satisfy KoinComponent; nothing in this class resolves anything from it.
      return b.a();
   }

   public ArtistViewHolder(LayoutInflater inflater, ViewGroup parent) {
      super(inflater.inflate(R.layout.item_list_artist, parent, false));
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      Intrinsics.checkNotNullParameter(parent, "parent");

      View itemView = this.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      this.card = itemView;
   }

   /**
    * The item is typed Object and is not null-checked, so any value, null included, reaches the
    * holder; a null holder drops the tap.
    */
   public static final void onItemClick(ItemClickHolder $itemClickHolder, int $position, Object $track, View it) {
      if ($itemClickHolder != null) {
         $itemClickHolder.onItemClicked($position, $track);
      }

   }
}
