/*
 * Presents a short list of track results for the current search and follows the same cycle as the
 * album and artist previews. The shared view model's keyword drives searchTracks, and the emitted
 * track list goes to showItems. "See more" closes the keyboard and navigates the parent pager with
 * the value 2. TrackViewHolder handles row taps by recording the position before submitting the
 * track search. It handles the option tap by opening an add-to-playlist dialog.
 */
package fr.ralnelor.ui.search.shortresult;

import android.view.View;
import android.widget.Button;

import fr.ralnelor.lpmservices.data.model.Track;
import fr.ralnelor.ui.search.ParentViewPagerResultFragment;

import app.ids.ViewIds;
import app.tracks.list.TrackListAdapter;
import app.search.SearchViewModel;
import app.search.input.ShortResultFragment;

import app.core.util.UiUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TrackShortResultFragment extends ShortResultFragment<Track, TrackListAdapter> {
   @Override
   public TrackListAdapter createAdapter() {
      // requireView needs an existing view, so the adapter cannot be created before the fragment's
      // view is.
      View view = this.requireView();
      Intrinsics.checkNotNullExpressionValue(view, "requireView()");
      TrackViewHolder holder = new TrackViewHolder(this, view);
      // The holder, the 3 and the false are passed straight to TrackListAdapter, which decides
      // what they mean.
      return new TrackListAdapter(holder, 3, false);
   }

   @Override
   public void initViews() {
      // The button lookup depends on the view being present; a null view gives a null button and
      // the listener call then throws.
      View view = this.getView();
      ((Button)(view == null ? null : view.findViewById(ViewIds.seeMoreButton))).setOnClickListener((new View.OnClickListener() {
         public final void onClick(View clicked) {
            View rootView = TrackShortResultFragment.this.requireView();
            Intrinsics.checkNotNullExpressionValue(rootView, "requireView()");
            UiUtils.hideKeyboard(rootView);
            ParentViewPagerResultFragment.NavigationHelper helper = ParentViewPagerResultFragment.Companion;
            View parentView = TrackShortResultFragment.this.requireView();
            Intrinsics.checkNotNullExpressionValue(parentView, "requireView()");
            // The value 2 goes to the shared helper; the artist preview sends 0 and the album
            // preview sends 1.
            helper.navigateToResults(parentView, 2);
         }
      }));
   }

   @Override
   public void initObservers() {
      // Each emitted track list replaces the tracks currently shown.
      this.getViewModel().getTracks().observe(this, tracks -> {
         Intrinsics.checkNotNullExpressionValue(tracks, "it");
         this.showItems(tracks);
      });
      // A change to the shared keyword starts a fresh track search, and its outcome comes back
      // through the tracks observer.
      this.getViewModel().getKeyword().observe(this, keyword -> {
         SearchViewModel viewModel = this.getViewModel();
         Intrinsics.checkNotNullExpressionValue(keyword, "it");
         viewModel.searchTracks(keyword);
      });
   }

   @Override
   public String getSeeMoreLabel() {
      String label = this.getResources().getString(fr.ralnelor.R.string.see_more_title);
      Intrinsics.checkNotNullExpressionValue(label, "resources.getString(R.string.see_more_title)");
      return label;
   }

   @Override
   public String getTitle() {
      String title = this.getResources().getString(fr.ralnelor.R.string.title);
      Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.title)");
      return title;
   }

   @Override
   public void releaseAdapter(TrackListAdapter adapter) {
      if (adapter != null) {
         // Detaching the click holder stops the released adapter from calling into this fragment.
         adapter.itemClickHolder = null;
      }
   }

   @Override
   public void bindItems(TrackListAdapter adapter, List<Track> data) {
      if (adapter != null) {
         // Unlike the album and artist previews, this hands the list to setTracks instead of
         // assigning a field and calling notifyDataSetChanged here.
         adapter.setTracks(data);
      }
   }
}
