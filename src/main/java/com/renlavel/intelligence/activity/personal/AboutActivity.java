/*
 * Shows the about screen with a title, the app version from AppConfig and some tappable entries. A
 * single onClick handler dispatches taps by view id. It either finishes the activity or opens
 * ActionDetailActivity with the URL for the service clause or the user agreement. The view fields
 * are filled by AboutActivity_ViewBinding, so they must be bound before initViews touches them.
 */
package com.renlavel.intelligence.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.storage.ShellPreferences;

import butterknife.BindView;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligencea.R;

public class AboutActivity extends QmBaseActivity implements View.OnClickListener {

    @Inject
    private ShellPreferences shelw;

    @BindView(R.id.commonBackBtn)
    Button commonBackBtn;
    @BindView(R.id.centerTopTitle)
    TextView topCenterTitle;
    @BindView(R.id.textVersion)
    TextView textVersion;
    @BindView(R.id.btnServiceClause)
    TextView btnServiceClause;
    @BindView(R.id.btnUserAgreement)
    TextView btnUserAgreement;
    @BindView(R.id.textCompanyNet)
    TextView textCompanyNet;
    @BindView(R.id.textCompanyPhone)
    TextView textCompanyPhone;
    @BindView(R.id.textCompany)
    TextView textCompany;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews dereferences the bound view fields, so it must run only once those fields are
        // set; a null field here would throw NullPointerException.
        initViews();
    }

    @Override
    protected int getContentView() {
        return R.layout.setting_about_red;
    }

    private void initViews() {
        commonBackBtn.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topCenterTitle.setText("关于");
        // The label is "版本:v" followed by AppConfig.VERSION_NAME, so a version name of 2.1 shows
        // as 版本:v2.1.
        textVersion.setText("版本:v" + AppConfig.VERSION_NAME);
        bindListeners();
    }

    private void bindListeners() {
        // All registered views share this activity as listener, so each id set here needs a
        // matching case in onClick; an id with no case is ignored there.
        commonBackBtn.setOnClickListener(this);
        btnServiceClause.setOnClickListener(this);
        btnUserAgreement.setOnClickListener(this);
        textCompanyNet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commonBackBtn:
                goBack();
                break;
            case R.id.btnServiceClause:
                openLinkPage(0);
                break;
            case R.id.btnUserAgreement:
                openLinkPage(1);
                break;
            case R.id.textCompanyNet:
                onCompanyNetClick();
                break;
        }
    }

    private void onCompanyNetClick() {
    }


    public void goBack() {
        AboutActivity.this.finish();
    }


    /**
     * 打开服务条款或用户协议页面
     *
     * @param position => 0:服务条款, 1:用户协议
     */
    private void openLinkPage(int position) {
        // Only 0 selects the service clause URL; any other position, not just 1, falls to the user
        // agreement URL.
        String url = position == 0 ? AppConfig.SERVICE_CLAUSE_URL : AppConfig.USER_AGREEMENT_URL;
        Intent intent = new Intent(this, ActionDetailActivity.class);
        // The URL travels under the "linkUrl" extra key, so the receiving screen has to look it up
        // under that same key.
        intent.putExtra("linkUrl",url);
        startActivity(intent);
    }
}
