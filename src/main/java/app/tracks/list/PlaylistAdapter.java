/*
 * Shows playlists either as cards or as list rows, chosen once by the viewType given to the
 * constructor rather than per position. Both layouts bind the playlist title and load a cover from
 * a URL built from the playlist id and the stored access token. Both send a tap to a static
 * handler on the holder, together with the listener and the position captured at bind time. The
 * list layout also shows the item count, using a singular or plural text.
 */
package app.tracks.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Playlist;

import app.ids.ViewIds;
import app.ui.share.ItemClickHolder;
import app.playlist.card.PlaylistCardViewHolder;
import app.playlist.card.PlaylistViewHolder;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction; onCreateViewHolder uses it for every row and ignores its per-row type
     * argument.
     */
    public final int viewType;
    public ItemClickHolder<Playlist> listener;

    public PlaylistAdapter(int viewType, ItemClickHolder<Playlist> listener){
        super();
        this.viewType = viewType;
        this.listener = listener;
        // Starts empty; replacing or changing playlists does not refresh the RecyclerView by
        // itself.
        this.playlists = new ArrayList<>();
    }
    public List<Playlist> playlists;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Playlist playlist = this.playlists.get(position);
            // Only the holder class created for this adapter's viewType matches. The two branches
            // differ in layout ids, placeholder and the count text.
            if(holder instanceof PlaylistCardViewHolder){
                PlaylistCardViewHolder viewHolder = (PlaylistCardViewHolder)holder;
                ItemClickHolder<Playlist> playlistListener = this.listener;


                Intrinsics.checkNotNullParameter(playlist, "playlist");
                viewHolder.card.setOnClickListener((OnClickListener)(new OnClickListener() {
                    public final void onClick(View it) {
                        PlaylistCardViewHolder.onPlaylistClick(viewHolder, playlist, playlistListener, position, it);
                    }
                }));
                ((TextView)viewHolder.card.findViewById(ViewIds.textViewCardArtistTitle)).setText(playlist.getMetadata().getTitle());

                Context context = viewHolder.card.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                // The token is read again on every bind; when none is stored, an empty value is
                // appended to the URL.
                String token = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE).getString("access_token", "");
                String uri = app.network.ServerAddress.of("https://api.music.example/lists/") + playlist.getId() + "/cover.jpg?authorization=" + token;

                RequestCreator request = ((Picasso) viewHolder.imageLoader$delegate.getValue()).load(uri);
                Drawable placeholder = androidx.core.content.ContextCompat.getDrawable(viewHolder.card.getContext(), R.drawable.ic_placeholder_big_artist);
                // Throws if the placeholder drawable cannot be loaded.
                Intrinsics.checkNotNull(placeholder);
                request.placeholder(placeholder);
                // Covers are decoded at 300 by 300 pixels in both layouts.
                request.resize(300, 300);
                request.into((ImageView)viewHolder.card.findViewById(ViewIds.imageViewCardArtistCover), null);

            }else if (holder instanceof PlaylistViewHolder){
                PlaylistViewHolder viewHolder = (PlaylistViewHolder)holder;
                ItemClickHolder<Playlist> playlistListener = this.listener;


                Intrinsics.checkNotNullParameter(playlist, "playlist");
                viewHolder.itemView.setOnClickListener((OnClickListener)(new OnClickListener() {
                    public final void onClick(View it) {
                        PlaylistViewHolder.onItemClick(viewHolder, playlist, playlistListener, position, it);
                    }
                }));

                ((TextView)viewHolder.itemView.findViewById(ViewIds.textViewCardMusicName)).setText(playlist.getMetadata().getTitle());

                TextView number = (TextView)viewHolder.itemView.findViewById(ViewIds.textViewCardMusicNumber);
                int nbItems = playlist.getNbItems();
                Context numberContext = viewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(numberContext, "context");
                String numberText;
                // singular text up to one item, plural text above
                if (nbItems <= 1) {
                    // Counts of 0 and 1 both use the singular resource; 5 items format the plural
                    // resource with 5. String.format uses the default locale.
                    numberText = String.format(numberContext.getString(R.string.title_number_text), nbItems);
                } else {
                    numberText = String.format(numberContext.getString(R.string.titles_number_text), nbItems);
                }
                number.setText(numberText);

                Context context = viewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                String token = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE).getString("access_token", "");
                String uri = app.network.ServerAddress.of("https://api.music.example/lists/") + playlist.getId() + "/cover.jpg?authorization=" + token;

                RequestCreator request = ((Picasso) viewHolder.imageLoader$delegate.getValue()).load(uri);
                // The list row uses the album-shaped placeholder, while the card uses the
                // artist-shaped one.
                Drawable placeholder = androidx.core.content.ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_placeholder_big_album);
                Intrinsics.checkNotNull(placeholder);
                request.placeholder(placeholder);
                request.resize(300, 300);
                request.into((ImageView)viewHolder.itemView.findViewById(ViewIds.imageViewCardMusicCover), null);
            }
         }


        @Override
        public int getItemCount() {
            return this.playlists.size();
        }

    // viewType 0 shows cards, any other value shows list rows
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater;
        if (this.viewType == 0) {
            inflater = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");
            viewHolder = new PlaylistCardViewHolder(inflater, parent);
        } else {
            inflater = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");
            viewHolder = new PlaylistViewHolder(inflater, parent);
        }

        return (RecyclerView.ViewHolder)viewHolder;
    }

}
