package fr.ralnelor.ui.playlist;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.ids.ViewIds;
import app.ui.mymusic.MyMusicViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import f.a.a.e.b;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Track;

import h.n.d.p_2;

import firebase.auth.rpc.dj;

import n.d;
import n.q.c.h_2;
import n.q.c.i_2;
import n.q.c.r_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that creates a named playlist, then adds the selected tracks to it and closes.
 */
public final class CreatePlaylistDialog extends p_2 {
    public final d tracksSelected$delegate;
    public final d viewModel$delegate;
    public final d title$delegate;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(n.q.c.f_2 marker) {
        }

        public final CreatePlaylistDialog newInstance(ArrayList<Track> track, String strTitle) {
            h_2.c(track, "track");
            CreatePlaylistDialog createPlaylistDialog = new CreatePlaylistDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("track", track);
            // The title is optional; without it the name field starts empty.
            if (strTitle != null) {
                bundle.putString("title", strTitle);
            }
            createPlaylistDialog.l(bundle);
            createPlaylistDialog.a(1, R.style.AlertDialog);
            return createPlaylistDialog;
        }
    }

    public CreatePlaylistDialog() {
        b defaultScope = b.o;
        this.viewModel$delegate = q.b.a(this, r_2.a(MyMusicViewModel.class), null, null, null, defaultScope);
        final class SelectedTracksProvider extends i_2 implements n.q.b.a {
            @Override
            public Object a() {
                ArrayList parcelableArrayList = CreatePlaylistDialog.this.H0().getParcelableArrayList("track");
                h_2.a(parcelableArrayList);
                return parcelableArrayList;
            }

            public SelectedTracksProvider() {
                super(0);
            }
        }
        this.tracksSelected$delegate = dj.a(new SelectedTracksProvider());
        final class InitialTitleProvider extends i_2 implements n.q.b.a {
            @Override
            public Object a() {
                return CreatePlaylistDialog.this.H0().getString("title");
            }

            public InitialTitleProvider() {
                super(0);
            }
        }
        this.title$delegate = dj.a(new InitialTitleProvider());
    }

    public final MyMusicViewModel getViewModel() {
        return (MyMusicViewModel) ((n.h_2) this.viewModel$delegate).a();
    }

    public final String getTitle() {
        return (String) ((n.h_2) this.title$delegate).a();
    }

    /**
     * Shows progress and asks for creation; adding the tracks waits for the created-playlist id.
     */
    public static final void onCreateClicked(CreatePlaylistDialog dialog, View view) {
        h_2.c(dialog, "this$0");
        View progressRoot = dialog.Q();
        ((ProgressBar) (progressRoot == null ? null : progressRoot.findViewById(ViewIds.progressBarCreatePlaylist))).setVisibility(0);
        MyMusicViewModel viewModel = dialog.getViewModel();
        View nameRoot = dialog.Q();
        String playlistName = String.valueOf(((TextInputEditText) (nameRoot != null
                ? nameRoot.findViewById(ViewIds.textInputEditTextPlaylistName) : null)).getText());
        viewModel.createPlaylist(playlistName);
    }

    public static final void onCloseClicked(CreatePlaylistDialog dialog, View view) {
        h_2.c(dialog, "this$0");
        dialog.M0();
    }

    @Override // h.n.d.p_2
    public void a(View view, Bundle bundle) {
        h_2.c(view, "view");
        // A preset title counts as a valid name, so the create button is enabled without any
        // typing.
        if (getTitle() != null) {
            View nameRoot = Q();
            ((TextInputEditText) (nameRoot == null ? null : nameRoot.findViewById(ViewIds.textInputEditTextPlaylistName))).setText(getTitle());
            View buttonRoot = Q();
            ((Button) (buttonRoot == null ? null : buttonRoot.findViewById(ViewIds.buttonCreatePlaylist))).setEnabled(true);
        }
        View focusRoot = Q();
        ((TextInputEditText) (focusRoot == null ? null : focusRoot.findViewById(ViewIds.textInputEditTextPlaylistName))).requestFocus();
        View progressRoot = Q();
        ((ProgressBar) (progressRoot == null ? null : progressRoot.findViewById(ViewIds.progressBarCreatePlaylist))).setVisibility(8);
        View createRoot = Q();
        ((Button) (createRoot == null ? null : createRoot.findViewById(ViewIds.buttonCreatePlaylist)))
                .setOnClickListener(clicked -> onCreateClicked(this, clicked));
        View closeRoot = Q();
        ((ImageView) (closeRoot == null ? null : closeRoot.findViewById(ViewIds.imageViewCloseCreatePlaylist)))
                .setOnClickListener(clicked -> onCloseClicked(this, clicked));
        View watchedRoot = Q();
        View editTextFindViewById = null;
        if (watchedRoot != null) {
            editTextFindViewById = watchedRoot.findViewById(ViewIds.textInputEditTextPlaylistName);
        }
        h_2.b(editTextFindViewById, "textInputEditTextPlaylistName");
        // Name length validation runs on every text change through the watcher.
        dj.a((EditText) editTextFindViewById, new PlaylistNameWatcher(this));
        getViewModel().getPlaylistCreatedResult().a(this, playlistId -> onPlaylistCreated(this, playlistId));
        getViewModel().getTracksAddedResult().a(this, result -> onTracksAdded(this, result));
        getViewModel().getError().a(this, error -> onError(this, error));
    }

    /**
     * Second step of creation: the new playlist's id receives the selected tracks, and that result
     * closes the dialog.
     */
    public static final void onPlaylistCreated(CreatePlaylistDialog dialog, Integer playlistId) {
        h_2.c(dialog, "this$0");
        MyMusicViewModel viewModel = dialog.getViewModel();
        h_2.b(playlistId, "it");
        int id = playlistId;
        Object tracks = ((n.h_2) dialog.tracksSelected$delegate).a();
        h_2.b(tracks, "<get-tracksSelected>(...)");
        viewModel.addTracksToPlaylist(id, (List) tracks);
    }

    public static final void onTracksAdded(CreatePlaylistDialog dialog, Integer num) {
        h_2.c(dialog, "this$0");
        View progressRoot = dialog.Q();
        ((ProgressBar) (progressRoot == null ? null : progressRoot.findViewById(ViewIds.progressBarCreatePlaylist))).setVisibility(8);
        dialog.M0();
    }

    /**
     * Any error shows a fixed message and disables create until the name is edited again.
     */
    public static final void onError(CreatePlaylistDialog dialog, Exception exception) {
        h_2.c(dialog, "this$0");
        View errorRoot = dialog.Q();
        ((TextInputLayout) (errorRoot == null ? null : errorRoot.findViewById(ViewIds.textInputLayoutPlaylistName))).setError("Une erreur est survenue");
        View layoutRoot = dialog.Q();
        TextInputLayout textInputLayout = (TextInputLayout) (layoutRoot == null ? null : layoutRoot.findViewById(ViewIds.textInputLayoutPlaylistName));
        textInputLayout.setErrorEnabled(true);
        View buttonRoot = dialog.Q();
        ((Button) (buttonRoot == null ? null : buttonRoot.findViewById(ViewIds.buttonCreatePlaylist))).setEnabled(false);
        View progressRoot = dialog.Q();
        ((ProgressBar) (progressRoot != null ? progressRoot.findViewById(ViewIds.progressBarCreatePlaylist) : null)).setVisibility(8);
    }

    @Override // h.n.d.p_2
    public View a(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        h_2.c(inflater, "inflater");
        View viewInflate = inflater.inflate(R.layout.fragment_create_playlist_dialog, viewGroup, false);
        return viewInflate;
    }

    @Override // h.n.d.p_2
    public void t0() {
        super.t0();
        Dialog dialogN0 = N0();
        if (dialogN0 != null) {
            Window window = dialogN0.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
            }
        }
        Dialog dialogN02 = N0();
        if (dialogN02 == null) {
            return;
        }
        Window window2 = dialogN02.getWindow();
        if (window2 != null) {
            // Soft input mode 4 is SOFT_INPUT_STATE_VISIBLE, so the keyboard opens with the
            // focused name field.
            window2.setSoftInputMode(4);
        }
    }
}
