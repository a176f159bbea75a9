package app.ui.share;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Album;
import fr.ralnelor.lpmservices.data.model.Artist;
import fr.ralnelor.lpmservices.data.model.ArtistLight;
import fr.ralnelor.lpmservices.data.model.Playlist;
import fr.ralnelor.lpmservices.data.model.Track;
import fr.ralnelor.ui.mymusic.details.album.AlbumDetailsFragment;
import fr.ralnelor.ui.mymusic.details.artist.ArtistDetailsFragment;
import fr.ralnelor.ui.mymusic.details.playlist.PublicPlaylistDetailsFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gestion générique des clics et du partage des éléments affichés en liste
 * (pistes, albums, artistes, playlists).
 *
 * @param <T> Type des éléments affichés
 */
public abstract class ItemClickHolder<T> {

    public final View view;

    /**
     * Appelé par le bouton de contrôle de la piste en cours ; vide par défaut.
     */
    public void onControlClicked() {}

    /**
     * Appelé par le bouton d'options d'un élément de la liste ; vide par défaut.
     *
     * @param position Position de l'élément dans la liste
     * @param data L'élément concerné
     */
    public void onItemOptionClicked(int position, T data) {}

    /**
     * Partage une piste ou un album (titre et premier artiste) ou une playlist (titre).
     *
     * @param data L'élément à partager
     */
    public void share(Object data) {
        // Types other than Track, Album and Playlist are ignored without sharing anything.
        boolean isTrack = data instanceof Track;
        boolean isAlbum = data instanceof Album;

        if (isTrack) {
            Track track = (Track) data;
            // Uses the first artist only. When it is absent, the message receives null as its
            // second argument.
            ArtistLight artist = CollectionsKt.getOrNull(track.getArtists(), 0);
            ItemClickHolder.sharer.shareText(view.getContext(), view.getContext().getString(R.string.share_message2, track.getTitle(), artist != null ? artist.getName() : null));
        } else if (isAlbum) {
            Album album = (Album) data;
            ArtistLight artist = CollectionsKt.getOrNull(album.getArtists(), 0);
            ItemClickHolder.sharer.shareText(view.getContext(), view.getContext().getString(R.string.share_message2, album.getTitle(), artist != null ? artist.getName() : null));
        } else if (data instanceof Playlist) {
            // Playlists use the single-argument message, filled with the title from their
            // metadata.
            ItemClickHolder.sharer.shareText(view.getContext(), view.getContext().getString(R.string.share_message, (((Playlist) data)).getMetadata().getTitle()));
        }
    }

    /**
     * Ouvre l'écran de détail correspondant au type de l'élément cliqué.
     *
     * @param position Position de l'élément dans la liste
     * @param data L'élément cliqué
     */
    public void onItemClicked(int position, T data) {
        if (data instanceof Track) {
            throw new Error("onItemClicked not implemented");
        } else if (data instanceof Album) {
            // Album, Artist and Playlist open their detail screens. Any other type does nothing.
            AlbumDetailsFragment.Companion.navigate(view, (Album) data);
        } else if (data instanceof Artist) {
            ArtistDetailsFragment.navigator.navigate(view, (Artist) data);
        } else if (data instanceof Playlist) {
            PublicPlaylistDetailsFragment.navigator.navigate(view, (Playlist) data);
        }
    }

    public void onItemDeleteClicked(int position, T data) {}

    public final void onTrackOptionClicked(int position, T data) {
        onItemOptionClicked(position, data);
    }

    public final void onTrackDeleteClicked(int position, T data) {
        onItemDeleteClicked(position, data);
    }

    public static void share(Context context, String value) {
        sharer.shareText(context, value);
    }

    public ItemClickHolder(View view) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    /**
     * One shared instance, since Sharer holds no state.
     */
    public static final Sharer sharer = new Sharer(null);

    public static final class Sharer {

        public final void shareText(Context context, String value) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(value, "value");
            Intent intent = new Intent("android.intent.action.SEND");
            String websiteUrl = context.getString(R.string.ralnelor_music_url);
            Intrinsics.checkNotNullExpressionValue(websiteUrl, "context.getString(R.stri\u2026.ralnelor_music_url)");
            intent.setType("text/plain");
            // The text is the message, a blank line, then the site address, for example "Title
            // \n\n" followed by the URL.
            intent.putExtra("android.intent.extra.TEXT", value + " \n\n" + websiteUrl);
            // A chooser is used, so the user picks the target app on every share.
            context.startActivity(Intent.createChooser(intent, "Partager"));
        }

        public Sharer(DefaultConstructorMarker marker) {}
    }
}
