/*
 * Details for another user's public playlist, reusing the shared playlist-details screen. The
 * nested navigator puts the Playlist under the "playlist" key, and onViewCreated hands the whole
 * argument bundle to the view model. Track options and the add row depend on login, delete is
 * hidden and share is shown.
 */
package fr.ralnelor.ui.mymusic.details.playlist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ids.ViewIds;
import app.auth.session.UserSessionStore;
import app.mymusic.playlist.PlaylistDetailsFragment;
import app.mymusic.playlist.PlaylistDetailsViewModel;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Playlist;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PublicPlaylistDetailsFragment extends PlaylistDetailsFragment implements View.OnClickListener {
    public static final Navigator navigator = new Navigator(null);

    public static final class Navigator {
        public Navigator(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final void navigate(View view, Playlist playlist) {
            final Bundle bundle = new Bundle();
            bundle.putParcelable("playlist", playlist);
            NavController findNavController = Navigation.findNavController(view);
            findNavController.navigate(R.id.action_global_publicPlaylistDetailsFragment, bundle, null);
        }
    }

    @Override
    public int getTrackOptions() {
        UserSessionStore userSessionStore = UserSessionStore.INSTANCE;
        Context requireContext = requireContext();
        // Evaluated against the session store on each call: 3 when logged in, 1 otherwise.
        return userSessionStore.isLoggedIn(requireContext) ? 3 : 1;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        View view = getView();
        LinearLayout linearLayout = (LinearLayout) (view == null ? null : view.findViewById(ViewIds.viewListOptionAdd));
        UserSessionStore userSessionStore = UserSessionStore.INSTANCE;
        Context requireContext = requireContext();
        // 0 is View.VISIBLE and 8 is View.GONE, so only a logged-in user sees the add row. The
        // lookup is dereferenced without a null check, so the layout must contain that row.
        linearLayout.setVisibility(userSessionStore.isLoggedIn(requireContext) ? 0 : 8);
        View view2 = getView();
        ((LinearLayout) (view2 == null ? null : view2.findViewById(ViewIds.viewListOptionDelete))).setVisibility(View.GONE);
        View view3 = getView();
        ((LinearLayout) (view3 == null ? null : view3.findViewById(ViewIds.viewListOptionShare))).setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlaylistDetailsViewModel viewModel = getViewModel();
        Bundle requireArguments = requireArguments();
        // The arguments are handed over after the base onViewCreated has run, so the base view
        // setup is complete before the view model starts from the playlist bundle.
        viewModel.handleArguments(requireArguments);
    }
}
