/*
 * Manages the user's tree stock: it lists stored entries, adds and deletes them, and lists
 * products, sending every outcome to one view. Each method shows a progress indicator, calls its
 * endpoint on Api.getInstance(), registers the subscription through addDisposable, composes
 * RxSchedulers.io_main(), and dismisses the indicator before calling the view. Results are tagged
 * 0 for storage, 1 for delete, 2 for add and 3 for products. The tags matter because tags 0 and 3
 * both carry a TreeInfoData.
 */
package com.braviza.mmke.presenter;

import com.braviza.mmke.api.Api;
import com.braviza.mmke.base.BasePresenterImpl;
import com.braviza.mmke.base.retrofit.BaseObserver;
import com.braviza.mmke.base.retrofit.RxSchedulers;
import com.braviza.mmke.entity.req.TreeInfoParam;
import com.braviza.mmke.entity.resp.Empty;
import com.braviza.mmke.entity.resp.TreeInfoData;
import com.braviza.mmke.interfaces.contract.TreeStockContract;

public class TreeStockPresenter extends BasePresenterImpl<TreeStockContract.View> implements TreeStockContract.Presenter {
    public TreeStockPresenter(TreeStockContract.View view) {
        super(view);
    }

    /**
     * Takes no argument and sends a freshly constructed TreeInfoParam. Whatever that object's
     * fields hold by default is what the endpoint receives, so no filter can be passed from the
     * caller.
     */
    @Override
    public void getStorageList() {
        view.showProgress("");
        Api.getInstance()
                .getStorageList(new TreeInfoParam())
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<TreeInfoData>() {
                    @Override
                    protected void onSuccess(TreeInfoData baseResponse) {
                        view.dismissProgress();
                        view.onSuccess(baseResponse, 0);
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
     * Sends the caller's TreeInfoParam to delUserStorage. An Empty with tag 1 tells the view the
     * deletion completed, so the view can then reload the list, for example through
     * getStorageList.
     */
    @Override
    public void delUserStorage(TreeInfoParam param) {
        view.showProgress("");
        Api.getInstance()
                .delUserStorage(param)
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
     * Mirrors delUserStorage but calls addUserStorage and reports with tag 2. On failure,
     * view.onError runs before the indicator is dismissed.
     */
    @Override
    public void addUserStorage(TreeInfoParam param) {
        view.showProgress("");
        Api.getInstance()
                .addUserStorage(param)
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<Empty>() {
                    @Override
                    protected void onSuccess(Empty baseResponse) {
                        view.dismissProgress();
                        view.onSuccess(baseResponse, 2);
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
     * Returns the same TreeInfoData type as getStorageList. A view that reads the payload without
     * checking for tag 3 rather than 0 would treat a product list as storage entries.
     */
    @Override
    public void getProductList(TreeInfoParam param) {
        view.showProgress("");
        Api.getInstance().getProductList(param)
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<TreeInfoData>() {
                    @Override
                    protected void onSuccess(TreeInfoData baseResponse) {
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
}
