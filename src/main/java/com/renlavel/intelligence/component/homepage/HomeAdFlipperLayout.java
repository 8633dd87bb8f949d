/*
 * Home ad banner that inflates a layout holding an MZBannerView, wires its listeners and feeds it
 * FlipperImgBean pages. Construction inflates the layout, attaches the click and page listeners,
 * then installs one default bean, so the banner has a page before real data arrives. setDataList
 * replaces the shared mListData, which FlipperClickListener reads by position. It also switches
 * looping and the indicator according to the list size, and hands the pages to the banner through
 * FlipperHolderCreator. The created AdFlipperViewHolder loads each bean's image with Picasso.
 */
package com.renlavel.intelligence.component.homepage;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renlavel.intelligence.component.mzbanner.MZBannerView;
import com.renlavel.intelligence.component.mzbanner.holder.MZViewHolder;
import com.renlavel.intelligence.model.FlipperImgBean;
import com.renlavel.intelligencea.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomeAdFlipperLayout extends LinearLayout {

    private MZBannerView mzBannerView;
    /**
     * Package-visible so FlipperClickListener can map a clicked position to its bean; it holds the
     * list last passed to setDataList.
     */
    List<FlipperImgBean> mListData;
    Context context;
    public HomeAdFlipperLayout(@NonNull Context context) {
        this(context, null);
    }

    public HomeAdFlipperLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeAdFlipperLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }


    private void initView(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_ad_layout,this);
        mzBannerView = (MZBannerView) findViewById(R.id.mzBannerView);
        // Listeners are attached before setDefaultView, because setDefaultView already calls
        // setPages.
        initBannerView();
        setDefaultView();
    }

    private void setDefaultView(){
        if(mListData==null||mListData.size()==0){
            FlipperImgBean defaultBanner=new FlipperImgBean();
            defaultBanner.setDefault(true);
            defaultBanner.setGotoPage("qmcai://xshl_hlzx");
            if(mListData==null){
                mListData=new ArrayList<>();
            }
            mListData.add(defaultBanner);
            setDataList(mListData);
        }
    }


    private void initBannerView(){
            mzBannerView.setBannerPageClickListener(new FlipperClickListener(this));
            mzBannerView.addPageChangeListener(new FlipperPageChangeListener(this));

    }


    /**
     * A null or empty list is stored but not sent to the banner. The banner keeps its previous
     * pages, and the click listener then finds no bean for them.
     */
    public void setDataList(List<FlipperImgBean> mListData){
        this.mListData=mListData;
        if(null!=mListData&&mListData.size()!=0){
            // One page turns looping and the indicator off; two or more pages turn both on.
            if (mListData.size() == 1) {
                mzBannerView.setCanLoop(false);
                mzBannerView.setIndicatorVisible(false);
            } else {
                mzBannerView.setCanLoop(true);
                mzBannerView.setIndicatorVisible(true);
            }
            mzBannerView.setPages(mListData, new FlipperHolderCreator(this));
        }
    }

    /**
     * createView inflates banner_item and keeps its ImageView, so onBind must follow createView on
     * the same holder.
     */
    public static class AdFlipperViewHolder implements MZViewHolder<FlipperImgBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            imageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, final int position, final FlipperImgBean data) {
            // Default beans show a bundled drawable. Other beans load getUrl(), with ad_default_bg
            // as both placeholder and error image.
            if(data.isDefault()){
                Picasso.with(context).load(R.drawable.banner_default_image).into(imageView);
            }else{
                Picasso.with(context).load(data.getUrl()).
                        placeholder(R.drawable.ad_default_bg).
                        error(R.drawable.ad_default_bg).into(imageView);
            }
        }
    }
}
