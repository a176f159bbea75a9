/*
 * ItemClickHolder typed for Album items and built on the fragment's root view; it adds only a
 * not-null check on that view.
 */
package app.search.results.detail;

import android.view.View;

import fr.ralnelor.lpmservices.data.model.Album;

import app.ui.share.ItemClickHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumViewHolder extends ItemClickHolder<Album> {
    public AlbumViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullExpressionValue(view, "requireView()");
    }
}
