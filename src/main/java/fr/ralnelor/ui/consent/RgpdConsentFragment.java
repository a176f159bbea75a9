/*
 * Consent screen with two switches, performance tracking and crash report sending, stored
 * alongside a consent_ok marker in the CONSENT preferences. onViewCreated restores the switches
 * and uses that marker to choose between a first-run step and a settings page, while toggles keep
 * Save's state current. Saving stores the choices, moves on or goes back depending on that mode,
 * and applies them to Crashlytics and Analytics collection.
 */
package fr.ralnelor.ui.consent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ids.ViewIds;
import app.auth.session.UserSessionStore;

import com.google.firebase.analytics.FirebaseAnalytics;

import fr.ralnelor.R;
import fr.ralnelor.ui.login.LoginActivity;
import fr.ralnelor.ui.main.MainActivity;
import fr.ralnelor.ui.mymusic.parameters.WebViewFragment;
import fr.ralnelor.ui.onboarding.OnBoardingActivity;

import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RgpdConsentFragment extends Fragment
{

    /**
     * True when the stored consent_ok is false, meaning a save already happened; it picks Save's
     * follow-up navigation and how the privacy page opens.
     */
    public boolean fromSettings;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Returns a fresh fragment without arguments; RgpdConsentActivity adds it through this
         * method.
         */
        public final RgpdConsentFragment create() {
            return new RgpdConsentFragment();
        }
    }


    @NonNull
    @Override
    public View onCreateView(@NonNull  LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_consent, container, false);
    }

    @Override
    public void onViewCreated(@NonNull  View view, @Nullable  Bundle savedInstanceState)
    {
        // retrieve previous value
        Switch performanceSw = getView().findViewById(ViewIds.performanceSw);
        // Each switch starts from its stored value, or unchecked when nothing was stored.
        performanceSw.setChecked(requireContext().getSharedPreferences("CONSENT", Context.MODE_PRIVATE).getBoolean("performance_tracker", false));
        Switch crashSw = getView().findViewById(ViewIds.crashSendSw);
        crashSw.setChecked(requireContext().getSharedPreferences("CONSENT", Context.MODE_PRIVATE).getBoolean("crashlytics_send", false));

        // consent_ok reads true when absent and onSaveClicked writes false, so false here means a
        // choice was saved before: Close is shown and Save starts disabled until something
        // changes.
        if (!requireContext().getSharedPreferences("CONSENT", Context.MODE_PRIVATE).getBoolean("consent_ok", true))
        {
            getView().findViewById(ViewIds.close).setVisibility(View.VISIBLE);

            // On a first visit this check is skipped, so Save keeps its layout state until a
            // switch is toggled; then, with consent_ok still true, it is enabled.
            updateSaveButtonState();

            fromSettings = true;
        }
        else
        {
            getView().findViewById(ViewIds.close).setVisibility(View.GONE);

            fromSettings = false;
        }

        // Listeners are attached only after the switches were restored above, so those setChecked
        // calls fire no toggle callback; both privacy links lead to the same page.
        getView().findViewById(ViewIds.pConfid).setOnClickListener(it -> openPrivacyPolicy(this, it));
        getView().findViewById(ViewIds.pConfidentiel).setOnClickListener(it -> onConfidentialityClicked(this, it));
        getView().findViewById(ViewIds.close).setOnClickListener(it -> onCloseClicked(this, it));
        getView().findViewById(ViewIds.save).setOnClickListener(it -> onSaveClicked(this, it));

        ((Switch) getView().findViewById(ViewIds.performanceSw)).setOnCheckedChangeListener((it, b) -> onPerformanceToggled(this, it, b));
        ((Switch) getView().findViewById(ViewIds.crashSendSw)).setOnCheckedChangeListener((it, b) -> onCrashToggled(this, it, b));
    }

    public static final void openPrivacyPolicy(RgpdConsentFragment this$0, View it)
    {
        this$0.openConfidentialityPage();
    }

    /**
     * Once consent was given, enables Save only when a switch differs from its stored preference;
     * with no stored value, false is the reference. A first consent can always be saved.
     */
    public final void updateSaveButtonState()
    {
        Button save = getView().findViewById(ViewIds.save);

        // Example: stored performance false and crash true, with both switches off, gives changed
        // true because the crash switch differs.
        boolean changed = requireContext().getSharedPreferences("CONSENT", Context.MODE_PRIVATE).getBoolean("performance_tracker", false) != ((Switch) getView().findViewById(ViewIds.performanceSw)).isChecked()
                || requireContext().getSharedPreferences("CONSENT", Context.MODE_PRIVATE).getBoolean("crashlytics_send", false) != ((Switch) getView().findViewById(ViewIds.crashSendSw)).isChecked();

        save.setEnabled(changed || requireContext().getSharedPreferences("CONSENT", Context.MODE_PRIVATE).getBoolean("consent_ok", true));
    }

    /**
     * Persists both switches, marks consent as given, navigates, then applies the switch values to
     * Crashlytics and Analytics.
     */
    public static final void onSaveClicked(RgpdConsentFragment this$0, View it)
    {
        boolean crashSend = ((Switch) this$0.getView().findViewById(ViewIds.crashSendSw)).isChecked();
        // Each write uses apply(), which updates the in-memory preferences at once and writes to
        // disk asynchronously, so reads right after see the new values.
        this$0.requireContext().getSharedPreferences("CONSENT", Context.MODE_PRIVATE).edit().putBoolean("crashlytics_send", crashSend).apply();
        boolean performanceSend = ((Switch) this$0.getView().findViewById(ViewIds.performanceSw)).isChecked();
        this$0.requireContext().getSharedPreferences("CONSENT", Context.MODE_PRIVATE).edit().putBoolean("performance_tracker", performanceSend).apply();

        // Writing false is what makes later visits open in settings mode, see onViewCreated.
        this$0.requireContext().getSharedPreferences("CONSENT", Context.MODE_PRIVATE).edit().putBoolean("consent_ok", false).apply();

        if (!this$0.fromSettings)
        {
            // ok, time to start the app.
            if (this$0.requireContext().getSharedPreferences("LAUNCHING", Context.MODE_PRIVATE).getBoolean("onboarding_viewed", true))
            {
                Intent onboardingIntent = new Intent(this$0.requireContext(), OnBoardingActivity.class);
                OnBoardingActivity.Companion.getSplashExtra();
                onboardingIntent.putExtra("from_splash", true);
                this$0.startActivity(onboardingIntent);
            }
            else if (!UserSessionStore.INSTANCE.isLoggedIn(this$0.requireContext()))
            {
                LoginActivity.Companion launcher = LoginActivity.Companion;
                Context context = this$0.requireContext();
                launcher.start(context, false);
            }
            else
            {
                Intent mainIntent = new Intent(this$0.requireContext(), MainActivity.class);
                this$0.startActivity(mainIntent);
            }
            // The hosting activity is finished so Back from the next screen does not return to
            // consent.
            Activity activity = this$0.getActivity();
            if (activity != null)
            {
                activity.finish();
            }
        }
        else
        {
            // In settings mode the screen leaves through the back action instead of starting
            // anything.
            ComponentActivity activity = this$0.getActivity();
            if (activity != null)
            {
                activity.onBackPressed();
            }
        }
        // apply the crash report collection choice
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // The collection flags follow the same switch values that were just stored.
        Boolean crashEnabled = ((Switch) this$0.getView().findViewById(ViewIds.crashSendSw)).isChecked();
        crashlytics.setCrashlyticsCollectionEnabled(crashEnabled);
        // update analytics
        FirebaseAnalytics.getInstance(this$0.requireContext()).setAnalyticsCollectionEnabled(((Switch) this$0.getView().findViewById(ViewIds.performanceSw)).isChecked());
    }

    public static final void onPerformanceToggled(RgpdConsentFragment this$0, CompoundButton it, boolean b)
    {
        // Both toggle handlers ignore the passed state, since updateSaveButtonState reads both
        // switches itself.
        this$0.updateSaveButtonState();
    }

    public static final void onConfidentialityClicked(RgpdConsentFragment this$0, View it)
    {
        this$0.openConfidentialityPage();
    }

    public static final void onCrashToggled(RgpdConsentFragment this$0, CompoundButton it, boolean b)
    {
        this$0.updateSaveButtonState();
    }

    public static final void onCloseClicked(RgpdConsentFragment this$0, View it)
    {
        // Close leaves without writing anything, so stored choices stay as they were.
        ComponentActivity activity = this$0.getActivity();
        if (activity != null)
        {
            activity.onBackPressed();
        }
    }

    public final void openConfidentialityPage()
    {
        // In settings mode the page opens through WebViewFragment.openPage from this view; on
        // first run it replaces this fragment in the container, on the back stack so Back returns
        // to the consent screen.
        if (fromSettings)
        {
            WebViewFragment.Companion.openPage(requireView(), "https://music-service.example/politique-de-confidentialite/", getString(fr.ralnelor.R.string.consent_confidential_title));
        }
        else
        {
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.addToBackStack(null);

            transaction.replace(R.id.container, WebViewFragment.Companion.newInstance("https://music-service.example/politique-de-confidentialite/", getString(fr.ralnelor.R.string.consent_confidential_title)));
            transaction.commit();
        }
    }

}
