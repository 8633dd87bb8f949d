/*
 * Lists account records in a RecyclerView, one row per AccountDetailQureyBean, taken from a list
 * the adapter owns and grows through addItems. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which hand off to createItemHolder to inflate the row layout and to bindItem
 * to fill the state, title, time and amount views. bindItem turns the amount into text through
 * formatAmount and picks the state label's background from the item's blsign value.
 */
package com.renlavel.intelligence.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.TextUtil;
import com.renlavel.intelligence.model.AccountDetailQureyBean;
import com.renlavel.intelligencea.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AccountDetailAdapter extends RecyclerView.Adapter {

    /**
     * Never reassigned: addItems appends to this list and getItems hands out the same list, so
     * changes made through either show up on the next bind.
     */
    private List<AccountDetailQureyBean> items = new ArrayList<>();
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(((AccountViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * item view holder
     */
    class AccountViewHolder extends RecyclerView.ViewHolder {
        //交易状态
        private TextView stateText;
        //账户名称
        private TextView titleText;
        //时间
        private TextView timeText;
        //金额
        private TextView prizeText;

        public AccountViewHolder(View itemView) {
            super(itemView);
            stateText = (TextView) itemView.findViewById(R.id.state_tv);
            titleText = (TextView) itemView.findViewById(R.id.title_tv);
            timeText = (TextView) itemView.findViewById(R.id.time_tv);
            prizeText = (TextView) itemView.findViewById(R.id.prize_tv);
        }
    }

    /**
     * create item view holder
     *
     * @param viewType view type
     */
    public AccountViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.personal_account_list_item, parent, false);
        AccountViewHolder holder = new AccountViewHolder(view);
        return holder;
    }

    /**
     * bind item data
     *
     * @param position   position of data
     */
    public void bindItem(final AccountViewHolder viewHolder, final int position) {
        final AccountDetailQureyBean bean = items.get(position);
        //金额为空或无法格式化时显示"null"
        if (TextUtils.isEmpty(bean.getAmt()) || TextUtils.isEmpty(formatAmount(bean.getAmt()))) {
            viewHolder.prizeText.setText("null");
        } else {
            //金额显示保留两位小数并且带符号
            viewHolder.prizeText.setText(formatAmount(bean.getAmt()));
        }
        viewHolder.stateText.setText(bean.getBlsignMemo());
        viewHolder.timeText.setText(TextUtil.formatDateTime(bean.getCreateTime()));
        viewHolder.titleText.setText(bean.getMemo());
        // A blsign of "1" selects the first drawable and any other value, null included, selects
        // the second. Both branches set a background because a recycled holder would otherwise
        // keep the previous row's one.
        if ("1".equals(items.get(position).getBlsign())) {
            setBackground(viewHolder.stateText, R.drawable.account_rechage_state_chape);
        } else {
            setBackground(viewHolder.stateText, R.drawable.account_pay_state_chape);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * add items
     */
    public void addItems(List<AccountDetailQureyBean> items) {
        // A null list is ignored. Nothing is notified here, so rows added while the list is on
        // screen appear only after the caller notifies the adapter.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * 设置context
     */
    public void setContext(Context context) {
        this.context = context;
    }


    public List<AccountDetailQureyBean> getItems() {
        return items;
    }

    private void setBackground(TextView textView, int bacgroundId) {
        textView.setBackgroundResource(bacgroundId);
    }

    /**
     * 金额保留两位小数带符号，
     *
     * @param amount 首位为符号，其余为以分计的金额
     * @return 格式化后的金额，无法格式化时为null
     */
    private String formatAmount(String amount) {
        // Stays null, and is returned as null, unless the amount has a sign character followed by
        // text that TextUtil.isDecimal accepts.
        String price = null;
        //初始化数据
        Double localPrice = 0.00;
        DecimalFormat df = new DecimalFormat("0.00");
        //取首位作为符号，其余部分为数字时换算为元
        if (amount.length() >= 1) {
            String symbol = amount.substring(0, 1);
            if (amount.length() >= 2) {
                String subPrice = amount.substring(1);
                if (TextUtil.isDecimal(subPrice)) {
                    // The part after the sign is in cents: "-1234" gives 1234 / 100 = 12.34, which
                    // the "0.00" pattern formats and the sign prefixes as "-12.34"; "+5" gives
                    // "+0.05".
                    localPrice = Double.parseDouble(amount.substring(1)) / 100;
                    price = symbol + df.format(localPrice);
                }

            }
        }
        return price;
    }


}
