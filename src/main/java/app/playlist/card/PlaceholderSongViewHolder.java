/*
 * ViewHolder that only inflates the placeholder song layout; it has no bind method or state, so
 * every holder of this type looks the same.
 */
package app.playlist.card;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.ralnelor.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderSongViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderSongViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_placeholder_song, parent, false));
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
