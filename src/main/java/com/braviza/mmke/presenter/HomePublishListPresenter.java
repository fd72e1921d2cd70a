/*
 * Loads the home screen's published-item list and the user's remaining-count data, and reports
 * both results through one view callback. Each request starts from Api.getInstance(), hands its
 * subscription to addDisposable as soon as it subscribes, composes RxSchedulers.io_main(), and
 * finishes in a BaseObserver. Results reach view.onSuccess with an integer tag: 0 for the list and
 * 1 for the count data, so the view must switch on that tag.
 */
package com.braviza.mmke.presenter;

import com.braviza.mmke.api.Api;
import com.braviza.mmke.base.BasePresenterImpl;
import com.braviza.mmke.base.retrofit.BaseObserver;
import com.braviza.mmke.base.retrofit.RxSchedulers;
import com.braviza.mmke.entity.req.HomeListParam;
import com.braviza.mmke.entity.resp.PublishListData;
import com.braviza.mmke.entity.resp.PublishNumData;
import com.braviza.mmke.interfaces.contract.HomePublishListContract;

public class HomePublishListPresenter extends BasePresenterImpl<HomePublishListContract.View> implements HomePublishListContract.Presenter {
    public HomePublishListPresenter( HomePublishListContract.View view) {
        super(view);
    }

    /**
     * Shows no progress indicator. A failure passes through BaseObserver's own onError first and
     * then reaches view.onError.
     */
    @Override
    public void getHomeList(HomeListParam param) {
        Api.getInstance()
                .getHomeList(param)
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<PublishListData>() {
                    @Override
                    protected void onSuccess(PublishListData baseResponse) {
                        view.onSuccess(baseResponse, 0);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.onError(msg, code);
                    }
                });
    }

    /**
     * The progress indicator is dismissed only after view.onSuccess(…, 1) or view.onError has run,
     * so the view handles the result while the indicator is still visible.
     */
    @Override
    public void userTimesLeft() {
        view.showProgress("");
        Api.getInstance()
                .userTimesLeft()
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<PublishNumData>() {
                    @Override
                    protected void onSuccess(PublishNumData baseResponse) {
                        view.onSuccess(baseResponse, 1);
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
