/*
 * Pages a ViewPager through news categories, giving each page its own QmcBrowser built from the
 * category URL and the shared objects passed to the constructor. instantiateItem creates and
 * attaches a browser, and destroyItem detaches it. setPrimaryItem records the shown page in the
 * browser field, pausing the old one and resuming the new one. getItemPosition returns
 * POSITION_NONE, so notifyDataSetChanged rebuilds every page.
 */
package com.renlavel.intelligence.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppHelper;
import app.storage.ShellPreferences;
import app.request.AccountApi;
import com.renlavel.intelligence.component.QmcBrowser;
import com.renlavel.intelligence.controller.service.SimpleQueryService;
import com.renlavel.intelligence.model.NewsCategoryBean;
import com.renlavel.intelligence.model.UserInfoManager;

import java.util.List;

public class InformationAdapter extends PagerAdapter {

	private List<NewsCategoryBean> items;
	private AppHelper publicMethod;
	private UserInfoManager userUtils;
	private ShellPreferences browserCallback;
	private AccountApi httpCommonInterface;
	private SimpleQueryService userCenterService;
	private Context context;

	public InformationAdapter(Context context, List<NewsCategoryBean> items,AppHelper publicMethod,UserInfoManager userUtils,ShellPreferences browserCallback,AccountApi httpCommonInterface,SimpleQueryService userCenterService) {
		this.context = context;
		this.items = items;
		this.publicMethod = publicMethod;
		this.userUtils =userUtils;
		this.browserCallback = browserCallback;
		this.httpCommonInterface = httpCommonInterface;
		this.userCenterService=userCenterService;
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return items == null ? 0 : items.size();
	}
	/**
	 * The page currently shown, as last set by setPrimaryItem; null until the pager first reports
	 * a primary item.
	 */
	private QmcBrowser browser;
	
	@SuppressWarnings("unused")
	public QmcBrowser getCurrentBrowser() {
		return browser;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return object == view;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View browser = createBrowser(position);
		container.addView(browser);
		return browser;
	}
	
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// Acts only when the primary page changes: moving from page 0 to page 1 pauses browser 0,
		// then stores and resumes browser 1. Repeated calls for the same page do nothing.
		QmcBrowser view = (QmcBrowser)object;
		if (null != browser) {
			if (browser != view) {
				browser.onPause();
			}
		}
		if (browser != view) {
			browser = view;
			if (null != browser) {
				browser.onResume();
			}
		}
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return items.get(position).getTitle();
	}
	
	/**
	 * A new browser is made on each call, and the three setters run before it is returned, so the
	 * browser has them before instantiateItem adds it to the container.
	 */
	protected View createBrowser(int position) {
		QmcBrowser browser = QmcBrowser.newInstance(context, items.get(position).getUrl(), publicMethod, browserCallback);
		browser.setUserCenterService(userCenterService);
		browser.setHttpCommonInterface(httpCommonInterface);
		browser.setUserUtils(userUtils);
		return browser;
	}


	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
