/*
 * Shows a web page in a WebView, with a title in the app bar. The URL, the title and a with_nav
 * flag are read from the fragment arguments. The companion offers two ways in: openPage goes
 * through the navigation graph with with_nav set to true, and newInstance returns an unattached
 * fragment with with_nav set to false. The flag decides how the back arrow leaves the page.
 */
package fr.ralnelor.ui.mymusic.parameters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.player.base.BaseFragment;

import fr.ralnelor.R;

import androidx.navigation.Navigation;

import app.core.util.UiUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewFragment extends BaseFragment {

    public static final WebViewFragment.Companion Companion = new WebViewFragment.Companion(null);


    /**
     * Lazy, so the arguments are read on first use, after they are attached. requireArguments
     * throws when there are none. String.valueOf turns a missing key into the text "null".
     */
    public final Lazy url = kotlin.LazyKt.lazy(() -> String.valueOf(requireArguments().getString("url")));

    public final Lazy title = kotlin.LazyKt.lazy(() -> String.valueOf(requireArguments().getString("title")));

    /**
     * A missing key reads as false, which gives the activity back-press path.
     */
    public final Lazy withNav = kotlin.LazyKt.lazy(() -> requireArguments().getBoolean("with_nav"));

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * The with_nav flag is set to true because the page becomes a navigation destination that
         * navigateUp can leave.
         */
        public final void openPage(View view, String url, String title) {

            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", title);
            bundle.putBoolean("with_nav", true);
            Navigation.findNavController(view)
                    .navigate(R.id.action_global_legalMentionFragment, bundle, null);
        }

        /**
         * The caller must add the returned fragment itself. Its back arrow then goes through the
         * activity's back handling.
         */
        public final WebViewFragment newInstance(String url, String title) {

            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", title);
            bundle.putBoolean("with_nav", false);
            WebViewFragment webViewFragment = new WebViewFragment();
            webViewFragment.setArguments(bundle);
            return webViewFragment;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void initViews() {
        ((ImageView) getView().findViewById(R.id.imageViewAppBarNavBack)).setOnClickListener(this::onBackClicked);
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initListeners() {

        ((ImageView) getView().findViewById(R.id.imageViewAppBarNavMore)).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.textViewAppBarNavTitle)).setText((String) this.title.getValue());
        ((WebView) getView().findViewById(R.id.webview)).loadUrl((String) this.url.getValue());
        ((WebView) getView().findViewById(R.id.webview)).getSettings().setJavaScriptEnabled(true);
    }


    private void onBackClicked(View view) {
        // When with_nav is false the activity handles the back press, and a detached fragment
        // (null activity) ignores the tap.
        if (!((Boolean) this.withNav.getValue())) {
            ComponentActivity lifecycleOwner = (ComponentActivity) getActivity();
            if (lifecycleOwner != null) {
                lifecycleOwner.onBackPressed();
            }
        } else {
            this.navigateUp();
        }

    }


}
