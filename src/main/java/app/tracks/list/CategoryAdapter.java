/*
 * Shows a header row followed by one card per Category. Position 0 is always the header (view type
 * 1), and category i sits at position i+1, so getItemCount adds one and onBindViewHolder subtracts
 * one. Both holders are inner classes that reach the adapter's listener, which they cast to
 * SearchFragmentListener when it is not null. A category tap opens that category's playlist
 * details from the listener fragment's view. The header's search button prepares the search view
 * model and then navigates to the search input screen.
 */
package app.tracks.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.search.SearchFragmentListener;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Category;
import fr.ralnelor.ui.mymusic.details.playlist.CategoryPlaylistDetailsFragment;
import fr.ralnelor.ui.search.SearchFragment;

import androidx.navigation.Navigation;

import app.core.util.UiUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Category> categories;
    public AdapterListener listener;

    public CategoryAdapter(AdapterListener fragment) {
        listener = fragment;
        categories = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty category list still yields 1 item.
        return categories.size()  + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to type 1 (header) and every later position to type 0 (category); for
        // example, with 3 categories, positions 1 to 3 are all type 0.
        if (position == 0) {
            return 1;
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case 1:

                LayoutInflater headerInflater = LayoutInflater.from(parent.getContext());
                holder = new HeaderHolder(headerInflater, parent);
                break;
            case 0:
            // Any unexpected view type falls back to a category card.
            default:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                holder = new CategoryHolder(inflater, parent);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders need no binding here because their text and click handler are set in
        // their constructor. As an example, position 3 binds categories.get(2).
        if (holder instanceof CategoryHolder) {
            Category cat = categories.get(position - 1);
            ((CategoryHolder) holder).bind(cat);
        }
    }

    /**
     * Declares no methods. The holders cast the listener to SearchFragmentListener to reach its
     * fragment, so any other implementation fails with a ClassCastException on click.
     */
    public interface AdapterListener {
    }

    /**
     * Implements KoinComponent so that ImageLoaderInit can use this holder to look up the Picasso
     * instance.
     */
    public final class CategoryHolder extends RecyclerView.ViewHolder implements org.koin.standalone.KoinComponent {

        public final View view;
        /**
         * The image loader is resolved lazily through ImageLoaderInit, using this holder as the Koin
         * component.
         */
        public final kotlin.Lazy imageLoader = kotlin.LazyKt.lazy(new ImageLoaderInit(this, "", null, f.a.a.e.b.o));

        public CategoryHolder(LayoutInflater inflater, ViewGroup parent) {
            // Inflated without attaching to the parent, because RecyclerView attaches holder views
            // itself.
            super(inflater.inflate(R.layout.item_card_music_style, parent, false));

            View itemView = this.itemView;
            view = itemView;
        }

        public final void bind(Category category) {
            View view = this.view;
            // Each bind replaces the click listener, so a tap always opens the category most
            // recently bound to this holder.
            itemView.setOnClickListener(view1 -> openCategory(CategoryAdapter.this, category, view1));
            // The first access runs ImageLoaderInit, and later binds reuse the value the Kotlin
            // lazy has stored.
            Picasso imageLoader = (Picasso) this.imageLoader.getValue();
            Context context = view.getContext();
            String categoryId = String.valueOf(category.getId());
            RequestCreator request = imageLoader.load(app.network.ServerAddress.of("https://covers.streaming.example/categories/") + categoryId + "/cover.jpg?authorization=" + context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE).getString("access_token", ""));
            Drawable placeholder = androidx.core.content.ContextCompat.getDrawable(view.getContext(), R.drawable.ic_placeholder_big_album);
            request.placeholder(placeholder);
            // Category covers are requested at 500 by 500, larger than the 300 by 300 used for the
            // cards in CardAdapter.
            request.resize(500, 500);
            request.into((ImageView) view.findViewById(ViewIds.imageViewMusicStyleCover), null);
        }

        @Override
        public org.koin.core.KoinContext getKoin() {
            return q.b.a();
        }

        /**
         * Does nothing when the adapter has no listener. Otherwise it navigates from the listener
         * fragment's root view with the shared navigator, and requireView throws if that fragment
         * currently has no view.
         */
        public final void openCategory(CategoryAdapter adapter, Category category, View clicked) {
            AdapterListener listener = adapter.listener;
            if (listener == null) {
                return;
            }

            AdapterListener listener2 = listener;
            CategoryPlaylistDetailsFragment.CategoryPlaylistNavigator navigator = CategoryPlaylistDetailsFragment.navigator;
            View requireView = ((SearchFragmentListener) listener2).fragment.requireView();
            navigator.navigateTo(requireView, category);
        }
    }

    public final class HeaderHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final Button searchButton;

        public HeaderHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.item_header_explore, parent, false));

            TextView view = (TextView) itemView.findViewById(ViewIds.textViewExtendedAppBarTitle);
            titleView = view;

            Button button = (Button) itemView.findViewById(ViewIds.buttonSearch);
            searchButton = button;

            // Title and click handler are set once here, which is why onBindViewHolder skips
            // header holders.
            titleView.setText(parent.getContext().getString(R.string.menu_title_explorer));
            searchButton.setOnClickListener(view2 -> onSearchClick(CategoryAdapter.this, view2));
        }

        public final void onSearchClick(CategoryAdapter adapter, View view) {
            AdapterListener listener = adapter.listener;
            if (listener == null) {
                return;
            }

            AdapterListener listener2 = listener;
            // The view model is prepared before navigation is tried, so it still runs when
            // navigation then fails.
            SearchFragment.viewModelOf(((SearchFragmentListener) listener2).fragment).prepareSearch();
            try {
                View requireView = ((SearchFragmentListener) listener2).fragment.requireView();
                // Navigation exceptions are printed and sent to Crashlytics instead of reaching
                // the click dispatcher.
                Navigation.findNavController(requireView).navigate(R.id.action_explorerFragment_to_inputSearchFragment, null, null);
            } catch (Exception ex) {
                // The exception is only logged and recorded, so the click leaves the screen
                // unchanged.
                ex.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
    }
}
