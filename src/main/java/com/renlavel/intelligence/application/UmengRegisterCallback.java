/*
 * Receives the result of Umeng push registration. On success it logs the device token and passes
 * it to IntelligenceApplication.saveDeviceToken for storing and upload. On failure it only logs
 * the two strings it is given.
 */
package com.renlavel.intelligence.application;

import app.util.Logger;

import com.umeng.message.IUmengRegisterCallback;

/**
 * 友盟推送注册回调
 */
class UmengRegisterCallback implements IUmengRegisterCallback {

    final IntelligenceApplication app;

    UmengRegisterCallback(IntelligenceApplication app) {
        this.app = app;
    }

    @Override
    public void onSuccess(String deviceToken) {
        // 注册成功会返回device token

        Logger.log("TAG", "=register=onSuccess==deviceToken===" + deviceToken);
        app.saveDeviceToken(deviceToken);

    }

    @Override
    public void onFailure(String s, String s1) {
        Logger.log("TAG", "=register=onFailure==s===" + s + "==s1="
                + s1);
    }
}
