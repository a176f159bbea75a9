/*
 * Lets the user pick whether downloads may use mobile data or Wi-Fi only, and stores the choice as
 * an int under "download_mode" in the "DOWNLOAD_MODE" shared preferences. initListeners sets up
 * the app bar and checks the radio button that matches the stored value. initViews wires the back
 * arrow, the two check listeners and the two row groups. Each check listener unchecks the other
 * button and then writes its own value, so the two buttons act as an exclusive pair even though
 * they are wired by hand.
 */
package fr.ralnelor.ui.mymusic.parameters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.player.base.BaseFragment;

import fr.ralnelor.R;

import app.core.util.UiUtils;

import kotlin.Unit;

public final class DownloadModeFragment extends BaseFragment {
    @Override
    public void initListeners() {
        ImageView download = getView().findViewById(R.id.imageViewAppBarNavMore);
        // The overflow icon of the shared app-bar layout has no use on this screen.
        download.setVisibility(View.GONE);
        TextView appBarTV = getView().findViewById(R.id.textViewAppBarNavTitle);
        appBarTV.setText(getString(R.string.download_mode));

        // "download_mode": 0 = Wi-Fi and 3G/4G, 1 = Wi-Fi only
        RadioButton rb;
        // A missing key reads as 0, so on first use the Wi-Fi and 3G/4G button is shown checked.
        if (requireContext().getSharedPreferences("DOWNLOAD_MODE", Context.MODE_PRIVATE).getInt("download_mode", 0) == 0)
            rb = getView().findViewById(R.id.radioButtonWifi3g4g);
        else
            rb = getView().findViewById(R.id.radioButtonWifi);
        rb.setChecked(true);

    }

    @Override
    public void initViews() {
        ImageView backBtn = getView().findViewById(R.id.imageViewAppBarNavBack);
        backBtn.setOnClickListener(this::onNavBackClicked);

        RadioButton rb_wifi3g4g = getView().findViewById(R.id.radioButtonWifi3g4g);
        // CompoundButton.setChecked fires the listener only when the state really changes, which
        // stops the two listeners from calling each other forever.
        rb_wifi3g4g.setOnCheckedChangeListener(this::onWifi3g4gChecked);

        RadioButton rb_wifi = getView().findViewById(R.id.radioButtonWifi);
        rb_wifi.setOnCheckedChangeListener(this::onWifiChecked);
        // Tapping anywhere in a row group checks that row's button, which then runs the matching
        // check listener below.
        UiUtils.setOnClickListener((Group) getView().findViewById(R.id.group4G), view -> {
            ((RadioButton) getView().findViewById(R.id.radioButtonWifi3g4g)).setChecked(true);
            return Unit.INSTANCE;
        });
        UiUtils.setOnClickListener((Group) getView().findViewById(R.id.groupWIFI), view -> {
            ((RadioButton) getView().findViewById(R.id.radioButtonWifi)).setChecked(true);
            return Unit.INSTANCE;
        });

    }

    @Override
    public void initObservers() {

    }

    private void onNavBackClicked(View view) {
        this.navigateUp();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_mode, container, false);
    }

    /**
     * Runs on both check and uncheck, and always writes 0. When Wi-Fi is chosen, onWifiChecked
     * unchecks this button, so this runs with false and writes 0 first.
     */
    private void onWifi3g4gChecked(CompoundButton view, boolean checked) {
        ((RadioButton) (getView().findViewById(R.id.radioButtonWifi))).setChecked(!checked);
        requireContext().getSharedPreferences("DOWNLOAD_MODE", Context.MODE_PRIVATE).edit().putInt("download_mode", 0).apply();

    }

    private void onWifiChecked(CompoundButton view, boolean checked) {
        ((RadioButton) (getView().findViewById(R.id.radioButtonWifi3g4g))).setChecked(!checked);
        requireContext().getSharedPreferences("DOWNLOAD_MODE", Context.MODE_PRIVATE).edit().putInt("download_mode", 1).apply();
    }


}
