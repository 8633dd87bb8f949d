/*
 * Sets the activity's payReady flag to true whenever it is run.
 */
package com.renlavel.intelligence.pay.activity;

class EnableFlagRunnable implements Runnable {

	final PayActivity activity;

	EnableFlagRunnable(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.payReady = true;
	}
}
