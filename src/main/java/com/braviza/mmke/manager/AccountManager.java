/*
 * Singleton that keeps the signed-in account in the app's preference store: login and profile
 * responses are written there as string-keyed entries, and the stored user id and token are read
 * back on demand. Nothing is cached in fields, so every read goes to the store.
 */
package com.braviza.mmke.manager;

import com.braviza.mmke.common.App;
import com.braviza.mmke.entity.resp.UserInfo;
import com.braviza.mmke.util.StringUtils;

public class AccountManager {

    /**
     * The JVM initializes this holder class on first access, so the single instance is created
     * lazily and only once, without explicit locking.
     */
    public static class AccountManagerHolder {
        public static AccountManager mInstance = new AccountManager();
    }

    public static AccountManager getInstance() {
        return AccountManagerHolder.mInstance;
    }

    private AccountManager() {
    }

    /**
     * A null response is ignored, leaving any earlier session in place; otherwise token, userId,
     * nickName and mkNo are overwritten.
     */
    public void saveLoginInfo(UserInfo userInfo) {
        if(userInfo == null) return;
        App.getApp().getPref().put("token", userInfo.getToken());
        App.getApp().getPref().put("userId", userInfo.getId());
        App.getApp().getPref().put("nickName", userInfo.getNickName());
        App.getApp().getPref().put("mkNo", userInfo.getMkNo());
    }

    /**
     * Rewrites nickName and mkNo as well, so a later profile response replaces what saveLoginInfo
     * stored; token and userId are untouched.
     */
    public void saveUserInfo(UserInfo userInfo) {
        if(userInfo == null) return;
        App.getApp().getPref().put("nickName", userInfo.getNickName());
        App.getApp().getPref().put("mkNo", userInfo.getMkNo());
        App.getApp().getPref().put("headImg", userInfo.getHeadImg());
        App.getApp().getPref().put("sex", userInfo.getSex());
        App.getApp().getPref().put("wxCode", userInfo.getWechat());
        App.getApp().getPref().put("address", userInfo.getAddress());
        App.getApp().getPref().put("levelCode", userInfo.getLevelCode());
        App.getApp().getPref().put("levelFlag", userInfo.getLevelFlag());
        App.getApp().getPref().put("levelName", userInfo.getLevelName());
        App.getApp().getPref().put("levelTime", userInfo.getLevelTime());
    }

    /**
     * Login state depends only on a non-empty stored userId; the token is not checked.
     */
    public boolean isLogin() {
       return StringUtils.isNotEmpty( getUid());
    }

    public String getUid() {
        return App.getApp().getPref().getString("userId", "");
    }
    /**
     * Returns the empty default when no token has been stored, for example before login.
     */
    public String getToken() {
        return App.getApp().getPref().getString("token", "");
    }

    /**
     * After the store is cleared, isLogin relies on getUid falling back to its empty default.
     */
    public void logout() {
        App.getApp().getPref().clear();
    }

}
