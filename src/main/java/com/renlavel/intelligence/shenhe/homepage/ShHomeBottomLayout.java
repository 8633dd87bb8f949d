/*
 * Bottom homepage section with a hot-information list and three buttons. The constructor inflates
 * sh_home_bottom_layout and finds the views, then attaches this as click listener, so initView
 * must run before addListener. onClick sends the more button to ShInformationActivity and the
 * other two buttons to ActionDetailActivity with a URL from AppConfig. setIndexInformation shows
 * or hides the list and its title, and fills the list adapter.
 */
package com.renlavel.intelligence.shenhe.homepage;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.adapter.InformationListAdapter;
import com.renlavel.intelligence.component.QmListView;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.model.IndexInfoBean;
import com.renlavel.intelligence.shenhe.activity.ShInformationActivity;
import com.renlavel.intelligencea.R;

public class ShHomeBottomLayout extends LinearLayout implements View.OnClickListener{

    private RelativeLayout hotInfoTitleLayout;
    private QmListView hotInfoListView;

    private TextView moreBtn;
    private LinearLayout zlkBtn;
    private LinearLayout tzjqBtn;

    /**
     * Created on the first non-empty setIndexInformation call and reused afterwards.
     */
    private InformationListAdapter indexInfoAdapter;
    private IndexInfoBean indexInfoBean;
    private Context context;


    public ShHomeBottomLayout(Context context) {
        this(context,null);
    }

    public ShHomeBottomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShHomeBottomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        addListener();
    }

    private void initView(){
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.sh_home_bottom_layout,this);
        hotInfoTitleLayout= (RelativeLayout) findViewById(R.id.hotInfoTitleLayout);
        hotInfoListView = (QmListView) findViewById(R.id.hotInfoListView);

        moreBtn = (TextView) findViewById(R.id.moreBtn);
        zlkBtn = (LinearLayout) findViewById(R.id.zlkBtn);
        tzjqBtn = (LinearLayout) findViewById(R.id.tzjqBtn);

        hotInfoListView.setFocusable(false);
    }

    private void addListener(){
        moreBtn.setOnClickListener(this);
        zlkBtn.setOnClickListener(this);
        tzjqBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Ids not listed fall through the switch and do nothing; the three buttons registered in
        // addListener are the views that reach here.
        switch (id){
            case R.id.moreBtn:
                //资讯页
                Intent intent = new Intent(context,ShInformationActivity.class);
                context.startActivity(intent);
                break;
            case R.id.zlkBtn:
                turnToWebActivity(AppConfig.zqzlkLeagueListUrl);
                break;
            case R.id.tzjqBtn:
                turnToWebActivity(AppConfig.caipiaoClassUrl);
                break;

        }
    }

    /**
     * Unlike the banner click path, this adds no FLAG_ACTIVITY_NEW_TASK, so it relies on the
     * constructor's context being an Activity.
     */
    private void turnToWebActivity(String linkUrl) {
        Intent intent=new Intent(context,ActionDetailActivity.class);
        intent.putExtra("linkUrl", linkUrl);
        context.startActivity(intent);
    }

    public void setIndexInformation(IndexInfoBean indexInfoBean){
        this.indexInfoBean = indexInfoBean;
        // A null bean, a null list or an empty list all hide the title and list together, and the
        // adapter is left as it was.
        if(indexInfoBean == null || indexInfoBean.getList() ==null || indexInfoBean.getList().size() ==0){
            setHotInfoViewState(View.GONE);
            return;
        }
        setHotInfoViewState(View.VISIBLE);
        // The first non-empty data builds the adapter and attaches it to the list; later calls
        // only hand the new list to the existing adapter through setInformations.
        if(indexInfoAdapter == null){
            indexInfoAdapter = new InformationListAdapter(context,indexInfoBean.getList());
            hotInfoListView.setAdapter(indexInfoAdapter);
        }else{
            indexInfoAdapter.setInformations(indexInfoBean.getList());
        }


    }

    /**
     * The title row and the list always share one visibility value; for example, View.GONE hides
     * both.
     */
    public void setHotInfoViewState(int state){
        hotInfoTitleLayout.setVisibility(state);
        hotInfoListView.setVisibility(state);
    }

}
