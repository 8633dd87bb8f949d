/*
 * Shows an option name and its odds, then colours them and picks a background by checking the
 * option against two strings. winningOptions is searched with contains, a substring test, and
 * resultOption is compared with equals. In the first two branches below, the option is in
 * winningOptions and either equals resultOption or no result is set. Both give red text on the
 * zhong background. In winningOptions but a different result gives plain text on no_zhong. Equal
 * only to the result gives red text on the result background. Otherwise plain text on a
 * transparent fill.
 */
package com.renlavel.intelligence.component.expert;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.intelligence.R;

/**
 * setOddsInfo is the only way content gets in; the view adds nothing to what the inflated layout
 * provides.
 */
public class OddsBtn extends LinearLayout implements View.OnClickListener {


    private Context mContext;
    private TextView oddsOptionsVieww;
    private TextView oddsView;
    private LinearLayout oddsBtnLayout;

    public OddsBtn(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public OddsBtn(Context context) {
        this(context,null);
    }

    public OddsBtn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.expert_recommed_detail_custom_btn_view,this);
        oddsBtnLayout = (LinearLayout) findViewById(R.id.oddsBtnLayout);
        // Both text views are looked up inside oddsBtnLayout, so the layout must keep them as
        // children of that container.
        oddsOptionsVieww = (TextView) oddsBtnLayout.findViewById(R.id.oddsOptionsVieww);
        oddsView = (TextView) oddsBtnLayout.findViewById(R.id.oddsView);
    }

    /**
     * Example: option "3", winningOptions "3,1" and resultOption "1" fall to the third branch,
     * because "3,1" contains "3" but the result is not "3".
     */
    public void setOddsInfo(String option,String optionName,String oddsCount,String winningOptions,String resultOption) {
        try {
            oddsOptionsVieww.setText(optionName);
            oddsView.setText(oddsCount);
            setBackgroundResource(0);
            if(!TextUtils.isEmpty(winningOptions)&&winningOptions.contains(option)&&!TextUtils.isEmpty(resultOption)&& resultOption.equals(option)) {
                oddsOptionsVieww.setTextColor(mContext.getResources().getColor(R.color.app_common_red));
                oddsView.setTextColor(mContext.getResources().getColor(R.color.app_common_red));
                setBackgroundResource(R.drawable.expert_recommend_event_zhong);
            }else if(TextUtils.isEmpty(resultOption)&&!TextUtils.isEmpty(winningOptions)&&winningOptions.contains(option)) {
                oddsOptionsVieww.setTextColor(mContext.getResources().getColor(R.color.app_common_red));
                oddsView.setTextColor(mContext.getResources().getColor(R.color.app_common_red));
                setBackgroundResource(R.drawable.expert_recommend_event_zhong);
            }else if(!TextUtils.isEmpty(winningOptions)&&winningOptions.contains(option)) {
                oddsOptionsVieww.setTextColor(mContext.getResources().getColor(R.color.export_name_text_color));
                oddsView.setTextColor(mContext.getResources().getColor(R.color.export_name_text_color));
                setBackgroundResource(R.drawable.expert_recommend_event_no_zhong);
            }else if(!TextUtils.isEmpty(resultOption)&& resultOption.equals(option)) {
                oddsOptionsVieww.setTextColor(mContext.getResources().getColor(R.color.app_common_red));
                oddsView.setTextColor(mContext.getResources().getColor(R.color.app_common_red));
                setBackgroundResource(R.drawable.expert_recommend_event_result);
            }else {
                oddsOptionsVieww.setTextColor(mContext.getResources().getColor(R.color.export_name_text_color));
                oddsView.setTextColor(mContext.getResources().getColor(R.color.export_name_text_color));
                setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            }
        }catch (Exception e){
            // Any exception while setting text, colours or backgrounds is printed and swallowed,
            // leaving the view as far as it got.
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {

    }
}
