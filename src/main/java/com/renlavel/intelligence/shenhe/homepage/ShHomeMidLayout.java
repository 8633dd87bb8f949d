/*
 * Middle homepage section with three cells, a more button and a hot-match list. The constructor
 * inflates sh_home_mid_layout and looks up the views. It then registers this as click listener,
 * plus a MidItemClickListener on the list that reads the package-private context and mList.
 * setHotMatchData stores the matches and fills or hides the list. onClick opens two web pages or a
 * ranking screen, or switches the hosting ShenHeMainActivity to another tab.
 */
package com.renlavel.intelligence.shenhe.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavel.intelligence.activity.analysis.BiFaBusinessRankingActivity;
import com.renlavel.intelligence.shenhe.activity.ShenHeMainActivity;
import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.adapter.MatchLiveAdapter;
import com.renlavel.intelligence.component.QmListView;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.model.MatchLiveData;
import com.renlavel.intelligencea.R;

import java.util.List;

public class ShHomeMidLayout  extends LinearLayout implements View.OnClickListener {

    private MatchLiveAdapter hotMatchAdapter;
    private QmListView hotListView;

    private RelativeLayout hotMatchTitleLayout;
    private TextView moreBtn;

    private RelativeLayout firstCell;
    private RelativeLayout secondCell;
    private RelativeLayout thirdCell;

    /**
     * Stored by setHotMatchData, even when null or empty, and read by MidItemClickListener to
     * resolve a tapped row.
     */
    List<MatchLiveData> mList;

    Context context;
    public ShHomeMidLayout(Context context) {
        this(context,null);
    }

    public ShHomeMidLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShHomeMidLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        addListener();
    }

    private void initView(){
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.sh_home_mid_layout,this);

        hotMatchTitleLayout= (RelativeLayout) findViewById(R.id.hotMatchTitleLayout);
        moreBtn = (TextView) findViewById(R.id.moreBtn);
        hotListView = (QmListView) findViewById(R.id.hotMatchListView);

        firstCell = (RelativeLayout) findViewById(R.id.firstCell);
        secondCell = (RelativeLayout) findViewById(R.id.secondCell);
        thirdCell = (RelativeLayout) findViewById(R.id.thirdCell);

        hotListView.setFocusable(false);
    }

    private void addListener(){
        moreBtn.setOnClickListener(this);
        firstCell.setOnClickListener(this);
        secondCell.setOnClickListener(this);
        thirdCell.setOnClickListener(this);

        hotListView.setOnItemClickListener(new MidItemClickListener(this));

    }



    public void setHotMatchData(List<MatchLiveData> list){
        mList = list;
        // A null or empty list hides both the title row and the list, and keeps the existing
        // adapter unchanged.
        if(list == null || list.size() == 0){
            hotMatchTitleLayout.setVisibility(View.GONE);
            hotListView.setVisibility(View.GONE);
            return;
        }
        // The title row stays GONE here too, so after this method it is hidden whether or not
        // there are matches.
        hotMatchTitleLayout.setVisibility(View.GONE);
        hotListView.setVisibility(View.VISIBLE);
        // The adapter is built on the first non-empty list; after that, the same adapter gets the
        // new list and is told to redraw through notifyDataSetChanged.
        if(hotMatchAdapter == null){
            hotMatchAdapter = new MatchLiveAdapter(list,context);
            hotListView.setAdapter(hotMatchAdapter);
        }else{
            hotMatchAdapter.setMatches(list);
            hotMatchAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            // The first and second cells open web pages at AppConfig.poissonUrl and
            // AppConfig.eloUrl; the third opens the ranking screen.
            case R.id.firstCell:
                turnToH5(AppConfig.poissonUrl);
                break;
            case R.id.secondCell:
                turnToH5(AppConfig.eloUrl);
                break;
            case R.id.thirdCell:
                turnToRanking();
                break;
            // This view runs in ShenheTabIndexActivity, a tab hosted by ShenHeMainActivity.
            case R.id.moreBtn:
                //切换到主页的第二个标签
                ShenHeMainActivity mainActivity = (ShenHeMainActivity) ((Activity) context).getParent();
                // Works only when context is an Activity whose getParent() is a
                // ShenHeMainActivity, as in the tab setup described above.
                mainActivity.selectTab(1);
                break;
        }
    }

    /**
     * 跳转排行榜
     */
    private void turnToRanking() {
        Intent intent = new Intent(context, BiFaBusinessRankingActivity.class);
        // Marks the launch with the boolean extra isFromIndex set to true.
        intent.putExtra("isFromIndex",true);
        context.startActivity(intent);
    }

    /**
     * Same launch as the bottom layout's web helper: ActionDetailActivity with the URL in
     * "linkUrl" and no extra intent flags.
     */
    private void turnToH5(String linkUrl) {
        Intent intent=new Intent(context, ActionDetailActivity.class);
        intent.putExtra("linkUrl", linkUrl);
        context.startActivity(intent);
    }

}
