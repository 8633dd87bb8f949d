// Stand-in for the Umeng push SDK's UmengMessageService (the service that receives push messages).
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Each Intent started at the service is handed to onMessage on the service's worker thread, one at
 * a time; the push message is the Intent's "body" extra (a JSON object, see UMessage).
 */
public abstract class UmengMessageService extends IntentService {

    public UmengMessageService() {
        super("UmengMessageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            onMessage(this, intent);
        }
    }

    public abstract void onMessage(Context context, Intent intent);
}
