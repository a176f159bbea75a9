package fr.ralnelor.ui.mymusic.details.artist;

import android.view.View;

import app.ui.share.ItemClickHolder;

import fr.ralnelor.lpmservices.data.model.Album;

// Album item handler bound to the fragment's root view, used by the album grid.
public final class ArtistAlbumClickHolder extends ItemClickHolder<Album> {
    /**
     * No callbacks are overridden, so clicks get only the base ItemClickHolder behavior.
     */
    public ArtistAlbumClickHolder(View view) {
        super(view);
    }
}
