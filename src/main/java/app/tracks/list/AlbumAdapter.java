/*
 * Binds a list of albums into swipeable rows, each showing a cover image, the album title and the
 * name of its first artist. The adapter keeps at most one row swiped open. Every row receives the
 * same swipe callback, which asks for the previously open row to be rebound and then records the
 * new row. A rebind always closes the reveal layout, so the old row closes. Row, share and option
 * clicks go to static handlers on the view holder, together with the bound album and its position.
 */
package app.tracks.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Album;
import fr.ralnelor.lpmservices.data.model.ArtistLight;

import app.ids.ViewIds;
import app.ui.share.ItemClickHolder;
import app.playlist.card.AlbumSwipeViewHolder;
import app.playlist.card.PositionSwipeListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemClickHolder<Album> onClick ;
    public AlbumAdapter(ItemClickHolder<Album> onClick){
        super();
        this.onClick = onClick;
        // Starts empty, so getItemCount is 0 until a caller assigns albums; assigning this public
        // field does not refresh the RecyclerView by itself.
        this.albums = CollectionsKt.emptyList();
        // -1 means no row is currently swiped open.
        this.swipedPosition = -1;
    }
    public List<Album> albums;
    public int swipedPosition;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        {
            Intrinsics.checkNotNullParameter(holder, "holder");
            if (holder instanceof AlbumSwipeViewHolder) {
                Album album = albums.get(position);
                AlbumSwipeViewHolder albumHolder = (AlbumSwipeViewHolder)holder;
                ItemClickHolder<Album> listener = this.onClick;

                // The boxed invoke unwraps the Integer and calls the int overload. If row 4 is
                // swiped while row 2 is open, row 2 is rebound and swipedPosition becomes 4.
                // Swiping the row that is already open triggers no rebind.
                Function1<Integer, kotlin.Unit> onSwiped = new Function1<Integer, kotlin.Unit>() {
                    public kotlin.Unit invoke(Integer value) {
                        this.invoke(((Number)value).intValue());
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void invoke(int swipedPosition) {
                        if (AlbumAdapter.this.swipedPosition != -1 && AlbumAdapter.this.swipedPosition != swipedPosition) {
                            AlbumAdapter.this.notifyItemChanged(AlbumAdapter.this.swipedPosition);
                        }

                        AlbumAdapter.this.swipedPosition = swipedPosition;
                    }
                };
                AlbumSwipeViewHolder viewHolder = albumHolder;
                Context context;
                Intrinsics.checkNotNullParameter(album, "album");
                Intrinsics.checkNotNullParameter(onSwiped, "onSwiped");
                String title = album.getTitle();
                String subtitle = null;
                // The first artist supplies the subtitle; an album with no artists leaves it null,
                // so the subtitle TextView is cleared.
                ArtistLight artist = (ArtistLight)kotlin.collections.CollectionsKt.getOrNull(album.getArtists(), 0);
                if (artist != null) subtitle = artist.getName();
                context = viewHolder.card.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The stored access token is read on every bind and appended as a query parameter;
                // when none is stored, an empty value is sent.
                String token = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE).getString("access_token", "");
                String uri = app.network.ServerAddress.of("https://api.music.example/albums/") + album.getId() + "/cover.jpg?authorization=" + token;

                RequestCreator request = ((Picasso) albumHolder.imageLoader$delegate.getValue()).load(uri);
                Drawable placeholder = androidx.core.content.ContextCompat.getDrawable(viewHolder.card.getContext(), R.drawable.ic_placeholder_small_album);
                // Throws if the placeholder drawable cannot be loaded, which ends the bind.
                Intrinsics.checkNotNull(placeholder);
                request.placeholder(placeholder);
                // The cover is decoded at 200 by 200 pixels.
                request.resize(200, 200);
                // A null callback means no success or error notice is delivered.
                request.into((ImageView)viewHolder.card.findViewById(ViewIds.imageViewListSongCover), null);


                ((TextView)viewHolder.card.findViewById(ViewIds.textViewListSongTitle)).setText(title);
                ((TextView)viewHolder.card.findViewById(ViewIds.textViewListSongSubtitle)).setText(subtitle);

                ((LinearLayout)viewHolder.card.findViewById(ViewIds.viewListOptionShare)).setOnClickListener((OnClickListener)(new OnClickListener() {
                    public final void onClick(View it) {
                        AlbumSwipeViewHolder.onShareClick(listener, position, album, viewHolder.card, it);
                    }
                }));
                ((ConstraintLayout)viewHolder.card.findViewById(ViewIds.constraintLayoutItemListAlbum)).setOnClickListener((OnClickListener)(new OnClickListener() {
                    public final void onClick(View it) {
                        AlbumSwipeViewHolder.onAlbumClick(listener, position, album, it);
                    }
                }));


                ((SwipeRevealLayout)viewHolder.card.findViewById(ViewIds.swipeRevealLayoutItemListAlbum)).close(true);

                ((ImageView)viewHolder.card.findViewById(ViewIds.imageViewListSongOption)).setOnClickListener((OnClickListener)(new OnClickListener() {
                    public final void onClick(View it) {
                        // The option icon receives the same onSwiped callback as the swipe
                        // listener, along with the position captured at this bind.
                        AlbumSwipeViewHolder.onOptionClick(onSwiped, position, viewHolder.card, it);
                    }
                }));
                ((SwipeRevealLayout)viewHolder.card.findViewById(ViewIds.swipeRevealLayoutItemListAlbum)).setSwipeListener(new PositionSwipeListener(onSwiped, position));
            }

        }
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");
        // viewType is ignored: every row uses AlbumSwipeViewHolder, so the instanceof check in
        // onBindViewHolder holds for holders created here.
        return (AlbumSwipeViewHolder) (new AlbumSwipeViewHolder(inflater, parent));
    }

}
