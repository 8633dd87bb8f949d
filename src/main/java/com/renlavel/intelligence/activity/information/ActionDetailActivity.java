/*
 * Shows a web page from the linkUrl extra in a WebView and connects it to the app. Query flags in
 * the URL, such as newWebview, closeWebView, h5Video, backH5Control and h5ControlTitle, steer
 * navigation, the top bar and back handling. onCreate reads the intent, sets up the top bar, then
 * the WebView, whose clients route links, show bundled offline pages on load errors and push
 * network, lifecycle and login data into page JavaScript. Page scripts call back through the
 * webCallLocal object, whose methods only post Messages to the main-thread handler, which then
 * changes views, fullscreen state or opens and closes pages. A connectivity receiver shares three
 * flags with resetNetState so each network state is reported to the page once.
 */
package com.renlavel.intelligence.activity.information;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.DeepLinkRouter;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.WebViewConfigurator;
import app.util.EncodeUtils;

import app.storage.ShellPreferences;

import butterknife.BindView;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.activity.login.UserLoginActivity;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.manager.AppManager;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligencea.R;

import org.json.JSONObject;

/**
 * 活动详情
 */
public class ActionDetailActivity extends QmBaseActivity implements View.OnClickListener {

    @BindView(R.id.topView)
    RelativeLayout topView;

    /**
     * 返回按钮
     */
    @BindView(R.id.commonBackBtn)
    Button commonBackBtn;

    /**
     * 中间标题
     */
    @BindView(R.id.centerTopTitle)
    TextView centerTopTitle;

    /**
     * 左边关闭按钮
     */
    @BindView(R.id.leftTopTextView)
    TextView leftTopTextView;

    /**
     * 网页加载进度条
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * 网页展示内容
     */
    @BindView(R.id.webViewPlayDescription)
    WebView webViewPlayDescription;

    /**
     * 退出播放按钮
     */
    @BindView(R.id.videoBackButton)
    Button videoBackButton;

    /**
     * Title from the intent; shown unless the link asks the page to control the title.
     */
    private String titleName;
    /**
     * Entry URL from the intent; initWebView replaces it with the checkUrl result, and all later
     * flag checks (back handling, video mode, offline retry) read this rewritten value.
     */
    String linkUrl;
    /**
     * When true, back needs a second press within 3 seconds and then clears the web cache before
     * leaving; when false, back walks WebView history first.
     */
    public boolean isFromMainActivity = false;
    Context context = this;
    @Inject
    AppHelper publicMethod;
    @Inject
    private UserBean userBean;
    @Inject
    AppManager qmActivityManager;
    @Inject
    ShellPreferences shellRW;
    @Inject
    private UserInfoManager userUtils;
    /**
     * Time in milliseconds of the last back press that showed the exit tip; zero until then.
     */
    private long backPressed;

    /**
     * Message codes posted by WebCallLocal and handled by handler: 3 comes from setData, and 6, 7
     * and 17 come from jsSetApp types "1", "3" and "17".
     */
    private static final int SET_TOP_TITLE = 3;
    private static final int HIDE_TOP_VIEW = 4;
    private static final int SET_H5_VIDEO = 6;
    private static final int SET_H5_VIDEO_FULLSCREEN = 7;
    private static final int SETNEWORCLOSEWEBVIEW = 17;

    private NetChangeReceiver netChangeReceiver;
    /**
     * 为true时，切换到3G需通知H5
     */
    private boolean is3gConnected = true;

    /**
     * 为true时，切换到WiFi需通知H5
     */
    private boolean isWiFiConnected = true;

    /**
     * 为true时，断网需通知H5
     */
    private boolean isNoNetConnected = true;

    /**
     * 是否是加载本地html
     */
    private boolean isLoadLocalHtml = false;

    /**
     * Credentials last passed to the page's clientLogin; reassigned on every getH5Login call.
     */
    private String accessToken = "";
    private String userNo = "";
    /**
     * Last URL seen by shouldOverrideUrlLoading; onResume checks it for h5Refresh=true.
     */
    String currentLinkUrl = "";
    /**
     * Host whose pages may receive login data; comes from the parent page through turnToH5, or is
     * null for an entry page, in which case the host of linkUrl is used.
     */
    private String trustedHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Intent data must be read first, because initTopView and initWebView both read linkUrl.
        getIntentData();
        initTopView();
        initWebView();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_common_webview_layout;
    }

    /**
     * 获取Intent(intent)传过来的数据
     */
    public void getIntentData() {
        Intent intent = getIntent();
        titleName = intent.getStringExtra("titleName");
        linkUrl = intent.getStringExtra("linkUrl");
        trustedHost = intent.getStringExtra("trustedHost");
    }

    /**
     * 初始化顶部
     */
    private void initTopView() {
        commonBackBtn.setVisibility(View.VISIBLE);
        commonBackBtn.setOnClickListener(this);

        // Requires linkUrl to be set. Video mode needs both the h5Video=true flag and a network;
        // otherwise the exit-video button stays hidden.
        if (linkUrl.contains("h5Video=true") && NetworkUtils.isNetworkAvailable(context)) {
            initH5VideoView();
        } else {
            videoBackButton.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化框架控制的全屏功能
     */
    final void initH5VideoView() {
        // Hides the whole top bar and shows only the exit-video button, which finishes the
        // activity on click.
        topView.setVisibility(View.GONE);
        videoBackButton.setVisibility(View.VISIBLE);
        videoBackButton.setOnClickListener(this);
    }

    /**
     * 初始化WEBVIEW
     */
    private void initWebView() {
        // Registered before the link check below, so onDestroy has a receiver to unregister even
        // when no page loads.
        regReceiver();
        setTitleName();

        // With a null or empty link nothing is loaded or configured.
        if (linkUrl != null && !"".equals(linkUrl)) {
            webViewPlayDescription.setVisibility(View.VISIBLE);

            progressBar.setMax(100);
            webViewPlayDescription.getSettings().setDomStorageEnabled(true);
            webViewPlayDescription.getSettings().setDatabaseEnabled(true);
            webViewPlayDescription.getSettings().setUseWideViewPort(true);
            // JavaScript is needed for every javascript: call below and for the webCallLocal
            // bridge.
            webViewPlayDescription.getSettings().setJavaScriptEnabled(true);
            webViewPlayDescription.getSettings().setSupportZoom(false);

            // Appends version, channel and productName query parameters before the first load.
            if (!isLoadLocalHtml)
                linkUrl = checkUrl(linkUrl, true);

            // Offline at start, a bundled page is shown instead; untitled=true in the link picks
            // titlewifi.html over wifi.html. onPageFinished then hands that page the retry URL.
            if (!NetworkUtils.isNetworkAvailable(this) && !isLoadLocalHtml) {
                if (linkUrl.contains("untitled=true"))
                    webViewPlayDescription.loadUrl("file:///android_asset/titlewifi.html");
                else
                    webViewPlayDescription.loadUrl("file:///android_asset/wifi.html");
            } else {
                webViewPlayDescription.loadUrl(linkUrl);
            }
            // Exposes WebCallLocal to page scripts as webCallLocal; its methods post to handler
            // because they are not called on the main thread.
            webViewPlayDescription.addJavascriptInterface(new WebCallLocal(handler), "webCallLocal");
            WebViewConfigurator.configure(webViewPlayDescription);

            webViewPlayDescription.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the bar is filled and hidden; any lower value shows it again, so it
                    // reappears for each new load.
                    if (newProgress == 100) {
                        progressBar.setProgress(newProgress);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        if (progressBar.getVisibility() == View.GONE) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setProgress(newProgress);
                    }
                }
            });

            webViewPlayDescription.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancelling stops the load on any certificate error instead of proceeding.
                    handler.cancel();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // A page marked appToHtmlIfLogin=true starts the native login screen when no
                    // user is logged in.
                    if (url.contains("appToHtmlIfLogin=true")) {
                        turnToClientLogin();
                    }
                }

                /**
                 * 加载出错时显示本地无网络页面
                 */
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // 去除已有的内容
                    view.loadUrl("javascript:document.body.innerHTML=\"\" ");

                    // The failed page is blanked first, then the offline page is shown; the
                    // failing URL's untitled flag picks which one.
                    if (failingUrl.contains("untitled=true")) {
                        webViewPlayDescription.loadUrl("file:///android_asset/titlewifi.html");
                    } else {
                        webViewPlayDescription.loadUrl("file:///android_asset/wifi.html");
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Logger.debug("TGA", "url ==" + url);
                    // Recorded before any branch, so onResume sees even URLs that close or leave
                    // this page.
                    currentLinkUrl = url;
                    // Closing flags finish the activity but do not return, so the video check
                    // below still runs and the WebView still loads the URL.
                    if (url.contains("closeWebView=true") || url.contains("mainClient=true") || "qmcai://headBack".equals(url)) {
                        finish();
                    } else if (url.contains("tel:")) {
                        Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(in);
                        return true;
                    } else if (url.contains("newWebview=true")) {
                        // The child page gets the same added query parameters and opens as a new
                        // ActionDetailActivity that keeps this page's trusted host.
                        String urlandError = checkUrl(url, false);
                        turnToH5(urlandError);

                        return true;
                    } else if (url.contains("qmcai://")) {
                        // Other app-scheme links go to DeepLinkRouter and never load in the
                        // WebView.
                        DeepLinkRouter.routeUrl(context, url);
                        return true;
                    }
                    // Checked again on each navigation, so moving to a page without h5Video=true
                    // hides the exit-video button; the top bar is not restored here.
                    if (url.contains("h5Video=true") && NetworkUtils.isNetworkAvailable(context)) {
                        initH5VideoView();
                    } else {
                        videoBackButton.setVisibility(View.GONE);
                    }
                    // The default result lets the WebView load the URL itself.
                    return super.shouldOverrideUrlLoading(view, url);

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Login data is sent only to clientLogin pages on the trusted host; a page
                    // from another host gets no call.
                    if (url.contains("clientLogin") && isSameHostAsLink(url)) {
                        getH5Login();
                    }
                    // Matches the bundled offline pages or any URL containing nonet. The page's
                    // nonet function receives the entry link without newWebview plus nonet=false;
                    // for example, a linkUrl of p?a=1&newWebview=true gives p?a=1&nonet=false.
                    if (url.contains("nonet") || url.contains("android_asset/wifi.html") || url.contains("android_asset/titlewifi.html")) {
                        String changeUrl = changeUrl();
                        Logger.debug("DD == ", changeUrl);
                        if (linkUrl.contains("?"))
                            webViewPlayDescription.loadUrl("javascript:nonet" + "(" + "'" + changeUrl + "&nonet=false" + "'" + ")");
                        else
                            webViewPlayDescription.loadUrl("javascript:nonet" + "(" + "'" + changeUrl + "?nonet=false" + "'" + ")");
                        // 清除历史
                        webViewPlayDescription.clearHistory();
                    }
                    // Re-arms all three network flags so the current state is reported to every
                    // page that finishes loading.
                    resetNetState();
                }
            });
        }
    }

    /**
     * 判断页面地址与最初入口链接是否属于同一主机
     */
    private boolean isSameHostAsLink(String url) {
        // An empty page URL or link never counts as the same host.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(linkUrl)) {
            return false;
        }
        // An empty trusted host, as hostOf returns for a link without a host, matches nothing; the
        // comparison ignores case.
        String linkHost = getTrustedHost();
        String pageHost = Uri.parse(url).getHost();
        return !TextUtils.isEmpty(linkHost) && linkHost.equalsIgnoreCase(pageHost);
    }

    /**
     * 获取最初入口链接的主机
     */
    private String getTrustedHost() {
        // A host handed over by the parent page wins over the host of this page's own link.
        return trustedHost != null ? trustedHost : hostOf(linkUrl);
    }

    /**
     * 链接的主机，没有时为空串；打开本页面的 trustedHost 即取此值
     */
    public static String hostOf(String url) {
        // Never returns null: a missing URL and a URL without a host both give an empty string.
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /**
     * H5自动登录处理
     */
    final void turnToClientLogin() {
        // 验证是否登陆
        boolean isLogin = userUtils.isLoggedIn();
        // Request code 1002 marks the result of the login screen; nothing happens when a user is
        // already logged in.
        if (!isLogin) {
            Intent intent1 = new Intent(this, UserLoginActivity.class);
            startActivityForResult(intent1, 1002);// 跳转到登录界面
        }
    }

    /**
     * 改变Url
     */
    final String changeUrl() {
        // Removes the newWebview flag wherever it sits: p?a=1&newWebview=true gives p?a=1,
        // p?newWebview=true&a=1 gives p?a=1, and p?newWebview=true gives p. The link is trimmed
        // only when a flag is removed.
        if (linkUrl.contains("&newWebview=true")) {
            return linkUrl.trim().replace("&newWebview=true", "");
        } else if (linkUrl.contains("?newWebview=true")) {
            if (linkUrl.contains("newWebview=true&")) {
                return linkUrl.trim().replace("newWebview=true&", "");
            } else {
                return linkUrl.trim().replace("?newWebview=true", "");
            }
        } else {
            return linkUrl;
        }
    }

    /**
     * 给文本框设置textview
     */
    private void setTitleName() {
        Logger.debug("linkUrl = ", linkUrl);
        // h5ControlTitle=true leaves the title blank for the page to set through setData;
        // otherwise the intent title is used, or 活动 when it is empty.
        if (linkUrl.contains("h5ControlTitle=true")) {
            centerTopTitle.setText("");
        } else if (TextUtils.isEmpty(titleName)) {
            centerTopTitle.setText("活动");
        } else {
            centerTopTitle.setText(titleName);
        }

        // backH5Control=true shows a close text on the left that always finishes the activity,
        // since the back button is then handed to the page.
        if (linkUrl.contains("backH5Control=true")) {
            leftTopTextView.setVisibility(View.VISIBLE);
            leftTopTextView.setText("关闭");
            leftTopTextView.setTextSize(16);
            leftTopTextView.setOnClickListener(this);
        }
    }

    /**
     * H5请求参数拼接
     */
    final String checkUrl(String urlStr, boolean $isH5) {
        // Each parameter is added only when its name appears nowhere in the URL, even inside
        // another word. For p this gives p?, then p?version=V&channel=C&productName=E, with V the
        // app version, C the stored channel and E the AppUtils value; for p?a=1 it gives
        // p?a=1&version=V and so on.
        try {
            if (!urlStr.contains("?")) {
                urlStr = urlStr + "?";
            }

            if (!urlStr.contains("version")) {
                if (urlStr.endsWith("?"))
                    urlStr = urlStr + "version=" + AppConfig.appVersion;
                else
                    urlStr = urlStr + "&version=" + AppConfig.appVersion;
            }

            if (!urlStr.contains("channel"))
                urlStr = urlStr + "&channel=" + shellRW.getString("phoneInfo", "channel", "");

            if (!urlStr.contains("productName"))
                urlStr = urlStr + "&productName=" + AppUtils.getEmptyString();

            return urlStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlStr;
    }


    /**
     * 跳转到新的H5界面
     */
    final void turnToH5(String newUlr) {
        // The trusted host is passed on, so pages opened from this one still send login data only
        // to the entry host. No title is passed, so the child shows the default title unless the
        // link or page sets one.
        Intent intent = new Intent();
        intent.setClass(this, ActionDetailActivity.class);
        intent.putExtra("linkUrl", newUlr);
        intent.putExtra("trustedHost", getTrustedHost());
        startActivity(intent);
    }

    /**
     * setNewOrCloseWebView方法打开或关闭webView
     */
    final void openOrColseWebView(Bundle data, String param) {
        // Behavior open starts a child page with the url from the bundle, not run through
        // checkUrl; close finishes this page; any other value does nothing.
        if ("open".equals(param)) {
            String url = data.getString("url");
            turnToH5(url);

        } else if ("close".equals(param)) {
            finish();
        }
    }

    /**
     * 拼接网络状态Json字符串
     */
    private String splitNetStateParameter(String type, String netState) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("netState", netState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the connectivity receiver registered in initWebView.
        unRegReceiver();
    }

    /**
     * 设置全屏
     */
    final void delayOperation() {
        // Sets FLAG_FULLSCREEN; the handler clears it by passing the flag's complement with the
        // same mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void back() {
        try {
            // With backH5Control the page decides what back means; otherwise WebView history is
            // used and the activity finishes once history is empty.
            if (webViewPlayDescription != null && linkUrl.contains("backH5Control=true")) {
                useH5Back();
            } else if (webViewPlayDescription != null && webViewPlayDescription.canGoBack()) {
                webViewPlayDescription.goBack();
            } else {
                finish();
            }
            AppUtils.hideKeyboard(commonBackBtn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The exit-video button and the left close text both finish directly, skipping WebView
            // history.
            case R.id.videoBackButton:// 关闭Video按钮
                AppUtils.hideKeyboard(centerTopTitle);
                finish();
                break;

            case R.id.commonBackBtn:// 返回按钮
                back();
                break;

            case R.id.leftTopTextView:// 左上角返回按钮
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back presses that the page or WebView history handles are consumed by returning true;
        // other keys and a back press with empty history go to the default handling, which leads
        // to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webViewPlayDescription != null && linkUrl.contains("backH5Control=true")) {
            useH5Back();
        } else if (keyCode == KeyEvent.KEYCODE_BACK && webViewPlayDescription != null && webViewPlayDescription.canGoBack()) {
            webViewPlayDescription.goBack();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        if (isFromMainActivity) {

            // Exit needs two presses within 3000 ms: a first press at t=10000 shows the tip and
            // stores the time; a second at 12000 passes since 13000 > 12000, so the web cache is
            // cleared and the activity leaves. backPressed starts at 0, so the first press always
            // shows the tip.
            if ((backPressed + 3 * 1000) > System.currentTimeMillis()) {// 退出2次应用程序
                qmActivityManager.clearWebCache(context);

                super.onBackPressed();

            } else {
                ToastUtil.showToast(this, R.string.exit_app_tip);
                backPressed = System.currentTimeMillis();
            }

        } else {
            // Ordinary pages step back through WebView history before leaving.
            if (webViewPlayDescription != null && webViewPlayDescription.canGoBack()) {
                webViewPlayDescription.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    public void useH5Back() {
        String url = webViewPlayDescription.getUrl();
        Logger.debug("yyy", "url=" + url);

        // Offline pages and mainClient pages take the native back path; any other page has its
        // clientBack function called and decides for itself.
        if (!TextUtils.isEmpty(url) && (url.contains("android_asset/wifi.html") ||
                url.contains("android_asset/titlewifi.html"))) {
            onBackPressed();
        } else {
            if (!TextUtils.isEmpty(url) && (url.contains("mainClient=true"))) {
                onBackPressed();
            } else {
                webViewPlayDescription.loadUrl("javascript:clientBack()");
                Logger.debug("yyy", "======H5Back======");
            }
        }
    }

    /**
     * 设置JS
     */
    public final class WebCallLocal {
        // H5 response setApp
        public Handler handler;

        /**
         * Takes the activity's main-thread handler, so bridge calls, which arrive off the main
         * thread, can post their work to the UI.
         */
        public WebCallLocal(Handler hander) {
            this.handler = hander;
        }

        /**
         * 设置头部
         *
         * @param callBackData setData json={"titleName":""}
         */
        @android.webkit.JavascriptInterface
        public void setData(String callBackData) {
            // Reads titleName from the JSON and posts it; the handler then sets the title on the
            // main thread. Errors are printed and ignored.
            try {
                Logger.debug("yyy", "================callBackData==" + callBackData);

                String titleName = JsonUtils.getField("titleName", callBackData);
                Message msg = handler.obtainMessage();
                Bundle mBundle = new Bundle();
                mBundle.putString("titleName", titleName);
                msg.setData(mBundle);
                msg.what = SET_TOP_TITLE;
                msg.sendToTarget();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * JS设置App
         */
        @android.webkit.JavascriptInterface
        public void jsSetApp(String callBackData) {
            try {
                // Invalid JSON, or a missing type, hide, behavior or url field, throws and is
                // swallowed below, so no message is sent.
                JSONObject jsonObject = new JSONObject(callBackData);
                Logger.debug("yyy", "==result=" + callBackData);
                // 获取type字段,判断是哪个功能
                String type = jsonObject.getString("type");
                // 根据不同type分发Msg
                if ("1".equals(type)) {
                    // Type 1 toggles video mode or the top bar, type 3 toggles only fullscreen,
                    // type 17 opens or closes pages; other types are ignored.
                    boolean isHide = jsonObject.getBoolean("hide");
                    Message msg = handler.obtainMessage();
                    msg.what = SET_H5_VIDEO;
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putBoolean("hide", isHide);
                    msg.setData(bundle);
                    msg.sendToTarget();

                } else if ("3".equals(type)) {
                    boolean isHide = jsonObject.getBoolean("hide");
                    Message msg = handler.obtainMessage();
                    msg.what = SET_H5_VIDEO_FULLSCREEN;
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putBoolean("hide", isHide);
                    msg.setData(bundle);
                    msg.sendToTarget();

                } else if ("17".equals(type)) {
                    String param = jsonObject.getString("behavior");
                    Message msg = handler.obtainMessage();
                    msg.what = SETNEWORCLOSEWEBVIEW;
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("behavior", param);
                    // url is required only for open; close needs just behavior.
                    if ("open".equals(param)) {// 跳转到新的H5界面
                        String url = jsonObject.getString("url");
                        bundle.putString("url", url);
                    }
                    msg.setData(bundle);
                    msg.sendToTarget();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created during field initialization on the thread that builds the activity, so it handles
     * messages on the main looper, where views may be changed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case SET_TOP_TITLE:// H5设置头标签
                        Bundle data = msg.getData();
                        String meString = data.getString("titleName");
                        centerTopTitle.setText(meString);
                        break;

                    case HIDE_TOP_VIEW:// 是否隐藏TopView
                        Bundle data1 = msg.getData();
                        String type1 = data1.getString("type");
                        boolean isHide = data1.getBoolean("hide");
                        if ("1".equals(type1)) {
                            if (isHide)
                                topView.setVisibility(View.GONE);
                            else
                                topView.setVisibility(View.VISIBLE);
                        }
                        break;

                    case SET_H5_VIDEO:// 框架控制H5视频全屏功能
                        Bundle videoData = msg.getData();
                        String videoType = videoData.getString("type");
                        boolean videoIsHide = videoData.getBoolean("hide");
                        // In video mode, hide enters fullscreen, hides the exit button and sends
                        // the page appSetJs event 5; show reverses both. Outside video mode only
                        // the top bar is toggled.
                        if (linkUrl.contains("h5Video=true")) {
                            if (videoIsHide) {
                                videoBackButton.setVisibility(View.GONE);
                                delayOperation();
                                webViewPlayDescription.loadUrl("javascript:appSetJs('" + publicMethod.buildNetStateJson("5", null) + "')");

                            } else {
                                videoBackButton.setVisibility(View.VISIBLE);
                                // Passing the complement of FLAG_FULLSCREEN with that flag as mask
                                // clears only the fullscreen bit.
                                getWindow().setFlags(~WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            }
                        } else {
                            if ("1".equals(videoType)) {
                                if (videoIsHide)
                                    topView.setVisibility(View.GONE);
                                else
                                    topView.setVisibility(View.VISIBLE);
                            }
                        }
                        break;

                    case SET_H5_VIDEO_FULLSCREEN:// H5视频全屏
                        Bundle data2 = msg.getData();
                        boolean isHideScreen = data2.getBoolean("hide");
                        if (isHideScreen) {
                            delayOperation();
                        } else {
                            getWindow().setFlags(~WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        }
                        break;

                    case SETNEWORCLOSEWEBVIEW:// setNewOrCloseWebView
                        Bundle data3 = msg.getData();
                        String behavior = data3.getString("type");
                        String $param = data3.getString("behavior");
                        // Forwards the behavior value; for open the bundle also carries url.
                        openOrColseWebView(data3, $param);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the page to refresh only if the last intercepted URL carried h5Refresh=true, then
        // always sends event 2.
        if (!TextUtils.isEmpty(currentLinkUrl)) {
            if (currentLinkUrl.contains("h5Refresh=true")) {
                webViewPlayDescription.loadUrl("javascript:h5Refresh()");
            }
        }
        webViewPlayDescription.loadUrl("javascript:appSetJs('" + publicMethod.buildNetStateJson("2", null) + "')");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends event 1 to the page each time the activity pauses.
        webViewPlayDescription.loadUrl("javascript:appSetJs('" + publicMethod.buildNetStateJson("1", null) + "')");
    }

    /**
     * H5自动登录
     */
    final void getH5Login() {
        try {
            String deviceInfo = Build.MODEL;
            // The device model is encoded before it goes inside a quoted script argument.
            String mPhoneModel = EncodeUtils.encode(deviceInfo,"UTF-8");
            // Credentials come from the logged-in user. Without one, the last stored pair is used
            // only when an auto-login token exists and login was not manual; otherwise both are
            // empty strings.
            if (userUtils.getUserInfo() != null) {
                accessToken = userUtils.getUserInfo().getAccessToken();
                userNo = userUtils.getUserInfo().getUserNo();
            } else {
                boolean isHandLogin = shellRW.getBoolean("userInfo", "isHandLogin", false);
                String autologintoken = shellRW.getString("userInfo", "autologintoken", "");
                if (isHandLogin || TextUtils.isEmpty(autologintoken)) {
                    accessToken = "";
                    userNo = "";
                } else {
                    userNo = shellRW.getString("userInfo", "lastuserNo", "");
                    accessToken = shellRW.getString("userInfo", "lastAccessToken", "");
                }
            }
            String imeiCode = shellRW.getString("phoneInfo", "imei", "");
            String deviceToken = shellRW.getString("userInfo", "deviceToken", "");

            // Calls the page's clientLogin with userNo, accessToken, deviceToken, IMEI and the
            // encoded model, each as a single-quoted string.
            webViewPlayDescription.loadUrl("javascript:clientLogin" + "(" + "'" + userNo + "'" + "," + "'" + accessToken + "'" + "," + "'"
                    + deviceToken + "'" + "," + "'" + imeiCode + "'" + "," + "'" + mPhoneModel + "'" + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 注册网络变化的广播
     */
    private void regReceiver() {
        netChangeReceiver = new NetChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Connectivity broadcasts call NetChange until onDestroy unregisters the receiver.
        registerReceiver(netChangeReceiver, filter);
    }

    /**
     * 注销广播
     */
    private void unRegReceiver() {
        // Null only if initWebView never ran.
        if (netChangeReceiver != null)
            unregisterReceiver(netChangeReceiver);
    }

    /**
     * 重置网络状态
     */
    final void resetNetState() {
        is3gConnected = true;
        isWiFiConnected = true;
        isNoNetConnected = true;
        NetChange();
    }

    /**
     * 网络改变
     */
    private void NetChange() {
        // Each branch reports its state once and re-arms the other two: two Wi-Fi broadcasts in a
        // row send wifi once, and a later mobile connection sends 3g and re-enables wifi. Mobile
        // is checked before Wi-Fi, so mobile wins when both report connected.
        if (NetworkUtils.isMobileConnected(context)) {//3G网络连
            if (is3gConnected) {
                is3gConnected = false;
                isWiFiConnected = true;
                isNoNetConnected = true;
                webViewPlayDescription.loadUrl("javascript:appSetJs('" + publicMethod.buildNetStateJson("3", "3g") + "')");
            }
        } else if (NetworkUtils.isWifiConnected(context)) {//wifi连接
            if (isWiFiConnected) {
                is3gConnected = true;
                isWiFiConnected = false;
                isNoNetConnected = true;
                webViewPlayDescription.loadUrl("javascript:appSetJs('" + publicMethod.buildNetStateJson("3", "wifi") + "')");
            }
        } else {// 无网络
            if (isNoNetConnected) {
                is3gConnected = true;
                isWiFiConnected = true;
                isNoNetConnected = false;
                webViewPlayDescription.loadUrl("javascript:appSetJs('" + publicMethod.buildNetStateJson("3", "nonet") + "')");
            }
        }
    }

    public class NetChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Exceptions are printed so that a failing page call does not escape onReceive.
                NetChange();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
