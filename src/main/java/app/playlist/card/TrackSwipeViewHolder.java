/*
 * Builds a swipeable track row whose action buttons are chosen by an option bit set, and holds the
 * static click handlers for it. The constructor inflates the album swipe layout and stores a lazy
 * Picasso lookup read through getImageLoader. It hides every action, then turns them back on from
 * the bits. The handlers forward to an optional ItemClickHolder or a position callback. Share and
 * add close the row afterwards, the option icon opens it, and delete and item taps leave it as it
 * is.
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
import fr.ralnelor.lpmservices.data.model.Track;

import app.core.util.UiUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TrackSwipeViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
   public View card;
   public final Lazy imageLoader$delegate;

   @Override
   public KoinContext getKoin() {
      // Lazy lookups built with this holder resolve against the context returned here.
      return q.b.a();
   }

   /**
    * option is applied only here, so a reused holder keeps the buttons of the option it was built
    * with.
    */
   public TrackSwipeViewHolder(int option, LayoutInflater inflater, ViewGroup parent) {
      super(inflater.inflate(R.layout.item_list_album_swipe, parent, false));
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      Intrinsics.checkNotNullParameter(parent, "parent");

      View itemView = this.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      this.card = itemView;
      // The image loader is fetched from the container on first use, not while the holder is built,
      // so inflating rows does no lookup.
      this.imageLoader$delegate = kotlin.LazyKt.lazy((Function0)(new TrackImageLoaderLazy((KoinComponent)this, "", (org.koin.core.scope.Scope)null, (Function0)b.o)));
      ((SwipeRevealLayout)this.itemView.findViewById(ViewIds.swipeRevealLayoutItemListAlbum)).setLockDrag(false);
      ((LinearLayout)this.itemView.findViewById(ViewIds.viewListOptionShare)).setVisibility(View.GONE);
      ((LinearLayout)this.itemView.findViewById(ViewIds.viewListOptionAdd)).setVisibility(View.GONE);
      ((LinearLayout)this.itemView.findViewById(ViewIds.viewListOptionDelete)).setVisibility(View.GONE);
      ((ImageView)this.itemView.findViewById(ViewIds.imageViewListSongOption)).setVisibility(View.VISIBLE);
      // option is a bit set: 0 locks the swipe, 1 shows share, 2 shows add, 4 shows delete
      if (option == 0) {
         ((SwipeRevealLayout)this.itemView.findViewById(ViewIds.swipeRevealLayoutItemListAlbum)).setLockDrag(true);
         ((ImageView)this.itemView.findViewById(ViewIds.imageViewListSongOption)).setVisibility(View.GONE);
      }
      // Bits are tested independently, so 3 shows share and add, and 7 shows all three; any
      // nonzero value leaves dragging unlocked and the option icon visible, even 8, which sets
      // none of these bits.
      if ((option & 1) != 0) {
         ((LinearLayout)this.itemView.findViewById(ViewIds.viewListOptionShare)).setVisibility(View.VISIBLE);
      }
      if ((option & 2) != 0) {
         ((LinearLayout)this.itemView.findViewById(ViewIds.viewListOptionAdd)).setVisibility(View.VISIBLE);
      }
      if ((option & 4) != 0) {
         ((LinearLayout)this.itemView.findViewById(ViewIds.viewListOptionDelete)).setVisibility(View.VISIBLE);
      }
   }

   public static final void onDeleteClick(ItemClickHolder $itemClickHolder, int $position, Track $track, View it) {
      // Delete neither closes nor opens the row, and a null holder drops the tap.
      Intrinsics.checkNotNullParameter($track, "$track");
      if ($itemClickHolder != null) {
         $itemClickHolder.onTrackDeleteClicked($position, $track);
      }

   }

   public static final void onAddClick(ItemClickHolder $itemClickHolder, int $position, Track $track, View $this_with, View it) {
      Intrinsics.checkNotNullParameter($track, "$track");
      Intrinsics.checkNotNullParameter($this_with, "$this_with");
      if ($itemClickHolder != null) {
         // Add is forwarded as onTrackOptionClicked, then the row closes even when there is no
         // holder.
         $itemClickHolder.onTrackOptionClicked($position, $track);
      }

      ((SwipeRevealLayout)$this_with.findViewById(ViewIds.swipeRevealLayoutItemListAlbum)).close(true);
   }

   public static final void onItemClick(Function1 $onItemClicked, int $position, View it) {
      Intrinsics.checkNotNullParameter($onItemClicked, "$onItemClicked");
      // Only the position reaches the callback; no track is passed.
      $onItemClicked.invoke($position);
   }

   public static final void onOptionClick(Function1 $onSwiped, int $position, View $this_with, View it) {
      Intrinsics.checkNotNullParameter($onSwiped, "$onSwiped");
      Intrinsics.checkNotNullParameter($this_with, "$this_with");
      // The position is reported before the row opens.
      $onSwiped.invoke($position);
      ((SwipeRevealLayout)$this_with.findViewById(ViewIds.swipeRevealLayoutItemListAlbum)).open(true);
   }

   public static final void onShareClick(ItemClickHolder $itemClickHolder, int $position, Track $track, View $this_with, View it) {
      Intrinsics.checkNotNullParameter($track, "$track");
      Intrinsics.checkNotNullParameter($this_with, "$this_with");
      if ($itemClickHolder != null) {
         // Share then closes the row with animation, whether or not a holder is set.
         $itemClickHolder.share($track);
      }

      ((SwipeRevealLayout)$this_with.findViewById(ViewIds.swipeRevealLayoutItemListAlbum)).close(true);
   }

   public final com.squareup.picasso.Picasso getImageLoader() {
      // The first call resolves Picasso and later calls return the cached instance; a failed
      // lookup throws here.
      return (com.squareup.picasso.Picasso)this.imageLoader$delegate.getValue();
   }
}
