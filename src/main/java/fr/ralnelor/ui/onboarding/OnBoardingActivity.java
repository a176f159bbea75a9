/*
 * Runs a five-page swipeable tutorial with a dot indicator, logs each page the user lands on, and
 * closes through a single button. The pager adapter shows a dedicated fragment for the first page
 * and builds a step fragment from the position for each later page. On close, the activity routes
 * onward only when it was opened with the "from_splash" extra: to login when no session is stored,
 * otherwise to the main screen. In every case it then finishes. The analytics tracker is resolved
 * lazily through OnBoardingTrackerProvider, on the first page selection.
 */
package fr.ralnelor.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ids.ViewIds;
import app.analytics.AnalyticsTracker;
import app.auth.session.UserSessionStore;

import com.rd.PageIndicatorView;

import fr.ralnelor.R;
import fr.ralnelor.ui.login.LoginActivity;
import fr.ralnelor.ui.main.MainActivity;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.core.util.UiUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OnBoardingActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * The container lookup runs on the first getValue, and Kotlin's lazy caches the tracker for
     * the rest of the activity's life.
     */
    public final Lazy analyticsLazy;

    public static final String getFromSplashExtra() {
        return "from_splash";
    }

    public OnBoardingActivity() {
        this.analyticsLazy = kotlin.LazyKt.lazy(new OnBoardingTrackerProvider(this, "", null, f.a.a.e.b.o));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        // apply() updates the in-memory preferences at once and persists them asynchronously, so
        // the value is readable right away without blocking onCreate.
        getSharedPreferences("LAUNCHING", MODE_PRIVATE).edit().putBoolean("onboarding_viewed", false).apply();
        ViewPager viewPagerOnBoarding = findViewById(ViewIds.viewPagerOnBoarding);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        viewPagerOnBoarding.setAdapter(new OnBoardingActivity.OnBoardingPagerAdapter(fragmentManager));
        ((PageIndicatorView) findViewById(ViewIds.pageIndicatorViewOnBoarding)).setViewPager(findViewById(ViewIds.viewPagerOnBoarding));
        ((ViewPager) findViewById(ViewIds.viewPagerOnBoarding)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ((AnalyticsTracker) OnBoardingActivity.this.analyticsLazy.getValue()).trackEvent(new AnalyticsTracker.Event.Tutorial(String.valueOf(position + 1)), AnalyticsTracker.Screen.TUTORIAL);
                // Index 4 is the last of the five pages from getCount, so only there does the
                // button show the "understood" text; changing the page count means changing this
                // constant.
                if (position == 4) {
                    ((Button) OnBoardingActivity.this.findViewById(ViewIds.buttonCloseOnBoarding)).setText(OnBoardingActivity.this.getString(R.string.understood));
                } else {
                    ((Button) OnBoardingActivity.this.findViewById(ViewIds.buttonCloseOnBoarding)).setText(OnBoardingActivity.this.getString(R.string.end));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ((Button) this.findViewById(ViewIds.buttonCloseOnBoarding)).setOnClickListener((view) -> {
            onCloseClick(this, view);
        });
    }

    public static final void onCloseClick(OnBoardingActivity this$0, View it) {
        // Only the presence of the extra matters, not its value; without it the user simply
        // returns to whatever launched the tutorial.
        if (this$0.getIntent().hasExtra("from_splash")) {
            if (!UserSessionStore.isLoggedIn(this$0)) {
                LoginActivity.Companion.start(this$0, false);
            } else {
                this$0.startActivity(new Intent(this$0.getApplicationContext(), MainActivity.class));
            }
        }

        // Runs on every path, so the tutorial leaves the back stack whether or not a next screen
        // was started.
        this$0.finish();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Gives launchers the extra key that onCloseClick checks; the returned literal matches
         * getFromSplashExtra.
         */
        public final String getSplashExtra() {
            OnBoardingActivity.getFromSplashExtra();
            return "from_splash";
        }
    }

    public final class OnBoardingPagerAdapter extends FragmentStatePagerAdapter {
        public OnBoardingPagerAdapter(FragmentManager fa) {
            // With this behavior only the visible page reaches RESUMED and the off-screen pages
            // stay at STARTED; the state adapter may destroy off-screen fragments after saving
            // their state.
            super(fa, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        // number of onboarding pages
        @Override
        public int getCount() {
            return 5;
        }

        // fragment shown at the given page position
        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new TutorialFirstStepFragment() : OnBoardingStepFragment.Companion.newInstance(position);
        }
    }
}
