/*
 * Builds a playlist card and handles taps on it. The constructor inflates the card layout and
 * stores lazy lookups for a Picasso loader and an AnalyticsTracker, both resolved through getKoin.
 * On a tap, the static handler records a playlist opened event for the home screen. It then
 * forwards the position and playlist to an optional ItemClickHolder.
 */
package app.playlist.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.core.KoinContext;
import f.a.a.e.b;
import org.koin.standalone.KoinComponent;

import app.analytics.AnalyticsTracker;
import app.ui.share.ItemClickHolder;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Playlist;

import app.core.util.UiUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Playlist card inflated from the artist card layout, with the image loader and analytics tracker
 * resolved on first use.
 */
public final class PlaylistCardViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
   public final View card;
   public final Lazy imageLoader$delegate;
   public final Lazy eventTracker$delegate;

   @Override
   public KoinContext getKoin() {
      // The lazy lookups created in the constructor resolve against the context returned here.
      return q.b.a();
   }

   public PlaylistCardViewHolder(LayoutInflater inflater, ViewGroup parent) {
      super(inflater.inflate(R.layout.item_card_artist, parent, false));
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      Intrinsics.checkNotNullParameter(parent, "parent");

      View itemView = this.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      this.card = itemView;
      this.imageLoader$delegate = kotlin.LazyKt.lazy((Function0)(new PlaylistImageLoaderLazy((KoinComponent)this, "", (org.koin.core.scope.Scope)null, (Function0)b.o)));
      this.eventTracker$delegate = kotlin.LazyKt.lazy((Function0)(new PlaylistEventLazy((KoinComponent)this, "", (org.koin.core.scope.Scope)null, (Function0)b.o)));
   }

   public static final void onPlaylistClick(final PlaylistCardViewHolder this$0, Playlist $playlist, ItemClickHolder $itemClickHolder, int $position, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // The event is tracked before the holder check, so it is recorded even when no holder is
      // set; reading the tracker here is what first resolves it.
      Intrinsics.checkNotNullParameter($playlist, "$playlist");
      ((AnalyticsTracker)this$0.eventTracker$delegate.getValue()).trackEvent(
              new AnalyticsTracker.Event.PlaylistOpened($playlist),
              AnalyticsTracker.Screen.HOME);
      if ($itemClickHolder != null) {
         $itemClickHolder.onItemClicked($position, $playlist);
      }

   }
}
