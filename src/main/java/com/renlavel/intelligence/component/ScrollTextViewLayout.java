/*
 * Runs the home message strip from shared fields. setMsgBeanList fills the parallel mTextArray and
 * mLinkUrlArray and posts showTask. ShowAnimation and disMissAnimation alternate through their
 * animation listeners, with the dismiss runnable posted on mHandler after each stay. Attach,
 * detach and visibility callbacks become arg1 messages on mHandler, so starting and stopping run
 * from the handler's queue, and isLastScroll records whether scrolling may go on. onClick reads
 * mLinkUrl to decide where a tap goes.
 */
package com.renlavel.intelligence.component;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.intelligence.model.MsgBean;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.AppHelper;
import app.util.DeepLinkRouter;
import app.util.EventTracker;
import app.util.Logger;

/**
 * 首页滚动消息条。
 * 每条消息(MsgBean 的 content，HTML)从下方滑入，停留 3 秒后向上滑出，然后显示下一条；
 * 点击打开当前消息的链接。
 * Child 0 is always the TextView (HomeMidLayout writes its fallback text into it); the "turn"
 * arrow is added after it only while the current message has a link.
 */
public class ScrollTextViewLayout extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "ScrollTextViewLayout";

    /** Duration of one slide, in or out. */
    private static final long ANIMATION_DURATION = 500;
    /** How long a text stays on screen before it slides out (ScrollTextAnimationListener uses the same). */
    private static final long STAY_DURATION = 3000;
    /** Colour of the numbers when bonusFlag is set. */
    private static final String REMIND_COLOR = "#E8341C";
    /**
     * Matches a whole or decimal number: in "odds 2.75 x3" it finds 2.75 and 3; in "5." the
     * trailing dot stays outside the match.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("\\d+(\\.\\d+)?");
    /**
     * Matches any run from < to the next >, so text inside tags, such as attribute values, is
     * never coloured.
     */
    private static final Pattern TAG_PATTERN = Pattern.compile("<[^>]*>");
    /**
     * The activity is started by class name, and Intent.setClassName(Context, String) takes the
     * package from the context, so this activity must live in the app's own package.
     */
    private static final String ACTION_DETAIL_ACTIVITY = "com.renlavel.intelligence.activity.information.ActionDetailActivity";

    private final Context context;

    TextView mTextView;
    private ImageView mTurnImage;
    /** Height of the text row; a slide moves the text by this much. */
    int mTextHight;

    /**
     * Parallel to mLinkUrlArray: entry i of both comes from the same message, and a link may be
     * null or empty.
     */
    String[] mTextArray;
    String[] mLinkUrlArray;
    /** Link of the text on screen. */
    String mLinkUrl;
    /** Title of the text on screen, passed to the page its link opens. */
    String actionTitle;
    /** Index of the next text to show; wrapped by ScrollTextAnimationListener. */
    int mIndex;
    /** Shows the texts with their numbers coloured instead of as plain HTML. */
    boolean bonusFlag;
    /** Set while the strip may keep scrolling (attached and shown); the pending dismiss checks it. */
    boolean isLastScroll;

    /** arg1 1 → animationOpen(), 2 → animationClose(). */
    Handler mHandler;
    Runnable dismiss;
    private Runnable showTask;

    private AppHelper publicMethod;
    private String analyseMark;

    public ScrollTextViewLayout(Context context) {
        this(context, null);
    }

    public ScrollTextViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mHandler = new AnimationHandler(this);
        dismiss = new ScrollDismissTask(this);
        showTask = new ShowAnimationTask(this);
        initViews();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mTextView = new TextView(context);
        mTextView.setSingleLine(true);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTextView.setGravity(Gravity.CENTER_VERTICAL);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTextView.setTextColor(Color.parseColor("#333333"));
        // Zero width with weight 1 gives the text all the space left after the arrow, so a long
        // message ends in an ellipsis instead of pushing the arrow out.
        LayoutParams textParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        addView(mTextView, 0, textParams);

        mTurnImage = new ImageView(context);
        mTurnImage.setImageResource(R.drawable.scroll_text_turn_icon);
        mTurnImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        setOnClickListener(this);
    }

    /**
     * 设置滚动消息。Messages without content are skipped; an empty list hides the strip.
     */
    public void setMsgBeanList(List<MsgBean> msgBeanList) {
        // Pending show and dismiss tasks are cancelled first so they never act on the arrays being
        // replaced.
        stopScroll();
        List<String> texts = new ArrayList<String>();
        List<String> links = new ArrayList<String>();
        if (msgBeanList != null) {
            for (MsgBean bean : msgBeanList) {
                if (bean == null || TextUtils.isEmpty(bean.getContent())) {
                    continue;
                }
                // Text and link are added together, keeping the two lists the same length and
                // index-aligned even when links are missing.
                texts.add(bean.getContent());
                links.add(bean.getLink());
            }
        }
        if (texts.isEmpty()) {
            mTextArray = null;
            mLinkUrlArray = null;
            mLinkUrl = null;
            actionTitle = null;
            removeTurnImage();
            // When the strip was visible, going GONE also triggers onVisibilityChanged, which
            // sends a stop message.
            setVisibility(GONE);
            return;
        }
        mTextArray = texts.toArray(new String[texts.size()]);
        mLinkUrlArray = links.toArray(new String[links.size()]);
        mIndex = 0;
        mLinkUrl = null;
        actionTitle = null;
        setVisibility(VISIBLE);
        // True only if the strip is already attached and showing; otherwise onAttachedToWindow or
        // a later visibility change starts it.
        isLastScroll = isRunnable();
        // Posted so that the strip has been laid out (mTextHight known) when the first text slides in.
        mHandler.post(showTask);
    }

    /** Event id of the strip's clicks for usage tracking. */
    public void setAnalyseMark(String analyseMark) {
        this.analyseMark = analyseMark;
    }

    public void setPublicMethod(AppHelper publicMethod) {
        this.publicMethod = publicMethod;
    }

    /**
     * Slides the next text in from below (ScrollTextAnimationListener sets the text when it starts).
     */
    void ShowAnimation() {
        if (mTextArray == null || mTextArray.length == 0) {
            return;
        }
        // The reset listener left the text view one row up; the next layout pass puts it back
        // before the animation draws its first frame.
        mTextView.requestLayout();
        Animation animation;
        // Before the first layout mTextHight is still 0, so the slide falls back to the view's own
        // height (RELATIVE_TO_SELF 1f), which is the same distance.
        if (mTextHight > 0) {
            animation = new TranslateAnimation(0, 0, mTextHight, 0);
        } else {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        }
        animation.setDuration(ANIMATION_DURATION);
        animation.setAnimationListener(new ScrollTextAnimationListener(this));
        mTextView.startAnimation(animation);
    }

    /**
     * Slides the current text out upwards; ScrollTextResetListener then shows the next one.
     */
    void disMissAnimation() {
        Animation animation;
        if (mTextHight > 0) {
            // Mirrors the slide in: from the resting place to one row above, for example 0 to -40
            // px for a 40 px row.
            animation = new TranslateAnimation(0, 0, 0, -mTextHight);
        } else {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        }
        animation.setDuration(ANIMATION_DURATION);
        animation.setAnimationListener(new ScrollTextResetListener(this));
        mTextView.startAnimation(animation);
    }

    /**
     * Starts or resumes scrolling. A slide already running carries on by itself; otherwise the
     * first text is shown, or the current one is dismissed after the usual stay.
     */
    void animationOpen() {
        if (mTextArray == null || mTextArray.length == 0) {
            return;
        }
        isLastScroll = true;
        // Any pending dismiss is cleared first so repeated open messages never queue two of them.
        mHandler.removeCallbacks(dismiss);
        Animation running = mTextView.getAnimation();
        // getAnimation may still return a slide that has finished, so hasEnded separates it from
        // one still running.
        if (running != null && !running.hasEnded()) {
            return;
        }
        // mIndex 0 is the state setMsgBeanList leaves before any text is shown, so here the first
        // text is slid in rather than dismissed.
        if (mIndex == 0) {
            mHandler.removeCallbacks(showTask);
            mHandler.post(showTask);
        } else if (mTextArray.length > 1) {
            // With a single text nothing is scheduled, and that text stays put.
            mHandler.postDelayed(dismiss, STAY_DURATION);
        }
    }

    /**
     * Stops scrolling after the slide in progress; the text on screen stays.
     */
    void animationClose() {
        isLastScroll = false;
        mHandler.removeCallbacks(dismiss);
    }

    private void stopScroll() {
        isLastScroll = false;
        mHandler.removeCallbacks(dismiss);
        // Unlike animationClose, this also drops a queued showTask, so a new list starts from an
        // empty queue.
        mHandler.removeCallbacks(showTask);
    }

    private boolean isRunnable() {
        // All three must hold: attached (a window token is present), the strip itself VISIBLE, and
        // its window visible; a hidden parent is not checked here.
        return getWindowToken() != null && getVisibility() == VISIBLE && getWindowVisibility() == VISIBLE;
    }

    private void sendAnimationMessage(int what) {
        if (mHandler == null) {
            return;
        }
        // obtain takes a pooled Message targeted at mHandler; the action is queued, so it runs
        // after the current lifecycle callback has returned.
        Message message = Message.obtain(mHandler);
        message.arg1 = what;
        mHandler.sendMessage(message);
    }

    /**
     * 显示带颜色的提醒文字：the numbers outside the HTML tags are coloured.
     */
    void setRemindTextColor(String text) {
        if (text == null) {
            mTextView.setText("");
            return;
        }
        StringBuilder builder = new StringBuilder();
        // The text is split at tags: each plain stretch goes through colorNumbers and tags are
        // copied unchanged. For "<b>Win 12</b>" the result is "<b>Win <font
        // color=#E8341C>12</font></b>".
        Matcher tagMatcher = TAG_PATTERN.matcher(text);
        int start = 0;
        while (tagMatcher.find()) {
            builder.append(colorNumbers(text.substring(start, tagMatcher.start())));
            builder.append(tagMatcher.group());
            start = tagMatcher.end();
        }
        builder.append(colorNumbers(text.substring(start)));
        mTextView.setText(Html.fromHtml(builder.toString()));
    }

    private String colorNumbers(String plain) {
        Matcher matcher = NUMBER_PATTERN.matcher(plain);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            // quoteReplacement keeps any $ or \ in the inserted markup literal for
            // appendReplacement.
            matcher.appendReplacement(buffer,
                    Matcher.quoteReplacement("<font color=" + REMIND_COLOR + ">" + matcher.group() + "</font>"));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /**
     * Shows the arrow when the text on screen has a link.
     */
    void addTurnImage() {
        if (TextUtils.isEmpty(mLinkUrl)) {
            removeTurnImage();
            return;
        }
        // addView throws for a child that already has a parent, so the arrow is added only while
        // it is detached.
        if (mTurnImage.getParent() == null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                    getResources().getDisplayMetrics());
            addView(mTurnImage, params);
        }
    }

    void removeTurnImage() {
        if (mTurnImage.getParent() == this) {
            removeView(mTurnImage);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int height = mTextView.getHeight();
        // A zero height, for example while hidden, is ignored, so the last measured row height
        // stays in use.
        if (height > 0) {
            mTextHight = height;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing is sent unless the strip is also visible; a hidden strip stays stopped until a
        // visibility change.
        if (isRunnable()) {
            sendAnimationMessage(1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped at once: a message would arrive after the view is gone.
        animationClose();
        // animationClose leaves showTask queued, so it is removed here as well.
        mHandler.removeCallbacks(showTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Uses the new window visibility passed in together with the strip's own; any other
        // combination sends 2.
        sendAnimationMessage(visibility == VISIBLE && getVisibility() == VISIBLE ? 1 : 2);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This callback also fires for ancestors' changes; only the strip's own changes are acted
        // on.
        if (changedView == this) {
            sendAnimationMessage(isRunnable() ? 1 : 2);
        }
    }

    /**
     * 点击打开当前消息的链接: web links in ActionDetailActivity with the text as title, app
     * links ("qmcai://") through DeepLinkRouter.
     */
    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(analyseMark)) {
            // The click is counted even when there is no link to open.
            EventTracker.onEvent(context, analyseMark);
        }
        String link = mLinkUrl;
        if (TextUtils.isEmpty(link)) {
            return;
        }
        link = link.trim();
        try {
            if (link.startsWith("http://") || link.startsWith("https://")) {
                Intent intent = new Intent();
                intent.setClassName(context, ACTION_DETAIL_ACTIVITY);
                intent.putExtra("linkUrl", link);
                if (!TextUtils.isEmpty(actionTitle)) {
                    // actionTitle may hold HTML, so fromHtml strips the tags before it becomes the
                    // page title.
                    intent.putExtra("titleName", Html.fromHtml(actionTitle).toString().trim());
                }
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } else if (link.startsWith("qmcai://")) {
                DeepLinkRouter.routeUrl(context, link);
            }
        } catch (ActivityNotFoundException e) {
            // Only a missing target is caught and logged; the tap then does nothing.
            Logger.debug(TAG, "no page for " + link);
        }
    }
}
