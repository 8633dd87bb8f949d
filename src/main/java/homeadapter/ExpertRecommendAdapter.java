/*
 * Binds one row per expert plan from the list given to setData. Each row shows the expert, title
 * and matches, and the price as the payment formatted by DialogUtils.formatAmount followed by 红料.
 * A tap opens ExpertRecommendDetailActivity for that plan, identified by its expert id and
 * recommend id. Rows are recycled through convertView and rebound in full, text and listener
 * alike, so nothing from an earlier plan stays on a reused row.
 */
package homeadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavel.intelligence.activity.tuijian.ExpertRecommendDetailActivity;
import com.renlavel.intelligence.model.tuijian.ExpertRecommendInfoBean;
import com.renlavel.intelligencea.R;

import java.util.List;

import app.util.AppHelper;
import app.util.DialogUtils;

/**
 * The home page's expert plans: expert, title, matches and price; a row opens the plan's detail.
 */
public class ExpertRecommendAdapter extends BaseAdapter {
    private final Context context;
    private final AppHelper publicMethod;
    private List<ExpertRecommendInfoBean> plans;

    public ExpertRecommendAdapter(Context context, AppHelper publicMethod) {
        this.context = context;
        this.publicMethod = publicMethod;
    }

    public void setData(List<ExpertRecommendInfoBean> plans) {
        this.plans = plans;
    }

    @Override
    public int getCount() {
        // A null list counts as empty until setData is called.
        return plans == null ? 0 : plans.size();
    }

    @Override
    public Object getItem(int position) {
        return plans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.expert_tab_plan_item, parent, false);
        // plan is final, so the listener below opens the plan bound in this call, even after the
        // row is recycled.
        final ExpertRecommendInfoBean plan = plans.get(position);
        ((TextView) row.findViewById(R.id.expertNameView)).setText(plan.getExpertName());
        ((TextView) row.findViewById(R.id.planTitleView)).setText(plan.getTitle());
        String match = plan.getFirstHomeTeam() + " VS " + plan.getFirstAwayTeam();
        // A plan covers one match or two. The second line is added only when a second home team is
        // set, giving for example "A VS B\nC VS D".
        if (!TextUtils.isEmpty(plan.getSecondHomeTeam())) {
            match += "\n" + plan.getSecondHomeTeam() + " VS " + plan.getSecondAwayTeam();
        }
        ((TextView) row.findViewById(R.id.planMatchView)).setText(match);
        ((TextView) row.findViewById(R.id.planPriceView)).setText(DialogUtils.formatAmount(plan.getPayment()) + "红料");
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets only the two ids, not the plan object.
                context.startActivity(new Intent(context, ExpertRecommendDetailActivity.class)
                        .putExtra("expertId", plan.getExpertId()).putExtra("recommendId", plan.getRecommendId()));
            }
        });
        return row;
    }
}
