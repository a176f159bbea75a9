/*
 * ItemClickHolder typed for Artist items; beyond passing the view to its superclass, it only
 * checks that the view is not null.
 */
package app.search.results.detail;

import android.view.View;

import fr.ralnelor.lpmservices.data.model.Artist;

import app.ui.share.ItemClickHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistViewHolder extends ItemClickHolder<Artist> {
    public ArtistViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullExpressionValue(view, "requireView()");
    }
}
