/*
 * ViewHolder that inflates the finished-contest card layout and keeps its root view as
 * containerView. A Picasso instance is requested from the KoinContext returned by getKoin, but
 * only on the first read of imageLoader$delegate, because kotlin.LazyKt.lazy defers the lookup and
 * then caches its result.
 */
package app.playlist.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.core.KoinContext;
import org.koin.core.instance.InstanceRequest;
import f.a.a.e.b;
import org.koin.standalone.KoinComponent;

import fr.ralnelor.R;

import app.core.util.UiUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Card shown when a contest has ended; its image loader is resolved lazily from the container.
 */
public final class ContestFinishedViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
    public final View containerView;
    public final Lazy imageLoader$delegate;

    public ContestFinishedViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Java requires the super call first, so the layout is inflated before the parameter
        // checks below run.
        super(inflater.inflate(R.layout.item_contest_finished, parent, false));
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        this.containerView = view;
        // Held in a final local so the anonymous Function0 can capture it and pass it along with
        // the deferred lookup.
        final b parameters = b.o;
        this.imageLoader$delegate = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                KoinContext koin = ContestFinishedViewHolder.this.getKoin();
                return koin.instanceRegistry.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(com.squareup.picasso.Picasso.class), null, parameters));
            }
        });
    }

    @Override
    public KoinContext getKoin() {
        // Both this holder and its lazy lookup use whatever context q.b.a() returns.
        return q.b.a();
    }
}
