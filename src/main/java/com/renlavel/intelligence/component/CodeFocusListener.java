/*
 * Focus-change listener for the captcha input, holding its owning VerifyCodeDialog; registered by
 * VerifyCodeDialog.bindFocusListener.
 */
package com.renlavel.intelligence.component;

import android.view.View;

class CodeFocusListener implements View.OnFocusChangeListener{

            final VerifyCodeDialog dialog;

            CodeFocusListener( VerifyCodeDialog dialog){
                this.dialog=dialog;
            }

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
     }
