/*
 * Shows an event contest page in a WebView. The launcher passes a URL, and onCreate turns off zoom
 * and turns on JavaScript and image loading. It then records the visit in the EVENT_CONTEST_PREF
 * preferences, clears session cookies and loads the page. The URL's scheme and authority become
 * the root that UrlOverrideClient uses to sort navigation. A result link marks the event as done
 * and stays unloaded, a link outside the root goes to another app and closes this screen, and
 * other links load normally. With no URL extra the activity finishes at once.
 */
package fr.ralnelor.ui.eventcontest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import fr.ralnelor.R;

import app.ids.ViewIds;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Activity of Event Contest
 */
public final class EventContestActivity extends Activity {

  // Launcher for this activity
  public static final EventContestActivity.EventContestLauncher companion = new EventContestActivity.EventContestLauncher(null);

  /**
   * Holds the scheme plus authority of the starting URL, set in onCreate. getRootUrl throws while
   * this is still unset.
   */
  public String root;
  private static final String PARAM_URL = "extra_url";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_event_contest);

    // Each setting is applied only when both the WebView and its settings are found.
    WebView webView = findViewById(ViewIds.webviewEventContest);
    if (webView != null) {
      WebSettings webSettings = webView.getSettings();
      if (webSettings != null) {
        webSettings.setSupportZoom(false);
      }
    }
    WebView webView2 = findViewById(ViewIds.webviewEventContest);
    WebSettings webSettings2 = webView2 == null ? null : webView2.getSettings();
    if (webSettings2 != null) {
      webSettings2.setBuiltInZoomControls(false);
    }
    WebView webView3 = findViewById(ViewIds.webviewEventContest);
    WebSettings webSettings3 = webView3 == null ? null : webView3.getSettings();
    if (webSettings3 != null) {
      webSettings3.setJavaScriptEnabled(true);
    }
    WebView webView4 = findViewById(ViewIds.webviewEventContest);
    WebSettings webSettings4 = webView4 == null ? null : webView4.getSettings();
    if (webSettings4 != null) {
      webSettings4.setLoadsImagesAutomatically(true);
    }

    ImageView imageViewCloseEvent = findViewById(ViewIds.imageViewCloseEvent);
    if (imageViewCloseEvent != null) {
      imageViewCloseEvent.setOnClickListener(it -> onCloseClicked(this, it));
    }

    Context context = this.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
    Intrinsics.checkNotNullParameter(context, "context");
    // Every opening adds one to event_num_popup, starting from 0 when the key is absent, so a
    // stored 2 becomes 3. event_last_entry is stamped with the current time in milliseconds.
    SharedPreferences sharedEventContestPref = context.getSharedPreferences("EVENT_CONTEST_PREF", Context.MODE_PRIVATE);
    int num = sharedEventContestPref.getInt("event_num_popup", 0);
    sharedEventContestPref.edit().putInt("event_num_popup", num+1).apply();
    sharedEventContestPref.edit().putLong("event_last_entry", (new Date()).getTime()).apply();

    // A missing extra goes to finish below, so cookie clearing and loading are skipped.
    String url = getIntent().getStringExtra(PARAM_URL);

    if (url != null) {
      Uri uri = Uri.parse(url);
      setRootUrl(uri.getScheme() + "://" + uri.getAuthority());
      WebView webView5 = findViewById(ViewIds.webviewEventContest);
      if (webView5 != null) {
        // The client is set before loading, so every navigation from the first page already passes
        // through handleUrl.
        webView5.setWebViewClient(new EventContestActivity.UrlOverrideClient());
      }
      // Session cookies are cleared before the page loads. The callback's result is ignored.
      CookieManager.getInstance().removeSessionCookies(EventContestActivity::onCookiesRemoved);
      WebView webView6 = findViewById(ViewIds.webviewEventContest);
      if (webView6 != null) {
        webView6.loadUrl(url);
      }
    } else {
      finish();
    }
  }

  /**
   * Throws Kotlin's uninitialized-property exception if onCreate never set the root, which happens
   * when no URL was passed.
   */
  public final String getRootUrl() {
    String root = this.root;
    if (root == null) {
      Intrinsics.throwUninitializedPropertyAccessException("root");
      throw null;
    }

    return root;
  }

  public final void setRootUrl(String rootUrl) {
    Intrinsics.checkNotNullParameter(rootUrl, "<set-?>");
    this.root = rootUrl;
  }

  // Static Methods
  public static final void onCloseClicked(EventContestActivity this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    this$0.finish();
  }

  public static final void onCookiesRemoved(Boolean it) {
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  public static final class EventContestLauncher {
    public EventContestLauncher(DefaultConstructorMarker marker) {
    }

    /**
     * The URL goes under PARAM_URL, the extra that onCreate reads.
     */
    public final void launch(Context context, String url) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(url, "url");

      Intent intent = new Intent(context, EventContestActivity.class);
      intent.putExtra(PARAM_URL, url);
      context.startActivity(intent);
    }
  }

  public final class UrlOverrideClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      // The request's Uri is turned into a String so that both overloads share the same decision
      // in handleUrl.
      return handleUrl(String.valueOf(request == null ? null : request.getUrl()));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      return handleUrl(url);
    }

    /**
     * Returns true when the WebView must not load the URL itself, and false to let it load.
     */
    public final boolean handleUrl(String url) {
      // Only these three exact result links count. For any of them, event_last_state becomes
      // DONE's label, event_last_entry is refreshed, and the current page stays.
      if (Intrinsics.areEqual(url, "contestapp://app/webview_contest?result=win") || Intrinsics.areEqual(url, "contestapp://app/webview_contest?result=lose") || Intrinsics.areEqual(url, "contestapp://app/webview_contest?result=already")) {
        Context context = EventContestActivity.this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedEventContestPref = context.getSharedPreferences("EVENT_CONTEST_PREF", Context.MODE_PRIVATE);
        sharedEventContestPref.edit().putString("event_last_state", EventState.DONE.label).apply();
        sharedEventContestPref.edit().putLong("event_last_entry", (new Date()).getTime()).apply();
        return true;
      } else if (!(
          url != null && StringsKt.contains(url, getRootUrl(), false)
          )) {
        // The containment check is a case-sensitive substring test, so the root may appear
        // anywhere in the URL. A URL without it is opened through an ACTION_VIEW intent, and then
        // this screen closes.
        if (url != null) {
          startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        }
        finish();
        return true;
      }
      // URLs that contain the root load in the WebView as usual.
      return false;
    }


    public UrlOverrideClient() {
      super();
    }
  }
}
