/*
 * Handles the confirm dialog on the password login screen. Only confirm does anything, sending the
 * user into the find-password flow; cancel and dismiss are left empty on purpose.
 */
package com.renlavel.intelligence.activity.login;

import com.renlavel.intelligence.component.SimpleConfirmDialog;

class LoginDialogListener implements SimpleConfirmDialog.ActionListener {
	final PasswordLoginActivity activity;

	LoginDialogListener(PasswordLoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onConfirm() {
		activity.navigateToFindPassword();
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onDismiss() {

	}

}
