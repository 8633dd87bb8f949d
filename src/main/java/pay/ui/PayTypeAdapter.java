/*
 * Lists payment methods and lets the user pick one. Each row shows an icon, an HTML-formatted name
 * and a checked or unchecked state image. Each row gets a PayTypeClickListener, which asks the
 * hosting PayActivity whether it is ready, then calls uncheckAll and marks the tapped PayTypeBean
 * checked before the list redraws. The checked flag lives on the beans themselves, so the list
 * passed in is state shared with the caller.
 */
package pay.ui;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.intelligence.pay.model.PayTypeBean;
import com.renlavel.intelligencea.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 支付方式Adapter
 */

public class PayTypeAdapter extends BaseAdapter {

    /**
     * Package-private because PayTypeClickListener checks whether it is a PayActivity.
     */
    Context context;
    private List<PayTypeBean> payTypes;
    private LayoutInflater inflater;
    private boolean useDefaultIcon = false;
    private boolean pendingFlag = false;

    public PayTypeAdapter(Context context, List<PayTypeBean> payTypes) {
        super();
        this.context = context;
        this.payTypes = payTypes;
        this.inflater = LayoutInflater.from(context);
    }

    public List<PayTypeBean> getPayTypes() {
        return payTypes;
    }

    /**
     * Replaces the list without notifying; callers need notifyDataSetChanged for the view to
     * redraw.
     */
    public void setPayTypes(List<PayTypeBean> payTypes) {
        this.payTypes = payTypes;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return payTypes == null ? 0 : payTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return payTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        ImageView icon;
        TextView name;
        ImageView stateIcon;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final PayTypeBean payType;
        try {
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.pay_type_list_item,
                        null);
                holder.icon = (ImageView) convertView
                        .findViewById(R.id.payTypeImage);
                holder.name = (TextView) convertView
                        .findViewById(R.id.payTypeName);
                holder.stateIcon = (ImageView) convertView
                        .findViewById(R.id.payStateImage);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            payType = payTypes.get(position);
            String payTypeName = payType.getChargeName();
            // The name may carry HTML markup, rendered by Html.fromHtml.
            holder.name.setText(Html.fromHtml(payTypeName));
            if (useDefaultIcon) {
                holder.icon.setImageResource(payType.getDefaultIcon());
            } else {
                // Without an icon URL the default icon is set directly; with one, Picasso shows
                // that same icon while loading and on error.
                if (!TextUtils.isEmpty(payType.getChargeIcon())) {
                    Picasso.with(context).load(payType.getChargeIcon())
                            .placeholder(R.drawable.pay_def_icon)
                            .error(R.drawable.pay_def_icon)
                            .into(holder.icon);
                } else {
                    holder.icon.setImageResource(R.drawable.pay_def_icon);
                }
            }
            if (payType.isChecked()) {
                holder.stateIcon
                        .setBackgroundResource(R.drawable.pay_list_selected);
            } else {
                holder.stateIcon
                        .setBackgroundResource(R.drawable.pay_list_normal);
            }
            // A new listener is attached on each bind, so a recycled row acts on the bean at its
            // current position.
            convertView.setOnClickListener(new PayTypeClickListener(this, payType));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Clears the flag on every bean; exceptions, such as a null list, are logged and ignored.
     */
    final void uncheckAll() {
        try {
            for (int i = 0; i < payTypes.size(); i++) {
                PayTypeBean bean = payTypes.get(i);
                bean.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
