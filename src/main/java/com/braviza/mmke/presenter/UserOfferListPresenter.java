/*
 * Fetches the current user's offer list and passes it to the view as an OfferListData tagged 0.
 * The request runs on Api.getInstance(), hands its subscription to addDisposable on subscribe, and
 * composes RxSchedulers.io_main().
 */
package com.braviza.mmke.presenter;

import com.braviza.mmke.api.Api;
import com.braviza.mmke.base.BasePresenterImpl;
import com.braviza.mmke.base.retrofit.BaseObserver;
import com.braviza.mmke.base.retrofit.RxSchedulers;
import com.braviza.mmke.entity.req.OfferListData;
import com.braviza.mmke.entity.req.OfferParam;
import com.braviza.mmke.interfaces.contract.UserOfferListContract;

public class UserOfferListPresenter extends BasePresenterImpl<UserOfferListContract.View> implements UserOfferListContract.Presenter {

    public UserOfferListPresenter(UserOfferListContract.View view) {
        super(view);
    }

    /**
     * Shows no progress indicator. A failure runs BaseObserver's onError and then view.onError
     * with the message and code unchanged.
     */
    @Override
    public void userOfferList(OfferParam param) {
        Api.getInstance()
                .userOfferList(param)
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<OfferListData>() {
                    @Override
                    protected void onSuccess(OfferListData baseResponse) {
                        view.onSuccess(baseResponse, 0);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.onError(msg, code);
                    }
                });
    }
}
