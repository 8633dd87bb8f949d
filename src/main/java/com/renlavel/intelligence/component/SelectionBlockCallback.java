/*
 * Blocks the floating text-selection menu: onCreateActionMode returns false, which makes Android
 * cancel the action mode, so no copy or paste menu ever appears and the other callbacks do
 * nothing.
 */
package com.renlavel.intelligence.component;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Refuses the text selection menu (copy, paste) in the boxes of a VerificationCodeView.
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
