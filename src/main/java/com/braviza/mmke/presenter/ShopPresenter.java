/*
 * Loads a user's shop header and listing, and files a report against a user, passing each result
 * to one view. Every method calls its endpoint on Api.getInstance(), hands the subscription to
 * addDisposable on subscribe, composes RxSchedulers.io_main(), and subscribes a BaseObserver.
 * Results reach view.onSuccess tagged 0 for the shop info, 1 for the listing and 2 for the report.
 */
package com.braviza.mmke.presenter;

import com.braviza.mmke.api.Api;
import com.braviza.mmke.base.BasePresenterImpl;
import com.braviza.mmke.base.retrofit.BaseObserver;
import com.braviza.mmke.base.retrofit.RxSchedulers;
import com.braviza.mmke.entity.req.ReportParam;
import com.braviza.mmke.entity.req.ShopParam;
import com.braviza.mmke.entity.resp.Empty;
import com.braviza.mmke.entity.resp.PublishListData;
import com.braviza.mmke.entity.resp.ShopInfoData;
import com.braviza.mmke.interfaces.contract.ShopContract;

public class ShopPresenter extends BasePresenterImpl<ShopContract.View> implements ShopContract.Presenter {
    public ShopPresenter( ShopContract.View view) {
        super(view);
    }

    /**
     * The indicator is dismissed after view.onSuccess(…, 0) has run. A slow handler in the view
     * therefore keeps the indicator on screen.
     */
    @Override
    public void getUserShop(ShopParam param) {
        view.showProgress("");
        Api.getInstance()
                .getUserShop(param)
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ShopInfoData>() {
                    @Override
                    protected void onSuccess(ShopInfoData baseResponse) {
                        view.onSuccess(baseResponse, 0);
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

    /**
     * Shows no progress indicator. The PublishListData it returns is the same type
     * HomePublishListPresenter delivers, but here it is tagged 1, and failures go to view.onError.
     */
    @Override
    public void getUserShopList(ShopParam param) {
        Api.getInstance()
                .getUserShopList(param)
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<PublishListData>() {
                    @Override
                    protected void onSuccess(PublishListData baseResponse) {
                        view.onSuccess(baseResponse, 1);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.onError(msg, code);
                    }
                });
    }

    /**
     * The report result is an Empty with tag 2. As in getUserShop, dismissProgress runs after the
     * view callback on both paths.
     */
    @Override
    public void addUserReport(ReportParam param) {
        view.showProgress("");
        Api.getInstance()
                .addUserReport(param)
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<Empty>() {
                    @Override
                    protected void onSuccess(Empty baseResponse) {
                        view.onSuccess(baseResponse, 2);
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
