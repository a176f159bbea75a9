/*
 * Shows the fragment_thanks_contest layout as a full-screen dialog whose close and OK buttons both
 * ask the host to dismiss it. The host gets that request through Listener, which onAttach picks up
 * only if the attached context implements it; otherwise the buttons do nothing. Instances come
 * from Factory.create, which sets a title-less AlertDialog style, and onStart stretches the window
 * to fill its parent.
 */
package fr.ralnelor.ui.playlist;

import android.view.WindowManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import fr.ralnelor.R;

import app.ids.ViewIds;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThanksContestDialog extends DialogFragment {
    public static final Factory Companion = new Factory(null);
    /**
     * Set in onAttach when the context implements Listener and null otherwise, which is why each
     * click handler checks it first.
     */
    public Listener listener;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Views are found through getView, which by the time onViewCreated runs returns the view
        // that onCreateView produced.
        View view1 = getView();
        ((ImageView) (view1 == null ? null : view1.findViewById(ViewIds.buttonClose))).setOnClickListener(view2 -> ThanksContestDialog.onCloseClicked(this, view2));
        View view2 = getView();
        ((Button) (view2 != null ? view2.findViewById(ViewIds.buttonOk) : null)).setOnClickListener(view3 -> ThanksContestDialog.onOkClicked(this, view3));
    }

    /**
     * Neither button handler dismisses the dialog itself; dismissal is left to the listener.
     */
    public static final void onCloseClicked(ThanksContestDialog thanksContestDialog, View view) {
        Intrinsics.checkNotNullParameter(thanksContestDialog, "this$0");
        Listener dismissListener = thanksContestDialog.listener;
        if (dismissListener != null) {
            dismissListener.onDismissRequested();
        }
    }

    public static final void onOkClicked(ThanksContestDialog thanksContestDialog, View view) {
        Intrinsics.checkNotNullParameter(thanksContestDialog, "this$0");
        Listener dismissListener = thanksContestDialog.listener;
        if (dismissListener != null) {
            dismissListener.onDismissRequested();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_thanks_contest, viewGroup, false);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement Listener is accepted without error, which leaves both
        // buttons without effect.
        if (context instanceof Listener) {
            this.listener = (Listener) context;
        }
    }

    @Override
    public void onStart() {
        Window window;
        Window window2;
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is shown embedded rather than as a dialog,
        // hence the null checks.
        if (!(dialog == null || (window2 = dialog.getWindow()) == null)) {
            // MATCH_PARENT on both axes makes the dialog window fill the screen instead of
            // wrapping its content.
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to be shown when the window gains
            // focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public static ThanksContestDialog newInstance() { return Companion.create(); }

    public interface Listener {
        void onDismissRequested();
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        public final ThanksContestDialog create() {
            ThanksContestDialog thanksContestDialog = new ThanksContestDialog();
            // STYLE_NO_TITLE removes the title area, and the theme comes from R.style.AlertDialog.
            // setStyle must be called before the dialog is created, so it is set here, right after
            // construction.
            thanksContestDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog);
            return thanksContestDialog;
        }
    }
}
