/*
 * Shows a match's odds and Kelly rows in a list under a header. Both rows come from one filtered
 * list of OddsKellyBean items. setData runs the data through the saved company filter and hands
 * the same list to both adapters. Tab clicks from the header either swap which adapter the
 * wrapping header/footer adapter shows or open the company picker. The preferences object from
 * setRwSharePreference is read on every refresh. setEventKey should be called before
 * setHeaderData, because the header only copies the key then.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import app.storage.ShellPreferences;
import app.util.NetworkUtils;

import com.renlavel.intelligence.activity.analysis.AnalysisOuPeiCompanyActivity;
import com.renlavel.intelligence.activity.analysis.ZqAnalysisBaseActivity;
import com.renlavel.intelligence.adapter.analysis.BaseAnalysisAdapter;
import com.renlavel.intelligence.adapter.analysis.OuPeiKellyAdapter;
import com.renlavel.intelligence.adapter.analysis.OuPeiOddsAdapter;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.model.analysis.OddsKellyBean;
import com.renlavel.intelligence.model.analysis.OuPeiData;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.List;

public class AnalysisOuPeiContentLayout extends BaseAnalysisListLayout<OuPeiData> implements BaseAnalysisLayout.OnTabClickListener {

    /**
     * The header sends these action strings to onTabClicked, and each one picks a branch of the
     * switch there.
     */
    public static final String CLICK_ACTION_ODDS = "action_oupei_odds";
    public static final String CLICK_ACTION_KELLY = "action_oupei_kelly";
    public static final String CLICK_ACTION_FILTER = "action_oupei_company";

    /**
     * Both adapters always hold the same filtered list; mCurrentAdapter points at whichever one
     * the chosen tab shows.
     */
    private BaseAnalysisAdapter ouPeiOddsAdapter;
    private BaseAnalysisAdapter ouPeiKellyAdapter;

    @BindView(R.id.oddsTips)
    protected TextView tipView;
    String dataType = "standardDetail";
    private String eventKey = "";
    String eventId = "";
    String lottId = "";
    ShellPreferences shellRw;
    OuPeiData mOuPeiData;

    public AnalysisOuPeiContentLayout(Context context) {
        super(context);
    }

    public AnalysisOuPeiContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalysisOuPeiContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getResContentLayout() {
        return R.layout.analysis_zq_ou_pei_content_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // The odds adapter is current at start, to match the odds tab.
        ouPeiOddsAdapter = new OuPeiOddsAdapter(mContext);
        ouPeiKellyAdapter = new OuPeiKellyAdapter(mContext);
        mCurrentAdapter = ouPeiOddsAdapter;
        setAdapter();
        addListener();
    }

    @Override
    protected void initHeaderView() {
        mHeaderView = AnalysisOuPeiHeader.inflater(mContext);
        ((AnalysisOuPeiHeader) mHeaderView).setTabClickListener(this);
    }

    @Override
    protected void initFooterView() {
        // do nothing
    }

    /**
     * Joins the two values with a comma; for example ("A", "12:00") gives "A,12:00".
     */
    public void setEventKey(String companyName, String time) {
        eventKey = companyName + "," + time;
    }

    @Override
    public void setHeaderData(List<View> data) {
        ((AnalysisOuPeiHeader) mHeaderView).setEventKey(eventKey);
        ((AnalysisOuPeiHeader) mHeaderView).setData(data);
    }

    @Override
    public void setData(OuPeiData data) {
        // When the data is null or has no odds rows, the header shows its no-data text and both
        // adapters are emptied. Otherwise the filtered list fills both adapters. tipView is only
        // ever made visible here and never hidden again.
        mOuPeiData = data;
        if (mOuPeiData == null
                || mOuPeiData.getOddsKellys() == null
                || mOuPeiData.getOddsKellys().size() == 0) {
            ((AnalysisOuPeiHeader) mHeaderView).setDefaultView(View.VISIBLE);
            ouPeiOddsAdapter.setItems((List) null);
            ouPeiKellyAdapter.setItems((List) null);
        } else {
            if (mOuPeiData.isPlayTxt()) {
                tipView.setVisibility(View.VISIBLE);
            }
            ((AnalysisOuPeiHeader) mHeaderView).setDefaultView(View.GONE);
            reFreshAdapter();
            mHeaderFooterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The ids are stored before the shared setData path runs.
     */
    public void setData(OuPeiData data, String eventId, String lottId) {
        this.eventId = eventId;
        this.lottId = lottId;
        setData(data);
    }

    public void reFreshAdapter() {
        // getFilterList reads mOuPeiData without a null check, so only call this once data is set,
        // as setData does.
        List<OddsKellyBean> list = getFilterList();
        ouPeiOddsAdapter.setItems(list);
        ouPeiKellyAdapter.setItems(list);
    }

    /**
     * The preference "oddsCompany" defaults to "-1", which returns the full list unchanged. An
     * empty value keeps only beans whose selected flag is "1". Any other value is split on ";" and
     * keeps selected beans plus those whose bsort matches an entry. For example, "3;7" with beans
     * of bsort 3 (unselected), 5 (selected) and 9 (unselected) keeps 3 and 5. A repeated entry
     * such as "3;3" adds the same bean twice, because the inner loop does not stop at the first
     * match.
     */
    List<OddsKellyBean> getFilterList() {
        List<OddsKellyBean> list = mOuPeiData.getOddsKellys();
        List<OddsKellyBean> newList = new ArrayList<>();
        try {
            String filterString = shellRw.getString("companyFilter", "oddsCompany", "-1");
            if (!"-1".equals(filterString)) {
                if (TextUtils.isEmpty(filterString)) {
                    for (OddsKellyBean bean : list) {
                        if ("1".equals(bean.getSelected())) {
                            newList.add(bean);
                        }
                    }
                    return newList;
                }
                String[] str = filterString.split(";");
                for (OddsKellyBean bean : list) {
                    if ("1".equals(bean.getSelected())) {
                        newList.add(bean);
                    } else {
                        for (int i = 0; i < str.length; i++) {
                            if (str[i].equals(bean.getBsort())) {
                                newList.add(bean);
                            }
                        }
                    }
                }
                return newList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void onTabClicked(String action) {
        // The filter action, or any unknown action, leaves mCurrentAdapter as it was, so the line
        // after the switch just sets the same adapter again.
        switch (action) {
            case CLICK_ACTION_ODDS:
                mCurrentAdapter = ouPeiOddsAdapter;
                break;
            case CLICK_ACTION_KELLY:
                mCurrentAdapter = ouPeiKellyAdapter;
                break;
            case CLICK_ACTION_FILTER:
                selectOddsCompany();
                break;
        }
        mHeaderFooterAdapter.setAdapter(mCurrentAdapter);
        // The action is forwarded to the outer listener after the local switch is done.
        if (tabClickListener != null) {
            tabClickListener.onTabClicked(action);
        }
    }

    private void selectOddsCompany() {
        // With no rows there is nothing to pick from, so a toast says either "network not
        // connected" or "no records", depending on connectivity.
        if (mOuPeiData == null
                || mOuPeiData.getOddsKellys() == null
                || mOuPeiData.getOddsKellys().size() == 0) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtil.showToastInternal(mContext, "网络未连接", Toast.LENGTH_SHORT);
            } else {
                ToastUtil.showToastInternal(mContext, "无记录", Toast.LENGTH_SHORT);
            }
        } else {
            Intent intent = new Intent(mContext, AnalysisOuPeiCompanyActivity.class);
            // The cast needs getOddsKellys to return an ArrayList. The cast on the next line needs
            // the context to be a ZqAnalysisBaseActivity; otherwise a ClassCastException is
            // thrown. The request code is 101.
            intent.putParcelableArrayListExtra("oddsData", (ArrayList<? extends Parcelable>) mOuPeiData.getOddsKellys());
            ((ZqAnalysisBaseActivity) mContext).startActivityForResult(intent, 101);
        }
    }

    private void addListener() {
        // Only the odds adapter gets an item click listener; Kelly rows have none.
        ouPeiOddsAdapter.setItemClickListener(new OuPeiItemClickListener(this));
    }

    public void setRwSharePreference(ShellPreferences shellRw) {
        this.shellRw = shellRw;
    }
}
