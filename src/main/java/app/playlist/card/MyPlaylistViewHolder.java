/*
 * ViewHolder for a playlist card in the user's list. It resolves a Picasso image loader and an
 * AnalyticsTracker from the KoinContext given by getKoin; each is deferred until first use and
 * then cached by kotlin.LazyKt.lazy. Clicks are routed through the static onItemClick, which logs
 * a playlist-opened event before handing the position and item to an optional ItemClickHolder.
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
import fr.ralnelor.lpmservices.data.model.Playlist;

import app.analytics.AnalyticsTracker;
import app.ui.share.ItemClickHolder;

import app.core.util.UiUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Card for one of the user's playlists. Its image loader and analytics tracker are resolved lazily
 * through the container returned by getKoin().
 */
public final class MyPlaylistViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
    public final View containerView;
    public final Lazy imageLoader$delegate;
    public final Lazy eventTracker$delegate;

    public MyPlaylistViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_card_my_playlist, parent, false));
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        this.containerView = view;
        // Each lookup gets its own local, captured by the anonymous Function0 below.
        b imageLoaderParameters = b.o;
        this.imageLoader$delegate = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                KoinContext koin = MyPlaylistViewHolder.this.getKoin();
                return koin.instanceRegistry.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(com.squareup.picasso.Picasso.class), null, imageLoaderParameters));
            }
        });
        b trackerParameters = b.o;
        // Not resolved until onItemClick first sees a Playlist, so a card that is never tapped
        // never touches the tracker.
        this.eventTracker$delegate = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                KoinContext koin = MyPlaylistViewHolder.this.getKoin();
                return koin.instanceRegistry.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, trackerParameters));
            }
        });
    }

    public static final void onItemClick(Object item, MyPlaylistViewHolder viewHolder, ItemClickHolder listener, int position, View view) {
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");

        // Only Playlist items are logged, with screen MY_MUSIC; other items skip tracking but are
        // still forwarded below.
        if (item instanceof Playlist) {
            AnalyticsTracker tracker = (AnalyticsTracker) viewHolder.eventTracker$delegate.getValue();
            tracker.trackEvent(new AnalyticsTracker.Event.PlaylistOpened((Playlist) item),
                    AnalyticsTracker.Screen.MY_MUSIC);
        }
        // The event is logged before the listener runs; with a null listener the click only logs.
        if (listener != null) {
            listener.onItemClicked(position, item);
        }
    }

    @Override
    public KoinContext getKoin() {
        return q.b.a();
    }

    /**
     * The first call triggers the container lookup; later calls return the same cached Picasso.
     */
    public final com.squareup.picasso.Picasso getImageLoader() {
        return (com.squareup.picasso.Picasso) this.imageLoader$delegate.getValue();
    }
}
