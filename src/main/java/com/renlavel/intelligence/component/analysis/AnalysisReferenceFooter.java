/*
 * Shows a web page at the foot of a list. setUrl first passes the given address through checkUrl
 * so it carries version, channel and productName query parameters, then loads it in the bound
 * WebView with JavaScript on and a bridge object named webCallBack. A chrome client drives the
 * progress bar. The view client keeps every link inside the same WebView, cancels on SSL errors,
 * and switches to the bundled wifi.html page when a load fails, handing that page the real address
 * through its nonet function. The page can ask for another address through the bridge, which is
 * loaded after a 500 ms delay. setUrl uses webView and mProgressBar directly, so the views must be
 * bound before it is called.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligencea.R;

import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.util.AppUtils;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.WebViewConfigurator;

import java.util.List;

public class AnalysisReferenceFooter extends BaseRecyclerViewFooter implements ResultCallback {

    @BindView(R.id.referenceWebView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.container)
    RelativeLayout container;

    /**
     * Address as rewritten by checkUrl; kept so the offline page can be given the address to
     * retry.
     */
    protected String linkUrl = "";
    /**
     * Handler used to post the delayed loads that the page asks for; this footer is its result
     * callback.
     */
    protected ResultHandler mHandler = new ResultHandler(this);

    public AnalysisReferenceFooter(Context context) {
        super(context);
    }

    public static AnalysisReferenceFooter inflater(Context context) {
        return new AnalysisReferenceFooter(context);
    }

    @Override
    protected void inflater() {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.analysis_reference_item_view, this, true);
    }

    public void setUrl(String url) {
        Logger.debug("url", url);
        webView.requestFocus();
        // The rewritten address, not the argument, is what gets loaded and what the offline page
        // later receives.
        linkUrl = checkUrl(url);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Registered before loadUrl so the first page can already call webCallBack.setData.
        webView.addJavascriptInterface(new WebCallBack(), "webCallBack");
        webView.loadUrl(linkUrl);
        settings.setDomStorageEnabled(true);
        mProgressBar.setMax(100);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Only 100 hides the bar; any lower value shows it again, so a later load brings
                // the bar back after an earlier one finished.
                if (newProgress == 100) {
                    mProgressBar.setProgress(newProgress);
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == GONE) mProgressBar.setVisibility(VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Reached when the offline asset loaded by onReceivedError finishes; the page gets
                // linkUrl so it can offer to load it again.
                if (url.contains("android_asset/wifi.html")) {
                    if (linkUrl.contains("?")) view.loadUrl("javascript:nonet('" + linkUrl + "')");
                    else view.loadUrl("javascript:nonet('" + linkUrl + "')");

                    // Clears the back-forward list so going back does not return to the page that
                    // failed or to earlier pages.
                    view.clearHistory();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error, which then counts as a
                // failed load.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL by hand keeps every link in this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error replaces the content with the bundled offline page.
                webView.loadUrl("file:///android_asset/wifi.html");
            }
        });
        WebViewConfigurator.configure(webView);
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    public void setData(Object obj) {
        
    }

    class WebCallBack {
        private WebCallBack() {
        }

        @JavascriptInterface
        public void setData(String datas) {

            try {
                final String url = JsonUtils.getField("url", datas);
                // JavascriptInterface methods run off the UI thread, so the load is handed to
                // mHandler and runs 500 ms later.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(url);
                    }
                }, 500);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void errorCode_SUCCESS(BaseBean bean, String flagValue) {

    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String flagValue) {

    }

    @Override
    public void errorCode_ERROR(String errorCode, String errorMsg, String errorBody, String flagValue) {

    }

    private String checkUrl(String url) {
        try {
            SharedPreferences userInfo = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            // Adding a bare "?" lets the later steps always append with "&", except for version,
            // which checks for a trailing "?".
            if (!url.contains("?")) url = url + "?";
            // These are plain substring checks, so any occurrence of "version", "channel" or
            // "productName" anywhere in the URL skips that parameter.
            if (!url.contains("version")) {
                if (url.endsWith("?")) {
                    url = url + "version=" + AppConfig.appVersion;
                } else {
                    url = url + "&version=" + AppConfig.appVersion;
                }
            }
            if (!url.contains("channel")) {
                // Channel comes from the "userInfo" preferences; if none is stored it is sent as
                // an empty value.
                url += "&channel=" + userInfo.getString("channel", "");
            }
            if (!url.contains("productName")) {
                // An empty productName is replaced in the shared AppConfig field itself, so later
                // callers see the replacement too.
                if (TextUtils.isEmpty(AppConfig.productName)) {
                    AppConfig.productName = AppUtils.getEmptyString();
                }
                url += "&productName=" + AppConfig.productName;
            }
        } catch (Exception e) {
            // Any exception, including a null url failing on contains, returns the URL as far as
            // it had been built.
            e.printStackTrace();
        }
        return url;
    }
}
