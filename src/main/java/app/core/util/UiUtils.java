package app.core.util;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import androidx.constraintlayout.widget.Group;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import app.contest.form.TextBindingKt;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Small UI helpers shared by the screens. */
public final class UiUtils {

    /** Hides the soft keyboard shown for the window of the view. */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Calls the function with the new text on every change. */
    public static void bindText(EditText editText, Function1<? super String, Unit> onChange) {
        TextBindingKt.bindText(editText, onChange);
    }

    /** Sets the click listener on every view the group references. */
    public static void setOnClickListener(Group group, Function1<? super View, Unit> onClick) {
        // Referenced views are looked up in the group's parent, so the group and its views must
        // share that parent. An id not found there throws NullPointerException.
        View root = (View) group.getParent();
        for (int id : group.getReferencedIds()) {
            // onClick::invoke adapts the Kotlin function to View.OnClickListener.
            root.findViewById(id).setOnClickListener(onClick::invoke);
        }
    }

    public static Spanned fromHtml(String html) {
        // Legacy mode separates block elements such as paragraphs with blank lines.
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static String formatDate(Date date) {
        // A new formatter per call, because SimpleDateFormat holds mutable state and is not
        // thread-safe. Day and month are zero-padded to two digits.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
    }

    public static String formatDayMonth(Date date) {
        return new SimpleDateFormat("dd/MM", Locale.getDefault()).format(date);
    }

    public static <T> LiveData<T> nonNull(LiveData<T> liveData) {
        return LiveDataUtilsKt.nonNull(liveData);
    }

    public static <T> void observe(LiveData<T> liveData, LifecycleOwner owner, Function1<? super T, Unit> observer) {
        LiveDataUtilsKt.observe(liveData, owner, observer);
    }
}
