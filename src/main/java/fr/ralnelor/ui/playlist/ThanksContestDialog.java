package fr.ralnelor.ui.playlist;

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

import h.n.d.p_2;

import n.q.c.DefaultConstructorMarker;
import n.q.c.Intrinsics;

/**
 * Full-screen dialog that forwards both its close and OK buttons to a host-supplied Listener; with
 * no listener attached, neither button does anything.
 */
public final class ThanksContestDialog extends p_2 {
    public static final Factory Companion = new Factory(null);
    public Listener listener;

    @Override
    public void a(View view, Bundle bundle) {
        Intrinsics.c(view, "view");
        View view1 = Q();
        ((ImageView) (view1 == null ? null : view1.findViewById(ViewIds.buttonClose))).setOnClickListener(view2 -> ThanksContestDialog.onCloseClicked(this, view2));
        View view2 = Q();
        ((Button) (view2 != null ? view2.findViewById(ViewIds.buttonOk) : null)).setOnClickListener(view3 -> ThanksContestDialog.onOkClicked(this, view3));
    }

    /**
     * Close and OK behave identically: each only asks the listener to dismiss, and the dialog
     * never dismisses itself.
     */
    public static final void onCloseClicked(ThanksContestDialog thanksContestDialog, View view) {
        Intrinsics.c(thanksContestDialog, "this$0");
        Listener dismissListener = thanksContestDialog.listener;
        if (dismissListener != null) {
            dismissListener.onDismissRequested();
        }
    }

    public static final void onOkClicked(ThanksContestDialog thanksContestDialog, View view) {
        Intrinsics.c(thanksContestDialog, "this$0");
        Listener dismissListener = thanksContestDialog.listener;
        if (dismissListener != null) {
            dismissListener.onDismissRequested();
        }
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.c(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_thanks_contest, viewGroup, false);
    }

    @Override
    public void a(Context context) {
        Intrinsics.c(context, "context");
        super.a(context);
        // The listener is taken from the attaching context only when it implements Listener;
        // otherwise the field keeps whatever was set before, possibly null.
        if (context instanceof Listener) {
            this.listener = (Listener) context;
        }
    }

    @Override
    public void t0() {
        Window window;
        Window window2;
        super.t0();
        Dialog dialog = N0();
        // Stretches the window to match parent in both directions (-1 is MATCH_PARENT) after the
        // base class has created it, so the layout runs full screen.
        if (!(dialog == null || (window2 = dialog.getWindow()) == null)) {
            window2.setLayout(-1, -1);
        }
        Dialog dialog2 = N0();
        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            // Mode 4 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, asking for the keyboard to be shown when
            // the window gains focus.
            window.setSoftInputMode(4);
        }
    }

    public interface Listener {
        void onDismissRequested();
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        public final ThanksContestDialog create() {
            ThanksContestDialog thanksContestDialog = new ThanksContestDialog();
            // Style and theme are set before the dialog is shown, so the AlertDialog style applies
            // from the first display.
            thanksContestDialog.a(1, R.style.AlertDialog);
            return thanksContestDialog;
        }
    }
}
