package fr.ralnelor.ui.mymusic.parameters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import fr.ralnelor.R;
import fr.ralnelor.ui.mymusic.AppDriver;
import fr.ralnelor.ui.mymusic.MyMusicFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job J-O2 (download mode setting) and the Wi-Fi-only warning it brings on my playlist's offline switch (J-O1). */
@RunWith(RobolectricTestRunner.class)
public class DownloadModeJobsTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * This reads 0 when nothing is stored, which is the "Wi-Fi and mobile data" choice. It reads 1
     * after "Wi-Fi only".
     */
    private int storedMode() {
        return driver.app.getSharedPreferences("DOWNLOAD_MODE", 0).getInt("download_mode", 0);
    }

    private void openDownloadMode() throws Exception {
        AppDriver.waitFor("my music settings", () -> driver.current() instanceof MyMusicFragment
                && driver.current().requireView().findViewById(R.id.recyclerViewMyParameters) != null);
        RecyclerView settings = driver.current().requireView().findViewById(R.id.recyclerViewMyParameters);
        // Without a layout pass the list has no children, and getChildAt(0) would be null.
        driver.layout();
        // Checks the first entry's label before tapping it, so a reordered hub fails here and does
        // not open some other screen.
        assertEquals(driver.app.getString(R.string.download_mode), AppDriver.texts(settings.getChildAt(0)).get(0));
        settings.getChildAt(0).performClick();
        AppDriver.waitFor("download mode screen", () -> driver.current() instanceof DownloadModeFragment);
    }

    @Test
    public void downloadModeIsChosenAndKept() throws Exception {
        driver.loggedIn().start();
        driver.tab(R.id.myMusicFragment);
        openDownloadMode();
        RadioButton wifi = (RadioButton) driver.view(R.id.radioButtonWifi);
        RadioButton all = (RadioButton) driver.view(R.id.radioButtonWifi3g4g);
        assertTrue(all.isChecked());
        assertFalse(wifi.isChecked());

        wifi.performClick();
        assertEquals(1, storedMode());
        assertFalse(all.isChecked());

        // Leaving and reopening the screen proves the choice is read back from preferences and not
        // only kept by the fragment.
        driver.view(R.id.imageViewAppBarNavBack).performClick();
        AppDriver.waitFor("back on my music", () -> driver.current() instanceof MyMusicFragment);
        openDownloadMode();
        assertTrue(((RadioButton) driver.view(R.id.radioButtonWifi)).isChecked());
        ((RadioButton) driver.view(R.id.radioButtonWifi3g4g)).performClick();
        assertEquals(0, storedMode());
    }

    @Test
    public void wifiOnlyModeWarnsOnMobileDataAndCanSwitchBack() throws Exception {
        // Wi-Fi only mode and Wi-Fi off are both set before the playlist opens. commit writes at
        // once, unlike apply.
        driver.app.getSharedPreferences("DOWNLOAD_MODE", 0).edit().putInt("download_mode", 1).commit();
        ((WifiManager) driver.app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        driver.openMyPlaylist("Route", 100);
        Switch offline = (Switch) driver.view(ViewIds.switchOffline);
        offline.performClick();
        AppDriver.settle(3);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(driver.app.getString(R.string.warning_3g), ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        // While the warning shows, the switch stays off and the stored mode is unchanged.
        assertFalse(offline.isChecked());
        assertEquals(1, storedMode());

        // Accepting the warning switches the mode to "all networks" and turns the switch on.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(3);
        assertEquals(0, storedMode());
        assertTrue(offline.isChecked());
    }
}
