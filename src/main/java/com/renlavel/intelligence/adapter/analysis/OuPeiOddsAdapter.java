/*
 * Binds each OddsKellyBean of the base adapter's list to a six-cell odds row. The row shows the
 * company name, then three first odds and three current odds from the cells hook, with the current
 * ones coloured by the marks hook. Subclasses swap the hooks to show other markets in the same
 * layout.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.intelligence.component.analysis.AnalysisViewHolder;
import com.renlavel.intelligence.model.analysis.OddsKellyBean;
import com.renlavel.intelligencea.R;

/**
 * European odds rows: the company (red when marked "1"), the first odds and the current odds with
 * their up ("1", red) and down ("2", green) marks.
 */
public class OuPeiOddsAdapter extends BaseAnalysisAdapter {

    public OuPeiOddsAdapter(Context context) {
        super(context);
    }

    /** The six odds cells of a row: three first, three current. */
    protected String[] cells(OddsKellyBean bean) {
        return new String[]{bean.getFirstHomeWin(), bean.getFirstStandoff(), bean.getFirstGuestWin(),
                bean.getHomeWin(), bean.getStandoff(), bean.getGuestWin()};
    }

    /** The up/down marks of the three current cells. */
    protected String[] marks(OddsKellyBean bean) {
        return new String[]{bean.getHomeWinUpdown(), bean.getStandoffUpdown(), bean.getGuestWinUpdown()};
    }

    @Override
    protected AnalysisViewHolder createAnalysisViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.analysis_odds_row_item, parent, false);
        return new OddsViewHolder(context, view);
    }

    class OddsViewHolder extends AnalysisViewHolder {
        /**
         * The order matches the array from cells: the three first odds, then the three current
         * ones.
         */
        private final int[] cellIds = {R.id.first_one, R.id.first_two, R.id.first_three, R.id.now_one, R.id.now_two, R.id.now_three};

        OddsViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void bind(Object object) {
            // The item must be an OddsKellyBean; the cast fails for anything else.
            OddsKellyBean bean = (OddsKellyBean) object;
            TextView company = (TextView) rootView.findViewById(R.id.text_company);
            company.setText(bean.getCompanyName());
            // A company marked "1" is shown in red; any other value, null included, keeps the data
            // colour.
            company.setTextColor(context.getResources().getColor("1".equals(bean.getMarked())
                    ? R.color.common_item_text_red_color : R.color.jc_xi_data_text));
            String[] cells = cells(bean);
            String[] marks = marks(bean);
            for (int i = 0; i < cellIds.length; i++) {
                TextView cell = (TextView) rootView.findViewById(cellIds[i]);
                cell.setText(cells[i]);
                // Only the current cells carry marks, shifted by three: cell 4 (now_two) reads
                // marks[1]. The first odds always get the default colour.
                String mark = i < 3 ? "" : marks[i - 3];
                cell.setTextColor(context.getResources().getColor("1".equals(mark) ? R.color.sign_red
                        : "2".equals(mark) ? R.color.sign_green : R.color.jc_xi_data_text));
            }
        }
    }
}
