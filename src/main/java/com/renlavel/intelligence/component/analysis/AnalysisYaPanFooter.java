/*
 * Shows the conversion rows for one company at a time, chosen by currentIndex among the companies
 * in the OuYaTransitionBean, with the fixed handicap and current JC odds above them. setData
 * resets the choice to the first company and redraws; onViewClicked opens a FilterListDialog of
 * the company names starting at the current index and gives it a YaPanFooterPageListener. The view
 * fields are filled by AnalysisYaPanFooter_ViewBinding.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renlavel.intelligence.adapter.analysis.PkTransferAdapter;
import com.renlavel.intelligence.component.QmListView;
import com.renlavel.intelligence.model.analysis.ChangeHCBean;
import com.renlavel.intelligence.model.analysis.OuYaTransitionBean;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The Asian/European transfer below the Asian handicap list: for the chosen company (picked in a
 * FilterListDialog) the handicap its European odds convert to, beside the fixed handicap and the
 * current JC odds.
 */
public class AnalysisYaPanFooter extends BaseRecyclerViewFooter<OuYaTransitionBean> {
    TextView companySelect;
    TextView fixedOdds;
    TextView jcOdds;
    QmListView pkTransferList;
    int currentIndex;
    private OuYaTransitionBean data;
    private PkTransferAdapter adapter;

    public AnalysisYaPanFooter(Context context) {
        super(context);
    }

    @Override
    protected void inflater() {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_ya_pan_footer, this, true);
    }

    @Override
    public void setData(OuYaTransitionBean data) {
        this.data = data;
        // A new bean always starts from the first company.
        currentIndex = 0;
        setChangePkData();
    }

    /** Company names: each bnamAndId entry is "name,mark,companyId". */
    private List<String> companyNames() {
        List<String> names = new ArrayList<String>();
        if (data != null && data.getBnamAndId() != null) {
            for (String entry : data.getBnamAndId()) {
                // Keeps the text before the first comma, e.g. A,1,7 gives A.
                names.add(entry.split(",")[0]);
            }
        }
        return names;
    }

    void setChangePkData() {
        List<String> names = companyNames();
        // With no bean or no companies all text is cleared and the adapter dropped, so the next
        // data builds a new one.
        if (data == null || names.isEmpty()) {
            companySelect.setText(R.string.no_data_tips_text);
            fixedOdds.setText("");
            jcOdds.setText("");
            pkTransferList.setAdapter(null);
            adapter = null;
            return;
        }
        companySelect.setText(names.get(currentIndex));
        fixedOdds.setText("初固定亚指盘口：" + data.getFixedodds());
        jcOdds.setText("竞彩即时：胜 " + data.getJcWinNow() + "  平 " + data.getJcDrawNow() + "  负 " + data.getJcLossNow());
        // Rows come from the per-company list at currentIndex when it has that many entries,
        // otherwise from getChangeHc.
        List<ChangeHCBean> rows = data.getPerChangeHC() != null && currentIndex < data.getPerChangeHC().size()
                ? data.getPerChangeHC().get(currentIndex) : data.getChangeHc();
        // The adapter is created once and then reused with new rows.
        if (adapter == null) {
            adapter = new PkTransferAdapter(mContext, rows);
            pkTransferList.setAdapter(adapter);
        } else {
            adapter.setItems(rows);
        }
    }

    public void onViewClicked(View view) {
        List<String> names = companyNames();
        // Without companies no dialog opens.
        if (names.isEmpty()) {
            return;
        }
        FilterListDialog dialog = new FilterListDialog(mContext);
        dialog.setTitle("选择公司");
        dialog.setOptions(names);
        dialog.setSelectedIndex(currentIndex);
        dialog.setListener(new YaPanFooterPageListener(this));
        dialog.show();
    }
}
