/*
 * Screen for the user's own playlist, built on the shared playlist-details base. initListeners
 * sets the option rows, the track count, the adapter's playback and offline state, and the
 * switch's initial state, then attaches the offline switch handler; initObservers passes the
 * arguments to the view model. Turning the switch on checks the saved download mode and the Wi-Fi
 * state before asking the view model to download the current track list. The DownloadListener
 * callbacks then update adapter rows, a downloaded counter and the sync icon, ignoring events for
 * other playlist ids.
 */
package fr.ralnelor.ui.mymusic.details.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ids.ViewIds;
import app.offline.download.DownloadListener;
import app.mymusic.playlist.PlaylistDetailsFragment;
import app.mymusic.playlist.PlaylistDetailsViewModel;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Playlist;
import fr.ralnelor.lpmservices.data.model.Track;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The user's own playlist: deletable, not shareable, with an offline switch that starts
 * downloading and receives per-track progress through DownloadListener.
 */
public final class MyPlaylistDetailsFragment extends PlaylistDetailsFragment implements DownloadListener {
    public static final PlaylistDetailsNavigator navigator = new PlaylistDetailsNavigator(null);
    public final Lazy playlist$delegate = LazyKt.lazy(() -> {
        Parcelable parcelable = requireArguments().getParcelable("playlist");
        Objects.requireNonNull(parcelable);
        return (Playlist) parcelable;
    });
    /**
     * Number of completed track downloads shown in the title bar. It is reset to 0 on every toggle
     * and when this playlist's download is removed, and it is capped at the playlist's item count.
     */
    public int downloadedTrackCount;

    public static final class PlaylistDetailsNavigator {
        public PlaylistDetailsNavigator(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final void navigateTo(View view, Playlist playlist) {
            final Bundle bundle = new Bundle();
            bundle.putParcelable("playlist", playlist);
            NavController findNavController = Navigation.findNavController(view);
            findNavController.navigate(R.id.action_global_myPlaylistDetailsFragment, bundle, null);
        }
    }

    /**
     * Turning the switch off stops playback through the view model, disables offline mode in the
     * adapter and hides the sync icon. Turning it on with download mode 1 requires a connected
     * Wi-Fi network unless airplane mode is on; in any other mode the download starts straight
     * away.
     */
    private static final void onOfflineToggled(MyPlaylistDetailsFragment fragment, CompoundButton compoundButton, boolean checked) {
        fragment.downloadedTrackCount = 0;
        View view = null;
        if (!checked) {
            fragment.getViewModel().stopPlaylistPlayback();
            fragment.getAdapter().setOfflineEnabled(checked);
            View view2 = fragment.getView();
            if (view2 != null) {
                view = view2.findViewById(ViewIds.imageViewPlaylistTitleBarSynchro);
            }
            ((ImageView) view).setVisibility(View.GONE);
            return;
        }
        Context requireContext = fragment.requireContext();
        SharedPreferences sharedPreferences = requireContext.getSharedPreferences("DOWNLOAD_MODE", Context.MODE_PRIVATE);
        // A missing value counts as mode 0, which skips the Wi-Fi check entirely.
        int downloadMode = sharedPreferences.getInt("download_mode", 0);
        boolean wifiOnly = true;
        if (downloadMode != 1) {
            wifiOnly = false;
        }
        if (wifiOnly) {
            // With airplane mode on no warning is shown; otherwise a connected Wi-Fi network is required.
            boolean canDownload = true;
            if (Settings.System.getInt(fragment.requireContext().getContentResolver(), "airplane_mode_on", 0) == 0) {
                Activity activity = fragment.getActivity();
                WifiManager wifiManager = null;
                Object systemService = null;
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext != null) {
                        systemService = applicationContext.getSystemService("wifi");
                    }
                    wifiManager = (WifiManager) systemService;
                }
                boolean wifiEnabled = wifiManager != null && wifiManager.isWifiEnabled();
                // A network id of -1 means Wi-Fi is enabled but not associated with a network, and
                // that also blocks the download.
                if (!wifiEnabled || wifiManager.getConnectionInfo().getNetworkId() == -1) {
                    canDownload = false;
                }
            }
            // Unchecking the switch fires the checked-change listener again with false, so the off
            // branch runs: it stops playback, disables offline mode and hides the icon. The
            // dialog's positive button resets the mode to 0 and checks the switch. That re-enters
            // this method with true, and because the mode is no longer 1 it goes straight to the
            // download.
            if (!canDownload) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setMessage(fragment.getString(R.string.warning_3g));
                builder.setNegativeButton(R.string.ok, null);
                builder.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        onDownloadAnywayConfirmed(fragment, dialogInterface, which);
                    }
                }).create().show();
                View view3 = fragment.getView();
                Switch offlineSwitch = (Switch) (view3 == null ? null : view3.findViewById(ViewIds.switchOffline));
                if (offlineSwitch == null) {
                    return;
                }
                offlineSwitch.setChecked(false);
                return;
            }
        }
        // Only the tracks the view model currently holds are downloaded. If the list has not
        // loaded yet, nothing is downloaded and the adapter's offline state is left unchanged,
        // even though the switch stays on.
        List list = (List) fragment.getViewModel().getTracksLiveData().getValue();
        if (list == null) {
            return;
        }
        fragment.getViewModel().downloadPlaylist(fragment.getPlaylist(), (ArrayList<Track>) list);
        fragment.getAdapter().setOfflineEnabled(true);
    }

    // Switches the download mode back to 0 and turns the offline switch on again.
    private static final void onDownloadAnywayConfirmed(MyPlaylistDetailsFragment fragment, DialogInterface dialogInterface, int i) {
        Context requireContext = fragment.requireContext();
        SharedPreferences sharedPreferences = requireContext.getSharedPreferences("DOWNLOAD_MODE", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("download_mode", 0).apply();
        View view = fragment.getView();
        Switch offlineSwitch = (Switch) (view == null ? null : view.findViewById(ViewIds.switchOffline));
        if (offlineSwitch != null) {
            offlineSwitch.setChecked(true);
        }
    }

    public final Playlist getPlaylist() {
        return (Playlist) this.playlist$delegate.getValue();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        View view = getView();
        ((LinearLayout) (view == null ? null : view.findViewById(ViewIds.viewListOptionAdd))).setVisibility(View.GONE);
        View view2 = getView();
        ((LinearLayout) (view2 == null ? null : view2.findViewById(ViewIds.viewListOptionDelete))).setVisibility(View.VISIBLE);
        View view3 = getView();
        ((LinearLayout) (view3 == null ? null : view3.findViewById(ViewIds.viewListOptionShare))).setVisibility(View.GONE);
        View view4 = getView();
        ((FrameLayout) (view4 == null ? null : view4.findViewById(ViewIds.layoutOfflineAvailable))).setVisibility(View.VISIBLE);
        // The count starts from the playlist's nbItems. The adapter gets the played and upcoming
        // tracks and the downloaded flag, and the same flag decides whether the sync icon shows.
        updateTrackCount(getPlaylist().getNbItems());
        getAdapter().setPlaybackState(getViewModel().getPlayedTracks(), getViewModel().getUpcomingTracks());
        getAdapter().setOfflineEnabled(getPlaylist().isDownloaded());
        View view5 = getView();
        ((ImageView) (view5 == null ? null : view5.findViewById(ViewIds.imageViewPlaylistTitleBarSynchro))).setVisibility(getPlaylist().isDownloaded() ? 0 : 8);
        // The initial checked state is set before the listener is attached, so restoring an
        // already downloaded playlist does not start a new download.
        View view6 = getView();
        Switch offlineSwitch = (Switch) (view6 == null ? null : view6.findViewById(ViewIds.switchOffline));
        if (offlineSwitch != null) {
            offlineSwitch.setChecked(getPlaylist().isDownloaded());
        }
        View view7 = getView();
        Switch toggleSwitch = (Switch) (view7 != null ? view7.findViewById(ViewIds.switchOffline) : null);
        if (toggleSwitch != null) {
            toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    onOfflineToggled(MyPlaylistDetailsFragment.this, compoundButton, isChecked);
                }
            });
        }
    }

    @Override
    public void initObservers() {
        super.initObservers();
        PlaylistDetailsViewModel viewModel = getViewModel();
        Bundle requireArguments = requireArguments();
        // The view model receives the whole argument bundle, including the "playlist" entry the
        // navigator writes.
        viewModel.handleArguments(requireArguments);
    }

    @Override
    public int getTrackOptions() {
        // Track options 5 are fixed for the user's own playlists.
        return 5;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on every start; onStop removes this listener again, so a stopped screen
        // without a view gets no download callbacks.
        getViewModel().addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getViewModel().clearCurrentPlaylist();
    }

    @Override
    public void onPlaylistRemoved(int playlistId) {
        // Ignored unless the event concerns this playlist; it resets the download counter,
        // restores the count from nbItems and hides the sync icon.
        if (playlistId != getPlaylist().getId()) {
            return;
        }
        this.downloadedTrackCount = 0;
        updateTrackCount(getPlaylist().getNbItems());
        View view = getView();
        ((ImageView) (view == null ? null : view.findViewById(ViewIds.imageViewPlaylistTitleBarSynchro))).setVisibility(View.GONE);
    }

    @Override
    public void onDownloadProgress(int playlistId, Track track) {
        if (playlistId != getPlaylist().getId()) {
            return;
        }
        // Progress, queued and completed events are dropped until the track list has loaded, while
        // failures reach the adapter even before that.
        List list = (List) getViewModel().getTracksLiveData().getValue();
        if (list == null) {
            return;
        }
        getAdapter().onTrackInProgress(track);
    }

    @Override
    public void onDownloadFailed(int playlistId, Track track, String reason) {
        if (playlistId != getPlaylist().getId()) {
            return;
        }
        getAdapter().onTrackFailed(track);
    }

    @Override
    public void onDownloadCompleted(int playlistId, Track track) {
        if (playlistId != getPlaylist().getId()) {
            return;
        }
        List list = (List) getViewModel().getTracksLiveData().getValue();
        if (list == null) {
            return;
        }
        // Worked example: with nbItems 10 and a loaded list of 10 tracks, the third completion
        // shows "3" over "10", and an eleventh completion keeps the counter at 10. The numerator
        // is capped by nbItems but the denominator is the loaded list size, so the two can differ.
        if (this.downloadedTrackCount < getPlaylist().getNbItems()) {
            this.downloadedTrackCount++;
        }
        View view = getView();
        TextView textView = (TextView) (view == null ? null : view.findViewById(ViewIds.textViewPlaylistTitleBarNumTrack));
        String string = getString(R.string.nb_title_downloaded, String.valueOf(this.downloadedTrackCount), String.valueOf(list.size()));
        textView.setText(string);
        // The adapter records the track's local path, and the sync icon shows from the first
        // completed track on.
        getAdapter().updateLocalPath(track);
        View view2 = getView();
        ((ImageView) (view2 == null ? null : view2.findViewById(ViewIds.imageViewPlaylistTitleBarSynchro))).setVisibility(View.VISIBLE);
    }

    @Override
    public void onDownloadQueued(int playlistId, Track track, boolean queued) {
        if (playlistId != getPlaylist().getId()) {
            return;
        }
        List list = (List) getViewModel().getTracksLiveData().getValue();
        if (list == null) {
            return;
        }
        getAdapter().onTrackQueued(track);
    }

    @Override
    public void onAllDownloadsCompleted() {
        // Once every download has finished, the title bar count is refreshed from the playlist's
        // nbItems.
        updateTrackCount(getPlaylist().getNbItems());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result of 0 is PERMISSION_GRANTED. Checking the switch then runs onOfflineToggled with
        // true if the switch was off, which retries the offline download. This check is made
        // whatever request code the result belongs to.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            View view = getView();
            Switch offlineSwitch = (Switch) (view == null ? null : view.findViewById(ViewIds.switchOffline));
            if (offlineSwitch != null) {
                offlineSwitch.setChecked(true);
            }
        }
    }
}
