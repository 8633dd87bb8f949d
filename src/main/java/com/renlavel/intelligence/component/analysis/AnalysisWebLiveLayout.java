/*
 * Shows a live web page for an event inside a layout made of a scrolling web view and a progress
 * bar, and lets that page and the app talk to each other. Callers must pass preferences through
 * setRwSharePreference and event keys through setEventKey before showWebLive, because setUrl
 * builds the page address from them and initWebView then loads it. The page sends JSON to the
 * "webCallLocal" bridge; a type "14" message opens a native InputDialog, whose send and dismiss
 * callbacks go back to the page as encoded JSON through javascript:appSetJs. A load error switches
 * to a bundled offline page, and links carrying newWebview=true open in ActionDetailActivity.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligencea.R;

import dialog.InputDialog;
import app.storage.ShellPreferences;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class AnalysisWebLiveLayout extends RelativeLayout implements InputDialog.InputDialogListener {

    NestedScrollWebView mainWebView;
    ProgressBar progressBar;
    /**
     * Stays empty until showWebLive builds the address, so reLoadUrl called earlier loads an empty
     * string.
     */
    String linkUrl = "";
    private String lottId = "";
    private String event = "";
    private String radarId = "";
    private boolean isFromLottery = false;

    private InputDialog inputDialog;

    private ShellPreferences sharedPreferences;
    private AppHelper publicMethod;

    private Context mContext;
    private boolean gunQiuFlag;

    public AnalysisWebLiveLayout(Context context) {
        this(context, null);
    }

    public AnalysisWebLiveLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors lead here, so the views are inflated and found before any public
     * method can use them.
     */
    public AnalysisWebLiveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_web_live_content_layout, this);
        mainWebView = (NestedScrollWebView) findViewById(R.id.exclusiveInfoWebView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    /**
     * The values are appended to the address without URL encoding, and they only take effect on
     * the next showWebLive call.
     */
    public void setEventKey(String lottId, String event, String radarId, boolean isFromLottery) {
        this.lottId = lottId;
        this.event = event;
        this.radarId = radarId;
        this.isFromLottery = isFromLottery;
    }

    public void isGunQiu(boolean isGunQiu) {
        this.gunQiuFlag = isGunQiu;
    }

    /**
     * setUrl has to run first because initWebView loads whatever linkUrl holds; with no
     * preferences set, setUrl throws a NullPointerException.
     */
    public void showWebLive() {
        setUrl();
        initWebView();
    }

    /**
     * Loads the address built by the last showWebLive call without rebuilding it, so keys changed
     * since then are not used.
     */
    public void reLoadUrl() {
        mainWebView.loadUrl(linkUrl);
    }

    private void initWebView() {
        progressBar.setMax(100);
        mainWebView.getSettings().setDomStorageEnabled(true);
        mainWebView.getSettings().setDatabaseEnabled(true);
        mainWebView.getSettings().setUseWideViewPort(true);
        mainWebView.getSettings().setJavaScriptEnabled(true);
        mainWebView.loadUrl(linkUrl);
        mainWebView.addJavascriptInterface(new liveWebCall(), "webCallLocal");
        mainWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and shows again when a later load reports less; for example
                // 30 shows it at 30, then 100 hides it.
                if (newProgress == 100) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        mainWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // the access token is masked so it never reaches the log
                Logger.info("linkUrl", "linkUrl=" + linkUrl.replaceAll("accessToken=[^&]*", "accessToken=***"));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // When instantFlag is true a listener must already be set through
                // addOnPageFinishListenter, or this call fails with a NullPointerException.
                if (instantFlag)
                    mPageFinishListenter.finished();

                // The offline page loads with nonet=true; when it finishes, its nonet function
                // gets linkUrl with nonet=false, joined by "&" if linkUrl already has a query and
                // by "?" if not. For an address like "...?lottid=1" it gets
                // "...?lottid=1&nonet=false".
                if (url.contains("nonet")) {
                    if (url.contains("nonet=true")) {
                        if (linkUrl.contains("?"))
                            view.loadUrl("javascript:nonet('" + linkUrl + nonet_false + "')");
                        else
                            view.loadUrl("javascript:nonet('" + linkUrl + "?nonet=false')");
                    }
                    // History is cleared whenever the finished URL contains "nonet", so going back
                    // cannot return to the offline page.
                    view.clearHistory();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of continuing.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means this client handles every navigation itself, either opening
                // a new screen or loading in the same view.
                if (url.contains(newWebview)) {   //判读是否需要新建webview
                    turnToH5(url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Loading the asset with nonet=true is what triggers the nonet branch in
                // onPageFinished.
                mainWebView.loadUrl("file:///android_asset/wifi.html" + nonet_true);
            }
        });
    }

    private final String nonet_true = "?nonet=true";
    private final String nonet_false = "&nonet=false";
    private String newWebview = "newWebview=true";
    boolean instantFlag = false;

    /**
     * 设置地址
     */
    private void setUrl() {
        //userinfo
        String userNo = sharedPreferences.getString("userInfo", "userno", "");
        // Missing entries fall back to "", so the address then carries empty userNo and
        // accessToken values.
        String accessToken = sharedPreferences.getString("userInfo", "accessToken", "");

        //拼接地址
        StringBuffer sb = new StringBuffer();
        sb.append(AppConfig.liaoqiuUrl);
        sb.append("lottid=" + lottId);
        sb.append("&event=" + event);
        sb.append("&userNo=" + userNo);
        sb.append("&accessToken=" + accessToken);
        String liveFlag = "1";
        sb.append("&isLive=" + liveFlag);
        sb.append("&radarId=" + radarId);

        // The finished address is the configured base followed by lottid, event, userNo,
        // accessToken, isLive=1, radarId, version and productName.
        linkUrl = sb.toString() + "&version=" + AppConfig.appVersion
                + "&productName=" + AppUtils.getEmptyString();
    }

    public void setRwSharePreference(ShellPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Callback from the InputDialog when text is sent. The content goes into a JSON object with
     * type 7, behavior "message" and postValue set to the text, and it is URL-encoded so quotes in
     * the text cannot break the javascript: string literal.
     */
    @Override
    public void sendMessage(String content) {
        try {
            mainWebView.loadUrl("javascript:appSetJs('"
                    + URLEncoder.encode(splitH5Parameter("7", content, "message"), "UTF-8")
                    + "')");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as sendMessage, but with behavior "hide" so the page knows the dialog was closed.
     */
    @Override
    public void dialogMiss(String content) {
        try {
            mainWebView.loadUrl("javascript:appSetJs('"
                    + URLEncoder.encode(splitH5Parameter("7", content, "hide"), "UTF-8")
                    + "')");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the two callbacks above, this JSON is not URL-encoded, and setSetPub must have been
     * called first.
     */
    public void notifyMsgSendOver() {
        mainWebView.loadUrl("javascript:appSetJs('" + publicMethod.buildNetStateJson("2", null) + "')");
    }

    public void setSetPub(AppHelper publicMethod) {
        this.publicMethod = publicMethod;
    }

    /**
     * 唤起本地输入框
     */
    private void callNativeInput(String postValue, String behavior) {
        // A new dialog is built on each call, and the field keeps only the latest one.
        inputDialog = new InputDialog(mContext);
        inputDialog.init();
        inputDialog.setListener(this);
        inputDialog.setContent(postValue, behavior);
        inputDialog.show();
    }

    /**
     * 将h5参数拼成对应格式
     *
     * @param type      回调type
     * @param postValue 上传的参数
     * @param behavior  动作行为
     */
    private String splitH5Parameter(String type, String postValue, String behavior) {
        // Under org.json, a null postValue removes that key, so the page receives only type and
        // behavior.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("behavior", behavior);
            jsonObject.put("postValue", postValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 新建H5外链webview
     */
    final void turnToH5(String url) {
        Intent intent = new Intent();
        intent.setClass(mContext, ActionDetailActivity.class);
        intent.putExtra("linkUrl", url);
        // The host taken from linkUrl by ActionDetailActivity.hostOf goes along with the link, so
        // the new screen knows which host this page came from.
        intent.putExtra("trustedHost", ActionDetailActivity.hostOf(linkUrl));
        mContext.startActivity(intent);
    }

    PageFinishListenter mPageFinishListenter;

    public void addOnPageFinishListenter(PageFinishListenter pageFinishListenter) {
        this.mPageFinishListenter = pageFinishListenter;
    }

    public void setFromInstantFlag(boolean flag) {
        instantFlag = flag;
    }

    public interface PageFinishListenter {
        void finished();
    }

    private class liveWebCall {

        @JavascriptInterface
        public void jsSetApp(String action) {
            try {
                JSONObject jsonObject = new JSONObject(action);
                String typeH = jsonObject.getString("type");
                // For type "14" both placeholder and postValue must be present, or getString
                // throws, the catch below logs it and no dialog opens. Type "5" does nothing, and
                // other types are ignored.
                if ("14".equals(typeH)) {
                    final String behavior = jsonObject.getString("placeholder");
                    final String appValue = jsonObject.getString("postValue");
                    // the bridge runs on its own thread: the input box is made on the UI thread
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callNativeInput(behavior, appValue);
                        }
                    });
                } else if ("5".equals(typeH)) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
