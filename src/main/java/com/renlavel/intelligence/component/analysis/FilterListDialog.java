/*
 * Dialog with a titled grid of string options and cancel and OK buttons for picking one index.
 * Callers set the title, options, selectedIndex and listener before show. Each show inflates a new
 * layout but reuses one FilterGridAdapter. Grid taps update selectedIndex, OK reports it through
 * OnFilterSelectListener and closes, and cancel only closes.
 */
package com.renlavel.intelligence.component.analysis;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renlavel.intelligence.adapter.analysis.FilterGridAdapter;
import com.renlavel.intelligence.component.QmGridView;
import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligencea.R;

import java.util.List;

public class FilterListDialog {
    AlertDialog dialog;
    /**
     * Created on the first show and kept, so later shows only swap in the current options and
     * selection.
     */
    FilterGridAdapter adapter;
    private String title;
    private Context context;
    private View contentView;
    private TextView titleText;
    private QmGridView gridView;
    private ShapeTextView cancelButton;
    private ShapeTextView okButton;
    private List<String> options;
    /**
     * Index of the highlighted option. OK passes an empty string as the name, so this index is the
     * only selection data reported.
     */
    int selectedIndex = 0;
    OnFilterSelectListener listener;

    public FilterListDialog(Context context) {
        this.context = context;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    private void createContentView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.analysis_filter_list_pop_layout, null);
        gridView = (QmGridView) contentView.findViewById(R.id.filterGridView);
        cancelButton = (ShapeTextView) contentView.findViewById(R.id.cancelButton);
        okButton = (ShapeTextView) contentView.findViewById(R.id.okButton);
        titleText = (TextView) contentView.findViewById(R.id.titleText);
        titleText.setText(title);

        // Both branches reapply selectedIndex, so the highlight matches the last setSelectedIndex
        // call or tap.
        if (adapter == null) {
            adapter = new FilterGridAdapter(context, options);
            adapter.setSelectedPosition(selectedIndex);
        } else {
            adapter.setData(options);
            adapter.setSelectedPosition(selectedIndex);
        }
        gridView.setAdapter(adapter);
        bindListeners();
    }

    private void bindListeners() {
        gridView.setOnItemClickListener(new FilterItemClickListener(this));
        cancelButton.setOnClickListener(new FilterCancelClickListener(this));
        okButton.setOnClickListener(new FilterOkClickListener(this));
    }

    public void show() {
        try {
            if (dialog != null) dialog.cancel();
            // The views are built before the dialog, and the content view is installed after
            // dialog.show, once AlertDialog has set up its own layout.
            createContentView();
            dialog = new AlertDialog.Builder(context, R.style.chart_settings_dialog).create();
            dialog.getWindow().setGravity(Gravity.CENTER);

            dialog.show();
            dialog.getWindow().setContentView(contentView);
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnFilterSelectListener {
        public void onFilterSelected(int index, String name);
    }
}
