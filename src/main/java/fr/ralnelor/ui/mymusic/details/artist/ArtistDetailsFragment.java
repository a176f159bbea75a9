/*
 * Shows one artist's albums in a two-column grid. The artist arrives as a Parcelable under the
 * "artist" argument key, written by the nested navigator, and is read lazily. initViews wires the
 * back arrow, and initListeners sets the title and installs the grid adapter. initObservers
 * subscribes to the view model's album list and then asks it to load albums for the artist's id,
 * so each emitted list goes to showAlbums. onDestroyView clears the adapter's listener.
 */
package fr.ralnelor.ui.mymusic.details.artist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.player.base.BaseFragment;
import app.tracks.list.CardAdapter;
import app.mymusic.artist.details.ArtistDetailsViewModel;


import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Artist;
import fr.ralnelor.lpmservices.data.model.ArtistLight;

import org.koin.android.viewmodel.ext.android.LifecycleOwnerExtKt;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class ArtistDetailsFragment extends BaseFragment {
    /**
     * Evaluated on the first getArtist call; it throws if the fragment has no arguments or the
     * "artist" entry is missing, so the screen must be opened through the navigator or with an
     * equivalent bundle.
     */
    public final Lazy artist$delegate = LazyKt.lazy(() -> {
        Parcelable parcelable = requireArguments().getParcelable("artist");
        Objects.requireNonNull(parcelable);
        return (Artist) parcelable;
    });
    /**
     * The view model is resolved through Koin on the first getViewModel call and is scoped to this
     * fragment.
     */
    public final Lazy viewModel$delegate = LifecycleOwnerExtKt.viewModelByClass(this,
            Reflection.getOrCreateKotlinClass(ArtistDetailsViewModel.class), null, null, null, f.a.a.e.b.o);

    public static final ArtistDetailsNavigator navigator = new ArtistDetailsNavigator(null);

    public static final class ArtistDetailsNavigator {
        public ArtistDetailsNavigator(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final void navigate(View view, Artist artist) {
            final Bundle bundle = new Bundle();
            bundle.putParcelable("artist", artist);
            NavController findNavController = Navigation.findNavController(view);
            findNavController.navigate(R.id.action_global_artistDetailsFragment, bundle, null);
        }

        /**
         * Converts a light artist into a full Artist with only id and name filled, and null and 0
         * for the other two fields; a null ArtistLight makes this a no-op. The int is the id of
         * the view in the activity that hosts the navigation controller.
         */
        public final void navigate(Activity activity, int i, ArtistLight artistLight) {
            if (artistLight != null) {
                final Artist artist = new Artist(artistLight.getId(), null, artistLight.getName(), 0);
                Bundle bundle = new Bundle();
                bundle.putParcelable("artist", artist);
                NavController findNavController = Navigation.findNavController(activity, i);
                findNavController.navigate(R.id.action_global_artistDetailsFragment, bundle, null);
            }
        }
    }

    private final void onBackClicked(View view) {
        navigateUp();
    }

    private final ArtistDetailsViewModel getViewModel() {
        return (ArtistDetailsViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Called with each album list the view model emits; it returns quietly when the view, grid or
     * adapter is not there, so emissions that arrive too early or too late are dropped instead of
     * failing.
     */
    private final void showAlbums(List list) {
        View view = getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(ViewIds.recyclerViewAlbum));
        if (recyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        ((CardAdapter) adapter).setItems(list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_artist_details, container, false);
    }

    @Override
    public void initViews() {
        View view = getView();
        ((ImageView) (view == null ? null : view.findViewById(ViewIds.imageViewAppBarNavBack))).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackClicked(view);
            }
        });
    }

    @Override
    public void initListeners() {
        View view = getView();
        ((TextView) (view == null ? null : view.findViewById(ViewIds.textViewAppBarNavTitle))).setText(getArtist().getName());
        View view2 = getView();
        ((ImageView) (view2 == null ? null : view2.findViewById(ViewIds.imageViewAppBarNavMore))).setVisibility(View.GONE);
        View view3 = getView();
        RecyclerView recyclerView = (RecyclerView) (view3 == null ? null : view3.findViewById(ViewIds.recyclerViewAlbum));
        Context requireContext = requireContext();
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext, 2));
        View view4 = getView();
        // The click holder is built from the fragment's root view rather than from a grid cell,
        // and the same adapter lookup by id is repeated to attach it.
        CardAdapter cardAdapter = new CardAdapter(new ArtistAlbumClickHolder(requireView()));
        ((RecyclerView) (view4 != null ? view4.findViewById(ViewIds.recyclerViewAlbum) : null)).setAdapter(cardAdapter);
    }

    private final Artist getArtist() {
        return (Artist) this.artist$delegate.getValue();
    }

    @Override
    public void initObservers() {
        // The album list is observed with the fragment as lifecycle owner, then a load is
        // requested for the artist's id; each emitted list is handed to showAlbums.
        getViewModel().getAlbums().observe(this, albums -> showAlbums(albums));
        getViewModel().loadAlbumsFromArtist(getArtist().getId());
    }

    @Override
    public void onDestroyView() {
        // Drops the listener reference the adapter holds before the base class tears the view
        // down; a missing grid or adapter is skipped.
        View view = getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(ViewIds.recyclerViewAlbum));
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                ((CardAdapter) adapter).listener = null;
            }
        }
        super.onDestroyView();
    }
}
