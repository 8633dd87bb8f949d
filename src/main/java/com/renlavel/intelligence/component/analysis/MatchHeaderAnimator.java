/*
 * Moves, fades and recolours a match header's two team icons, two team names, VS label and
 * start-time label between their laid-out positions and a collapsed layout, in proportion to
 * scroll distance. create binds the child views; initialize records the names' widths, narrows the
 * name gap on small screens and attaches the two name layout listeners. Each onScroll fills in any
 * missing start and end positions, sets progress to |scrollY| / scrollRange and interpolates every
 * element. The name listeners write the package-visible name fields directly and call
 * updateHomeName or updateGuestName.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renlavel.intelligencea.R;

import app.util.DensityUtils;
import app.util.Logger;

/**
 * 赛事填充区域伸缩及动画实现
 */

public class MatchHeaderAnimator {


    private Context context;

    private FrameLayout homeTeamIcon;
    private FrameLayout guestTeamIcon;

    /**
     * 主队名称
     */
    TextView homeTeamName;
    /**
     * 客队名称
     */
    TextView guestTeamName;

    /**
     * 中间VS
     */
    private TextView vsView;


    private int gameTimeStartY;
    private int gameTimeEndY;

    /**
     * 赛事开始时间
     */
    private TextView gameTimeView;

    private int vsStartY;
    private int vsEndY;


    /**
     * Share of scrollRange covered by the last onScroll; it is not clamped, so scrolling beyond
     * scrollRange gives a value above 1 and carries elements past their end values.
     */
    private float progress;


    /**
     * Pixels between each name and the header's centre at the end position; adjustNamePositions
     * may lower it to 25 or 8, and the name end X values are derived from it.
     */
    private int nameGap=40;
    private int scrollRange;

    private int homeIconStartY;
    private int homeIconEndY;
    private int homeIconStartX;
    private int homeIconEndX;

    private int guestIconStartY;
    private int guestIconEndY;
    private int guestIconStartX;
    private int guestIconEndX;

    int homeNameStartX;
    int homeNameEndX;
    private int homeNameStartY;
    private int homeNameEndY;
    int guestNameStartX;
    private int guestNameEndX;
    private int guestNameStartY;
    private int guestNameEndY;

    /**
     * Each side of the header is a slot 0.4 of the screen wide: on a 1080 px screen a 200 px name
     * starts at (432 - 200) / 2 = 116.
     */
    private static final float WIDTH_RATIO = 0.4f; //屏幕宽度缩放比例
    private int screenWidth;//屏幕宽度

    /**
     * 主队名称宽度，用于判断文案长度是否发生了变化
     */
    int homeNameWidth;

    /**
     * 客队名称宽度，用于判断文案长度是否发生了变化
     */
    int guestNameWidth;


    public static MatchHeaderAnimator create(Context context, View view, int scrollRange) {
        return new MatchHeaderAnimator(context, view, scrollRange);
    }


    private MatchHeaderAnimator(Context context, View headerView, int scrollRange) {

        this.context = context;
        this.screenWidth = DensityUtils.getScreenWidth(context);
        this.scrollRange =scrollRange;
        bindViews(headerView);
    }


    private void bindViews(View headerView) {
        homeTeamIcon = (FrameLayout) headerView.findViewById(R.id.fl_home_team_icon);
        guestTeamIcon = (FrameLayout) headerView.findViewById(R.id.fl_guest_team_icon);
        homeTeamName = (TextView) headerView.findViewById(R.id.home_team_name);
        guestTeamName = (TextView) headerView.findViewById(R.id.guest_team_name);
        vsView = (TextView) headerView.findViewById(R.id.tv_vs);
        gameTimeView = (TextView) headerView.findViewById(R.id.game_time);
    }


    /**
     * 获取头部各元素初始位置
     */
    private void captureStartPositions() {
        // 0 means not yet captured, so each start value is read once, on the first onScroll; a
        // view whose real start is 0 is read again on every call.
        if (homeIconStartY == 0) {
            homeIconStartY = (int) homeTeamIcon.getY();
        }
        if (homeIconStartX == 0) {
            homeIconStartX = (int) homeTeamIcon.getX();
        }

        if (guestIconStartY == 0) {
            guestIconStartY = (int) guestTeamIcon.getY();
        }
        if (guestIconStartX == 0) {
            guestIconStartX = (int) guestTeamIcon.getX();
        }


        if (homeNameStartY == 0) {
            homeNameStartY = (int) homeTeamName.getY();
        }
        // Name start X is computed rather than read: it centres the name in its slot and moves the
        // view there at once.
        if(homeNameStartX == 0){
            //设置主客队名称起始位置
            homeNameStartX = (int) (screenWidth * WIDTH_RATIO - homeTeamName.getMeasuredWidth())/2;
            homeTeamName.setX(homeNameStartX);
        }


        if (guestNameStartY == 0){
            guestNameStartY =(int) guestTeamName.getY();
        }
        if (guestNameStartX == 0){
            guestNameStartX =(int)  (screenWidth * WIDTH_RATIO - guestTeamName.getMeasuredWidth())/2;
            guestTeamName.setX(guestNameStartX);
        }



        if (vsStartY == 0) {
            vsStartY = (int) vsView.getY();
        }


        if (gameTimeStartY == 0) {
            gameTimeStartY = (int) gameTimeView.getY();
        }


    }

    /**
     * 设置头部各元素结束位置
     */
    private void captureEndPositions() {
        // Each end value waits until its view has a non-zero size, so calls before layout leave it
        // at 0 and it is retried on the next scroll.
        if (homeIconEndY == 0 && homeTeamIcon.getHeight() != 0) {
            // Icons end with their top 5 px above the header_height line.
            homeIconEndY = context.getResources().getDimensionPixelOffset(R.dimen.header_height) - 5;
        }
        if (homeIconEndX == 0 && homeTeamIcon.getWidth() != 0) {
            homeIconEndX = (int) (screenWidth * WIDTH_RATIO - homeTeamIcon.getWidth());
        }


        if (guestIconEndY == 0 && guestTeamIcon.getHeight() != 0) {
            guestIconEndY = context.getResources().getDimensionPixelOffset(R.dimen.header_height) - 5;
        }


        if (homeNameEndY == 0 && homeTeamName.getMeasuredHeight() != 0) {
            homeNameEndY = context.getResources().getDimensionPixelOffset(R.dimen.header_height) / 2 - homeTeamName.getMeasuredHeight() / 2;
        }

        if (homeNameEndX == 0 && homeTeamName.getMeasuredWidth() != 0) {
            homeNameEndX = (int) (screenWidth * WIDTH_RATIO -  homeTeamName.getMeasuredWidth()) -nameGap;
        }


        if (guestNameEndY == 0 && guestTeamName.getMeasuredHeight() != 0) {
            guestNameEndY = context.getResources().getDimensionPixelOffset(R.dimen.header_height) / 2 - guestTeamName.getMeasuredHeight() / 2;
        }


        if (vsEndY == 0 && vsView.getMeasuredHeight() != 0) {
            vsEndY = context.getResources().getDimensionPixelOffset(R.dimen.header_height) / 4 - vsView.getMeasuredHeight() / 2;
        }

        if (gameTimeEndY == 0 && gameTimeView.getMeasuredHeight() != 0) {
            // The start time ends centred on 3/5 of header_height and then 10 px lower: with a 200
            // px header and 40 px text, 120 - 20 + 10 = 110.
            gameTimeEndY = (context.getResources().getDimensionPixelOffset(R.dimen.header_height) * 3) / 5 - gameTimeView.getMeasuredHeight() / 2 + 10;
        }

        // These are set on every call rather than captured once, so guestNameEndX always follows
        // the current nameGap.
        guestIconEndX = 0;
        guestNameEndX = nameGap;

    }

    /**
     * 小屏幕下调整主客队名与中间分割线的间距
     */
    private void adjustNamePositions() {
        // The narrow-screen test compares the raw pixel width with 720.
        float width = DensityUtils.getScreenWidth(context);
        if (width < 720) {
            Logger.debug("length = ",""+homeTeamName.getText().length());
            //名字在六个字符以内，距中间分割线的间距放大
            if (homeTeamName.getText().length()<7) {
                nameGap = 25;
            } else {
                nameGap = 8;
            }

            homeNameEndX = (int) (screenWidth * WIDTH_RATIO -  homeTeamName.getMeasuredWidth()) -nameGap;
            guestNameEndX = nameGap;
        }
    }

    public void initialize() {
        // Widths are recorded before the listeners are attached so the first layout change is
        // measured against them; the homeNameEndX set by adjustNamePositions stays, since
        // captureEndPositions only fills it while it is 0.
        homeNameWidth = homeTeamName.getMeasuredWidth();
        guestNameWidth = guestTeamName.getMeasuredWidth();
        adjustNamePositions();
        homeTeamName.addOnLayoutChangeListener(new HomeNameLayoutListener(this));
        guestTeamName.addOnLayoutChangeListener(new GuestNameLayoutListener(this));
    }

    public boolean onScroll(int scrollY) {
        captureStartPositions();
        captureEndPositions();
        // Positions are captured before interpolating; scrollY -150 with scrollRange 300 gives
        // 0.5, while a scrollRange of 0 makes progress infinite or NaN.
        progress = ((float) java.lang.Math.abs(scrollY)) / scrollRange;
        updateHomeIcon();
        updateGuestIcon();
        updateHomeName();
        updateGuestName();
        updateVs();
        updateGameTime();

        return true;
    }


    /**
     * 赛事开始时间颜色及Y轴距离变化
     */
    private void updateGameTime() {

        // Slides linearly from start to end Y while the grey brightens from 204 to 255, e.g. 229
        // at progress 0.5.
        float diff = (gameTimeStartY - gameTimeEndY) * progress;
        gameTimeView.setY(gameTimeStartY - diff);


        int Color = (int) (204 + 51f * progress);
        gameTimeView.setTextColor(toRgb(Color, Color, Color));

    }

    /**
     * VS中间文本颜色及Y轴距离变化
     */
    private void updateVs() {

        float diff = (vsStartY - vsEndY) * progress;
        vsView.setY(vsStartY - diff);


        // Same linear move as the start time, with the grey rising from 51 to 255.
        int Color = (int) (51 + 204f * progress);
        vsView.setTextColor(toRgb(Color, Color, Color));

    }


    /**
     * 更新主队图标位置及透明度
     */
    private void updateHomeIcon() {

        float diff = (homeIconStartY - homeIconEndY) * progress;
        homeTeamIcon.setY(homeIconStartY - diff);
        float invertDif = homeIconStartY - homeIconEndY;
        // Since diff is the full travel times progress, alpha reduces to 1 - progress whenever
        // start and end Y differ, so the icon fades out as it moves.
        float alpha = 1 - diff / invertDif;
        homeTeamIcon.setAlpha(alpha);
    }


    /**
     * 更新客队图标位置及透明度
     */
    private void updateGuestIcon() {

        float diff = (guestIconStartY - guestIconEndY) * progress;
        guestTeamIcon.setY(guestIconStartY - diff);
        float invertDif = guestIconStartY - guestIconEndY;
        float alpha = 1 - diff / invertDif;
        guestTeamIcon.setAlpha(alpha);
    }


    /**
     * 更新头部主队名文本显示位置
     */
    final void updateHomeName() {
        // Also called by HomeNameLayoutListener, possibly before the first onScroll, so start Y is
        // captured here as well.
        if (homeNameStartY == 0){
            homeNameStartY = (int) homeTeamName.getY();
        }
        // The listener leaves start X at -(width / 2) when the recorded width was 0: after a 0 to
        // 200 px change the start is -100, so it is replaced by the centred value.
        if(homeNameStartX == -(homeTeamName.getMeasuredWidth()/2)){
            //设置主客队名称起始位置
            homeNameStartX = (int) (screenWidth * WIDTH_RATIO - homeTeamName.getMeasuredWidth())/2;
        }


        float yDiff = (homeNameStartY - homeNameEndY) * progress;
        float xDiff = (homeNameStartX - homeNameEndX) * progress;


        homeTeamName.setY(homeNameStartY - yDiff);
        homeTeamName.setX(homeNameStartX - xDiff);


        // Both names take the 51 to 255 grey here; updateGuestName only moves the guest name.
        int Color = (int) (51 + 204f * progress);
        homeTeamName.setTextColor(toRgb(Color, Color, Color));
        guestTeamName.setTextColor(toRgb(Color, Color, Color));


    }


    /**
     * 更新头部客队名文本显示位置
     */
    final void updateGuestName() {

        // Also called by GuestNameLayoutListener; it uses the progress of the last scroll, which
        // is 0 before any scroll.
        if (guestNameStartY == 0){
            guestNameStartY =(int) guestTeamName.getY();
        }

        if (guestNameStartX == -(guestTeamName.getMeasuredWidth()/2)){
            guestNameStartX =(int)  (screenWidth * WIDTH_RATIO - guestTeamName.getMeasuredWidth())/2;
        }

        float yDiff = (guestNameStartY - guestNameEndY) * progress;
        float xDiff = (guestNameStartX - guestNameEndX) * progress;
        guestTeamName.setY(guestNameStartY - yDiff);
        guestTeamName.setX(guestNameStartX - xDiff);
    }


    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; 0 is returned when no such
        // resource id is found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public int toRgb(int r, int g, int b) {
        return Color.rgb(r, g, b);
    }


}
