/*
 * Holds one playlist card: it inflates the music card layout and pulls its image loader and
 * analytics tracker lazily from the injection container. A card click runs onItemClick, which logs
 * the opened playlist before passing the position and playlist to the listener.
 */
package app.playlist.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.core.KoinContext;
import f.a.a.e.b;
import org.koin.standalone.KoinComponent;

import app.analytics.AnalyticsTracker;
import app.ui.share.ItemClickHolder;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Playlist;

import app.core.util.UiUtils;

import kotlin.Lazy;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
    /**
     * Both delegates defer resolution until getValue, so the container is consulted only when the
     * image loader or tracker is first used; an empty name and null scope go straight into the
     * request.
     */
    public final kotlin.Lazy imageLoader$delegate = kotlin.LazyKt.lazy(new LazyImageLoader(this, "", null, b.o));
    public final kotlin.Lazy eventTracker$delegate = kotlin.LazyKt.lazy(new LazyEventTracker(this, "", null, b.o));
    public final View v;

    public PlaylistViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With attachToRoot false, the RecyclerView attaches the view itself; the parent only
        // supplies layout params.
        super(layoutInflater.inflate(R.layout.item_card_music, viewGroup, false));
        this.v = this.itemView;
    }

    // Card click: reports the opened playlist for the home screen, then notifies the listener
    public static final void onItemClick(PlaylistViewHolder playlistViewHolder, Playlist playlist, ItemClickHolder itemClickHolder, int position, View view) {
        ((AnalyticsTracker) playlistViewHolder.eventTracker$delegate.getValue()).trackEvent(new AnalyticsTracker.Event.PlaylistOpened(playlist), AnalyticsTracker.Screen.HOME);
        // A null listener is allowed, and the event has already been tracked by then.
        if (itemClickHolder != null) {
            itemClickHolder.onItemClicked(position, playlist);
        }
    }

    @Override
    public KoinContext getKoin() {
        // Both lazy resolvers call this to reach the container.
        return q.b.a();
    }
}
