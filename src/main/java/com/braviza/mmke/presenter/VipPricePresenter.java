/*
 * Presenter for the membership price screen. It fetches three kinds of data and reports each to
 * its view tagged 0 for getMemberList, 1 for getMemberDetail and 2 for getMbeanList. Each call
 * subscribes to an Api observable, registers the disposable with the base presenter, composes it
 * with RxSchedulers.io_main and forwards the outcome through a BaseObserver. Only getMemberList
 * shows and dismisses a progress indicator; the other two update the view without one.
 */
package com.braviza.mmke.presenter;

import com.braviza.mmke.api.Api;
import com.braviza.mmke.base.BasePresenterImpl;
import com.braviza.mmke.base.retrofit.BaseObserver;
import com.braviza.mmke.base.retrofit.RxSchedulers;
import com.braviza.mmke.entity.req.UserVipParam;
import com.braviza.mmke.entity.resp.TreeBeanData;
import com.braviza.mmke.entity.resp.VipListData;
import com.braviza.mmke.interfaces.contract.VipPriceContract;

public class VipPricePresenter extends BasePresenterImpl<VipPriceContract.View> implements VipPriceContract.Presenter {


    public VipPricePresenter(VipPriceContract.View view) {
        super(view);
    }

    @Override
    public void getMemberList() {
        // Progress is shown only for the list request. It is dismissed in both callbacks, so a
        // failed load does not leave it on screen.
        view.showProgress("");
        Api.getInstance().getMemberList()
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<VipListData>() {
                    @Override
                    protected void onSuccess(VipListData data) {
                        view.onSuccess(data, 0);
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
    public void getMemberDetail(UserVipParam param) {
        Api.getInstance().getMemberDetail(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<VipListData>() {
                    @Override
                    protected void onSuccess(VipListData data) {
                        // Type 1 lets the view tell a detail result from the list result, because
                        // both arrive as VipListData.
                        view.onSuccess(data, 1);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.onError(msg, code);
                    }
                });
    }

    @Override
    public void getMbeanList(UserVipParam param) {
        Api.getInstance().getMbeanList(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<TreeBeanData>() {
                    @Override
                    protected void onSuccess(TreeBeanData data) {
                        // Type 2 marks the TreeBeanData result. Neither callback touches progress,
                        // because this call never shows it.
                        view.onSuccess(data, 2);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.onError(msg, code);
                    }
                });
    }

}
