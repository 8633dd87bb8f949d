/*
 * Lays out banner pages in a ViewPager so the centred page is full size and its neighbours shrink
 * to minScale and slide inward toward it. Each transformPage call first corrects the pager
 * position for left padding, then handles one of three ranges (left, middle, right) by setting
 * scale and translationX. The padding ratio, page width and shift distance are computed on first
 * use and cached in fields.
 */
package com.renlavel.intelligence.component.mzbanner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CoverModeTransformer implements ViewPager.PageTransformer {

    /**
     *位移距离
     */
    private float shiftDistance = 0;

    /**
     *页面宽度
     */
    private float pageWidth = 0;

    /**
     * 最大缩放比例
     */
    private float maxScale = 1f;

    /**
     * 最小缩放比例
     */
    private float minScale = 0.9f;

    /**
     * 展示距离
     */
    private int translationOffset;


    private float paddingRatio = 0;

    private ViewPager viewPager;

    public CoverModeTransformer(ViewPager viewPager) {
        this.viewPager = viewPager;

    }

    @Override
    public void transformPage(View view, float position) {

        float correctedPosition;

        if (paddingRatio == 0) {
            float paddingLeft = viewPager.getPaddingLeft();
            float paddingRight = viewPager.getPaddingRight();
            float width = viewPager.getMeasuredWidth();
            // Position is measured from the content edge, so left padding offsets it; e.g. width
            // 1000 with 100 padding each side gives 100 / 800 = 0.125, subtracted so the page
            // centred in the padded area reads 0. The ratio is recomputed on every call while it
            // is still 0.
            paddingRatio = paddingLeft / (width - paddingLeft - paddingRight);
        }

        correctedPosition = position - paddingRatio;

        //根据view宽度计算位移距离
        if (pageWidth == 0) {
            pageWidth = view.getWidth();
            // With scales 1 and 0.9 this is 0.05 of the width, e.g. 50 px for a 1000 px page, so a
            // shrunk neighbour slides in by the width lost to scaling.
            shiftDistance = (2 - maxScale - minScale) * pageWidth / 2;

        }
        //左边视图
        if (correctedPosition <= -1.0f) {
            view.setTranslationX(shiftDistance + translationOffset);
            view.setScaleX(minScale);
            view.setScaleY(minScale);
        }
        //中间视图
        else if (correctedPosition <= 1.0) {

            // Scale falls linearly from maxScale at 0 to minScale at ±1; at 0.5 it is 0.9 + 0.1 ×
            // 0.5 = 0.95.
            float scale = (maxScale - minScale) * Math.abs((1 - Math.abs(correctedPosition)));

            float tmp = (-shiftDistance) * correctedPosition;


            //位移关键部分
            if (correctedPosition <= -0.5) {
                // Past half a page the extra translationOffset ramps from 0 at -0.5 to its full
                // value at -1, so the value meets the left-view branch without a jump.
                view.setTranslationX(tmp + translationOffset * Math.abs(Math.abs(correctedPosition) - 0.5f) / 0.5f);
            }
            //位移关键部分
            else if (correctedPosition <= 0.0f) {
                view.setTranslationX(tmp);
            }
            //位移关键部分
            else if (correctedPosition >= 0.5) {
                // Mirror of the left ramp, reaching -shiftDistance - translationOffset at 1 to
                // match the right-view branch.
                view.setTranslationX(tmp - translationOffset * Math.abs(Math.abs(correctedPosition) - 0.5f) / 0.5f);
            } else {
                view.setTranslationX(tmp);
            }

            view.setScaleX((float) (minScale + scale));
            view.setScaleY((float) (minScale + scale));
        }
        //右边视图
        else {
            view.setScaleX(minScale);
            view.setScaleY(minScale);

            view.setTranslationX(-shiftDistance - translationOffset);
        }
    }
}
