/*
 * Applies one fixed set of WebSettings to a WebView; call it before loading a page so the first
 * load uses them.
 */
package app.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The settings every H5 page of the app shares: local files and storage, pages fitted to the
 * screen, the app's own text size, and http pictures inside https pages.
 */
public class WebViewConfigurator {

    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // A fixed 100 percent zoom keeps the system font size from scaling page text.
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
