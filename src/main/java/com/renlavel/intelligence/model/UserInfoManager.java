/*
 * Stores the signed-in user's profile as string entries under the preferences name "userInfo" and
 * rebuilds a UserBean from them. saveUserInfo writes through Context.getSharedPreferences in
 * private mode. getUserInfo and isLoggedIn read through the injected ShellPreferences wrapper with
 * the same name. Being logged in is decided by a non-empty "accessToken" entry, so the login state
 * after a save depends on the token carried by the saved bean.
 */
package com.renlavel.intelligence.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import app.storage.ShellPreferences;

@Singleton
public class UserInfoManager {
    @Inject
    private ShellPreferences commonsharedPreferences;
    @Inject
    private Context context;

    /**
     * Returns null when no user is signed in, otherwise a new UserBean. Every missing key reads
     * back as "", so a store that was never written yields null.
     */
    public UserBean getUserInfo() {
        UserBean userInfoBean = new UserBean();

        // 是否已登陆
        SharedPreferences pre = commonsharedPreferences.getPreferences("userInfo");
        // These two keys are read first because they decide whether the user counts as signed in.
        userInfoBean.setAccessToken(pre.getString("accessToken", ""));
        userInfoBean.setUserNo(pre.getString("userno", ""));

        // Both the token and the user number must be non-empty; for example, a stored token with
        // userno "" still returns null.
        if ("".equals(userInfoBean.getAccessToken())
                || "".equals(userInfoBean.getUserNo())) {
            return null;
        }

        // Every field after this point is only read once the login check has passed.
        userInfoBean.setUserName(pre.getString("username", ""));
        userInfoBean.setPassword(pre.getString("password", ""));
        userInfoBean.setHasPayPwd(pre.getString("hasPayPwd", ""));
        userInfoBean.setName(pre.getString("name", ""));
        userInfoBean.getUserAccountBean().setMobileId(
                pre.getString("mobileid", ""));
        userInfoBean.getUserAccountBean().setHasPwd(
                pre.getString("loginHasPwd", ""));
        userInfoBean.getUserAccountBean().setNickName(
                pre.getString("nickname", ""));
        userInfoBean.getUserAccountBean().setBankName(
                pre.getString("bankName", ""));
        userInfoBean.getUserAccountBean().setBankNo(
                pre.getString("bankNo", ""));
        userInfoBean.getUserAccountBean().setBankUserName(
                pre.getString("bankUserName", ""));
        userInfoBean.getUserAccountBean().setBalance(
                pre.getString("balance", ""));
        userInfoBean.getUserAccountBean().setIsNameCheck(
                pre.getString("isNameCheck", ""));
        // The single "name" key fills both the bean's own name and the account bean's name, so the
        // two always come back equal.
        userInfoBean.getUserAccountBean().setName(
                pre.getString("name", ""));
        userInfoBean.getUserAccountBean().setCertId(
                pre.getString("certid", ""));
        userInfoBean.getUserAccountBean().setFollowMatch(
                pre.getString("followMatch", ""));
        userInfoBean.setPassword(pre.getString("password", ""));
        return userInfoBean;
    }

    /**
     * Writes every key in one editor and commits once, so readers see none of the new values until
     * the commit. userInfo and its getUserAccountBean() must both be non-null, or a
     * NullPointerException is thrown partway through.
     */
    public void saveUserInfo(UserBean userInfo) {
        SharedPreferences pre = context.getSharedPreferences("userInfo",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        // Written only when non-empty, so saving a bean without this token keeps the previously
        // stored one.
        if (!TextUtils.isEmpty(userInfo.getAutoLoginToken())) {
            editor.putString("autologintoken",
                    userInfo.getAutoLoginToken());
        }

        // userno is always overwritten, even with an empty value. lastuserNo is only updated when
        // the number is non-empty, so it keeps the most recent real user number after a save that
        // clears userno.
        editor.putString("userno", userInfo.getUserNo());
        if (!TextUtils.isEmpty(userInfo.getUserNo())) {
            editor.putString("lastuserNo", userInfo.getUserNo());
        }

        editor.putString("nickname", userInfo.getUserAccountBean().getNickName());
        // The bean's own mobile id is preferred; the account bean's id is used only when the
        // bean's own id is null or empty.
        if (!TextUtils.isEmpty(userInfo.getMobileId())) {
            editor.putString("mobileid", userInfo.getMobileId());
        } else {
            editor.putString("mobileid", userInfo.getUserAccountBean()
                    .getMobileId());
        }

        // username and password keep their old stored values when the bean's values are empty,
        // unlike most keys below, which are overwritten unconditionally.
        if (!TextUtils.isEmpty(userInfo.getUserName())) {
            editor.putString("username", userInfo.getUserName());
        }

        if (!TextUtils.isEmpty(userInfo.getPassword())) {
            editor.putString("password", userInfo.getPassword());
        }

        editor.putString("loginHasPwd", userInfo
                .getUserAccountBean().getHasPwd());

        // Saving an empty access token makes isLoggedIn return false. lastAccessToken still keeps
        // the last non-empty token.
        editor.putString("accessToken", userInfo.getAccessToken());
        if (!TextUtils.isEmpty(userInfo.getAccessToken())) {
            editor.putString("lastAccessToken", userInfo.getAccessToken());
        }

        editor.putString("bankName", userInfo.getUserAccountBean()
                .getBankName());
        editor.putString("bankNo", userInfo.getUserAccountBean()
                .getBankNo());
        editor.putString("bankUserName", userInfo
                .getUserAccountBean().getBankUserName());
        editor.putString("balance", userInfo.getUserAccountBean()
                .getBalance());
        editor.putString("isNameCheck", userInfo
                .getUserAccountBean().getIsNameCheck());
        editor.putString("name", userInfo.getUserAccountBean().getName());
        editor.putString("certid", userInfo.getUserAccountBean()
                .getCertId());
        editor.putString("followMatch", userInfo.getUserAccountBean()
                .getFollowMatch());
        // commit() writes synchronously and returns whether the write succeeded; that result is
        // ignored here.
        editor.commit();
    }

    /**
     * Checks only the access token, not the user number. With a token but an empty userno, this
     * returns true while getUserInfo returns null.
     */
    public Boolean isLoggedIn() {
        String accesstoken = commonsharedPreferences.getString("userInfo", "accessToken", "");
        return !"".equals(accesstoken);
    }
}
