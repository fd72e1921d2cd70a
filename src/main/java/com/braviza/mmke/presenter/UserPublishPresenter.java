/*
 * Presenter that sends the user's publish actions to the API as asynchronous calls and reports
 * each result to its view with a numeric type tag: 0 for userPublish, 1 for delSupply, 2 for
 * topSupply, 3 for onOffSupply and 4 for userTimesLeft. Every call uses the same chain. The Api
 * observable registers its disposable with the base presenter when it subscribes, is composed with
 * RxSchedulers.io_main, and is consumed by a BaseObserver whose onSuccess and onError forward to
 * the view. The view has to switch on the type argument to tell which request finished.
 */
package com.braviza.mmke.presenter;

import com.braviza.mmke.api.Api;
import com.braviza.mmke.base.BasePresenterImpl;
import com.braviza.mmke.base.retrofit.BaseObserver;
import com.braviza.mmke.base.retrofit.RxSchedulers;
import com.braviza.mmke.entity.req.UserPublishParam;
import com.braviza.mmke.entity.resp.Empty;
import com.braviza.mmke.entity.resp.PublishListData;
import com.braviza.mmke.entity.resp.PublishNumData;
import com.braviza.mmke.interfaces.contract.UserPublishContract;

public class UserPublishPresenter extends BasePresenterImpl<UserPublishContract.View> implements UserPublishContract.Presenter {


    public UserPublishPresenter(UserPublishContract.View view) {
        super(view);
    }

    @Override
    public void userPublish(UserPublishParam param) {
        // The disposable goes to addDisposable the moment the subscription starts, so the base
        // presenter tracks this request along with the others it registers.
        Api.getInstance().userPublish(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<PublishListData>() {
                    @Override
                    protected void onSuccess(PublishListData data) {
                        // Type 0 marks the publish list result. This request never showed a
                        // progress indicator, so there is nothing to dismiss here, unlike the
                        // other four methods.
                        view.onSuccess(data, 0);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // super.onError runs first so BaseObserver's own handling happens before
                        // the view is told about the failure.
                        super.onError(msg, code);
                        view.onError(msg, code);
                    }
                });
    }

    @Override
    public void delSupply(UserPublishParam param) {
        // Progress is shown before the request is built. Both callbacks below end it with
        // dismissProgress, so a failed delete does not leave the indicator on screen.
        view.showProgress("");
        Api.getInstance().delSupply(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<Empty>() {
                    @Override
                    protected void onSuccess(Empty data) {
                        // Type 1 marks a finished delete. The Empty payload carries nothing
                        // useful, so the view only acts on the type.
                        view.onSuccess(data, 1);
                        view.dismissProgress();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }


    @Override
    public void topSupply(UserPublishParam param) {
        view.showProgress("");
        Api.getInstance().topSupply(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<Empty>() {
                    @Override
                    protected void onSuccess(Empty data) {
                        // Type 2 marks a finished top request. As in delSupply, progress is
                        // dismissed on both the success and the error path.
                        view.onSuccess(data, 2);
                        view.dismissProgress();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void onOffSupply(UserPublishParam param) {
        view.showProgress("");
        Api.getInstance().onOffSupply(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<Empty>() {
                    @Override
                    protected void onSuccess(Empty data) {
                        // Type 3 marks a finished onOffSupply request.
                        view.onSuccess(data, 3);
                        view.dismissProgress();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.onError(msg, code);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void userTimesLeft() {
        view.showProgress("");
        Api.getInstance().userTimesLeft()
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<PublishNumData>() {
                    @Override
                    protected void onSuccess(PublishNumData data) {
                        // Type 4 is the only one of the progress-showing calls that returns data,
                        // a PublishNumData, rather than Empty.
                        view.onSuccess(data, 4);
                        view.dismissProgress();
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
