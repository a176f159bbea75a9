package fr.ralnelor.ui.mymusic.details.artist;

import android.view.View;

import app.ui.share.ItemClickHolder;

import fr.ralnelor.lpmservices.data.model.Album;

// Album item handler bound to the fragment's root view, used by the album grid.
public final class ArtistAlbumAdapter extends ItemClickHolder<Album> {
    public ArtistAlbumAdapter(View view) {
        super(view);
    }
}
