/*
 * Shows the playback queue as a vertical list under a subtitle that gives its size, and marks the
 * track that is playing. The shared PlaybackController view model, resolved lazily through Koin,
 * supplies the queue and two LiveData streams. onResume re-reads the queue into the adapter and
 * re-subscribes, so the list reflects changes made while the screen was away. A current-track
 * change moves the playing marker, and a play/pause change redraws only the row at the adapter's
 * current position. Both the close icon and system back go through onBackPressed, so they share
 * the slide-down exit.
 */
package fr.ralnelor.ui.player;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.analytics.AnalyticsTracker;
import app.tracks.list.TrackListAdapter;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Track;

import app.core.util.UiUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

public final class CurrentPlaylistActivity extends AppCompatActivity {
    public final Lazy viewModel = org.koin.android.viewmodel.ext.android.LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(PlaybackController.class), null, null, null, f.a.a.e.b.o);
    /**
     * Starts empty, so the subtitle set in onCreate shows a count of zero until onResume replaces
     * this with the list getQueue returns.
     */
    public ArrayList<Track> tracks = new ArrayList<>();
    public TrackListAdapter trackListAdapter;
    public final Lazy analytics = kotlin.LazyKt.lazy(new PlaylistTrackerProvider(this, "", null, f.a.a.e.b.o));

    public final PlaybackController getViewModel() {
        return (PlaybackController) this.viewModel.getValue();
    }

    public static final AnalyticsTracker trackerOf(CurrentPlaylistActivity activity) {
        return (AnalyticsTracker) activity.analytics.getValue();
    }

    public static final PlaybackController viewModelOf(CurrentPlaylistActivity activity) {
        return activity.getViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_current_playlist);
        ((AnalyticsTracker) this.analytics.getValue()).trackScreen(this, AnalyticsTracker.Screen.CURRENT_PLAYING_LIST);
        View rootView = this.findViewById(android.R.id.content);
        this.trackListAdapter = new TrackListAdapter(new PlaylistHolder(this, rootView), 0, true);
        ((RecyclerView) this.findViewById(ViewIds.recyclerViewTrackList)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) this.findViewById(ViewIds.recyclerViewTrackList)).setAdapter(this.trackListAdapter);
        this.updateSubtitle();
        ((ImageView) this.findViewById(ViewIds.imageViewQueueAppBarClose)).setOnClickListener((view) -> {
            onCloseClick(this, view);
        });
    }

    public final void updateSubtitle() {
        TextView subtitleView = (TextView) this.findViewById(ViewIds.textViewQueueAppBarSubtitle);
        int size = this.tracks.size();
        String subtitle;
        // Picks the singular resource for 0 or 1 tracks and the plural from 2 on. For example,
        // size 1 formats title_number_text with 1, and size 3 formats titles_number_text with 3.
        if (size <= 1) {
            subtitle = String.format(this.getString(R.string.title_number_text), size);
        } else {
            subtitle = String.format(this.getString(R.string.titles_number_text), size);
        }

        subtitleView.setText(subtitle);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.tracks = this.getViewModel().getQueue();
        TrackListAdapter adapter = this.trackListAdapter;
        // The adapter receives the same list reference held in tracks, and the subtitle is
        // recomputed from its size right after.
        adapter.setTracks(this.tracks);
        this.updateSubtitle();
        // Registered on every resume with this activity as owner, in place of the previous resume's
        // observers.
        this.getViewModel().getCurrentTrackLiveData().removeObservers(this);
        this.getViewModel().getPlayingLiveData().removeObservers(this);
        // With this activity as LifecycleOwner, delivery pauses while it is stopped and ends when
        // it is destroyed. On becoming active, LiveData pushes its latest value, which restores
        // the highlighted row after a resume.
        this.getViewModel().getCurrentTrackLiveData().observe(this, track -> onCurrentTrackChanged(this, track));
        this.getViewModel().getPlayingLiveData().observe(this, isPlaying -> onPlayingChanged(this, isPlaying));
    }

    public static final void onCloseClick(CurrentPlaylistActivity activity, View it) {
        activity.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has finished the activity, replacing the default exit
        // transition with a fade-in and slide-down.
        this.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_down);
    }

    public static final void onCurrentTrackChanged(CurrentPlaylistActivity activity, Track it) {
        TrackListAdapter adapter = activity.trackListAdapter;
        // The emitted value is not used; getValue() on the same LiveData returns the value just
        // delivered.
        adapter.setPlayingTrack(activity.getViewModel().getCurrentTrackLiveData().getValue());
    }

    public static final void onPlayingChanged(CurrentPlaylistActivity activity, Boolean it) {
        TrackListAdapter adapter = activity.trackListAdapter;
        // The flag is set before notifyItemChanged so that rebinding the current row sees the new
        // play state; the other rows are not redrawn.
        adapter.isPlaying = it;
        adapter.notifyItemChanged(adapter.currentPosition);
    }
}
