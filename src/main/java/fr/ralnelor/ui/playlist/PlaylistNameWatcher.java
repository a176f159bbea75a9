package fr.ralnelor.ui.playlist;

import android.view.View;
import android.widget.Button;

import app.ids.ViewIds;

import com.google.android.material.textfield.TextInputLayout;

import fr.ralnelor.R;

import n.q.c.h_2;
import n.q.c.i_2;

/**
 * Enables the create button only for names of at least three characters and otherwise shows the
 * minimum-length error.
 */
public final class PlaylistNameWatcher extends i_2 implements n.q.b.l_2 {
    public final CreatePlaylistDialog dialog;

    public PlaylistNameWatcher(CreatePlaylistDialog createPlaylistDialog) {
        super(1);
        this.dialog = createPlaylistDialog;
    }

    @Override
    public Object invoke(Object text) {
        String it = (String) text;
        h_2.c(it, "it");
        // a playlist name needs at least three characters
        if (it.length() >= 3) {
            View layoutRoot = this.dialog.Q();
            ((TextInputLayout) (layoutRoot == null ? null : layoutRoot.findViewById(ViewIds.textInputLayoutPlaylistName))).setErrorEnabled(false);
            View buttonRoot = this.dialog.Q();
            ((Button) (buttonRoot != null ? buttonRoot.findViewById(ViewIds.buttonCreatePlaylist) : null)).setEnabled(true);
        } else {
            View errorRoot = this.dialog.Q();
            ((TextInputLayout) (errorRoot == null ? null : errorRoot.findViewById(ViewIds.textInputLayoutPlaylistName)))
                    .setError(this.dialog.I0().getString(R.string.length_min_for_playlist));
            View layoutRoot = this.dialog.Q();
            ((TextInputLayout) (layoutRoot == null ? null : layoutRoot.findViewById(ViewIds.textInputLayoutPlaylistName))).setErrorEnabled(true);
            View buttonRoot = this.dialog.Q();
            ((Button) (buttonRoot != null ? buttonRoot.findViewById(ViewIds.buttonCreatePlaylist) : null)).setEnabled(false);
        }
        return n.l_2.a;
    }
}
