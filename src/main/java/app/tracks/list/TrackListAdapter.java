/*
 * Feeds a RecyclerView from the tracks list and draws one of three row kinds: a swipeable track
 * row, a larger swipeable current-song row when showCurrentSong is set, or placeholder rows while
 * the list is empty. Callers push state through setTracks, setCurrentPosition, setCurrentTrack,
 * setPlaybackState and setOfflineEnabled, which change fields and notify the adapter so rows
 * rebind. Download events arrive through onTrackQueued, onTrackInProgress, onTrackFailed and
 * updateLocalPath, and all four go through updateTrack to change the matching entry and refresh
 * its row. Each bind loads album covers with Picasso, wires option buttons to the ItemClickHolder
 * and records the last swiped row so the earlier one is closed.
 */
package app.tracks.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Track;

import app.ids.ViewIds;
import app.ui.share.ItemClickHolder;
import app.playlist.card.CurrentSongSwipeListener;
import app.playlist.card.CurrentSongSwipeViewHolder;
import app.playlist.card.PlaceholderSongViewHolder;
import app.playlist.card.SwipeItemListener;
import app.playlist.card.TrackSwipeViewHolder;

import app.core.util.UiUtils;
import com.squareup.picasso.RequestCreator;
import jp.wasabeef.picasso.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TrackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /* Number of placeholder rows shown while the track list is empty. */
    public int placeholderCount;
    /**
     * When true, track rows show a sync icon for each track's download state; set through
     * setOfflineEnabled.
     */
    public boolean syncEnabled;
    public ItemClickHolder<Track> itemClickHolder;
    /**
     * Passed unchanged to every TrackSwipeViewHolder built in onCreateViewHolder.
     */
    public final int trackOptions;
    /**
     * When true, the row at currentPosition uses the current-song layout and track rows skip the
     * inline blur and the sync icon.
     */
    public final boolean showCurrentSong;
    public List<Track> tracks;
    /**
     * Position of the row last swiped open, or -1 when none; the swipe callbacks read it to
     * refresh the earlier row.
     */
    public int swipedPosition;
    /**
     * -1 means no current row; moved by setCurrentPosition, setCurrentTrack, removeItem and row
     * clicks.
     */
    public int currentPosition;
    /**
     * Tracks waiting to download, matched by id during binding to choose the queue icon.
     */
    public ArrayList<Track> queuedTracks;
    /**
     * Tracks downloading now, matched by id during binding to choose the download icon.
     */
    public ArrayList<Track> progressTracks;
    /**
     * Picks the pause or play icon on the current-song row; starts true.
     */
    public boolean isPlaying;

    /**
     * Matches by id rather than by reference, so a Track from another source still finds its
     * entry; a null track is ignored and nothing rebinds when the position is unchanged.
     */
    public final void setCurrentTrack(Track track) {
        if (track != null) {
            List<Track> tracks = this.tracks;
            Track found = null;
            for (Track candidate : tracks) {
                if (candidate.getId() == track.getId()) {
                    found = candidate;
                    break;
                }
            }
            int index = tracks.indexOf(found);
            if (currentPosition != index) {
                currentPosition = index;
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Track row branch: text, covers, option buttons, sync icon, then swipe and click wiring.
        if (holder instanceof TrackSwipeViewHolder) {
            Track track = tracks.get(position);
            TrackSwipeViewHolder trackSwipeViewHolder = (TrackSwipeViewHolder) holder;
            ItemClickHolder<Track> itemClickHolder = this.itemClickHolder;
            // When showCurrentSong is true the current row is drawn by the other branch, so the
            // inline blur is only needed here when it is false.
            boolean showPlay = position == currentPosition && !showCurrentSong;
            View view = trackSwipeViewHolder.card;
            String title = track.getTitle();
            String formattedArtists = track.getFormattedArtists();
            Context context = view.getContext();
            String albumId = String.valueOf(track.getIdAlbum());
            // The cover comes from the track's album, with the access token stored in shared
            // preferences appended as the authorization query parameter.
            StringBuilder coverUrlBuilder = new StringBuilder(app.network.ServerAddress.of("https://covers.example/albums/"))
                    .append(albumId)
                    .append("/cover.jpg?authorization=");
            String accessToken = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE)
                    .getString("access_token", "");
            String imagePathMusic = coverUrlBuilder.append(accessToken).toString();
            ((TextView) view.findViewById(ViewIds.textViewListSongTitle)).setText(title);
            // A null formattedArtists clears the subtitle, so a recycled view doesn't keep the
            // previous row's text.
            ((TextView) view.findViewById(ViewIds.textViewListSongSubtitle)).setText(formattedArtists);
            ImageView blurView = (ImageView) view.findViewById(ViewIds.imageViewCurrentSongBlur);
            if (showPlay) {
                blurView.setVisibility(View.VISIBLE);
                RequestCreator blurRequest = trackSwipeViewHolder.getImageLoader().load(imagePathMusic);
                blurRequest.resize(100, 100);
                BlurTransformation blur = new BlurTransformation(view.getContext(), 25, 1);
                blurRequest.transform(blur);
                blurRequest.into((ImageView) view.findViewById(ViewIds.imageViewCurrentSongBlur), null);
            } else {
                // GONE also clears the blur from a recycled view that was the current row before.
                blurView.setVisibility(View.GONE);
            }
            RequestCreator coverRequest = trackSwipeViewHolder.getImageLoader().load(imagePathMusic);
            // stableKey makes Picasso cache by the full URL; the placeholder shows until the load
            // completes.
            coverRequest.stableKey(imagePathMusic);
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(view.getContext(), R.drawable.ic_placeholder_small_album);
            coverRequest.placeholder(drawable);
            coverRequest.resize(300, 300);
            coverRequest.into((ImageView) view.findViewById(ViewIds.imageViewListSongCover), null);
            LinearLayout viewListOptionDelete = (LinearLayout) view.findViewById(ViewIds.viewListOptionDelete);
            // The listeners capture this bind's position and track, so they stay correct only
            // until the next rebind; every change to the list must notify the adapter, as
            // removeItem does for the rows below the removed one.
            viewListOptionDelete.setOnClickListener(
                    clicked -> TrackSwipeViewHolder.onDeleteClick(itemClickHolder, position, track, clicked));
            ((LinearLayout) view.findViewById(ViewIds.viewListOptionAdd)).setOnClickListener(
                    clicked -> TrackSwipeViewHolder.onAddClick(itemClickHolder, position, track, view, clicked));
            ((LinearLayout) view.findViewById(ViewIds.viewListOptionShare)).setOnClickListener(
                    clicked -> TrackSwipeViewHolder.onShareClick(itemClickHolder, position, track, view, clicked));
            // When showCurrentSong is true the sync icon is left untouched.
            if (!showCurrentSong) {
                Iterable<Track> progressList = progressTracks;
                Iterable<Track> queuedList = queuedTracks;
                boolean syncEnabled = this.syncEnabled;
                View syncView = trackSwipeViewHolder.card;
                if (syncEnabled) {
                    CharSequence localPath = track.getLocalPath();
                    // Icon priority is local path first, then in-progress, then queued; for
                    // example a track in both progressTracks and queuedTracks shows the download
                    // icon.
                    if (localPath != null && localPath.length() > 0) {
                        ((ImageView) syncView.findViewById(ViewIds.imageViewTrackSync))
                                .setImageResource(R.drawable.ic_playlist_synchronized);
                        ((ImageView) syncView.findViewById(ViewIds.imageViewTrackSync)).setVisibility(View.VISIBLE);
                    } else {
                        // Ids are gathered so membership is tested by id equality rather than by
                        // Track instance.
                        ArrayList<Object> progressIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(progressList, 10));
                        for (Track progressTrack : progressList) {
                            progressIds.add(progressTrack.getId());
                        }
                        if (progressIds.contains(track.getId())) {
                            ((ImageView) syncView.findViewById(ViewIds.imageViewTrackSync))
                                    .setImageResource(R.drawable.ic_playlist_download);
                            ((ImageView) syncView.findViewById(ViewIds.imageViewTrackSync)).setVisibility(View.VISIBLE);
                        } else {
                            ArrayList<Object> queuedIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(queuedList, 10));
                            for (Track queuedTrack : queuedList) {
                                queuedIds.add(queuedTrack.getId());
                            }
                            // INVISIBLE, not GONE, keeps the icon's space so the row text does not
                            // shift between states.
                            if (!queuedIds.contains(track.getId())) {
                                ((ImageView) syncView.findViewById(ViewIds.imageViewTrackSync)).setVisibility(View.INVISIBLE);
                            } else {
                                ((ImageView) syncView.findViewById(ViewIds.imageViewTrackSync))
                                        .setImageResource(R.drawable.ic_playlist_queue);
                                ((ImageView) syncView.findViewById(ViewIds.imageViewTrackSync)).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    ((ImageView) syncView.findViewById(ViewIds.imageViewTrackSync)).setVisibility(View.INVISIBLE);
                }
            }
            // Closes the previously swiped row before remembering the new one.
            final class OnTrackSwiped extends Lambda implements Function1 {
                OnTrackSwiped() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    int swiped = ((Number) obj).intValue();
                    TrackListAdapter adapter = TrackListAdapter.this;
                    int previous = adapter.swipedPosition;
                    // Refreshing the earlier position rebinds it, and binding calls close(true) on
                    // its swipe layout; -1 means nothing is open and the same row needs no
                    // refresh.
                    if (previous != -1 && previous != swiped) {
                        adapter.notifyItemChanged(previous);
                    }
                    TrackListAdapter.setSwipedPosition(TrackListAdapter.this, swiped);
                    return Unit.INSTANCE;
                }
            }
            Function1 onSwiped = new OnTrackSwiped();
            // Every bind closes the swipe layout, so a recycled or refreshed row never shows its
            // options open.
            View swipeView = trackSwipeViewHolder.card;
            ((SwipeRevealLayout) swipeView.findViewById(ViewIds.swipeRevealLayoutItemListAlbum)).close(true);
            ((ImageView) swipeView.findViewById(ViewIds.imageViewListSongOption)).setOnClickListener(
                    clicked -> TrackSwipeViewHolder.onOptionClick(onSwiped, position, swipeView, clicked));
            ((SwipeRevealLayout) swipeView.findViewById(ViewIds.swipeRevealLayoutItemListAlbum))
                    .setSwipeListener(new SwipeItemListener(onSwiped, position));
            final class OnTrackClicked extends Lambda implements Function1 {
                OnTrackClicked() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    int clickedPosition = ((Number) obj).intValue();
                    // The clicked row becomes current, which rebinds every row, then the listener
                    // gets the position and track captured at bind time.
                    TrackListAdapter.this.setCurrentPosition(clickedPosition);
                    ItemClickHolder<Track> listener = TrackListAdapter.this.itemClickHolder;
                    if (listener != null) {
                        listener.onItemClicked(position, track);
                    }
                    return Unit.INSTANCE;
                }
            }
            Function1 onItemClicked = new OnTrackClicked();
            ((ConstraintLayout) trackSwipeViewHolder.card.findViewById(ViewIds.constraintLayoutItemListAlbum))
                    .setOnClickListener(clicked -> TrackSwipeViewHolder.onItemClick(onItemClicked, position, clicked));
        } else if (holder instanceof CurrentSongSwipeViewHolder) {
            // Current-song row branch: blurred cover background, sharp cover, title, artists and a
            // play or pause control.
            Track track = tracks.get(position);
            CurrentSongSwipeViewHolder currentView = (CurrentSongSwipeViewHolder) holder;
            ItemClickHolder<Track> itemClickHolder = this.itemClickHolder;
            boolean isPlaying = this.isPlaying;
            View view = currentView.card;
            Context context = view.getContext();
            String albumId = String.valueOf(track.getIdAlbum());
            StringBuilder coverUrlBuilder = new StringBuilder(app.network.ServerAddress.of("https://covers.example/albums/"))
                    .append(albumId)
                    .append("/cover.jpg?authorization=");
            String accessToken = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE)
                    .getString("access_token", "");
            String imagePathMusic = coverUrlBuilder.append(accessToken).toString();
            // Both requests share the URL and stableKey; this one is blurred for the background,
            // the second shows a placeholder while loading.
            RequestCreator builder = currentView.getImageLoader().load(imagePathMusic);
            builder.stableKey(imagePathMusic);
            builder.resize(300, 300);
            BlurTransformation blur = new BlurTransformation(view.getContext(), 25, 1);
            builder.transform(blur);
            builder.into((ImageView) view.findViewById(ViewIds.imageViewCurrentSongBlur), null);
            RequestCreator builder1 = currentView.getImageLoader().load(imagePathMusic);
            builder1.stableKey(imagePathMusic);
            builder1.resize(300, 300);
            Drawable drawable1 = androidx.core.content.ContextCompat.getDrawable(view.getContext(), R.drawable.ic_placeholder_small_album);
            builder1.placeholder(drawable1);
            builder1.into((ImageView) view.findViewById(ViewIds.imageViewCurrentSongCover), null);
            ((TextView) view.findViewById(ViewIds.textViewCurrentSongTitle)).setText(track.getTitle());
            ((TextView) view.findViewById(ViewIds.textViewCurrentSongSubtitle)).setText(track.getFormattedArtists());
            ((LinearLayout) view.findViewById(ViewIds.viewListOptionShare)).setOnClickListener(
                    clicked -> CurrentSongSwipeViewHolder.onShareClick(itemClickHolder, position, track, view, clicked));
            ((LinearLayout) view.findViewById(ViewIds.viewListOptionAdd)).setOnClickListener(
                    clicked -> CurrentSongSwipeViewHolder.onAddClick(itemClickHolder, position, track, view, clicked));
            ((ImageView) view.findViewById(ViewIds.imageViewCurrentSongControl)).setOnClickListener(
                    clicked -> CurrentSongSwipeViewHolder.onControlClick(itemClickHolder, clicked));
            ImageView imageViewCurrentSongControl = (ImageView) view.findViewById(ViewIds.imageViewCurrentSongControl);
            // Shows pause while playing and play otherwise, so the icon offers the opposite
            // action.
            Drawable controlDrawable = androidx.core.content.ContextCompat.getDrawable(view.getContext(),
                    isPlaying ? R.drawable.ic_minipause : R.drawable.ic_miniplay);
            imageViewCurrentSongControl.setImageDrawable(controlDrawable);
            // Closes the previously swiped row before remembering the new one.
            final class OnCurrentSongSwiped extends Lambda implements Function1 {
                OnCurrentSongSwiped() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    int swiped = ((Number) obj).intValue();
                    TrackListAdapter adapter = TrackListAdapter.this;
                    int previous = adapter.swipedPosition;
                    if (previous != -1 && previous != swiped) {
                        adapter.notifyItemChanged(previous);
                    }
                    TrackListAdapter.setSwipedPosition(TrackListAdapter.this, swiped);
                    return Unit.INSTANCE;
                }
            }
            Function1 onSwiped = new OnCurrentSongSwiped();
            // As with track rows, the layout is closed on every bind and the swipe callback
            // refreshes the earlier open row.
            View swipeView = currentView.card;
            ((SwipeRevealLayout) swipeView.findViewById(ViewIds.swipeRevealLayoutItemListCurrentSong)).close(true);
            ((ImageView) swipeView.findViewById(ViewIds.imageViewCurrentSongMore)).setOnClickListener(
                    clicked -> CurrentSongSwipeViewHolder.onMoreClick(onSwiped, position, swipeView, clicked));
            ((SwipeRevealLayout) swipeView.findViewById(ViewIds.swipeRevealLayoutItemListCurrentSong))
                    .setSwipeListener(new CurrentSongSwipeListener(onSwiped, position));
        }
    }

    /**
     * Only a list held as an ArrayList is changed, and a position at or past its size is ignored;
     * any exception is printed and recorded with Crashlytics instead of thrown.
     */
    public final void removeItem(int position) {
        try {
            if (tracks instanceof ArrayList && ((ArrayList) tracks).size() > position) {
                ((ArrayList) tracks).remove(position);
                // The current row moves up with the rows below the removed one.
                if (position < currentPosition) {
                    // For example, currentPosition 5 and removal at 2 give 4; removing the current
                    // row itself keeps the index, so the next row becomes current.
                    currentPosition--;
                }
                notifyItemRangeRemoved(position, 1);
                // Rows from position to the end rebind so their listeners capture their new
                // positions; for example size 6 after removal at 2 refreshes 4 rows.
                notifyItemRangeChanged(position, ((ArrayList) tracks).size() - position);
            }
        } catch (Exception e) {
            e.printStackTrace();
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * All rows rebind, since the view types of both the old and the new current row may change.
     */
    public final void setCurrentPosition(int position) {
        if (this.currentPosition != position) {
            this.currentPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Turning sync off clears every track's local path, so the synchronized icon stays gone until
     * updateLocalPath sets a path again.
     */
    public final void setOfflineEnabled(boolean syncEnabled) {
        this.syncEnabled = syncEnabled;
        if (!syncEnabled) {
            Iterator<Track> iterator = tracks.iterator();
            while (iterator.hasNext()) {
                iterator.next().setLocalPath(null);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference; removeItem can only change it when it is an ArrayList.
     */
    public final void setTracks(List<Track> tracks) {
        this.tracks = tracks;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's lists by reference; later onTrackQueued, onTrackInProgress and
     * onTrackFailed calls add to or remove from those same lists.
     */
    public final void setPlaybackState(ArrayList<Track> queuedTracks, ArrayList<Track> progressTracks) {
        this.queuedTracks = queuedTracks;
        this.progressTracks = progressTracks;
        notifyDataSetChanged();
    }

    /**
     * Finds the entry with the same id and applies update to that entry, not to the passed track,
     * then rebinds its row.
     */
    public final void updateTrack(Track track, Function1<? super Track, Unit> update) {
        Track found = null;
        for (Track candidate : this.tracks) {
            if (candidate.getId() == track.getId()) {
                found = candidate;
                break;
            }
        }
        if (found != null) {
            update.invoke(found);
        }
        notifyItemChanged(this.tracks.indexOf(found));
    }

    /**
     * Starts with empty lists, no current or swiped row (-1) and isPlaying true.
     */
    public TrackListAdapter(ItemClickHolder<Track> itemClickHolder, int trackOptions, boolean showCurrentSong) {
        this.itemClickHolder = itemClickHolder;
        this.trackOptions = trackOptions;
        this.showCurrentSong = showCurrentSong;
        this.tracks = new ArrayList<>();
        this.swipedPosition = -1;
        this.currentPosition = -1;
        this.queuedTracks = new ArrayList<>();
        this.progressTracks = new ArrayList<>();
        this.isPlaying = true;
    }

    /* Uses false for showCurrentSong when bit 4 of the defaults mask is set. */
    public TrackListAdapter(ItemClickHolder itemClickHolder, int trackOptions, boolean showCurrentSong, int defaultsMask) {
        // For example mask 4 forces false, while mask 0 keeps the given value.
        this(itemClickHolder, trackOptions, (defaultsMask & 4) != 0 ? false : showCurrentSong);
    }

    public TrackListAdapter(ItemClickHolder<Track> itemClickHolder, int trackOptions) {
        // Passes mask 4, so adapters built this way never use the current-song row.
        this(itemClickHolder, trackOptions, false, 4);
    }

    public final void setPlayingTrack(Track track) {
        setCurrentTrack(track);
    }

    /**
     * Does not notify the adapter by itself.
     */
    public final void setEmptyItems(int count) {
        this.placeholderCount = count;
    }

    public final void removeTrackAt(int position) {
        removeItem(position);
    }

    /**
     * Static accessors used by the local callback classes to reach the lists and swipedPosition.
     */
    public static final ArrayList getProgressTracks(TrackListAdapter adapter) {
        return adapter.progressTracks;
    }

    public static final void setSwipedPosition(TrackListAdapter adapter, int position) {
        adapter.swipedPosition = position;
    }

    public static final ArrayList getQueuedTracks(TrackListAdapter adapter) {
        return adapter.queuedTracks;
    }

    @Override
    public int getItemCount() {
        // For example an empty list with placeholderCount 3 gives 3 rows, while 10 tracks give 10
        // rows whatever placeholderCount is.
        return this.tracks.isEmpty() ? this.placeholderCount : this.tracks.size();
    }

    /* 0: track row, 1: current song row, 2: placeholder row. */
    @Override
    public int getItemViewType(int position) {
        if (this.tracks.isEmpty()) {
            return 2;
        }
        // For example with showCurrentSong true and currentPosition 3, position 3 gives 1 and
        // others 0; with showCurrentSong false every position gives 0.
        return (!this.showCurrentSong || this.currentPosition != position) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 or 2 gets a track row, built with trackOptions.
        if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new CurrentSongSwipeViewHolder(inflater, parent);
        } else if (viewType != 2) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new TrackSwipeViewHolder(this.trackOptions, inflater, parent);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Placeholder rows are inflated but receive no binding in onBindViewHolder.
            return new PlaceholderSongViewHolder(inflater, parent);
        }
    }

    /**
     * With sync on and a non-empty path, the refreshed row shows the synchronized icon.
     */
    public final void updateLocalPath(Track track) {
        updateTrack(track, new LocalPathCopier(track));
    }

    public final void onTrackFailed(Track failedTrack) {
        final class MarkFailed extends Lambda implements Function1 {
            MarkFailed() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Track track = (Track) obj;
                // With the path cleared and the track out of both lists, a sync-enabled row falls
                // through to the hidden icon on rebind.
                track.setLocalPath(null);
                TrackListAdapter.getQueuedTracks(TrackListAdapter.this).remove(failedTrack);
                TrackListAdapter.getProgressTracks(TrackListAdapter.this).remove(failedTrack);
                return Unit.INSTANCE;
            }
        }
        updateTrack(failedTrack, new MarkFailed());
    }

    public final void onTrackInProgress(Track progressTrack) {
        final class AddToProgress extends Lambda implements Function1 {
            AddToProgress() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Track track = (Track) obj;
                // The track is not taken out of queuedTracks; binding checks progress first, so
                // the download icon wins.
                TrackListAdapter.getProgressTracks(TrackListAdapter.this).add(track);
                return Unit.INSTANCE;
            }
        }
        updateTrack(progressTrack, new AddToProgress());
    }

    public final void onTrackQueued(Track queuedTrack) {
        final class AddToQueue extends Lambda implements Function1 {
            AddToQueue() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Track track = (Track) obj;
                // Adds the list's own entry, which binding later matches by id to show the queue
                // icon.
                TrackListAdapter.getQueuedTracks(TrackListAdapter.this).add(track);
                return Unit.INSTANCE;
            }
        }
        updateTrack(queuedTrack, new AddToQueue());
    }
}
