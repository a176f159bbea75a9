/*
 * Shows a short preview of album results inside the search screen, and gets its data from the
 * shared SearchViewModel. Each keyword change starts an album search, and each update of the album
 * list is handed to showItems. The "see more" button hides the keyboard and asks the parent pager
 * helper to open the full results. Row clicks go through AlbumViewHolder, which submits the album
 * search. releaseAdapter and bindItems both do nothing when the adapter is null.
 */
package fr.ralnelor.ui.search.shortresult;

import android.view.View;
import android.widget.Button;

import fr.ralnelor.lpmservices.data.model.Album;
import fr.ralnelor.ui.search.ParentViewPagerResultFragment;

import app.ids.ViewIds;
import app.tracks.list.AlbumAdapter;
import app.search.SearchViewModel;
import app.search.input.ShortResultFragment;

import app.core.util.UiUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AlbumsShortResultFragment extends ShortResultFragment<Album, AlbumAdapter> {
   @Override
   public AlbumAdapter createAdapter() {
      // requireView throws when the fragment has no view yet, so the adapter can only be built
      // after view creation; the same root view is given to the holder.
      View view = this.requireView();
      Intrinsics.checkNotNullExpressionValue(view, "requireView()");
      return new AlbumAdapter(new AlbumViewHolder(this, view));
   }

   @Override
   public void initViews() {
      // The view must already exist: with a null view the lookup yields a null button and setting
      // the listener throws.
      View view = this.getView();
      ((Button)(view == null ? null : view.findViewById(ViewIds.seeMoreButton))).setOnClickListener((new View.OnClickListener() {
         public final void onClick(View clicked) {
            View rootView = AlbumsShortResultFragment.this.requireView();
            Intrinsics.checkNotNullExpressionValue(rootView, "requireView()");
            UiUtils.hideKeyboard(rootView);
            ParentViewPagerResultFragment.NavigationHelper helper = ParentViewPagerResultFragment.Companion;
            View parentView = AlbumsShortResultFragment.this.requireView();
            Intrinsics.checkNotNullExpressionValue(parentView, "requireView()");
            // The value 1 is what this fragment passes; the artist and track previews pass 0 and 2
            // to the same helper.
            helper.navigateToResults(parentView, 1);
         }
      }));
   }

   @Override
   public void initObservers() {
      // Each emitted album list replaces whatever the preview currently shows.
      this.getViewModel().getAlbums().observe(this, albums -> {
         Intrinsics.checkNotNullExpressionValue(albums, "it");
         this.showItems(albums);
      });
      // Because the keyword is shared through the view model, every keyword change launches a new
      // album search, and its result comes back through the albums observer above.
      this.getViewModel().getKeyword().observe(this, keyword -> {
         SearchViewModel viewModel = this.getViewModel();
         Intrinsics.checkNotNullExpressionValue(keyword, "it");
         viewModel.searchAlbums(keyword);
      });
   }

   @Override
   public String getSeeMoreLabel() {
      String label = this.getResources().getString(fr.ralnelor.R.string.see_more_albums);
      Intrinsics.checkNotNullExpressionValue(label, "resources.getString(R.string.see_more_albums)");
      return label;
   }

   @Override
   public String getTitle() {
      String title = this.getResources().getString(fr.ralnelor.R.string.albums);
      Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.albums)");
      return title;
   }

   @Override
   public void releaseAdapter(AlbumAdapter adapter) {
      if (adapter != null) {
         // Clearing the click hook stops the released adapter from calling back into a holder that
         // still refers to this fragment.
         adapter.onClick = null;
      }
   }

   @Override
   public void bindItems(AlbumAdapter adapter, List<Album> data) {
      if (adapter != null) {
         // The list reference is swapped wholesale and every row is redrawn, not just the rows
         // that changed.
         adapter.albums = data;
         adapter.notifyDataSetChanged();
      }
   }
}
