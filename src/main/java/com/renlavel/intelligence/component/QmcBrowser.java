/*
 * Hosts a WebView that loads H5 pages with added query parameters and swaps login and state data
 * with the page's JavaScript. loadUrl passes the URL through checkUrl, keeps the result as
 * linkUrl, and loads it, or the local wifi.html page when there is no network. When a page
 * finishes, onPageFinished hides the loading overlay and looks for markers in the URL, but only on
 * linkUrl's host, to push stored login data into the page or start a token login. Page JavaScript
 * calls WebCallLocal.jsSetApp, which either toggles parent touch blocking or posts to handler so a
 * new ActionDetailActivity opens. publicMethod, userUtils, shellRW, httpCommonInterface and
 * userCenterService are dereferenced on those paths without null checks, so they must be set
 * before pages reach them.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligencea.R;

import org.json.JSONObject;

import app.listener.GameDescriptionCallback;
import app.request.AccountApi;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.EncodeUtils;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.WebViewConfigurator;
import app.storage.ShellPreferences;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.controller.service.SimpleQueryService;
import com.renlavel.intelligence.model.UserInfoManager;

/**
 * 加载H5页面并与应用交互的WebView组件。
 */
public class QmcBrowser extends FrameLayout implements GameDescriptionCallback {

	@BindView(R.id.web_view)
	WebView webView;
	/**
	 * When true, the touch listener asks ancestors not to intercept MOVE events until the gesture
	 * ends with UP or CANCEL. It is set by preventParentTouchEvent or by page JavaScript with type
	 * "8".
	 */
	boolean mPreventParentTouch = false;

	@BindView(R.id.empty_layout)
	FrameLayout emptyLayout;
	AppHelper publicMethod;
	private ShellPreferences shellRW;
	private UserInfoManager userUtils;
	private AccountApi httpCommonInterface;
	private SimpleQueryService userCenterService;

	public void setPublicMethod(AppHelper helper) {
		this.publicMethod = helper;
	}

	public void setUserUtils(UserInfoManager userInfoManager) {
		this.userUtils = userInfoManager;
	}

	public void setShellRW(ShellPreferences shellRW) {
		this.shellRW = shellRW;
	}

	public void setUserCenterService(SimpleQueryService userCenterService) {
		this.userCenterService = userCenterService;
	}

	public void setHttpCommonInterface(AccountApi httpCommonInterface) {
		this.httpCommonInterface = httpCommonInterface;
	}

	private String turnActivityType = "5";

	/**
	 * True between onResume and onPause; together with isLoaded it decides when callJsOnResume
	 * runs.
	 */
	boolean isShown = false;

	boolean isLoaded = false;

	/**
	 * Credentials read from a clientReceive URL or chosen by getH5Login; an empty string means
	 * none.
	 */
	String accessToken = "";

	String userNo = "";

	/**
	 * Last non-javascript URL passed to loadUrl, after checkUrl and formatting; it is the
	 * reference host for isSameHostAsLink and the trustedHost given to new screens.
	 */
	String linkUrl;

	private boolean isHideBtn = false;

	private AnimationDrawable mAnimationDrawable;

	@BindView(R.id.loading_animation)
	ImageView mLoadingAnimation;

	public QmcBrowser(Context context) {
		this(context, null);
	}

	public QmcBrowser(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public QmcBrowser(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Must run first: it inflates the layout and binds emptyLayout and mLoadingAnimation,
		// which the next lines use.
		initWebView();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		this.setLayoutParams(params);
		emptyLayout.setLayoutParams(params);
		// 加载动画
		mLoadingAnimation.setImageResource(R.drawable.loading_animation);
		// The cast requires loading_animation to be an animation-list drawable.
		mAnimationDrawable = (AnimationDrawable) mLoadingAnimation.getDrawable();
		startLoadingAnimation();

		// An empty listener still makes the overlay clickable, so taps on it while loading are
		// consumed instead of passing through.
		emptyLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}

	/**
	 * Bound to the looper of the constructing thread. JavascriptInterface calls arrive on a
	 * WebView bridge thread, so jsSetApp posts here to open screens on this thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			try {
				switch (msg.what) {
					case SETNEWORCLOSEWEBVIEW: {
						Bundle bundle = msg.getData();
						// type is read but only behavior and url decide the action.
						String type = bundle.getString("type");
						String behavior = bundle.getString("behavior");
						String url = bundle.getString("url");
						openOrColseWebView(url, behavior);
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * shellRW is set before loadUrl so checkUrl can append the channel. userUtils,
	 * httpCommonInterface and userCenterService are left for the caller to set.
	 */
	public static QmcBrowser newInstance(Context context, String url,
										 AppHelper helper, ShellPreferences shellRW) {
		QmcBrowser stickersTop = new QmcBrowser(context);
		stickersTop.setPublicMethod(helper);
		stickersTop.setShellRW(shellRW);
		stickersTop.loadUrl(url);
		return stickersTop;
	}

	/**
	 * 初始化WebView
	 */
	public void initWebView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.qmc_browser_view, this, true);

		ButterKnife.bind(this, view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setUseWideViewPort(true); // 控制页面宽度适应屏幕 缩放
		webView.getSettings().setSupportZoom(false); // 设置是否支持缩放
		// Network images stay blocked until onPageFinished, so text appears before images
		// download.
		webView.getSettings().setBlockNetworkImage(true);

		webView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
			}
		});
		WebCallLocal local = new WebCallLocal(handler);
		// The page sees this object as window.webCallLocal; only its @JavascriptInterface methods
		// are callable.
		webView.addJavascriptInterface(local, "webCallLocal");
		WebViewConfigurator.configure(webView);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {

				webView.getSettings().setBlockNetworkImage(false);
				if (!webView.getSettings().getLoadsImagesAutomatically()) {
					webView.getSettings().setLoadsImagesAutomatically(true);
				}
				isLoaded = true;
				emptyLayout.setVisibility(View.GONE);
				stopLoadingAnimation();
				// If the page finishes while already visible, notify it now; otherwise onResume
				// does it later.
				if (isShown) {
					callJsOnResume();
				}

				// Login hooks run only when the finished URL has the same host as linkUrl. For
				// example, a clientLogin URL on linkUrl's host triggers getH5Login, while one on
				// another host does nothing.
				if ((url.contains("lenovoIndex") || url.contains("clientLogin")) && isSameHostAsLink(url)) {
					getH5Login();
					// With the mainActivityClearBefore marker, back history is also dropped, so
					// Back cannot return to earlier pages.
					if (url.contains("mainActivityClearBefore")) {
						webView.clearHistory();
					}
				} else if (url.contains("clientReceive") && isSameHostAsLink(url)) {
					// A clientReceive URL carries userNo and accessToken as query parameters; they
					// start the background token login.
					userNo = publicMethod.getUrlParam(url, "userNo");
					accessToken = publicMethod.getUrlParam(url, "accessToken");
					toLogin(userNo, accessToken);
					webView.clearHistory();

				}
				// When the offline page finishes, the failed http(s) link is handed to its nonet
				// function.
				if (url.contains("android_asset/wifi.html")) {
					if (linkUrl.contains("http://")
							|| linkUrl.contains("https://")) {
						webView.loadUrl("javascript:nonet('" + linkUrl + "')");
						webView.clearHistory();
					}
				}
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				emptyLayout.setVisibility(View.GONE);
				stopLoadingAnimation();
				// Hides the overlay and cancels the load that hit the certificate error.
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// URLs marked newWebview=true open in a separate activity. Any other URL is loaded
				// here and the default result is returned.
				if (url.contains("newWebview=true")) {
					turnToH5(url);
					return true;
				}
				view.loadUrl(url);
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
										String description, String failingUrl) {
				emptyLayout.setVisibility(View.GONE);
				stopLoadingAnimation();
				// The current body is blanked before the offline page loads; that page's
				// onPageFinished then calls nonet.
				view.loadUrl("javascript:document.body.innerHTML=\"\" ");
				String errorURL = "file:///android_asset/wifi.html";
				webView.loadUrl(errorURL);

			}
		});

		webView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The WebView handles every event first. Its result is returned, except for MOVE
				// while blocking is active, where true is returned.
				boolean ret = webView.onTouchEvent(event);

				if (mPreventParentTouch) {
					switch (event.getAction()) {
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_CANCEL:
							webView.requestDisallowInterceptTouchEvent(false);
							mPreventParentTouch = false;
							break;
						case MotionEvent.ACTION_MOVE:
							webView.requestDisallowInterceptTouchEvent(true);
							return true;
					}
				}
				return ret;
			}
		});
	}

	public void loadUrl(String url) {
		String newUrl = checkUrl(url);
		if (!newUrl.contains("javascript:")) {
			// Any %s in the checked URL is replaced with AppConfig.baoliaoHost. javascript:
			// strings skip this step and leave linkUrl unchanged.
			linkUrl = String.format(newUrl, AppConfig.baoliaoHost);
		}
		if (NetworkUtils.isNetworkAvailable(getContext())) {
			Logger.debug("url = ", linkUrl);
			webView.loadUrl(linkUrl);

		} else {
			String errorURL = "file:///android_asset/wifi.html";
			webView.loadUrl(errorURL);

		}

	}

	/**
	 * 在WebView中执行传入的JS链接
	 * 
	 * @param json
	 *            String 以javascript:开头的JS语句
	 */
	public void appSetJs(String json) {
		webView.loadUrl(json);
	}

	public void onResume() {
		// Notifies the page only on a hidden-to-shown change after it has loaded. Repeated
		// onResume calls without onPause do nothing.
		if (isLoaded && (!this.isShown)) {
			callJsOnResume();
		}
		this.isShown = true;
	}

	public void onPause() {
		this.isShown = false;
	}

	public void h5Refresh() {
		webView.loadUrl("javascript:h5Refresh()");
	}

	@Override
	public void updateLotteryGameDescription(String gameCode, String gameStateInfo) {

	}

	/**
	 * Message code shared by jsSetApp, which sends it, and handler, which receives it.
	 */
	private static final int SETNEWORCLOSEWEBVIEW = 17;

	/**
	 * @param url
	 * @param behavior
	 *            页面要求的操作，为"open"时打开新页面
	 */
	final void openOrColseWebView(String url, String behavior) {
		if ("open".equals(behavior)) {
			turnToH5(url);
		}

	}

	public void preventParentTouchEvent(boolean forbid) {
		mPreventParentTouch = forbid;
	}

	/**
	 * doInBackground calls loginByToken off the UI thread and parses the reply. onPostExecute runs
	 * on the UI thread: for errorCode "0000" it saves the user, updates the global access token
	 * and queries the user center. Any other code shows a toast.
	 */
	class ToLoginAsyncTask extends AsyncTask<String, Integer, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... arg0) {
			String info = httpCommonInterface.loginByToken(arg0[0],
					arg0[1]);
			ReturnBean returnData = JsonUtils.fromJson(info,
					ReturnBean.class);
			return returnData;
		}

		@Override
		protected void onPostExecute(ReturnBean result) {

			String errorCode = result.getErrorCode();
			if ("0000".equals(errorCode)) {
				UserBean bean = JsonUtils.fromJson(result.getResult(),
						UserBean.class);
				// 用户信息
				bean.getUserAccountBean().setMobileId(bean.getMobileId());
				userUtils.saveUserInfo(bean);
				AppConfig.currentAccessToken = bean.getAccessToken();

				// Once isHandLogin is true, getH5Login no longer falls back to the stored last
				// credentials.
				shellRW.putBoolean("userInfo", "isHandLogin", true);

				// 查询用户中心信息
				if (userUtils.getUserInfo() != null) {
					String mUserNo = userUtils.getUserInfo().getUserNo();
					userCenterService.loadSimpleQuery(mUserNo, USER_CENTER_QUERY);
				}

			} else {
				String noToken = "登陆异常，请重新登录！";
				ToastUtil.showCustomToast(getContext(), noToken);
			}
		}

	}

	private String USER_CENTER_QUERY = "ActionDetailActivityUserInfo";

	final void turnToH5(String url) {
		Intent intent = new Intent();
		intent.setClass(getContext(), ActionDetailActivity.class);
		intent.putExtra("linkUrl", url);
		// Passes the host of the current linkUrl, not of url, as trustedHost.
		intent.putExtra("trustedHost", ActionDetailActivity.hostOf(linkUrl));

		// NEW_TASK lets startActivity work when the context is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().startActivity(intent);
	}

	public final class WebCallLocal {
		public Handler handler;

		public WebCallLocal(Handler handler) {
			this.handler = handler;
		}

		@JavascriptInterface
		public void setData(String arg0) {

		}

		@JavascriptInterface
		public void setCommonData(String arg0, String arg1) {
		}

		@JavascriptInterface
		public void jsSetApp(String param) {
			// Expects JSON such as {"type":"8","appScroll":true} or
			// {"type":"17","url":"...","behavior":"open"}. Other types are ignored, and a missing
			// behavior throws an exception that is caught below.
			try {
				JSONObject result = new JSONObject(param);
				Logger.info("yyy", "==result=" + param);
				String type = result.getString("type");
				// 禁止启用父控件touch事件
				if ("8".equals(type) && result.has("appScroll")) {
					mPreventParentTouch = result.getBoolean("appScroll");
				}
				// 是否打开新WebView
				else if ("17".equals(type) && result.has("url")) {
					String behavior = result.getString("behavior");
					String url = result.getString("url");
					Message message = handler.obtainMessage();
					message.what = SETNEWORCLOSEWEBVIEW;
					Bundle bundle = new Bundle();
					bundle.putString("type", type);
					bundle.putString("behavior", behavior);
					bundle.putString("url", url);
					message.setData(bundle);
					message.sendToTarget();

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	final void callJsOnResume() {
		String param = publicMethod.buildNetStateJson("4", null);
		// The JSON is inlined inside single quotes in a javascript: URL.
		String jsonStr = "javascript:appSetJs('" + param + "')";
		appSetJs(jsonStr);
	}

	/**
	 * Chooses credentials: a logged-in user's token, number and stored imei. With no user, the
	 * last stored user is used if hand login is false and an autologintoken exists; otherwise
	 * everything is empty. The choice is then passed to the page's clientLogin with the
	 * URL-encoded device model.
	 */
	final void getH5Login() {

		try {

			String model = EncodeUtils.encode(Build.MODEL, "UTF-8");
			String imei = "";
			if (userUtils.getUserInfo() != null) {
				accessToken = userUtils.getUserInfo().getAccessToken();
				userNo = userUtils.getUserInfo().getUserNo();
				imei = shellRW.getString("phoneInfo", "imei", "");
			} else {

				boolean isAutoLogin = shellRW.getBoolean("userInfo", "isHandLogin", false);
				String autoLoginToken = shellRW.getString("userInfo", "autologintoken", "");

				Logger.info("ActionDetailActivity", "==Constants.isAutoLogin="
						+ isAutoLogin + "==userNo="
						+ shellRW.getString("userInfo", "lastuserNo", ""));

				if (!isAutoLogin && !TextUtils.isEmpty(autoLoginToken)) {
					userNo = shellRW.getString("userInfo", "lastuserNo", "");
					accessToken = shellRW.getString("userInfo", "lastAccessToken", "");

				} else {
					accessToken = "";
					userNo = "";
				}
			}
			String devicetoken = shellRW.getString("userInfo", "deviceToken", "");
			String clientLogin = "javascript:clientLogin('" + userNo + "','"
					+ accessToken + "','" + devicetoken + "','" + imei + "','"
					+ model + "')";
			webView.loadUrl(clientLogin);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private boolean isSameHostAsLink(String url) {
		if (linkUrl == null) {
			return false;
		}
		// Hosts compare case-insensitively. A URL without a host, such as file: or javascript:,
		// gives null and therefore false.
		String host = Uri.parse(url).getHost();
		return host != null && host.equalsIgnoreCase(Uri.parse(linkUrl).getHost());
	}

	final void toLogin(String userNo, String accessToken) {
		ToLoginAsyncTask task = new ToLoginAsyncTask();
		task.execute(userNo, accessToken);
	}

	private String checkUrl(String url) {
		String myUrl = url;
		try {
			if (url.contains("javascript:")) {
				return url;
			}
			if (!url.contains("?")) {// 无问号自动加问号
				myUrl = url + "?";
			}

			if (!myUrl.contains("version")) {// 无版本号自动加版本号

				if (myUrl.endsWith("?")) {
					myUrl = myUrl + "version=" + AppConfig.appVersion;
				} else {
					myUrl = myUrl + "&version=" + AppConfig.appVersion;
				}
			}

			if (!myUrl.contains("channel")) {// 无渠道号自动加渠道号
				if (shellRW != null) {
					myUrl = myUrl + "&channel="
							+ shellRW.getString("phoneInfo", "channel", "");
				}
			}

			if (!myUrl.contains("productName")) {// 无此项自动加
				if (TextUtils.isEmpty(AppConfig.productName)) {
					AppConfig.productName = AppUtils.getEmptyString();
				}
				myUrl = myUrl + "&productName=" + AppConfig.productName;
			}

			if (isHideBtn) {
				myUrl = myUrl + "&hideBtn=true";
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return myUrl;
	}

	/** 停止动画 */
	final void stopLoadingAnimation() {
		// Runs only while the animation is running. Nulling the reference means
		// startLoadingAnimation can never restart it for this view.
		if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
			mAnimationDrawable.stop();
			mAnimationDrawable = null;
			mLoadingAnimation.setImageResource(R.color.transparent);
		}
	}

	/** 开始动画 */
	private void startLoadingAnimation() {
		if (mAnimationDrawable != null && !mAnimationDrawable.isRunning()) {
			mAnimationDrawable.start();
		}
	}
}
