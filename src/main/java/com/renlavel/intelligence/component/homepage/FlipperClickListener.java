/*
 * Routes a tap on a home banner page to a deep link. The tapped position is looked up in the
 * owning HomeAdFlipperLayout's list. A non-empty goto value is routed as it is; otherwise the goto
 * page is routed after a missing scheme is added.
 */
package com.renlavel.intelligence.component.homepage;

import android.view.View;

import app.util.DeepLinkRouter;
import app.util.TextUtil;

import com.renlavel.intelligence.component.mzbanner.MZBannerView;
import com.renlavel.intelligence.model.FlipperImgBean;

class FlipperClickListener implements MZBannerView.BannerPageClickListener {
    final HomeAdFlipperLayout layout;

    FlipperClickListener(HomeAdFlipperLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPageClick(View view, int position) {
        // Positions outside the list, or a null list, are ignored, so a stale page index cannot
        // reach get().
        if (this.layout.mListData != null && position >= 0 && position < this.layout.mListData.size()) {
            FlipperImgBean bean = (FlipperImgBean) this.layout.mListData.get(position);
            try {
                if (TextUtil.isNotEmpty(bean.getGotoValue())) {
                    String linkUrl = bean.getGotoValue();
                    DeepLinkRouter.routeUrl(this.layout.context, linkUrl);
                } else {
                    String linkUrl = bean.getGotoPage();
                    if (!linkUrl.contains("qmcai://") && !linkUrl.contains("http://") && !linkUrl.contains("https://")) {
                        linkUrl = "qmcai://" + linkUrl;
                    }
                    DeepLinkRouter.routeUrl(this.layout.context, linkUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
