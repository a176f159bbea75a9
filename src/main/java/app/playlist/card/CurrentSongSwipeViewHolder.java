/*
 * Builds the swipeable row for the song now playing and holds the static handlers for its buttons.
 * The constructor inflates the current song layout and sets up a lazy Picasso lookup read through
 * getImageLoader. It shows share, hides delete, and shows the add option only for a logged-in
 * user. The handlers forward to an optional ItemClickHolder. Share and add then close the row, the
 * more button reports its position and opens it, and the control button only forwards.
 */
package app.playlist.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import org.koin.core.KoinContext;
import f.a.a.e.b;
import org.koin.standalone.KoinComponent;

import app.ids.ViewIds;
import app.auth.session.UserSessionStore;
import app.ui.share.ItemClickHolder;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Track;

import app.core.util.UiUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CurrentSongSwipeViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
   public View card;
   public final Lazy imageLoader$delegate;

   @Override
   public KoinContext getKoin() {
      return q.b.a();
   }

   public CurrentSongSwipeViewHolder(LayoutInflater inflater, ViewGroup parent) {
      super(inflater.inflate(R.layout.item_current_song_swipe, parent, false));
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      Intrinsics.checkNotNullParameter(parent, "parent");

      // Only the lookup function is stored here; nothing is resolved until getImageLoader is first
      // called.
      this.imageLoader$delegate = kotlin.LazyKt.lazy((Function0)(new CurrentSongImageLoaderLazy((KoinComponent)this, "", (org.koin.core.scope.Scope)null, (Function0)b.o)));
      View itemView = this.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      this.card = itemView;
      ((LinearLayout)this.itemView.findViewById(ViewIds.viewListOptionShare)).setVisibility(View.VISIBLE);
      ((LinearLayout)this.itemView.findViewById(ViewIds.viewListOptionDelete)).setVisibility(View.GONE);
      UserSessionStore sessionStore = UserSessionStore.INSTANCE;
      Context context = this.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
      // The login state is read once, when the holder is created, so a holder reused after a
      // sign-in or sign-out keeps the add option as it was set here.
      if(sessionStore.isLoggedIn(context)) {
         ((LinearLayout)this.itemView.findViewById(ViewIds.viewListOptionAdd)).setVisibility(View.VISIBLE);
      } else {
         ((LinearLayout)this.itemView.findViewById(ViewIds.viewListOptionAdd)).setVisibility(View.GONE);
      }

   }

   /**
    * Shares the track, then closes this row's own swipe layout.
    */
   public static final void onShareClick(ItemClickHolder $itemClickHolder, int $position, Track $track, View $this_with, View it) {
      Intrinsics.checkNotNullParameter($track, "$track");
      Intrinsics.checkNotNullParameter($this_with, "$this_with");
      // A null holder skips the share, but the row still closes.
      if ($itemClickHolder != null) {
         $itemClickHolder.share($track);
      }

      ((SwipeRevealLayout)$this_with.findViewById(ViewIds.swipeRevealLayoutItemListCurrentSong)).close(true);
   }

   public final com.squareup.picasso.Picasso getImageLoader() {
      // The first call resolves Picasso from the container and later calls return the same
      // instance; a failed lookup throws here, at first use, not at construction.
      return (com.squareup.picasso.Picasso)this.imageLoader$delegate.getValue();
   }

   public static final void onControlClick(ItemClickHolder $itemClickHolder, View it) {
      // Carries no position or track, only the fact that the control was tapped.
      if ($itemClickHolder != null) {
         $itemClickHolder.onControlClicked();
      }

   }

   public static final void onMoreClick(Function1 $onSwiped, int $position, View $this_with, View it) {
      Intrinsics.checkNotNullParameter($onSwiped, "$onSwiped");
      Intrinsics.checkNotNullParameter($this_with, "$this_with");
      // The position is reported before the open animation starts.
      $onSwiped.invoke($position);
      ((SwipeRevealLayout)$this_with.findViewById(ViewIds.swipeRevealLayoutItemListCurrentSong)).open(true);
   }

   /**
    * Opens the track options and then closes the row with animation.
    */
   public static final void onAddClick(ItemClickHolder $itemClickHolder, int $position, Track $track, View $this_with, View it) {
      Intrinsics.checkNotNullParameter($track, "$track");
      Intrinsics.checkNotNullParameter($this_with, "$this_with");
      // Add is forwarded as onTrackOptionClicked, the same call the track row's add handler makes.
      if ($itemClickHolder != null) {
         $itemClickHolder.onTrackOptionClicked($position, $track);
      }

      ((SwipeRevealLayout)$this_with.findViewById(ViewIds.swipeRevealLayoutItemListCurrentSong)).close(true);
   }
}
