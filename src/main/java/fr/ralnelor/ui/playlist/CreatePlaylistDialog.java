/*
 * Asks for a playlist name, creates the playlist through MyMusicViewModel, then adds the tracks
 * from its arguments to the new playlist. The create button shows the progress bar and calls
 * createPlaylist. The new id arrives on playlistCreatedResult, onPlaylistCreated passes it with
 * the tracks to addTracksToPlaylist, and tracksAddedResult then hides the progress bar and
 * dismisses the dialog. An error shows a message on the name field and disables the button.
 * PlaylistNameWatcher governs the button by name length, and an optional title from the arguments
 * prefills the field.
 */
package fr.ralnelor.ui.playlist;

import android.view.WindowManager;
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

import androidx.fragment.app.DialogFragment;

import app.core.util.UiUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

public final class CreatePlaylistDialog extends DialogFragment {
    public final Lazy tracksSelected$delegate;
    public final Lazy viewModel$delegate;
    public final Lazy title$delegate;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final CreatePlaylistDialog newInstance(ArrayList<Track> track, String title) {
            Intrinsics.checkNotNullParameter(track, "track");
            CreatePlaylistDialog createPlaylistDialog = new CreatePlaylistDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("track", track);
            // The title is written only when given, so getTitle returns null when none was passed
            // and the field starts empty.
            if (title != null) {
                bundle.putString("title", title);
            }
            createPlaylistDialog.setArguments(bundle);
            // Uses the same no-title style and AlertDialog theme as AddToPlaylistDialog.
            createPlaylistDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog);
            return createPlaylistDialog;
        }
    }

    public CreatePlaylistDialog() {
        b defaultScope = b.o;
        // Koin view model with this fragment as owner, created on first access.
        this.viewModel$delegate = org.koin.android.viewmodel.ext.android.LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(MyMusicViewModel.class), null, null, null, defaultScope);
        final class SelectedTracksProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                ArrayList parcelableArrayList = CreatePlaylistDialog.this.requireArguments().getParcelableArrayList("track");
                // Fails at once when the bundle lacks the track list.
                Intrinsics.checkNotNull(parcelableArrayList);
                return parcelableArrayList;
            }

            public SelectedTracksProvider() {
                super(0);
            }
        }
        this.tracksSelected$delegate = kotlin.LazyKt.lazy(new SelectedTracksProvider());
        final class InitialTitleProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // Unlike AddToPlaylistDialog, there is no String.valueOf here. A missing title
                // stays null, which onViewCreated checks before prefilling.
                return CreatePlaylistDialog.this.requireArguments().getString("title");
            }

            public InitialTitleProvider() {
                super(0);
            }
        }
        this.title$delegate = kotlin.LazyKt.lazy(new InitialTitleProvider());
    }

    public final MyMusicViewModel getViewModel() {
        return (MyMusicViewModel) this.viewModel$delegate.getValue();
    }

    public final String getTitle() {
        return (String) this.title$delegate.getValue();
    }

    /**
     * Shows the progress bar before the request; only onTracksAdded or onError hide it again. The
     * name is read from the field at click time, so every edit up to the click counts.
     */
    public static final void onCreateClicked(CreatePlaylistDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        View progressRoot = dialog.getView();
        ((ProgressBar) (progressRoot == null ? null : progressRoot.findViewById(ViewIds.progressBarCreatePlaylist))).setVisibility(View.VISIBLE);
        MyMusicViewModel viewModel = dialog.getViewModel();
        View nameRoot = dialog.getView();
        String playlistName = String.valueOf(((TextInputEditText) (nameRoot != null
                ? nameRoot.findViewById(ViewIds.textInputEditTextPlaylistName) : null)).getText());
        viewModel.createPlaylist(playlistName);
    }

    public static final void onCloseClicked(CreatePlaylistDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A prefilled name enables the create button at once, without going through the watcher.
        if (getTitle() != null) {
            View nameRoot = getView();
            ((TextInputEditText) (nameRoot == null ? null : nameRoot.findViewById(ViewIds.textInputEditTextPlaylistName))).setText(getTitle());
            View buttonRoot = getView();
            ((Button) (buttonRoot == null ? null : buttonRoot.findViewById(ViewIds.buttonCreatePlaylist))).setEnabled(true);
        }
        // Focusing the name field pairs with the visible soft input mode set in onStart, so the
        // keyboard opens ready for typing.
        View focusRoot = getView();
        ((TextInputEditText) (focusRoot == null ? null : focusRoot.findViewById(ViewIds.textInputEditTextPlaylistName))).requestFocus();
        // The progress bar starts hidden until the first create click.
        View progressRoot = getView();
        ((ProgressBar) (progressRoot == null ? null : progressRoot.findViewById(ViewIds.progressBarCreatePlaylist))).setVisibility(View.GONE);
        View createRoot = getView();
        ((Button) (createRoot == null ? null : createRoot.findViewById(ViewIds.buttonCreatePlaylist)))
                .setOnClickListener(clicked -> onCreateClicked(this, clicked));
        View closeRoot = getView();
        ((ImageView) (closeRoot == null ? null : closeRoot.findViewById(ViewIds.imageViewCloseCreatePlaylist)))
                .setOnClickListener(clicked -> onCloseClicked(this, clicked));
        // Here the null root is kept apart, so checkNotNullExpressionValue throws a named error
        // when the field is missing.
        View watchedRoot = getView();
        View nameField = null;
        if (watchedRoot != null) {
            nameField = watchedRoot.findViewById(ViewIds.textInputEditTextPlaylistName);
        }
        Intrinsics.checkNotNullExpressionValue(nameField, "textInputEditTextPlaylistName");
        // PlaylistNameWatcher, given to UiUtils.bindText with the name field, sets the field's
        // error and the button's enabled state from the text's length.
        UiUtils.bindText((EditText) nameField, new PlaylistNameWatcher(this));
        // Three observers chain the steps: a new id starts the track add, the add result closes
        // the dialog, and an error resets the form.
        getViewModel().getPlaylistCreatedResult().observe(this, playlistId -> onPlaylistCreated(this, playlistId));
        getViewModel().getTracksAddedResult().observe(this, result -> onTracksAdded(this, result));
        getViewModel().getError().observe(this, error -> onError(this, error));
    }

    /**
     * Second step: the new playlist id from playlistCreatedResult is used together with the tracks
     * from the arguments.
     */
    public static final void onPlaylistCreated(CreatePlaylistDialog dialog, Integer playlistId) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        MyMusicViewModel viewModel = dialog.getViewModel();
        Intrinsics.checkNotNullExpressionValue(playlistId, "it");
        int id = playlistId;
        Object tracks = dialog.tracksSelected$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(tracks, "<get-tracksSelected>(...)");
        viewModel.addTracksToPlaylist(id, (List) tracks);
    }

    /**
     * Last step: hides the progress bar and closes the dialog, whatever value was emitted.
     */
    public static final void onTracksAdded(CreatePlaylistDialog dialog, Integer num) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        View progressRoot = dialog.getView();
        ((ProgressBar) (progressRoot == null ? null : progressRoot.findViewById(ViewIds.progressBarCreatePlaylist))).setVisibility(View.GONE);
        dialog.dismiss();
    }

    /**
     * Shows a fixed message under the name field and disables the button. The watcher clears the
     * error and enables the button again once it is called with a name of three or more
     * characters.
     */
    public static final void onError(CreatePlaylistDialog dialog, Exception exception) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        View errorRoot = dialog.getView();
        ((TextInputLayout) (errorRoot == null ? null : errorRoot.findViewById(ViewIds.textInputLayoutPlaylistName))).setError("Une erreur est survenue");
        View layoutRoot = dialog.getView();
        TextInputLayout textInputLayout = (TextInputLayout) (layoutRoot == null ? null : layoutRoot.findViewById(ViewIds.textInputLayoutPlaylistName));
        textInputLayout.setErrorEnabled(true);
        View buttonRoot = dialog.getView();
        ((Button) (buttonRoot == null ? null : buttonRoot.findViewById(ViewIds.buttonCreatePlaylist))).setEnabled(false);
        View progressRoot = dialog.getView();
        ((ProgressBar) (progressRoot != null ? progressRoot.findViewById(ViewIds.progressBarCreatePlaylist) : null)).setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_create_playlist_dialog, viewGroup, false);
    }

    @Override
    public void onStart() {
        // Stretches the window to full screen once super.onStart has created it, then asks for the
        // soft keyboard to be shown. Either step is skipped when there is no dialog or window.
        super.onStart();
        Dialog shownDialog = getDialog();
        if (shownDialog != null) {
            Window window = shownDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        Dialog keyboardDialog = getDialog();
        if (keyboardDialog == null) {
            return;
        }
        Window window2 = keyboardDialog.getWindow();
        if (window2 != null) {
            window2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
