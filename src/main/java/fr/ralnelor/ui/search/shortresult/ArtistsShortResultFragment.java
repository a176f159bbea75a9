/*
 * Renders the artist part of the search results as a short preview list tied to the shared
 * SearchViewModel. Keyword emissions trigger searchArtists, and each artist list the model emits
 * is passed to showItems. Pressing "see more" dismisses the soft keyboard and sends the parent
 * pager to the full results with the value 0. Tapping a row goes through ArtistViewHolder, which
 * submits the artist search. A null adapter is ignored when it is released or bound.
 */
package fr.ralnelor.ui.search.shortresult;

import android.view.View;
import android.widget.Button;

import fr.ralnelor.lpmservices.data.model.Artist;
import fr.ralnelor.ui.search.ParentViewPagerResultFragment;

import app.ids.ViewIds;
import app.tracks.list.ArtistAdapter;
import app.search.SearchViewModel;
import app.search.input.ShortResultFragment;

import app.core.util.UiUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ArtistsShortResultFragment extends ShortResultFragment<Artist, ArtistAdapter> {
   @Override
   public ArtistAdapter createAdapter() {
      // Calling this before the fragment's view exists makes requireView throw; the holder is
      // built around that same root view.
      View view = this.requireView();
      Intrinsics.checkNotNullExpressionValue(view, "requireView()");
      return new ArtistAdapter(new ArtistViewHolder(this, view));
   }

   @Override
   public void initViews() {
      // If getView returns null, the button becomes null and the listener assignment fails, so
      // this relies on the view being created first.
      View view = this.getView();
      ((Button)(view == null ? null : view.findViewById(ViewIds.seeMoreButton))).setOnClickListener((new View.OnClickListener() {
         public final void onClick(View clicked) {
            View rootView = ArtistsShortResultFragment.this.requireView();
            Intrinsics.checkNotNullExpressionValue(rootView, "requireView()");
            UiUtils.hideKeyboard(rootView);
            ParentViewPagerResultFragment.NavigationHelper helper = ParentViewPagerResultFragment.Companion;
            View parentView = ArtistsShortResultFragment.this.requireView();
            Intrinsics.checkNotNullExpressionValue(parentView, "requireView()");
            // This fragment passes 0, while the album preview passes 1 and the track preview
            // passes 2, to the same navigation call.
            helper.navigateToResults(parentView, 0);
         }
      }));
   }

   @Override
   public void initObservers() {
      // Every new artist list fully replaces the displayed preview.
      this.getViewModel().getArtists().observe(this, artists -> {
         Intrinsics.checkNotNullExpressionValue(artists, "it");
         this.showItems(artists);
      });
      // Keyword changes made anywhere against the shared model restart the artist search, and the
      // results arrive through the artists observer.
      this.getViewModel().getKeyword().observe(this, keyword -> {
         SearchViewModel viewModel = this.getViewModel();
         Intrinsics.checkNotNullExpressionValue(keyword, "it");
         viewModel.searchArtists(keyword);
      });
   }

   @Override
   public String getSeeMoreLabel() {
      String label = this.getResources().getString(fr.ralnelor.R.string.see_more_artists);
      Intrinsics.checkNotNullExpressionValue(label, "resources.getString(R.string.see_more_artists)");
      return label;
   }

   @Override
   public String getTitle() {
      String title = this.getResources().getString(fr.ralnelor.R.string.artists);
      Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.artists)");
      return title;
   }

   @Override
   public void releaseAdapter(ArtistAdapter adapter) {
      if (adapter != null) {
         // Dropping the listener means the released adapter can no longer forward clicks back to
         // this fragment's holder.
         adapter.listener = null;
      }
   }

   @Override
   public void bindItems(ArtistAdapter adapter, List<Artist> data) {
      if (adapter != null) {
         // The adapter takes the new list reference as is and refreshes all of its rows.
         adapter.artists = data;
         adapter.notifyDataSetChanged();
      }
   }
}
