/*
 * Runs the login-area requests (login, verification code, reading and saving user info, setting a
 * password, image upload) and reports each outcome to one view. Every method uses the same
 * pipeline: call the endpoint on Api.getInstance(), register the subscription through
 * addDisposable when it subscribes, compose RxSchedulers.io_main(), then subscribe a BaseObserver.
 * Successes reach view.onSuccess with tags 0 to 5 in declaration order, and the view switches on
 * the tag to know what it received. For example, an UploadPicBean always arrives with tag 5.
 */
package com.braviza.mmke.presenter;

import com.braviza.mmke.api.Api;
import com.braviza.mmke.base.BasePresenterImpl;
import com.braviza.mmke.base.retrofit.BaseObserver;
import com.braviza.mmke.base.retrofit.RxSchedulers;
import com.braviza.mmke.entity.req.LoginParam;
import com.braviza.mmke.entity.req.UserInfoParam;
import com.braviza.mmke.entity.resp.Empty;
import com.braviza.mmke.entity.resp.UploadPicBean;
import com.braviza.mmke.entity.resp.UserInfo;
import com.braviza.mmke.interfaces.contract.LoginContract;

import okhttp3.MultipartBody;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    /**
     * On success the progress indicator is dismissed before onSuccess(…, 0) runs. On failure only
     * super.onError and dismissProgress run. view.onError is never called here, so the view gets
     * no failure callback from a login attempt.
     */
    @Override
    public void login(LoginParam param) {
        view.showProgress("");
        Api.getInstance()
                .login(param)
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    protected void onSuccess(UserInfo baseResponse) {
                        view.dismissProgress();
                        view.onSuccess(baseResponse, 0);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    /**
     * Tag 1 carries an Empty, so the view learns only that the code request succeeded. On failure,
     * view.onError runs before the indicator is dismissed.
     */
    @Override
    public void getVerifyCode(LoginParam param) {
        view.showProgress("");
        Api.getInstance()
                .getVerifyCode(param)
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<Empty>() {
                    @Override
                    protected void onSuccess(Empty baseResponse) {
                        view.dismissProgress();
                        view.onSuccess(baseResponse, 1);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    /**
     * Shows no progress indicator, and on failure runs only super.onError, so the view hears back
     * only when the request succeeds. Both this method and login deliver a UserInfo, so tag 2
     * versus tag 0 is the only way the view can tell a profile fetch from a login result.
     */
    @Override
    public void getUserInfo() {
        Api.getInstance()
                .getUserInfo()
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    protected void onSuccess(UserInfo baseResponse) {
                        view.onSuccess(baseResponse, 2);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                    }
                });
    }

    /**
     * The saved fields come back as an Empty with tag 3. On either outcome the indicator is
     * dismissed, after view.onError on failure.
     */
    @Override
    public void saveUserInfo(UserInfoParam param) {
        view.showProgress("");
        Api.getInstance()
                .saveUserInfo(param)
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<Empty>() {
                    @Override
                    protected void onSuccess(Empty baseResponse) {
                        view.dismissProgress();
                        view.onSuccess(baseResponse, 3);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    /**
     * Uses the same LoginParam type as login and getVerifyCode but reports with tag 4. Like every
     * other Empty result in this presenter, it is told apart only by its tag (1, 3 or 4).
     */
    @Override
    public void setPassword(LoginParam param) {
        view.showProgress("");
        Api.getInstance()
                .setPassword(param)
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<Empty>() {
                    @Override
                    protected void onSuccess(Empty baseResponse) {
                        view.dismissProgress();
                        view.onSuccess(baseResponse, 4);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    /**
     * Passes the multipart file part to the upload endpoint unchanged. The resulting UploadPicBean
     * arrives with tag 5, after the indicator has been dismissed.
     */
    @Override
    public void uploadImg(MultipartBody.Part file) {
        view.showProgress("");
        Api.getInstance()
                .uploadImg(file)
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<UploadPicBean>() {
                    @Override
                    protected void onSuccess(UploadPicBean baseResponse) {
                        view.dismissProgress();
                        view.onSuccess(baseResponse, 5);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }
}
