/*
 * Screen that inflates push_setting_layout through getContentView and adds no behaviour of its own
 * beyond the base activity.
 */
package com.renlavel.intelligence.activity.setting;

import android.os.Bundle;

import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligencea.R;

public class PushSettingActivity  extends QmBaseActivity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	protected int getContentView() {
		return R.layout.push_setting_layout;
	}
	
}
