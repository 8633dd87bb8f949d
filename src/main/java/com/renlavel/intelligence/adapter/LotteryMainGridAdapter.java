package com.renlavel.intelligence.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppHelper;
import app.util.DensityUtils;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.activity.login.UserLoginActivity;
import com.renlavel.intelligence.contansts.FormatSettingManager;
import com.renlavel.intelligence.model.FormatIconDataBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligencea.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 快捷入口适配器
 */
@Singleton
public class LotteryMainGridAdapter extends BaseAdapter {

    /** 快捷入口图片id */
    private String[] iconKeys = { "home_lottery_information", "home_news", "home_gold_lottery", "home_activity" };
    /** 统计对应字段 */
    private String[] statCodes = { "sygc_kj", "sygc_qd", "sygc_bf", "sygc_hd" };

    /**
     * Filled by setIcons; getView reads indexes 0 to 3 from it, so it must hold at least four
     * entries.
     */
    private List<FormatIconDataBean> iconList;
    private Bitmap[] bitmaps;
    @Inject
    private Context context;
    @Inject
    private FormatSettingManager formatSettingManager;
    @Inject
    private AppHelper publicMethod;
    @Inject
    private UserInfoManager userUtils;
    private LayoutInflater inflater;
    private final int requestCode = 1003;

    /**
     * Dependencies come from field injection or setContext, so the constructor does nothing.
     */
    public LotteryMainGridAdapter() {
    }

    public Bitmap[] getBitmaps() {
        return bitmaps;
    }

    public void setBitmaps(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
    }

    public void setIcons(List<FormatIconDataBean> list) {
        this.iconList = list;
    }

    /**
     * Replaces the injected context. The inflater is built from whichever context is set when the
     * first cell is inflated, so a later call does not change the inflater.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The cell count is fixed at four regardless of iconList's size.
        return 4;
    }

    @Override
    public Object getItem(int position) {
        // Returns null, so callers must read entries from the icon list rather than through
        // getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LotteryMainViewHolder holder;
        if (convertView == null) {
            holder = new LotteryMainViewHolder();
            // Created lazily because the context is only available after injection or setContext,
            // not at construction.
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            convertView = inflater.inflate(R.layout.lottery_main_gridview_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.news = (ImageView) convertView.findViewById(R.id.news);
            holder.line = (ImageView) convertView.findViewById(R.id.line);
            FrameLayout.LayoutParams lineLayoutParams = (FrameLayout.LayoutParams) holder.line.getLayoutParams();
            holder.line.setLayoutParams(lineLayoutParams);
            convertView.setTag(holder);
        } else {
            holder = (LotteryMainViewHolder) convertView.getTag();
        }
        // Clearing the image and background first keeps a recycled cell from showing the previous
        // icon before Picasso's placeholder applies.
        holder.icon.setImageBitmap(null);
        holder.icon.setBackgroundResource(0);
        final FormatIconDataBean bean = iconList.get(position);
        // Default entries load from getIconAddress and others from getIcon_address. Both show the
        // same default drawable while loading and on error.
        if (bean.isDefault()) {
            Picasso.with(context).load(bean.getIconAddress()).placeholder(R.drawable.home_top_default_icon).error(R.drawable.home_top_default_icon)
                            .into(holder.icon);
        } else {
            Picasso.with(context).load(bean.getIcon_address()).placeholder(R.drawable.home_top_default_icon).error(R.drawable.home_top_default_icon)
                            .into(holder.icon);
        }
        holder.name.setText(iconList.get(position).getIcon_content());
        // At a screen width of 480 or less, as DensityUtils reports it, the label is shrunk to
        // size 12.
        if (DensityUtils.getScreenWidth(context) <= 480) {
            holder.name.setTextSize(12);
        }
        // Only the fourth cell, index 3, hides its divider; the else branch shows it again because
        // cells are recycled.
        if (position == 3) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onItemClick(bean, position);
            }
        });
        return convertView;
    }

    /**
     * Only an Islogin value of exactly "1" needs login. In that case a logged-out user is sent to
     * UserLoginActivity and the link is not opened. Any exception along the way is caught and
     * printed.
     */
    final void onItemClick(FormatIconDataBean bean, int position) {
        try {
            Intent intent = new Intent();

            if ("1".equals(bean.getIslogin())) {
                // 判断是否登录
                if (userUtils.isLoggedIn()) {
                    openLink(bean);
                } else {
                    intent.setClass(context, UserLoginActivity.class);
                    context.startActivity(intent);
                }
            } else {
                openLink(bean);
            }

            if (TextUtils.isEmpty(bean.getIcon_short_name())) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开快捷入口
     * @param bean
     */
    private void openLink(FormatIconDataBean bean) {
        String url = bean.getIcon_link();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 自有协议 跳转页面
        if (url.contains("qmcai://")) {
            if (url.contains("actionActivity")) {
                Intent intent = new Intent().setClassName(context, "com.renlavel.intelligence.activity.information.ActionActivity");
                context.startActivity(intent);
            }
        } else if (url.contains("https://") || url.contains("http://")) {
            Intent intent = new Intent(context, ActionDetailActivity.class);
            intent.putExtra("linkUrl", url);
            context.startActivity(intent);
        }
    }

    /**
     * Holds the child views found once per inflated cell.
     */
    class LotteryMainViewHolder {
        ImageView icon;
        ImageView news;
        ImageView line;
        TextView name;
    }
}
