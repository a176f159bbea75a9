/*
 * Shows a list of artists as rows with the artist name and sends a tap on a row to
 * ArtistViewHolder.onItemClick with the listener, the position and the artist.
 */
package app.tracks.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.ralnelor.lpmservices.data.model.Artist;

import app.ids.ViewIds;
import app.ui.share.ItemClickHolder;
import app.playlist.card.ArtistViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemClickHolder<Artist> listener;
    public ArtistAdapter(ItemClickHolder<Artist> listener){
        super();
        this.listener = listener;
        // Empty until a caller assigns artists; assigning this public field does not refresh the
        // list by itself.
        this.artists = CollectionsKt.emptyList();
    }
    public List<Artist> artists;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ArtistViewHolder) {
            ArtistViewHolder artistHolder = (ArtistViewHolder)holder;
            // Read as Object so the instanceof test below guards the cast; only Artist entries get
            // their name and click listener set.
            Object item = this.artists.get(position);
            ItemClickHolder<Artist> artistListener = this.listener;

            final ArtistViewHolder viewHolder = artistHolder;


            if (item instanceof Artist) {
                ((TextView)viewHolder.card.findViewById(ViewIds.textViewListArtistTitle)).setText(((Artist)item).getName());
                viewHolder.card.setOnClickListener((OnClickListener)(new OnClickListener() {
                    public final void onClick(View it) {
                        // The click handler uses the position and item captured at bind time.
                        ArtistViewHolder.onItemClick(artistListener, position, item, it);
                    }
                }));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");
        // Every row uses ArtistViewHolder, whatever the view type.
        return (ArtistViewHolder) (new ArtistViewHolder(inflater, parent));
    }

    @Override
    public int getItemCount() {
        return this.artists.size();
    }

}
