/*
 * Bottom section of the home page, holding a hot-news list with a title and footer, plus a "more"
 * button. The constructor inflates home_bottom_layout and looks up the views before attaching the
 * click listener, so initView must run first. setIndexInformation shows and fills the hot-news
 * views when the bean has items. Otherwise it hides all three through setHotInfoViewState. The
 * "more" button opens the information activity by class name.
 */
package com.renlavel.intelligence.component.homepage;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.adapter.InformationListAdapter;
import com.renlavel.intelligence.component.QmListView;
import com.renlavel.intelligence.model.IndexInfoBean;
import com.renlavel.intelligencea.R;

public class HomeBottomLayout extends LinearLayout implements View.OnClickListener {

    private Context context;
    private QmListView hotInfoListView;
    private RelativeLayout hotInfoTitleLayout;
    private FrameLayout hotInfoBottomLayout;
    private TextView moreBtn;
    private InformationListAdapter indexInfoAdapter;
    /**
     * Holds the last bean passed to setIndexInformation, kept even when it is null or empty.
     */
    private IndexInfoBean indexInfoBean;


    public HomeBottomLayout(Context context) {
        this(context, null);
    }

    public HomeBottomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeBottomLayout(Context context, @Nullable AttributeSet attrs, int def) {
        super(context,attrs,def);
        this.context = context;
        initView();
        addListener();
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_bottom_layout, this);
        hotInfoTitleLayout = (RelativeLayout) findViewById(R.id.hotInfoTitleLayout);
        hotInfoListView = (QmListView) findViewById(R.id.hotInfoListView);
        hotInfoBottomLayout = (FrameLayout) findViewById(R.id.hot_info_bottom_layout);
        moreBtn=(TextView)findViewById(R.id.moreBtn);
        hotInfoListView.setFocusable(false);
    }

    private void addListener() {
        moreBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // moreBtn is the only view registered with this listener, so other ids fall through with
        // no action.
        switch (v.getId()) {
            case R.id.moreBtn:
                // The target is named by a string rather than a class literal, so renaming
                // InformationActivity is not caught at compile time.
                Intent indexInfoIntent = new Intent().setClassName(context, "com.renlavel.intelligence.activity.information.InformationActivity");
                context.startActivity(indexInfoIntent);
                break;
        }

    }

    //火热资讯点击事件
    private void turnToWebActivity(String mUrl) {
        // Passes the URL under the "linkUrl" extra, the same key that HomeMidLayout's turnToH5
        // uses for ActionDetailActivity.
        Intent intent = new Intent(context, ActionDetailActivity.class);
        intent.putExtra("linkUrl", mUrl);
        context.startActivity(intent);
    }


    //首页热门资讯列表
    public void setIndexInformation(IndexInfoBean indexInfoBean) {
        this.indexInfoBean = indexInfoBean;
        if (indexInfoBean != null&&indexInfoBean.getList()!=null&&indexInfoBean.getList().size()!=0) {
            setHotInfoViewState(View.VISIBLE);
            // The adapter is created on the first non-empty data. Later calls hand the new list to
            // setInformations instead of building a new adapter.
            if (indexInfoAdapter == null) {
                indexInfoAdapter = new InformationListAdapter(context, indexInfoBean.getList());
                hotInfoListView.setAdapter(indexInfoAdapter);
            } else {
                indexInfoAdapter.setInformations(indexInfoBean.getList());
            }
        } else {
            setHotInfoViewState(View.GONE);
        }
    }

    /**
     * The title, list and footer always share one visibility value. Callers pass View.VISIBLE,
     * INVISIBLE or GONE.
     */
    public void setHotInfoViewState(int visibility) {
        hotInfoTitleLayout.setVisibility(visibility);
        hotInfoListView.setVisibility(visibility);
        hotInfoBottomLayout.setVisibility(visibility);
    }



}
