/*
 * Runnable queued on the thread pool after a push device token is saved. It rebuilds the request
 * parameters from stored preferences and posts them with HttpApi.postSecure to the reg/merge
 * endpoint built from AppConfig.lotServerUrl. Any exception is printed instead of propagated.
 */
package com.renlavel.intelligence.application;

import app.http.HttpApi;
import app.request.AccountApi;
import app.request.ApiNames;
import app.request.CommonParams;

import com.renlavel.intelligence.contansts.AppConfig;

import org.json.JSONObject;

class DeviceTokenUploadTask implements Runnable{//保存当前注册设备id
    final IntelligenceApplication app;

    DeviceTokenUploadTask(IntelligenceApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        try{
            new CommonParams();
            JSONObject params = CommonParams.buildJsonParamsFromPrefs(IntelligenceApplication.appContext);//重新加载保存设备号
            HttpApi.postSecure(AccountApi.buildUrl(AppConfig.lotServerUrl, ApiNames.reg, ApiNames.merge), params.toString());

        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
