/*
 * Ad banner strip. The constructor inflates home_ad_layout, finds the MZBannerView and registers
 * the click and page listeners, after which setDataList supplies the images. The listeners and the
 * holder creator get this layout and read its package-private context and mListData, so the list
 * stored by setDataList is the one clicks resolve against. Each page is drawn by a
 * BannerImageHolder that loads the item's drawable id with Picasso.
 */
package com.renlavel.intelligence.shenhe.homepage;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renlavel.intelligence.component.mzbanner.holder.MZViewHolder;

import com.renlavel.intelligence.component.mzbanner.MZBannerView;
import com.renlavel.intelligence.shenhe.ShFlipperImgBean;
import com.renlavel.intelligencea.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShHomeAdFlipperLayout extends LinearLayout {

    private MZBannerView mzBannerView;
    Context context;
    /**
     * Set by setDataList, including to null or empty, and read by AdBannerClickListener when a
     * page is tapped.
     */
    List<ShFlipperImgBean> mListData;

    public ShHomeAdFlipperLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShHomeAdFlipperLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShHomeAdFlipperLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated content directly to this LinearLayout, so
        // findViewById below can find the banner.
        mInflater.inflate(R.layout.home_ad_layout, this);
        mzBannerView = (MZBannerView) findViewById(R.id.mzBannerView);
        initBannerView();
    }

    private void initBannerView() {
        mzBannerView.setBannerPageClickListener(new AdBannerClickListener(this));
        mzBannerView.addPageChangeListener(new AdPageChangeListener(this));
    }

    public void setDataList(List<ShFlipperImgBean> list) {
        this.mListData = list;
        // A null or empty list returns before setPages, leaving the banner's pages untouched.
        if (mListData == null || mListData.size() == 0) {
            return;
        }

        // With one image there is nothing to cycle through, so looping and the page indicator are
        // turned off; two or more images turn both on.
        if (mListData.size() == 1) {
            // 只有一张图的时候
            mzBannerView.setCanLoop(false);
            mzBannerView.setIndicatorVisible(false);
        } else {
            mzBannerView.setCanLoop(true);
            mzBannerView.setIndicatorVisible(true);
        }

        mzBannerView.setPages(mListData, new AdHolderCreator(this));
    }

    /**
     * 广告图片
     */
    public static class BannerImageHolder implements MZViewHolder<ShFlipperImgBean> {
        /**
         * Assigned in createView and used by onBind, so createView must run for a holder before it
         * is bound.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            imageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, ShFlipperImgBean data) {
            // 数据绑定
            Picasso.with(context)
                    .load(data.getDrawAbleId())
                    .placeholder(R.drawable.ad_default_bg)
                    .error(R.drawable.ad_default_bg)
                    .into(imageView);
        }
    }

}
