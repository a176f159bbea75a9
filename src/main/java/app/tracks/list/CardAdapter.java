/*
 * Binds a list of items into cards built by MyPlaylistViewHolder and fills in the title, the
 * track-count text and the cover for Playlist and Album items. setItems replaces the whole list
 * and redraws every row. onCreateViewHolder makes the same holder for every row, and
 * onBindViewHolder branches on the runtime class of each item. Each click handler keeps the
 * listener and position read at bind time. Covers load through the holder's Picasso instance from
 * a URL built from the item id and the stored access token.
 */
package app.tracks.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.ui.share.ItemClickHolder;
import app.playlist.card.MyPlaylistViewHolder;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Album;
import fr.ralnelor.lpmservices.data.model.Playlist;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter showing playlists or albums as cards.
 */
public final class CardAdapter<T> extends RecyclerView.Adapter {

    /**
     * Must not be null, because getItemCount calls size() on it; the constructor starts it as an
     * empty list.
     */
    public List<? extends T> items;
    public ItemClickHolder<T> listener;

    /**
     * Keeps the given list itself rather than a copy, then calls notifyDataSetChanged so every
     * visible row is rebound. Later edits to that same list show only after another notify.
     */
    public final void setItems(List<? extends T> data) {
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every view type gets the same MyPlaylistViewHolder, because this adapter leaves
        // getItemViewType at the RecyclerView default.
        return new MyPlaylistViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyPlaylistViewHolder ph = (MyPlaylistViewHolder) holder;
        T item = items.get(position);
        // Copying the field into a local lets the click lambda keep the listener present at bind
        // time, so a later change to the field affects only rows bound after it.
        ItemClickHolder<T> listener = this.listener;
        View view = ph.containerView;

        // The captured position is the one at bind time, and it can go stale if items move without
        // a rebind.
        view.setOnClickListener(view1 -> MyPlaylistViewHolder.onItemClick(item, ph, listener, position, view1));
        // Items that are neither Playlist nor Album get only the click listener, so their text and
        // cover keep whatever the recycled view last showed.
        if (item instanceof Playlist) {
            ((TextView) view.findViewById(ViewIds.textViewCardPlaylistName)).setText(((Playlist) item).getMetadata().getTitle());
            TextView textView = (TextView) view.findViewById(ViewIds.textViewCardPlaylistTracksNumber);
            int nbItems = ((Playlist) item).getNbItems();
            Context context = view.getContext();
            String format;
            // Counts of 0 and 1 use title_number_text and larger counts use titles_number_text,
            // each formatted with the count as its only argument. For example, 1 gives
            // title_number_text with 1, and 5 gives titles_number_text with 5.
            if (nbItems <= 1) {
                String string = context.getString(R.string.title_number_text);
                Object[] args = {Integer.valueOf(nbItems)};
                // Arrays.copyOf passes a fresh copy of the one-element array as the varargs, so
                // the format call gets exactly the count.
                format = String.format(string, Arrays.copyOf(args, args.length));
            } else {
                String string = context.getString(R.string.titles_number_text);
                Object[] args = {Integer.valueOf(nbItems)};
                format = String.format(string, Arrays.copyOf(args, args.length));
            }
            textView.setText(format);
            Picasso imageLoader = ph.getImageLoader();
            Context loadContext = ph.containerView.getContext();
            String listId = String.valueOf(((Playlist) item).getId());
            // The cover URL joins the list base address, the playlist id and the stored access
            // token as a query parameter. getString falls back to its default when no token is
            // saved.
            RequestCreator request = imageLoader.load(app.network.ServerAddress.of("https://covers.streaming.example/lists/") + listId + "/cover.jpg?authorization=" + loadContext.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE).getString("access_token", ""));
            Context keyContext = ph.containerView.getContext();
            String keyListId = String.valueOf(((Playlist) item).getId());
            // The same URL is set as the request's stable key; both strings are built on
            // every bind, so a token change between the two reads would make them differ.
            request.stableKey(app.network.ServerAddress.of("https://covers.streaming.example/lists/") + keyListId + "/cover.jpg?authorization=" + keyContext.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE).getString("access_token", ""));
            Drawable placeholder = androidx.core.content.ContextCompat.getDrawable(view.getContext(), R.drawable.ic_placeholder_big_album);
            request.placeholder(placeholder);
            // The loaded cover is resized to 300 by 300 pixels before it goes into the cover view.
            request.resize(300, 300);
            // into with a null callback starts the load asynchronously, and the placeholder shows
            // until the image arrives.
            request.into((ImageView) view.findViewById(ViewIds.imageViewCardPlaylistCover), null);
            // Only playlists set the sync icon's visibility; the album branch leaves it as the
            // recycled view had it.
            if (((Playlist) item).isDownloaded()) {
                ((ImageView) view.findViewById(ViewIds.imageViewPlaylistSync)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) view.findViewById(ViewIds.imageViewPlaylistSync)).setVisibility(View.GONE);
            }
        } else if (item instanceof Album) {
            ((TextView) view.findViewById(ViewIds.textViewCardPlaylistName)).setText(((Album) item).getTitle());
            TextView textView = (TextView) view.findViewById(ViewIds.textViewCardPlaylistTracksNumber);
            Integer nbTracks = ((Album) item).getNbTracks();
            // getNbTracks returns a boxed value that may be null. Null is shown as a count of 0,
            // which takes the first string branch.
            int trackCount = nbTracks == null ? 0 : nbTracks;
            Context context = view.getContext();
            String format;
            if (trackCount <= 1) {
                String string = context.getString(R.string.title_number_text);
                Object[] args = {Integer.valueOf(trackCount)};
                format = String.format(string, Arrays.copyOf(args, args.length));
            } else {
                String string = context.getString(R.string.titles_number_text);
                Object[] args = {Integer.valueOf(trackCount)};
                format = String.format(string, Arrays.copyOf(args, args.length));
            }
            textView.setText(format);
            Picasso imageLoader = ph.getImageLoader();
            Context loadContext = ph.containerView.getContext();
            String albumId = String.valueOf(((Album) item).getId());
            // Same request pattern as playlists, but under the albums path and using the album id.
            RequestCreator request = imageLoader.load(app.network.ServerAddress.of("https://covers.streaming.example/albums/") + albumId + "/cover.jpg?authorization=" + loadContext.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE).getString("access_token", ""));
            Context keyContext = ph.containerView.getContext();
            String keyAlbumId = String.valueOf(((Album) item).getId());
            request.stableKey(app.network.ServerAddress.of("https://covers.streaming.example/albums/") + keyAlbumId + "/cover.jpg?authorization=" + keyContext.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE).getString("access_token", ""));
            Drawable placeholder = androidx.core.content.ContextCompat.getDrawable(view.getContext(), R.drawable.ic_placeholder_big_album);
            request.placeholder(placeholder);
            request.resize(300, 300);
            request.into((ImageView) view.findViewById(ViewIds.imageViewCardPlaylistCover), null);
        }
    }

    /**
     * The list starts empty, so getItemCount returns 0 until setItems is called.
     */
    public CardAdapter(ItemClickHolder<T> itemClickHolder) {
        listener = itemClickHolder;
        items = new ArrayList<>();
    }

}
