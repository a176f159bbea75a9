/*
 * Playlist details for a category, built on the shared playlist-details screen. This subclass
 * reads a Category from the "category" argument, titles the screen with its name, adjusts the
 * option rows and asks the view model to fetch the category's playlist. The navigator writes the
 * same argument key that the lazy getter reads.
 */
package fr.ralnelor.ui.mymusic.details.playlist;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ids.ViewIds;
import app.auth.session.UserSessionStore;
import app.mymusic.playlist.PlaylistDetailsFragment;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Category;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CategoryPlaylistDetailsFragment extends PlaylistDetailsFragment {
    public static final CategoryPlaylistNavigator navigator = new CategoryPlaylistNavigator(null);
    /**
     * Read on first use; it throws if the arguments lack a "category" entry.
     */
    public final Lazy category$delegate = LazyKt.lazy(() -> {
        Parcelable parcelable = requireArguments().getParcelable("category");
        Objects.requireNonNull(parcelable);
        return (Category) parcelable;
    });

    public static final class CategoryPlaylistNavigator {
        public CategoryPlaylistNavigator(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final void navigateTo(View view, Category category) {
            final Bundle bundle = new Bundle();
            bundle.putParcelable("category", category);
            NavController findNavController = Navigation.findNavController(view);
            findNavController.navigate(R.id.action_global_categoryPlaylistDetailsFragment, bundle, null);
        }
    }

    private final Category getCategory() {
        return (Category) this.category$delegate.getValue();
    }

    @Override
    public int getTrackOptions() {
        UserSessionStore userSessionStore = UserSessionStore.INSTANCE;
        Context requireContext = requireContext();
        // Track options 3 when logged in, 1 otherwise; same rule as the public playlist screen.
        return userSessionStore.isLoggedIn(requireContext) ? 3 : 1;
    }

    @Override
    public void initListeners() {
        // The base listeners are set up first, then this screen overrides the option rows: add is
        // VISIBLE (0) only for a logged-in user and GONE (8) otherwise, delete is hidden and share
        // is shown.
        super.initListeners();
        setTitleBar(getCategory().getName(), 0);
        View view = getView();
        LinearLayout linearLayout = (LinearLayout) (view == null ? null : view.findViewById(ViewIds.viewListOptionAdd));
        UserSessionStore userSessionStore = UserSessionStore.INSTANCE;
        Context requireContext = requireContext();
        linearLayout.setVisibility(userSessionStore.isLoggedIn(requireContext) ? 0 : 8);
        View view2 = getView();
        ((LinearLayout) (view2 == null ? null : view2.findViewById(ViewIds.viewListOptionDelete))).setVisibility(View.GONE);
        View view3 = getView();
        ((LinearLayout) (view3 == null ? null : view3.findViewById(ViewIds.viewListOptionShare))).setVisibility(View.VISIBLE);
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // The category id is numeric but the fetch takes a String, so for example id 42 is sent as
        // "42". The base observers are registered before this fetch is triggered.
        getViewModel().fetchPlaylistFromCategory(String.valueOf(getCategory().getId()));
    }
}
