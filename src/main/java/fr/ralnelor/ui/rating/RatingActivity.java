/*
 * Asks the user to rate the app and acts on the chosen answer. Each of the five choices first logs
 * a Rate event for the rating screen. "Later" just closes; "never" and the high, middle and low
 * ratings also set should_ask_rating to false in the RATING_LAUNCH preferences. The high rating
 * opens the store page for this package, and the middle and low ratings open an email chooser
 * prefilled from string resources. The tracker is resolved lazily through RatingTrackerProvider on
 * the first tap.
 */
package fr.ralnelor.ui.rating;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ids.ViewIds;
import app.analytics.AnalyticsTracker;

import fr.ralnelor.R;

import app.core.util.UiUtils;

import kotlin.Lazy;

public final class RatingActivity extends AppCompatActivity {
    public final Lazy analyticsLazy;


    public RatingActivity() {
        this.analyticsLazy = kotlin.LazyKt.lazy(new RatingTrackerProvider(this, "", null, f.a.a.e.b.o));
    }

    public final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) this.analyticsLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);
        // Restarts the stored launch_counter at 0 each time this screen is created, including when
        // the activity is recreated on a configuration change.
        getSharedPreferences("RATING_LAUNCH", MODE_PRIVATE).edit().putInt("launch_counter", 0).apply();
        ((TextView) this.findViewById(ViewIds.textViewDontAskAgain)).setOnClickListener((view) -> onNeverAskClick(this, view));
        ((TextView) this.findViewById(ViewIds.textViewLater)).setOnClickListener((view) -> onLaterClick(this, view));
        ((Button) this.findViewById(ViewIds.buttonHigh)).setOnClickListener((view) -> onRateClick(this, view));
        ((Button) this.findViewById(ViewIds.buttonMiddle)).setOnClickListener((view) -> onMiddleRatingClick(this, view));
        ((Button) this.findViewById(ViewIds.buttonLow)).setOnClickListener((view) -> onLowRatingClick(this, view));
    }

    public static final void onLaterClick(RatingActivity this$0, View it) {
        this$0.getTracker().trackEvent(new AnalyticsTracker.Event.Rate(AnalyticsTracker.RatingChoice.LATER), AnalyticsTracker.Screen.RATING);
        // This is the only choice that leaves should_ask_rating as it was.
        this$0.finish();
    }

    public static final void onNeverAskClick(RatingActivity this$0, View it) {
        this$0.getTracker().trackEvent(new AnalyticsTracker.Event.Rate(AnalyticsTracker.RatingChoice.NEVER), AnalyticsTracker.Screen.RATING);
        this$0.getSharedPreferences("RATING_LAUNCH", MODE_PRIVATE).edit().putBoolean("should_ask_rating", false).apply();
        this$0.finish();
    }

    public static final void onRateClick(RatingActivity this$0, View it) {
        this$0.getTracker().trackEvent(new AnalyticsTracker.Event.Rate(AnalyticsTracker.RatingChoice.TOP), AnalyticsTracker.Screen.RATING);
        this$0.getSharedPreferences("RATING_LAUNCH", MODE_PRIVATE).edit().putBoolean("should_ask_rating", false).apply();
        // The store link is built from this app's own package name. If no installed app handles
        // the market URI, startActivity throws ActivityNotFoundException, which is caught below
        // and shown as a short toast.
        Uri uri = Uri.parse("market://details?id=" + this$0.getPackageName());
        Intent goToMarket = new Intent("android.intent.action.VIEW", uri);

        try {
            this$0.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this$0, "Une erreur est survenue !", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    public static final void onMiddleRatingClick(RatingActivity this$0, View it) {
        this$0.getTracker().trackEvent(new AnalyticsTracker.Event.Rate(AnalyticsTracker.RatingChoice.MIDDLE), AnalyticsTracker.Screen.RATING);
        this$0.getSharedPreferences("RATING_LAUNCH", MODE_PRIVATE).edit().putBoolean("should_ask_rating", false).apply();
        // The preference is written before the email attempt, so the prompt stays switched off
        // even if no mail client can be opened.
        this$0.sendFeedbackEmail();
    }

    public static final void onLowRatingClick(RatingActivity this$0, View it) {
        this$0.getTracker().trackEvent(new AnalyticsTracker.Event.Rate(AnalyticsTracker.RatingChoice.LOW), AnalyticsTracker.Screen.RATING);
        this$0.getSharedPreferences("RATING_LAUNCH", MODE_PRIVATE).edit().putBoolean("should_ask_rating", false).apply();
        this$0.sendFeedbackEmail();
    }

    public final void sendFeedbackEmail() {
        Intent emailIntent = new Intent("android.intent.action.SEND");
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("message/rfc822");
        // EXTRA_EMAIL expects an array of recipients, here holding the single address from
        // resources.
        emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{this.getResources().getString(R.string.rating_suggestion_email)});
        emailIntent.putExtra("android.intent.extra.SUBJECT", this.getResources().getString(R.string.rating_suggestion_subject));
        emailIntent.putExtra("android.intent.extra.TEXT", this.getResources().getString(R.string.rating_suggestion_text));

        try {
            // The chooser makes the user pick a mail app each time. finish runs only after the
            // chooser starts, so on ActivityNotFoundException the rating screen stays open behind
            // the toast.
            this.startActivity(Intent.createChooser(emailIntent, "Envoyer un Email"));
            this.finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Pas de client mail install\u00e9.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }
}
