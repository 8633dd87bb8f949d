/*
 * Lists the entries built by DecryptListProvider in a vertical RecyclerView and attaches a click
 * listener constructed with this activity. openLink is package-private, so a class in this package
 * that holds the activity can route an entry's address through it.
 */
package com.renlavel.intelligence.shenhe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.adapter.DecryptInfoAdapter;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.model.DecryptInfoBean;
import com.renlavel.intelligence.shenhe.manager.DecryptListProvider;
import com.renlavel.intelligencea.R;

import java.util.List;

/**
 * 审核版第二个标签页：功能列表，点击一行打开它的页面。
 */
public class ShTabDecryptActivity extends QmBaseActivity {

    List<DecryptInfoBean> decryptInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is built once in onCreate, and the adapter receives this same list.
        decryptInfos = DecryptListProvider.buildDecryptList();
        DecryptInfoAdapter adapter = new DecryptInfoAdapter(decryptInfos, this);
        adapter.setItemListener(new DecryptItemClickListener(this));
        RecyclerView list = (RecyclerView) findViewById(R.id.decryptRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.sh_decrypt_layout;
    }

    /** The news row opens the news screen; a web address opens in the H5 container. */
    void openLink(String url) {
        // An empty or null address returns without starting any screen.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only an exact, case-sensitive match with AppConfig.informationPath opens the news
        // screen. Any other text, even one that differs only by an added trailing slash, goes to
        // ActionDetailActivity under the extra key "linkUrl".
        if (AppConfig.informationPath.equals(url)) {
            startActivity(new Intent(this, ShInformationActivity.class));
        } else {
            Intent intent = new Intent(this, ActionDetailActivity.class);
            intent.putExtra("linkUrl", url);
            startActivity(intent);
        }
    }
}
