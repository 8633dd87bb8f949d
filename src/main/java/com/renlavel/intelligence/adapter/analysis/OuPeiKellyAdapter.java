/*
 * Lists Kelly odds rows. setData swaps in a new list of OddsKellyBean and asks for a full redraw,
 * and createAnalysisViewHolder inflates the Kelly item layout. bindItem hands each bean to the
 * holder's bind, which casts it and calls bindOdds. bindOdds colors only the company name: red
 * when the bean's marked value is "1", and the jc_xi_data_text color otherwise. It then writes the
 * three prob values, the three Kelly values and the yield as given.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.intelligence.component.analysis.AnalysisViewHolder;
import com.renlavel.intelligence.model.analysis.OddsKellyBean;
import com.renlavel.intelligencea.R;

import java.util.List;

public class OuPeiKellyAdapter extends BaseAnalysisAdapter {

    public OuPeiKellyAdapter(Context context) {
        super(context);
    }

    public void setData(List<OddsKellyBean> data) {
        // The list is stored by reference rather than copied, so the caller's later changes to it
        // reach this adapter.
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    protected AnalysisViewHolder createAnalysisViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_view_item_kelly, parent, false);
        return ItemViewHolder.create(context, view);
    }

    @Override
    public void bindItem(AnalysisViewHolder holder, int position) {
        // Every entry must be an OddsKellyBean for the holder's cast to succeed. A null entry
        // passes the cast but throws in bindOdds when getMarked is called.
        OddsKellyBean bean = (OddsKellyBean) items.get(position);
        holder.bind(bean);
    }

    static class ItemViewHolder extends AnalysisViewHolder {

        @BindView(R.id.text_company)
        TextView company;
        @BindView(R.id.init_sheng_cent)
        TextView sheng;
        @BindView(R.id.init_ping_cent)
        TextView ping;
        @BindView(R.id.init_fu_cent)
        TextView fu;
        @BindView(R.id.kelly_sheng_cent)
        TextView kellySheng;
        @BindView(R.id.kelly_ping_cent)
        TextView kellyPing;
        @BindView(R.id.kelly_fu_cent)
        TextView kellyFu;
        @BindView(R.id.returnRates)
        TextView returnRates;

        @Override
        public void bind(Object object) {
            bindOdds((OddsKellyBean) object);
        }

        public static ItemViewHolder create(Context context, View itemView) {
            return new ItemViewHolder(context, itemView);
        }

        public ItemViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        public void bindOdds(OddsKellyBean bean) {
            // The company color is set in both branches on every bind, so a recycled row never
            // keeps a previous row's color. For example, marked "1" gives red, while marked "0" or
            // null gives jc_xi_data_text.
            if ("1".equals(bean.getMarked())) {
                company.setTextColor(context.getResources().getColor(R.color
                        .common_item_text_red_color));
            } else {
                company.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
            }
            company.setText(bean.getCompanyName());
            sheng.setText(bean.getProb_s());
            ping.setText(bean.getProb_p());
            fu.setText(bean.getProb_f());
            kellySheng.setText(bean.getKelly_s());
            kellyPing.setText(bean.getKelly_p());
            kellyFu.setText(bean.getKelly_f());
            returnRates.setText(bean.getYield());
        }
    }
}
