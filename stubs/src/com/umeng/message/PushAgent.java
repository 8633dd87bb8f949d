// Stand-in for the Umeng push SDK's PushAgent (device registration and the push message service).
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Registration gives a device token, made once per install and kept in the stand-in's own
 * SharedPreferences, as the push service would hand out. No push message arrives from anywhere.
 */
public class PushAgent {

    private static final String PREFS = "umeng_push_standin";
    private static final String KEY_TOKEN = "deviceToken";
    private static final int TOKEN_LENGTH = 44;

    private static PushAgent instance;

    private Context context;
    private Class<?> pushIntentServiceClass;

    private PushAgent() {
    }

    /** One agent per process, bound to the application of the latest caller. */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    /**
     * Hands the device token to the callback on the main looper, after this call has returned.
     */
    public void register(final IUmengRegisterCallback callback) {
        // Unlike Umeng's, which asks its servers for the token and may report a failure, this
        // makes the token on the device and never calls onFailure.
        final String token = obtainToken();
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token);
            }
        });
    }

    /**
     * The token of this install, or "" before the first registration.
     */
    public String getRegistrationId() {
        return prefs().getString(KEY_TOKEN, "");
    }

    public void setPushIntentServiceClass(Class<?> serviceClass) {
        // Only stored here, while Umeng's starts this service for each message that arrives.
        this.pushIntentServiceClass = serviceClass;
    }

    /**
     * The service counts app starts for its statistics; nothing is counted here.
     */
    public void onAppStart() {
    }

    private synchronized String obtainToken() {
        SharedPreferences prefs = prefs();
        String token = prefs.getString(KEY_TOKEN, "");
        if (TextUtils.isEmpty(token)) {
            String hex = UUID.randomUUID().toString().replace("-", "")
                    + UUID.randomUUID().toString().replace("-", "");
            token = hex.substring(0, TOKEN_LENGTH);
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
