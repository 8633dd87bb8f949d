/*
 * Shows the odds companies from the oddsData extra as a multiple-choice list and ticks them from
 * the stored filter. onClick writes the new filter back through filterValue. List rows and
 * oddsData share positions, so each row's check state is matched to its company by index.
 */
package com.renlavel.intelligence.activity.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.model.analysis.OddsKellyBean;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.storage.ShellPreferences;
import roboguice.inject.InjectView;

/**
 * The company filter of the European odds: the user ticks companies; default companies
 * (selected "1") are always kept. The choice is saved in companyFilter/oddsCompany as "-1" (all),
 * "" (default companies only) or the chosen bsort values joined by ";", and the screen returns
 * RESULT_OK.
 */
public class AnalysisOuPeiCompanyActivity extends QmBaseActivity implements View.OnClickListener {
    @Inject
    ShellPreferences shellRw;
    @InjectView(R.id.companyListView)
    ListView companyListView;
    @InjectView(R.id.backFinishBtn)
    View backButton;
    @InjectView(R.id.selectAllBtn)
    View selectAllButton;
    @InjectView(R.id.okBtn)
    View okButton;
    /**
     * Companies from the intent. Index i is list row i, so this list must not be reordered after
     * the adapter is set.
     */
    private ArrayList<OddsKellyBean> oddsData;

    @Override
    protected int getContentView() {
        return R.layout.analysis_ou_pei_company_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oddsData = getIntent().getParcelableArrayListExtra("oddsData");
        // A missing extra gives an empty list, so every loop below runs zero times and the screen
        // shows no rows.
        if (oddsData == null) {
            oddsData = new ArrayList<OddsKellyBean>();
        }
        List<String> names = new ArrayList<String>();
        for (OddsKellyBean bean : oddsData) {
            names.add(bean.getCompanyName());
        }
        companyListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        companyListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // The default "-1" applies when nothing was stored yet, and it ticks every company.
        String stored = shellRw.getString("companyFilter", "oddsCompany", "-1");
        // Example: "3;7" gives ["3", "7"]. The empty string gives a single empty element.
        List<String> chosen = Arrays.asList(stored.split(";"));
        for (int i = 0; i < oddsData.size(); i++) {
            OddsKellyBean bean = oddsData.get(i);
            // A row is ticked when the stored filter is "-1", when the company is a default one,
            // or when its bsort is in the stored list.
            companyListView.setItemChecked(i, "-1".equals(stored) || "1".equals(bean.getSelected()) || chosen.contains(bean.getBsort()));
        }
        companyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Default companies stay ticked.
                if ("1".equals(oddsData.get(position).getSelected())) {
                    companyListView.setItemChecked(position, true);
                }
            }
        });
        backButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Ticks every row but saves nothing; the filter is written only on OK.
            case R.id.selectAllBtn:
                for (int i = 0; i < oddsData.size(); i++) {
                    companyListView.setItemChecked(i, true);
                }
                break;
            case R.id.okBtn:
                // The filter is stored before setResult and finish, so it is already saved when
                // the result is delivered.
                shellRw.putString("companyFilter", "oddsCompany", filterValue());
                setResult(RESULT_OK);
                finish();
                break;
            // Back, or any other view, closes without saving and without setting a result, so the
            // caller gets RESULT_CANCELED.
            default:
                finish();
                break;
        }
    }

    /** "-1" when every company is ticked, otherwise the ticked non-default bsort values. */
    String filterValue() {
        List<String> chosen = new ArrayList<String>();
        boolean all = true;
        for (int i = 0; i < oddsData.size(); i++) {
            OddsKellyBean bean = oddsData.get(i);
            // A single unticked row clears all. Ticked default companies are left out of the list,
            // since they are ticked again on every load anyway.
            if (!companyListView.isItemChecked(i)) {
                all = false;
            } else if (!"1".equals(bean.getSelected())) {
                chosen.add(bean.getBsort());
            }
        }
        // Example: A is a ticked default, B is ticked and C is unticked; this gives "B". With all
        // three ticked it gives "-1", and with only A ticked it gives "".
        return all ? "-1" : TextUtils.join(";", chosen);
    }
}
