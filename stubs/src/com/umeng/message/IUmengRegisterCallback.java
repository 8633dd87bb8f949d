// Stand-in for the Umeng push SDK's IUmengRegisterCallback (the result of the device registration).
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
