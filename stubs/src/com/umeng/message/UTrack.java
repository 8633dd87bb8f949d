// Stand-in for the Umeng push SDK's UTrack (reports message clicks to the push service).
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {

    private static UTrack instance;

    private UTrack() {
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    /**
     * There is no push service to report to: the click is only logged.
     */
    public void trackMsgClick(UMessage message) {
        if (message != null) {
            Log.d("UTrack", "trackMsgClick msg_id=" + message.msg_id);
        }
    }
}
