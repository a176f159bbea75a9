/*
 * Builds the contest header row and handles taps on it. The constructor inflates the header layout
 * and prepares lazy lookups for a Picasso loader and an AnalyticsTracker, both resolved through
 * this holder's getKoin. The static click handler checks the session. A logged-in user has a
 * contest start event tracked and the contest form launched; anyone else is sent to the login
 * screen.
 */
package app.playlist.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.core.KoinContext;
import f.a.a.e.b;
import org.koin.standalone.KoinComponent;

import app.analytics.AnalyticsTracker;
import app.auth.session.UserSessionStore;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Contest;
import fr.ralnelor.ui.contest.ContestFormActivity;
import fr.ralnelor.ui.login.LoginActivity;

import app.core.util.UiUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Header row for a contest, with the image loader and analytics tracker both resolved on first use.
 */
public final class ContestHeaderViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
   public final View card;
   public final Lazy imageLoader$delegate;
   public final Lazy eventTracker$delegate;

   @Override
   public KoinContext getKoin() {
      return q.b.a();
   }

   public ContestHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
      super(inflater.inflate(R.layout.item_contest_header, parent, false));
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      Intrinsics.checkNotNullParameter(parent, "parent");

      View itemView = this.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      this.card = itemView;
      // Neither lookup runs here; each resolves on its first getValue, so a header that is never
      // tapped by a logged-in user never fetches the tracker.
      this.imageLoader$delegate = kotlin.LazyKt.lazy((Function0)(new ContestHeaderImageLoaderLazy((KoinComponent)this, "", (org.koin.core.scope.Scope)null, (Function0)b.o)));
      this.eventTracker$delegate = kotlin.LazyKt.lazy((Function0)(new ContestHeaderEventLazy((KoinComponent)this, "", (org.koin.core.scope.Scope)null, (Function0)b.o)));
   }

   public static final void onContestClick(View $this_with, final ContestHeaderViewHolder this$0, final Contest $contest, View it) {
      Intrinsics.checkNotNullParameter($this_with, "$this_with");
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($contest, "$contest");
      Context context = $this_with.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      // Login is checked with the tapped view's context on every tap, so a sign-in made after the
      // row was bound takes effect on the next tap.
      if(UserSessionStore.INSTANCE.isLoggedIn(context)) {
         ((AnalyticsTracker)this$0.eventTracker$delegate.getValue()).trackEvent(
                 new AnalyticsTracker.Event.ContestStart($contest),
                 AnalyticsTracker.Screen.CONTEST);
         // Tracking happens before this launch, so the start event is already recorded if
         // launching throws.
         ContestFormActivity.ContestLauncher launcher = ContestFormActivity.companion;
         Context launchContext = $this_with.getContext();
         Intrinsics.checkNotNullExpressionValue(launchContext,
                 "context");
         launcher.launch(launchContext, $contest);
      } else {
         // The false flag is passed to LoginActivity's start unchanged, and no event is tracked on
         // this path.
         LoginActivity.Companion.start(
                 $this_with.getContext(),
                 false);
      }

   }
}
