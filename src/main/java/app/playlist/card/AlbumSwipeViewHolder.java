/*
 * Builds the swipeable album row and holds the static click handlers wired to it. The constructor
 * inflates the album swipe layout and keeps it as card. It sets up a lazy Picasso lookup through
 * AlbumImageLoaderLazy, unlocks dragging, and shows only the share option and the option icon. The
 * handlers forward taps to an ItemClickHolder, which may be null, and open or close the row's
 * SwipeRevealLayout.
 */
package app.playlist.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import org.koin.core.KoinContext;
import f.a.a.e.b;
import org.koin.standalone.KoinComponent;

import app.ids.ViewIds;
import app.ui.share.ItemClickHolder;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Album;

import app.core.util.UiUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumSwipeViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
   public View card;
   public final Lazy imageLoader$delegate;

   @Override
   public KoinContext getKoin() {
      // Each lazy lookup built with this holder as its component calls this method when first
      // read, so the container context comes from here.
      return q.b.a();
   }

   public AlbumSwipeViewHolder(LayoutInflater inflater, ViewGroup parent) {
      // Inflation has to happen inside the super call, so a null inflater fails there before the
      // checks below; with attachToRoot false the parent only supplies layout parameters and the
      // RecyclerView attaches the row itself.
      super(inflater.inflate(R.layout.item_list_album_swipe, parent, false));
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      Intrinsics.checkNotNullParameter(parent, "parent");

      View itemView = this.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      // card refers to the same view object as itemView.
      this.card = itemView;
      // The image loader is resolved only when it is first used, not when the row is inflated.
      this.imageLoader$delegate = kotlin.LazyKt.lazy((Function0)(new AlbumImageLoaderLazy((KoinComponent)this, "", (org.koin.core.scope.Scope)null, (Function0)b.o)));
      ((SwipeRevealLayout)this.itemView.findViewById(ViewIds.swipeRevealLayoutItemListAlbum)).setLockDrag(false);
      ((LinearLayout)this.itemView.findViewById(ViewIds.viewListOptionShare)).setVisibility(View.VISIBLE);
      ((LinearLayout)this.itemView.findViewById(ViewIds.viewListOptionAdd)).setVisibility(View.GONE);
      ((LinearLayout)this.itemView.findViewById(ViewIds.viewListOptionDelete)).setVisibility(View.GONE);
      ((ImageView)this.itemView.findViewById(ViewIds.imageViewListSongOption)).setVisibility(View.VISIBLE);
   }

   /**
    * Forwards an item click with the position and album, and the row is not
    * closed afterwards.
    */
   public static final void onAlbumClick(ItemClickHolder $itemClickHolder, int $position, Album $album, View it) {
      Intrinsics.checkNotNullParameter($album, "$album");
      if ($itemClickHolder != null) {
         $itemClickHolder.onItemClicked($position, $album);
      }

   }

   /**
    * Shares the album and then closes the row with animation.
    */
   public static final void onShareClick(ItemClickHolder $itemClickHolder, int $position, Album $album, View $this_with, View it) {
      Intrinsics.checkNotNullParameter($album, "$album");
      Intrinsics.checkNotNullParameter($this_with, "$this_with");
      // The close runs even when there is no holder, so the row still slides shut.
      if ($itemClickHolder != null) {
         $itemClickHolder.share($album);
      }

      ((SwipeRevealLayout)$this_with.findViewById(ViewIds.swipeRevealLayoutItemListAlbum)).close(true);
   }

   /**
    * Reports the position through onSwiped first, then opens this row's swipe layout with
    * animation; a null callback or view fails the checks before either step runs.
    */
   public static final void onOptionClick(Function1 $onSwiped, int $position, View $this_with, View it) {
      Intrinsics.checkNotNullParameter($onSwiped, "$onSwiped");
      Intrinsics.checkNotNullParameter($this_with, "$this_with");
      $onSwiped.invoke($position);
      ((SwipeRevealLayout)$this_with.findViewById(ViewIds.swipeRevealLayoutItemListAlbum)).open(true);
   }
}
