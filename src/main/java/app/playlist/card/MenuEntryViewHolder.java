/*
 * ViewHolder for one menu row: the constructor inflates the row layout, and bind fills in the
 * icon, title and separator and wires up clicks. A click goes through the static onEntryClick,
 * which hands the row position to the caller's Function1, so the caller decides what the entry
 * does.
 */
package app.playlist.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.core.KoinContext;
import org.koin.standalone.KoinComponent;

import fr.ralnelor.R;

import app.ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import q.b;

public final class MenuEntryViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
    public final View containerView;

    public MenuEntryViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_menu_entry, parent, false));
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        this.containerView = view;
    }

    /**
     * Call on every reuse: each call replaces the previous click listener and resets the
     * separator, so no state from an earlier row survives.
     */
    public final void bind(int position, int iconId, String title, boolean showSeparator,
                           Function1<? super Integer, Unit> listenerItemClick) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(listenerItemClick, "listenerItemClick");

        View view = this.containerView;
        ((ImageView) view.findViewById(ViewIds.imageViewMenuEntryIcon)).setImageResource(iconId);
        ((TextView) view.findViewById(ViewIds.textViewMenuEntryText)).setText(title);

        // The lambda captures position from this bind call; if the item moves without a rebind,
        // the callback still gets the old value.
        view.setOnClickListener(clicked -> onEntryClick(listenerItemClick, position, clicked));

        // GONE, not INVISIBLE, so a hidden separator also gives up its space.
        view.findViewById(ViewIds.viewItemMenuEntrySeparator)
                .setVisibility(showSeparator ? View.VISIBLE : View.GONE);
    }

    @Override
    public KoinContext getKoin() {
        return b.a();
    }

    /**
     * The clicked view is ignored; only the captured position reaches the listener.
     */
    public static final void onEntryClick(Function1<? super Integer, Unit> listenerItemClick, int i, View view) {
        Intrinsics.checkNotNullParameter(listenerItemClick, "$listenerItemClick");
        listenerItemClick.invoke(i);
    }
}
