/*
 * MVP contract for login and account setup: the Presenter sends login, verification code,
 * password, profile save and image upload requests and fetches user info. Every success reaches
 * the View through one generic onSuccess, so the View must switch on requestType and cast data to
 * the matching type.
 */
package com.braviza.mmke.interfaces.contract;

import com.braviza.mmke.base.BasePresenter;
import com.braviza.mmke.base.BaseView;
import com.braviza.mmke.entity.req.LoginParam;
import com.braviza.mmke.entity.req.UserInfoParam;

import okhttp3.MultipartBody;

public interface LoginContract {

    interface View extends BaseView {
        <T> void onSuccess(T data, int requestType);

        void onError(String errMsg, int httpCode);
    }

    interface Presenter extends BasePresenter {

        void login(LoginParam param);

        void getVerifyCode(LoginParam param);

        void getUserInfo();

        void setPassword(LoginParam param);
        
        void saveUserInfo(UserInfoParam param);

        /**
         * The image arrives already wrapped as a multipart form part, so the caller builds the
         * request body before calling.
         */
        void uploadImg(MultipartBody.Part param);

    }
}
