/*
 * Builds a full-screen WebView in code, with no layout file, and loads one configured link into it
 * at creation.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import config.SplashConfig;

/** Shows the privacy policy at SplashConfig.privacyLink. */
public class WebActivity extends Activity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // Without a client, a followed link would be handed to another app instead of staying in
        // this view.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // With no link configured the view stays blank.
        if (SplashConfig.privacyLink != null) {
            webView.loadUrl(SplashConfig.privacyLink);
        }
    }
}
