/*
 * Opens the web detail screen for a tapped ad banner page. The tapped position is looked up in the
 * owning ShHomeAdFlipperLayout's mListData, and that item's goto value is passed as the "linkUrl"
 * extra of ActionDetailActivity.
 */
package com.renlavel.intelligence.shenhe.homepage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.component.mzbanner.MZBannerView;
import com.renlavel.intelligence.shenhe.ShFlipperImgBean;

/**
 * Banner点击跳转
 */
class AdBannerClickListener implements MZBannerView.BannerPageClickListener
{
    final ShHomeAdFlipperLayout layout;

    AdBannerClickListener(ShHomeAdFlipperLayout layout)
    {
        this.layout = layout;
    }


    @Override
    public void onPageClick(View view, int position) {

        // Taps that arrive before setDataList has stored a list are ignored.
        if (AdBannerClickListener.this.layout.mListData == null) {
            return;
        }
        ShFlipperImgBean shFlipperImgBean = AdBannerClickListener.this.layout.mListData.get(position);
        try {
            // Only values containing "http" are opened; an empty goto value, or one without that
            // substring, leaves the tap without effect.
            if (TextUtils.isEmpty(shFlipperImgBean.getGotoValue()) || !shFlipperImgBean.getGotoValue().contains("http"))
            {
                return;
            }

            Intent intent = new Intent(AdBannerClickListener.this.layout.context, ActionDetailActivity.class);
            intent.putExtra("linkUrl", shFlipperImgBean.getGotoValue());
            // The flag lets startActivity succeed even when the layout's context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AdBannerClickListener.this.layout.context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
