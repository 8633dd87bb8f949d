/*
 * Modal dialog with two radio groups, one for match scope and one for space scope, plus cancel and
 * OK buttons. Each show rebuilds the dialog and restores the saved choice for the current type
 * from ShellPreferences. The checked-change listeners keep matchAll and spaceAll in step with the
 * radios. OK hands both flags to the OnFilterChangeListener and closes, while cancel only closes.
 * setSettings must be called before show.
 */
package com.renlavel.intelligence.component.analysis;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.storage.ShellPreferences;

import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligencea.R;

public class FilterDialog {
    AlertDialog dialog;
    /**
     * true stands for the all button in each group. The checked listeners write these fields and
     * FilterDialogOkListener reads them.
     */
    boolean matchAll = true;
    boolean spaceAll = true;
    /**
     * Suffix for the preference keys, so each type keeps its own saved pair. Type 2 also relabels
     * the second space button.
     */
    private int type = 0;
    private Context context;
    private RadioGroup matchGroup, spaceGroup;
    private RadioButton allMatchButton, currentMatchButton, allSpaceButton, positiveSpaceButton;
    private ShapeTextView cancelButton, okButton;
    private ShellPreferences settings;
    OnFilterChangeListener listener;

    public FilterDialog(Context context) {
        this.context = context;
    }

    public void setSettings(ShellPreferences settings) {
        this.settings = settings;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void show() {
        try {
            // Cancelling the previous dialog keeps repeated show calls from stacking dialogs.
            if (dialog != null) {
                dialog.cancel();
            }
            dialog = new AlertDialog.Builder(context, R.style.chart_settings_dialog).create();
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            // The content is set after show because AlertDialog installs its own layout when first
            // shown and would replace anything set earlier.
            dialog.getWindow().setContentView(createContentView());
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            // This runs after the views exist. Without settings it throws, and the catch leaves
            // the dialog open without the saved choice.
            restoreState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View createContentView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.analysis_filter_pop_layout, null);
        matchGroup = (RadioGroup) contentView.findViewById(R.id.matchRadioGroup);
        spaceGroup = (RadioGroup) contentView.findViewById(R.id.spaceRadioGroup);
        allMatchButton = (RadioButton) contentView.findViewById(R.id.allMatch);
        currentMatchButton = (RadioButton) contentView.findViewById(R.id.currentMatch);
        allSpaceButton = (RadioButton) contentView.findViewById(R.id.allSpace);
        positiveSpaceButton = (RadioButton) contentView.findViewById(R.id.positiveSpace);

        cancelButton = (ShapeTextView) contentView.findViewById(R.id.cancelButton);
        okButton = (ShapeTextView) contentView.findViewById(R.id.okButton);

        // Only type 2 changes this label; other types keep the layout's text.
        if (type == 2) {
            positiveSpaceButton.setText("客场");
        }

        bindListeners();
        return contentView;
    }

    private void bindListeners() {
        matchGroup.setOnCheckedChangeListener(new FilterMatchCheckedListener(this));
        spaceGroup.setOnCheckedChangeListener(new FilterSpaceCheckedListener(this));
        cancelButton.setOnClickListener(new FilterDialogCancelListener(this));
        okButton.setOnClickListener(new FilterDialogOkListener(this));
    }

    private void restoreState() {
        // Both flags default to true when nothing is stored. For example, the first use of type 2
        // reads "filterMatch2" and "filterSpace2" as true. setChecked then fires the group
        // listeners, which write the same values back.
        matchAll = settings.getBoolean("recordFilter", "filterMatch" + type, true);
        spaceAll = settings.getBoolean("recordFilter", "filterSpace" + type, true);
        if (matchAll) {
            allMatchButton.setChecked(true);
        } else {
            currentMatchButton.setChecked(true);
        }
        if (spaceAll) {
            allSpaceButton.setChecked(true);
        } else {
            positiveSpaceButton.setChecked(true);
        }
    }

    public void setListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }

    public interface OnFilterChangeListener {
        public void onFilterChanged(boolean isMatchAll, boolean isSpaceAll);
    }
}
