/*
 * Shows a full-screen dialog that sends a list of tracks to one of three places: the current
 * playlist, a new playlist made through CreatePlaylistDialog, or one of the user's existing
 * playlists. The Companion factories pack the tracks, a header title, an album id, an artist name
 * and a description string resource into the arguments bundle, and lazy delegates read them back
 * on first use. onViewCreated fills the header with the cover, title, artist and description,
 * attaches PlaylistAdapter, observes the view model and then asks it to load the playlists. Row
 * clicks reach EntryClickHandler, which chooses the action by row index.
 */
package fr.ralnelor.ui.playlist;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.playlist.card.MenuEntryViewHolder;
import app.ui.mymusic.MyMusicViewModel;

import org.koin.core.KoinContext;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Album;
import fr.ralnelor.lpmservices.data.model.ArtistLight;
import fr.ralnelor.lpmservices.data.model.Playlist;
import fr.ralnelor.lpmservices.data.model.Track;

import androidx.fragment.app.DialogFragment;

import app.core.util.UiUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

public final class AddToPlaylistDialog extends DialogFragment implements org.koin.standalone.KoinComponent {
    /**
     * Holds the factory methods; the static newInstance methods near the end of the class forward
     * to it.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Built once in the constructor around EntryClickHandler. onViewCreated attaches it to the
     * list and onPlaylistsLoaded refills it, so both act on this one instance.
     */
    public final PlaylistAdapter adapter;
    /**
     * Each argument delegate reads the bundle only on its first getValue, so none may be touched
     * before setArguments. requireArguments throws when no bundle is set.
     */
    public final Lazy albumId$delegate;
    public final Lazy artist$delegate;
    public final Lazy desc$delegate;
    public final Lazy imageLoader$delegate;
    public final Lazy title$delegate;
    public final Lazy tracksSelected$delegate;
    public final Lazy viewModel$delegate;

    public AddToPlaylistDialog() {
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // Koin's viewModelByClass resolves the view model with this fragment as owner, on first
        // access.
        this.viewModel$delegate = org.koin.android.viewmodel.ext.android.LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(MyMusicViewModel.class), null, null, null, defaultScope);
        f.a.a.e.b imageLoaderScope = f.a.a.e.b.o;
        // Picasso is looked up through ImageLoaderProvider with an empty name and no parameters.
        // lazy keeps that lookup to the first access in onViewCreated.
        this.imageLoader$delegate = kotlin.LazyKt.lazy(new ImageLoaderProvider(this, "", null, imageLoaderScope));
        final class TracksProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                ArrayList parcelableArrayList = AddToPlaylistDialog.this.requireArguments().getParcelableArrayList("track");
                // A bundle without the track list fails here rather than later inside a view model
                // call.
                Intrinsics.checkNotNull(parcelableArrayList);
                return parcelableArrayList;
            }

            public TracksProvider() {
                super(0);
            }
        }
        this.tracksSelected$delegate = kotlin.LazyKt.lazy(new TracksProvider());
        final class TitleProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // String.valueOf turns a missing title into the text "null", so this delegate
                // never yields null.
                return String.valueOf(AddToPlaylistDialog.this.requireArguments().getString("title"));
            }

            public TitleProvider() {
                super(0);
            }
        }
        this.title$delegate = kotlin.LazyKt.lazy(new TitleProvider());
        final class AlbumIdProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                return String.valueOf(AddToPlaylistDialog.this.requireArguments().getString("idAlbum"));
            }

            public AlbumIdProvider() {
                super(0);
            }
        }
        this.albumId$delegate = kotlin.LazyKt.lazy(new AlbumIdProvider());
        final class ArtistProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // newInstanceForTrack and newInstanceForAlbum store null when there is no first
                // artist. String.valueOf then gives the text "null", which the header shows as is.
                return String.valueOf(AddToPlaylistDialog.this.requireArguments().getString("artist"));
            }

            public ArtistProvider() {
                super(0);
            }
        }
        this.artist$delegate = kotlin.LazyKt.lazy(new ArtistProvider());
        final class DescProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // This is a string resource id chosen by the factory; getInt gives 0 when the key
                // is absent.
                return AddToPlaylistDialog.this.requireArguments().getInt("desc");
            }

            public DescProvider() {
                super(0);
            }
        }
        this.desc$delegate = kotlin.LazyKt.lazy(new DescProvider());
        final class EntryClickHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object value) {
                // The value is the row index that onBindViewHolder passes to the holder together
                // with this handler.
                int position = ((Number) value).intValue();
                if (position != 0) {
                    if (position != 1) {
                        // entries from index 2 on are the user's playlists
                        AddToPlaylistDialog dialog = AddToPlaylistDialog.this;
                        // Shifts past the two fixed rows: row 2 maps to playlist 0 and row 5 to
                        // playlist 3. This matches the index used in onBindViewHolder.
                        position -= 2;
                        AddToPlaylistDialog.addToPlaylist(dialog, position);
                    } else {
                        // a playlist source hands its title to the new playlist
                        (AddToPlaylistDialog.artistOf(AddToPlaylistDialog.this).equals("Playlist")
                                ? CreatePlaylistDialog.Companion.newInstance(AddToPlaylistDialog.this.getTracksSelected(),
                                        AddToPlaylistDialog.titleOf(AddToPlaylistDialog.this))
                                : CreatePlaylistDialog.Companion.newInstance(AddToPlaylistDialog.this.getTracksSelected(), null))
                                .show(AddToPlaylistDialog.this.getParentFragmentManager(), "dialog");
                        // The new dialog is shown through the parent fragment manager, so
                        // dismissing this one right after does not take it down. Sources other
                        // than a playlist leave its name field empty.
                        AddToPlaylistDialog.this.dismiss();
                    }
                } else {
                    // Row 0 sends the tracks with the header title and closes at once. It does not
                    // wait for a tracks-added result, as the rows from 2 on do.
                    AddToPlaylistDialog.viewModelOf(AddToPlaylistDialog.this)
                            .addToCurrentPlaylist(AddToPlaylistDialog.this.getTracksSelected(), AddToPlaylistDialog.titleOf(AddToPlaylistDialog.this));
                    AddToPlaylistDialog.this.dismiss();
                }
                return kotlin.Unit.INSTANCE;
            }

            public EntryClickHandler() {
                super(1);
            }
        }
        this.adapter = new PlaylistAdapter(new EntryClickHandler());
    }

    /**
     * Takes the playlist from the view model's current list value. That is the same list
     * onPlaylistsLoaded gave the adapter, so the shifted index points at the clicked row's
     * playlist. checkNotNull throws if no list has been delivered yet. The dialog stays open until
     * tracksAddedResult fires and onTracksAdded dismisses it.
     */
    public static final void addToPlaylist(AddToPlaylistDialog dialog, int position) {
        Object playlists = dialog.getViewModel().getMyPlaylistResult().getValue();
        Intrinsics.checkNotNull(playlists);
        Object item = ((ArrayList) playlists).get(position);
        Intrinsics.checkNotNullExpressionValue(item, "viewModel.myPlaylistResult.value!![position]");
        Playlist playlist = (Playlist) item;
        dialog.getViewModel().addTracksToPlaylist(playlist.getId(), dialog.getTracksSelected());
    }

    /**
     * These static accessors let EntryClickHandler reach the lazy title, artist and view model.
     */
    public static final String titleOf(AddToPlaylistDialog dialog) {
        return (String) dialog.title$delegate.getValue();
    }

    public static final String artistOf(AddToPlaylistDialog dialog) {
        return (String) dialog.artist$delegate.getValue();
    }

    public static final MyMusicViewModel viewModelOf(AddToPlaylistDialog dialog) {
        return dialog.getViewModel();
    }

    public final String getArtist() {
        return (String) this.artist$delegate.getValue();
    }

    public final String getTitle() {
        return (String) this.title$delegate.getValue();
    }

    /**
     * The result is cast to a Track list; every factory stores such a list under the "track" key.
     */
    public final ArrayList<Track> getTracksSelected() {
        Object tracks = this.tracksSelected$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(tracks, "<get-tracksSelected>(...)");
        return (ArrayList) tracks;
    }

    public final MyMusicViewModel getViewModel() {
        return (MyMusicViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Handler for the close icon. getDialog is null when the fragment holds no dialog, and then
     * there is nothing to close.
     */
    public static final void onCloseClicked(AddToPlaylistDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Dialog shownDialog = dialog.getDialog();
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
    }

    /**
     * Any emission closes the dialog; the value itself is not read.
     */
    public static final void onTracksAdded(AddToPlaylistDialog dialog, Integer num) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    /**
     * Observer for myPlaylistResult: it hands each new list to the adapter, which redraws every
     * row.
     */
    public static final void onPlaylistsLoaded(AddToPlaylistDialog dialog, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        PlaylistAdapter playlistAdapter = dialog.adapter;
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        playlistAdapter.setPlaylists(arrayList);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is inflated without attaching; DialogFragment places it in its dialog.
        return layoutInflater.inflate(R.layout.fragment_add_to_playlist, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // View lookups are repeated against getView() each time; a null root makes the cast chain throw
        // on the setter.
        View listRoot = getView();
        ((RecyclerView) (listRoot == null ? null : listRoot.findViewById(ViewIds.recyclerViewPlaylist))).setLayoutManager(new LinearLayoutManager(requireContext()));
        View adapterRoot = getView();
        ((RecyclerView) (adapterRoot == null ? null : adapterRoot.findViewById(ViewIds.recyclerViewPlaylist))).setAdapter(this.adapter);
        // This first access triggers the Koin lookup of Picasso.
        Picasso imageLoader = (Picasso) this.imageLoader$delegate.getValue();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String albumId = (String) this.albumId$delegate.getValue();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(albumId, "albumId");
        // Builds the cover address as base address + album id + "/cover.jpg?authorization=" +
        // token. For album id 42 that is base + "42/cover.jpg?authorization=" + token. An album id
        // that was null becomes the text "null" through String.valueOf.
        StringBuilder sb = new StringBuilder(app.network.ServerAddress.of("https://music-api.example/albums/"));
        sb.append(albumId);
        sb.append("/cover.jpg?authorization=");
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE);
        // The token comes from the private "DEFAULT_OAUTH" preferences. With none stored, the
        // default "" leaves the address ending in "authorization=".
        String string = sharedPreferences.getString("access_token", "");
        Intrinsics.checkNotNullExpressionValue(string, "prefs.getString(ACCESS_TOKEN, \"\")!!");
        sb.append(string);
        RequestCreator request = imageLoader.load(sb.toString());
        // Picasso decodes the cover at 300 by 300 pixels before setting it on the image view.
        request.resize(300, 300);
        View coverRoot = getView();
        // No callback is passed, so this code does not react to a finished or failed load.
        request.into((ImageView) (coverRoot == null ? null : coverRoot.findViewById(ViewIds.imageViewTrack)), null);
        View titleRoot = getView();
        ((TextView) (titleRoot == null ? null : titleRoot.findViewById(ViewIds.textViewTrackTitle))).setText(getTitle());
        View artistRoot = getView();
        ((TextView) (artistRoot == null ? null : artistRoot.findViewById(ViewIds.textViewTrackArtist))).setText(getArtist());
        View descRoot = getView();
        ((TextView) (descRoot == null ? null : descRoot.findViewById(ViewIds.textViewAddTrackToPlaylist)))
                .setText(getString(((Number) this.desc$delegate.getValue()).intValue()));
        View closeRoot = getView();
        ((ImageView) (closeRoot == null ? null : closeRoot.findViewById(ViewIds.imageViewClose)))
                .setOnClickListener(clicked -> onCloseClicked(this, clicked));
        // Both observers use the fragment as lifecycle owner. The load request comes last, after
        // both are in place, and its result reaches onPlaylistsLoaded to fill the list.
        getViewModel().getMyPlaylistResult().observe(this, playlists -> onPlaylistsLoaded(this, playlists));
        getViewModel().getTracksAddedResult().observe(this, result -> onTracksAdded(this, result));
        getViewModel().loadMyPlaylists();
    }

    @Override
    public KoinContext getKoin() {
        // ImageLoaderProvider calls this to reach the Koin context for the Picasso lookup.
        return q.b.a();
    }

    @Override
    public void onStart() {
        // After super.onStart the dialog window exists, so its layout can be stretched to fill the
        // screen. The null checks cover a fragment shown without a dialog or window.
        super.onStart();
        Dialog shownDialog = getDialog();
        if (shownDialog != null) {
            Window window = shownDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * Static shortcuts to Companion; newInstance and newInstanceForTrack behave the same.
     */
    public static AddToPlaylistDialog newInstance(Track track) { return Companion.newInstanceForTrack(track); }

    public static AddToPlaylistDialog newInstanceForTrack(Track track) { return Companion.newInstanceForTrack(track); }

    public static AddToPlaylistDialog newInstanceForPlaylist(ArrayList<Track> tracks, Playlist playlist) { return Companion.newInstanceForPlaylist(tracks, playlist); }

    /**
     * This overload takes an Album and goes to newInstanceForAlbum, so it builds the dialog with
     * the add_this_album_to_playlist text.
     */
    public static AddToPlaylistDialog newInstanceForPlaylist(ArrayList<Track> tracks, Album album) { return Companion.newInstanceForAlbum(tracks, album); }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final AddToPlaylistDialog newInstance(Track track) {
            return newInstanceForTrack(track);
        }

        /**
         * Wraps the single track in a new list and uses the track's own title, album id and first
         * artist.
         */
        public final AddToPlaylistDialog newInstanceForTrack(Track track) {
            Intrinsics.checkNotNullParameter(track, "track");
            ArrayList<Track> arrayList = new ArrayList<>();
            arrayList.add(track);
            String title = track.getTitle();
            String albumId = String.valueOf(track.getIdAlbum());
            // getOrNull yields null for an empty artist list, so the artist argument becomes null
            // instead of causing an out-of-range failure.
            ArtistLight artistLight = (ArtistLight) kotlin.collections.CollectionsKt.getOrNull(track.getArtists(), 0);
            return newInstance(arrayList, title, albumId, artistLight == null ? null : artistLight.getName(), R.string.add_this_track_to_playlist);
        }

        public final AddToPlaylistDialog newInstanceForAlbum(ArrayList<Track> arrayList, Album album) {
            Intrinsics.checkNotNullParameter(arrayList, "track");
            Intrinsics.checkNotNullParameter(album, "album");
            String title = album.getTitle();
            String albumId = String.valueOf(album.getId());
            ArtistLight artistLight = (ArtistLight) kotlin.collections.CollectionsKt.getOrNull(album.getArtists(), 0);
            return newInstance(arrayList, title, albumId, artistLight == null ? null : artistLight.getName(), R.string.add_this_album_to_playlist);
        }

        /**
         * Takes the cover's album id from the first track, so an empty list throws
         * IndexOutOfBoundsException at get(0). The artist slot holds the literal "Playlist", which
         * EntryClickHandler checks to prefill the new playlist's name.
         */
        public final AddToPlaylistDialog newInstanceForPlaylist(ArrayList<Track> arrayList, Playlist playlist) {
            Intrinsics.checkNotNullParameter(arrayList, "track");
            Intrinsics.checkNotNullParameter(playlist, "playlist");
            Object first = arrayList.get(0);
            Intrinsics.checkNotNullExpressionValue(first, "track[0]");
            Track firstTrack = (Track) first;
            return newInstance(arrayList, playlist.getMetadata().getTitle(), String.valueOf(firstTrack.getIdAlbum()), "Playlist",
                    R.string.add_this_playlist_to_playlist);
        }

        /**
         * The five keys written here are the ones the lazy delegates read, and renaming one on
         * either side breaks that delegate. STYLE_NO_TITLE with the AlertDialog theme drops the
         * dialog's own title bar.
         */
        public final AddToPlaylistDialog newInstance(ArrayList<Track> tracks, String title, String albumId, String artist, int desc) {
            AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("track", tracks);
            bundle.putString("title", title);
            bundle.putString("idAlbum", albumId);
            bundle.putString("artist", artist);
            bundle.putInt("desc", desc);
            addToPlaylistDialog.setArguments(bundle);
            addToPlaylistDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog);
            return addToPlaylistDialog;
        }
    }

    /**
     * An inner class: row 0 is the current-playlist entry, row 1 the create entry, and each row n
     * from 2 on shows playlists[n - 2].
     */
    public final class PlaylistAdapter extends RecyclerView.Adapter {
        /**
         * Set from the parent in onCreateViewHolder. Rows 0 and 1 need it and throw
         * UninitializedPropertyAccessException if it is still null when they are bound.
         */
        public Context context;
        public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> itemClickListener;
        public List<Playlist> playlists;

        public PlaylistAdapter(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> itemClickListener) {
            super();
            Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
            this.itemClickListener = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) itemClickListener;
            this.playlists = new ArrayList<>();
        }

        // two fixed entries come before the playlists
        @Override
        public int getItemCount() {
            // With 3 playlists this gives 5 rows; an empty list still shows the two fixed rows.
            return this.playlists.size() + 2;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MenuEntryViewHolder holder = (MenuEntryViewHolder) viewHolder;
            Intrinsics.checkNotNullParameter(holder, "holder");
            int iconRes;
            String label;
            boolean showSeparator;
            kotlin.jvm.functions.Function1<Integer, kotlin.Unit> listener;
            if (position != 0) {
                if (position == 1) {
                    Context currentContext = this.context;
                    if (currentContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    label = currentContext.getString(R.string.create_playlist);
                    Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.create_playlist)");
                    // The create row shows a separator only when playlist rows follow it.
                    showSeparator = !this.playlists.isEmpty();
                    listener = this.itemClickListener;
                    iconRes = R.drawable.ic_new_playlist;
                } else {
                    label = this.playlists.get(position - 2).getMetadata().getTitle();
                    listener = this.itemClickListener;
                    iconRes = R.drawable.ic_playlist;
                    showSeparator = false;
                }
            } else {
                iconRes = R.drawable.ic_queue;
                Context currentContext = this.context;
                if (currentContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                label = currentContext.getString(R.string.add_to_current_playlist);
                Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.stri\u2026.add_to_current_playlist)");
                listener = this.itemClickListener;
                showSeparator = false;
            }
            // Every row gets the same listener with its own position; EntryClickHandler tells the
            // rows apart by that index.
            holder.bind(position, iconRes, label, showSeparator, listener);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Context parentContext = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
            this.context = parentContext;
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
            return new MenuEntryViewHolder(from, viewGroup);
        }

        public final void setPlaylists(List<Playlist> list) {
            Intrinsics.checkNotNullParameter(list, "playlists");
            // Keeps the given list itself, not a copy, and redraws all rows, since both the count
            // and the titles can change.
            this.playlists = list;
            notifyDataSetChanged();
        }
    }
}
