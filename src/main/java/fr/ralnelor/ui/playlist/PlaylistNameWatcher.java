/*
 * Checks a playlist name's length and updates CreatePlaylistDialog's name field and create button
 * to match. With three or more characters it hides the field's error and enables the button. With
 * fewer it shows the minimum-length message and disables the button.
 */
package fr.ralnelor.ui.playlist;

import android.view.View;
import android.widget.Button;

import app.ids.ViewIds;

import com.google.android.material.textfield.TextInputLayout;

import fr.ralnelor.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaylistNameWatcher extends Lambda implements kotlin.jvm.functions.Function1 {
    public final CreatePlaylistDialog dialog;

    public PlaylistNameWatcher(CreatePlaylistDialog createPlaylistDialog) {
        super(1);
        this.dialog = createPlaylistDialog;
    }

    @Override
    public Object invoke(Object text) {
        // The cast needs a String argument; anything else throws ClassCastException, and null
        // fails the check below.
        String it = (String) text;
        Intrinsics.checkNotNullParameter(it, "it");
        // a playlist name needs at least three characters
        if (it.length() >= 3) {
            View layoutRoot = this.dialog.getView();
            ((TextInputLayout) (layoutRoot == null ? null : layoutRoot.findViewById(ViewIds.textInputLayoutPlaylistName))).setErrorEnabled(false);
            View buttonRoot = this.dialog.getView();
            ((Button) (buttonRoot != null ? buttonRoot.findViewById(ViewIds.buttonCreatePlaylist) : null)).setEnabled(true);
        } else {
            View errorRoot = this.dialog.getView();
            ((TextInputLayout) (errorRoot == null ? null : errorRoot.findViewById(ViewIds.textInputLayoutPlaylistName)))
                    .setError(this.dialog.requireContext().getString(R.string.length_min_for_playlist));
            View layoutRoot = this.dialog.getView();
            ((TextInputLayout) (layoutRoot == null ? null : layoutRoot.findViewById(ViewIds.textInputLayoutPlaylistName))).setErrorEnabled(true);
            View buttonRoot = this.dialog.getView();
            ((Button) (buttonRoot != null ? buttonRoot.findViewById(ViewIds.buttonCreatePlaylist) : null)).setEnabled(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
