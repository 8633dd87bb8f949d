package com.renlavel.intelligence.component;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Keeps the copy/paste bar of a code box from opening, so a code cannot be pasted across boxes.
 */
class SelectionBlockCallback implements ActionMode.Callback {
    final VerificationCodeView view;

    SelectionBlockCallback(VerificationCodeView view) {
        this.view = view;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
