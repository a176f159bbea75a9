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

import f.a.a.c;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Album;
import fr.ralnelor.lpmservices.data.model.ArtistLight;
import fr.ralnelor.lpmservices.data.model.Playlist;
import fr.ralnelor.lpmservices.data.model.Track;

import h.n.d.p_2;

import firebase.auth.rpc.dj;
import i.h.a.v;
import i.h.a.z;

import n.d;
import n.q.c.h_2;
import n.q.c.i_2;
import n.q.c.r_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that adds selected tracks to the current queue, a new playlist or an existing playlist;
 * all inputs come from its arguments bundle.
 */
public final class AddToPlaylistDialog extends p_2 implements f.a.f.a {
    public static final Companion Companion = new Companion(null);
    public final PlaylistAdapter adapter;
    public final d albumId$delegate;
    public final d artist$delegate;
    public final d desc$delegate;
    public final d imageLoader$delegate;
    public final d title$delegate;
    public final d tracksSelected$delegate;
    public final d viewModel$delegate;

    public AddToPlaylistDialog() {
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        this.viewModel$delegate = q.b.a(this, r_2.a(MyMusicViewModel.class), null, null, null, defaultScope);
        f.a.a.e.b imageLoaderScope = f.a.a.e.b.o;
        // The image loader is resolved lazily on first use, with an empty name and no qualifier.
        this.imageLoader$delegate = dj.a(new ImageLoaderProvider(this, "", null, imageLoaderScope));
        final class TracksProvider extends i_2 implements n.q.b.a {
            @Override
            public Object a() {
                // The track list is required; a missing "track" argument fails here on first
                // access.
                ArrayList parcelableArrayList = AddToPlaylistDialog.this.H0().getParcelableArrayList("track");
                h_2.a(parcelableArrayList);
                return parcelableArrayList;
            }

            public TracksProvider() {
                super(0);
            }
        }
        this.tracksSelected$delegate = dj.a(new TracksProvider());
        final class TitleProvider extends i_2 implements n.q.b.a {
            @Override
            public Object a() {
                // String.valueOf turns a missing argument into the text "null" rather than a null
                // value.
                return String.valueOf(AddToPlaylistDialog.this.H0().getString("title"));
            }

            public TitleProvider() {
                super(0);
            }
        }
        this.title$delegate = dj.a(new TitleProvider());
        final class AlbumIdProvider extends i_2 implements n.q.b.a {
            @Override
            public Object a() {
                return String.valueOf(AddToPlaylistDialog.this.H0().getString("idAlbum"));
            }

            public AlbumIdProvider() {
                super(0);
            }
        }
        this.albumId$delegate = dj.a(new AlbumIdProvider());
        final class ArtistProvider extends i_2 implements n.q.b.a {
            @Override
            public Object a() {
                return String.valueOf(AddToPlaylistDialog.this.H0().getString("artist"));
            }

            public ArtistProvider() {
                super(0);
            }
        }
        this.artist$delegate = dj.a(new ArtistProvider());
        final class DescProvider extends i_2 implements n.q.b.a {
            @Override
            public Object a() {
                // A missing "desc" argument yields 0, which is not a valid string resource.
                return AddToPlaylistDialog.this.H0().getInt("desc");
            }

            public DescProvider() {
                super(0);
            }
        }
        this.desc$delegate = dj.a(new DescProvider());
        final class EntryClickHandler extends i_2 implements n.q.b.l_2 {
            @Override
            public Object invoke(Object value) {
                // Positions follow the adapter layout: 0 is the current queue, 1 is the create
                // entry, and 2 onward map to playlist index position minus 2.
                int position = ((Number) value).intValue();
                if (position != 0) {
                    if (position != 1) {
                        // entries from index 2 on are the user's playlists
                        AddToPlaylistDialog dialog = AddToPlaylistDialog.this;
                        position -= 2;
                        AddToPlaylistDialog.addToPlaylist(dialog, position);
                    } else {
                        // a playlist source hands its title to the new playlist
                        (AddToPlaylistDialog.artistOf(AddToPlaylistDialog.this).equals("Playlist")
                                ? CreatePlaylistDialog.Companion.newInstance(AddToPlaylistDialog.this.getTracksSelected(),
                                        AddToPlaylistDialog.titleOf(AddToPlaylistDialog.this))
                                : CreatePlaylistDialog.Companion.newInstance(AddToPlaylistDialog.this.getTracksSelected(), null))
                                .a(AddToPlaylistDialog.this.J0(), "dialog");
                        // This dialog closes right after showing the create dialog, so only the
                        // new dialog stays open.
                        AddToPlaylistDialog.this.M0();
                    }
                } else {
                    AddToPlaylistDialog.viewModelOf(AddToPlaylistDialog.this)
                            .addToCurrentPlaylist(AddToPlaylistDialog.this.getTracksSelected(), AddToPlaylistDialog.titleOf(AddToPlaylistDialog.this));
                    AddToPlaylistDialog.this.M0();
                }
                return n.l_2.a;
            }

            public EntryClickHandler() {
                super(1);
            }
        }
        this.adapter = new PlaylistAdapter(new EntryClickHandler());
    }

    /**
     * Position is already shifted, so entry 2 maps to playlist 0. The loaded playlist list must be
     * non-null and hold that index, or this throws.
     */
    public static final void addToPlaylist(AddToPlaylistDialog dialog, int position) {
        Object playlists = dialog.getViewModel().getMyPlaylistResult().a();
        h_2.a(playlists);
        Object item = ((ArrayList) playlists).get(position);
        h_2.b(item, "viewModel.myPlaylistResult.value!![position]");
        Playlist playlist = (Playlist) item;
        dialog.getViewModel().addTracksToPlaylist(playlist.getId(), dialog.getTracksSelected());
    }

    public static final String titleOf(AddToPlaylistDialog dialog) {
        return (String) ((n.h_2) dialog.title$delegate).a();
    }

    public static final String artistOf(AddToPlaylistDialog dialog) {
        return (String) ((n.h_2) dialog.artist$delegate).a();
    }

    public static final MyMusicViewModel viewModelOf(AddToPlaylistDialog dialog) {
        return dialog.getViewModel();
    }

    public final String getArtist() {
        return (String) ((n.h_2) this.artist$delegate).a();
    }

    public final String getTitle() {
        return (String) ((n.h_2) this.title$delegate).a();
    }

    /**
     * Returns the argument list as stored in the bundle; an empty list passes through unchanged.
     */
    public final ArrayList<Track> getTracksSelected() {
        Object tracks = ((n.h_2) this.tracksSelected$delegate).a();
        h_2.b(tracks, "<get-tracksSelected>(...)");
        return (ArrayList) tracks;
    }

    public final MyMusicViewModel getViewModel() {
        return (MyMusicViewModel) ((n.h_2) this.viewModel$delegate).a();
    }

    public static final void onCloseClicked(AddToPlaylistDialog dialog, View view) {
        h_2.c(dialog, "this$0");
        Dialog N0 = dialog.N0();
        if (N0 != null) {
            N0.dismiss();
        }
    }

    /**
     * Any tracks-added result closes the dialog, whatever the value.
     */
    public static final void onTracksAdded(AddToPlaylistDialog dialog, Integer num) {
        h_2.c(dialog, "this$0");
        dialog.M0();
    }

    public static final void onPlaylistsLoaded(AddToPlaylistDialog dialog, ArrayList arrayList) {
        h_2.c(dialog, "this$0");
        PlaylistAdapter playlistAdapter = dialog.adapter;
        h_2.b(arrayList, "it");
        playlistAdapter.setPlaylists(arrayList);
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        h_2.c(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_add_to_playlist, viewGroup, false);
    }

    @Override
    public void a(View view, Bundle bundle) {
        h_2.c(view, "view");
        // View lookups are repeated against Q() each time; a null root makes the cast chain throw
        // on the setter.
        View listRoot = Q();
        ((RecyclerView) (listRoot == null ? null : listRoot.findViewById(ViewIds.recyclerViewPlaylist))).setLayoutManager(new LinearLayoutManager(I0()));
        View adapterRoot = Q();
        ((RecyclerView) (adapterRoot == null ? null : adapterRoot.findViewById(ViewIds.recyclerViewPlaylist))).setAdapter(this.adapter);
        v imageLoader = (v) ((n.h_2) this.imageLoader$delegate).a();
        Context context = I0();
        h_2.b(context, "requireContext()");
        String albumId = (String) ((n.h_2) this.albumId$delegate).a();
        h_2.c(context, "context");
        h_2.c(albumId, "albumId");
        // The cover URL carries the stored access token as a query parameter; with no stored token
        // the parameter is left empty.
        StringBuilder sb = new StringBuilder(app.network.ServerAddress.of("https://music-api.example/albums/"));
        sb.append(albumId);
        sb.append("/cover.jpg?authorization=");
        h_2.c(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("DEFAULT_OAUTH", 0);
        String string = sharedPreferences.getString("access_token", "");
        h_2.b(string, "prefs.getString(ACCESS_TOKEN, \"\")!!");
        sb.append(string);
        z request = imageLoader.a(sb.toString());
        // The cover is resized to 300 by 300 before it is loaded into the image view.
        request.b.a(300, 300);
        View coverRoot = Q();
        request.a((ImageView) (coverRoot == null ? null : coverRoot.findViewById(ViewIds.imageViewTrack)), null);
        View titleRoot = Q();
        ((TextView) (titleRoot == null ? null : titleRoot.findViewById(ViewIds.textViewTrackTitle))).setText(getTitle());
        View artistRoot = Q();
        ((TextView) (artistRoot == null ? null : artistRoot.findViewById(ViewIds.textViewTrackArtist))).setText(getArtist());
        View descRoot = Q();
        ((TextView) (descRoot == null ? null : descRoot.findViewById(ViewIds.textViewAddTrackToPlaylist)))
                .setText(b(((Number) ((n.h_2) this.desc$delegate).a()).intValue()));
        View closeRoot = Q();
        ((ImageView) (closeRoot == null ? null : closeRoot.findViewById(ViewIds.imageViewClose)))
                .setOnClickListener(clicked -> onCloseClicked(this, clicked));
        // Observers are registered before the load request so the first result is not missed.
        getViewModel().getMyPlaylistResult().a(this, playlists -> onPlaylistsLoaded(this, playlists));
        getViewModel().getTracksAddedResult().a(this, result -> onTracksAdded(this, result));
        getViewModel().loadMyPlaylists();
    }

    @Override
    public c d() {
        return q.b.a();
    }

    @Override
    public void t0() {
        super.t0();
        Dialog N0 = N0();
        if (N0 != null) {
            Window window = N0.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
                window.setLayout(-1, -1);
            }
        }
    }

    public static final class Companion {
        public Companion(n.q.c.f_2 marker) {
        }

        public final AddToPlaylistDialog newInstanceForTrack(Track track) {
            h_2.c(track, "track");
            ArrayList<Track> arrayList = new ArrayList<>();
            arrayList.add(track);
            String title = track.getTitle();
            String valueOf = String.valueOf(track.getIdAlbum());
            // The first listed artist is used; with no artists the artist argument is null and
            // shows as "null".
            ArtistLight artistLight = (ArtistLight) n.m.g_2.a(track.getArtists(), 0);
            return newInstance(arrayList, title, valueOf, artistLight == null ? null : artistLight.getName(), R.string.add_this_track_to_playlist);
        }

        public final AddToPlaylistDialog newInstanceForAlbum(ArrayList<Track> arrayList, Album album) {
            h_2.c(arrayList, "track");
            h_2.c(album, "album");
            String title = album.getTitle();
            String valueOf = String.valueOf(album.getId());
            ArtistLight artistLight = (ArtistLight) n.m.g_2.a(album.getArtists(), 0);
            return newInstance(arrayList, title, valueOf, artistLight == null ? null : artistLight.getName(), R.string.add_this_album_to_playlist);
        }

        public final AddToPlaylistDialog newInstanceForPlaylist(ArrayList<Track> arrayList, Playlist playlist) {
            h_2.c(arrayList, "track");
            h_2.c(playlist, "playlist");
            // Throws on an empty track list; the first track's album supplies the cover image.
            Object first = arrayList.get(0);
            h_2.b(first, "track[0]");
            Track firstTrack = (Track) first;
            // The "Playlist" artist value acts as a marker, checked when the create entry is
            // chosen.
            return newInstance(arrayList, playlist.getMetadata().getTitle(), String.valueOf(firstTrack.getIdAlbum()), "Playlist",
                    R.string.add_this_playlist_to_playlist);
        }

        public final AddToPlaylistDialog newInstance(ArrayList<Track> arrayList, String str, String str2, String str3, int desc) {
            AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("track", arrayList);
            bundle.putString("title", str);
            bundle.putString("idAlbum", str2);
            bundle.putString("artist", str3);
            bundle.putInt("desc", desc);
            addToPlaylistDialog.l(bundle);
            // Style 1 is STYLE_NO_TITLE with the app's alert dialog theme.
            addToPlaylistDialog.a(1, R.style.AlertDialog);
            return addToPlaylistDialog;
        }
    }

    /**
     * Lists two fixed entries followed by one row per playlist, reporting the adapter position to
     * the click handler.
     */
    public final class PlaylistAdapter extends RecyclerView.f_2 {
        public Context context;
        public final n.q.b.l_2<Integer, n.l_2> itemClickListener;
        public List<Playlist> playlists;

        public PlaylistAdapter(n.q.b.l_2<? super Integer, n.l_2> l_2) {
            super();
            h_2.c(l_2, "itemClickListener");
            this.itemClickListener = (n.q.b.l_2<Integer, n.l_2>) l_2;
            this.playlists = new ArrayList<>();
        }

        // two fixed entries come before the playlists
        @Override
        public int a() {
            // Example: 3 playlists give 5 rows, and an empty list still gives 2.
            return this.playlists.size() + 2;
        }

        @Override
        public void b(RecyclerView.c0 viewHolder, int position) {
            MenuEntryViewHolder holder = (MenuEntryViewHolder) viewHolder;
            h_2.c(holder, "holder");
            int iconRes;
            String label;
            boolean showSeparator;
            n.q.b.l_2<Integer, n.l_2> listener;
            if (position != 0) {
                if (position == 1) {
                    Context currentContext = this.context;
                    // The context is set only in the view-holder factory, so binding before any
                    // holder is created throws.
                    if (currentContext == null) {
                        h_2.b("context");
                        throw null;
                    }
                    label = currentContext.getString(R.string.create_playlist);
                    h_2.b(label, "context.getString(R.string.create_playlist)");
                    // The separator under the create entry shows only when at least one playlist
                    // follows.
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
                    h_2.b("context");
                    throw null;
                }
                label = currentContext.getString(R.string.add_to_current_playlist);
                h_2.b(label, "context.getString(R.stri\u2026.add_to_current_playlist)");
                listener = this.itemClickListener;
                showSeparator = false;
            }
            holder.bind(position, iconRes, label, showSeparator, listener);
        }

        @Override
        public RecyclerView.c0 b(ViewGroup viewGroup, int i) {
            h_2.c(viewGroup, "parent");
            Context parentContext = viewGroup.getContext();
            h_2.b(parentContext, "parent.context");
            // The parent's context is cached so binding can load the fixed entry labels.
            this.context = parentContext;
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            h_2.b(from, "from(parent.context)");
            return new MenuEntryViewHolder(from, viewGroup);
        }

        public final void setPlaylists(List<Playlist> list) {
            h_2.c(list, "playlists");
            // The list is kept by reference and the whole adapter is refreshed.
            this.playlists = list;
            a_4.b();
        }
    }
}
