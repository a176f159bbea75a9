/*
 * Builds a settings menu from a list of integer ids. Each id maps to an icon, a title string and
 * whether the entry is a toggle, and these are passed with the shared click callback to
 * MenuEntryViewHolder.bind. Id 0 is the download-mode toggle and ids 1 to 4 are plain entries. The
 * Context used for titles is taken from the parent in onCreateViewHolder, so a holder must be
 * created before any bind, which RecyclerView does.
 */
package app.tracks.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.ralnelor.R;

import app.playlist.card.MenuEntryViewHolder;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsAdapter extends RecyclerView.Adapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        // Stored for the string lookups in onBindViewHolder; it is overwritten each time a holder
        // is created.
        this.context = parentContext;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");
        return (MenuEntryViewHolder)(new MenuEntryViewHolder(inflater, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The raw adapter type makes this cast rely on every holder coming from
        // onCreateViewHolder.
        MenuEntryViewHolder holder = (MenuEntryViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        int itemId;
        int icon;
        String title;
        itemId=  ((Number)this.items.get(position)).intValue();
        boolean isToggle;
        // Id 0 takes the else branch as the download-mode toggle. Ids 1 to 4 map to the tutorial,
        // help, privacy and legal entries, and any other id returns before bind is called.
        if (itemId != 0) {
            Context currentContext;
            switch (itemId) {
                case 1:
                    itemId = ((Number)this.items.get(position)).intValue();
                    icon = R.drawable.ic_settings_tutorial;
                    currentContext = this.context;
                    // Throws Kotlin's uninitialized-property exception if a bind ever runs before
                    // any holder was created.
                    if (currentContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    title = currentContext.getString(R.string.tutorial);
                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.tutorial)");
                    isToggle = false;
                    break;
                case 2:
                    itemId = ((Number)this.items.get(position)).intValue();
                    icon = R.drawable.ic_settings_help;
                    currentContext = this.context;
                    if (currentContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    title = currentContext.getString(R.string.help);
                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.help)");
                    isToggle = false;
                    break;
                case 3:
                    itemId = ((Number)this.items.get(position)).intValue();
                    icon = R.drawable.ic_settings_privacy;
                    currentContext = this.context;
                    if (currentContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    title = currentContext.getString(R.string.confidentiale);
                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.confidentiale)");
                    isToggle = false;
                    break;
                case 4:
                    itemId = ((Number)this.items.get(position)).intValue();
                    icon = R.drawable.ic_settings_legal;
                    currentContext = this.context;
                    if (currentContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    title = currentContext.getString(R.string.legal_mentions);
                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.legal_mentions)");
                    isToggle = false;
                    break;
                default:
                    // An unknown id leaves the holder without a bind call for this position.
                    return;
            }
        } else {
            itemId = ((Number)this.items.get(position)).intValue();
            Context currentContext = this.context;
            if (currentContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }

            String downloadMode = currentContext.getString(R.string.download_mode);
            Intrinsics.checkNotNullExpressionValue(downloadMode, "context.getString(R.string.download_mode)");
            title = downloadMode;
            icon = R.drawable.ic_settings_downloadmode;
            isToggle = true;
        }

        // Every row gets the same listener, and the id passed alongside lets it tell entries
        // apart.
        holder.bind(itemId, icon, title, isToggle, this.listener);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public Context context;
    /**
     * The list is stored as given, so its order is the menu order.
     */
    public final List<Integer> items;
    public final Function1<Integer, kotlin.Unit> listener;


    public SettingsAdapter(List<Integer> parameters,Function1<? super Integer, kotlin.Unit> listenerItemClick) {
        super();
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Intrinsics.checkNotNullParameter(listenerItemClick, "listenerItemClick");
        this.items = parameters;
        // The wildcard is narrowed with an unchecked cast; a function that accepts any supertype
        // of Integer also accepts every Integer it is given.
        this.listener = ((Function1<Integer, kotlin.Unit>)listenerItemClick);
    }


}
