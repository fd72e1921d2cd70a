/*
 * Backs the supply-publishing screen: it loads storage and detail data, publishes an item, uploads
 * images, edits and lists offers, and records a dislike. Each method calls its endpoint on
 * Api.getInstance(), registers the subscription with addDisposable on subscribe, composes
 * RxSchedulers.io_main(), and handles the reply in a BaseObserver. Results reach view.onSuccess
 * with tags 0 to 6 in declaration order. The tag is how the view tells apart three replies that
 * all carry an Empty: 2 for publishSupply, 4 for modMyOffer and 6 for userDislike.
 */
package com.braviza.mmke.presenter;

import com.braviza.mmke.api.Api;
import com.braviza.mmke.base.BasePresenterImpl;
import com.braviza.mmke.base.retrofit.BaseObserver;
import com.braviza.mmke.base.retrofit.RxSchedulers;
import com.braviza.mmke.entity.req.OfferListData;
import com.braviza.mmke.entity.req.OfferParam;
import com.braviza.mmke.entity.req.PublishDetailParam;
import com.braviza.mmke.entity.req.PublishItemParam;
import com.braviza.mmke.entity.req.TreeInfoParam;
import com.braviza.mmke.entity.req.UserDisLikeParam;
import com.braviza.mmke.entity.resp.Empty;
import com.braviza.mmke.entity.resp.PublishDetailBean;
import com.braviza.mmke.entity.resp.TreeInfoData;
import com.braviza.mmke.entity.resp.UploadPicBean;
import com.braviza.mmke.interfaces.contract.PublishSupplyContract;

import okhttp3.MultipartBody;

public class PublishSupplyPresenter extends BasePresenterImpl<PublishSupplyContract.View> implements PublishSupplyContract.Presenter {

    public PublishSupplyPresenter(PublishSupplyContract.View view) {
        super(view);
    }

    /**
     * Unlike TreeStockPresenter's method of the same name, the caller supplies the TreeInfoParam.
     * The TreeInfoData result arrives with tag 0, after the indicator has been dismissed.
     */
    @Override
    public void getStorageList(TreeInfoParam param) {
        view.showProgress("");
        Api.getInstance()
                .getStorageList(param)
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
     * The PublishDetailBean arrives with tag 1. On failure, view.onError runs first and
     * dismissProgress runs after it.
     */
    @Override
    public void getDetailInfo(PublishDetailParam param) {
        view.showProgress("");
        Api.getInstance()
                .getDetailInfo(param)
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<PublishDetailBean>() {
                    @Override
                    protected void onSuccess(PublishDetailBean baseResponse) {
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
     * Reports a successful publish as an Empty with tag 2. The view gets no returned data, only
     * the signal that the request completed.
     */
    @Override
    public void publishSupply(PublishItemParam param) {
        view.showProgress("");
        Api.getInstance()
                .publishSupply(param)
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
     * Calls the same upload endpoint as LoginPresenter.uploadImg but reports with tag 3 instead of
     * 5. Tags are numbered separately in each presenter, so the view for this screen must expect
     * 3.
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
     * An edited offer reports as an Empty with tag 4. Progress is shown for the whole request and
     * dismissed on both success and failure.
     */
    @Override
    public void modMyOffer(OfferParam param) {
        view.showProgress("");
        Api.getInstance()
                .modMyOffer(param)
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
     * The only method in this presenter that never shows or dismisses a progress indicator. Its
     * OfferListData goes straight to view.onSuccess with tag 5, and a failure goes to view.onError
     * after super.onError.
     */
    @Override
    public void getOfferList(OfferParam param) {
        Api.getInstance()
                .getOfferList(param)
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<OfferListData>() {
                    @Override
                    protected void onSuccess(OfferListData baseResponse) {
                        view.onSuccess(baseResponse, 5);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        view.onError(msg, code);
                    }
                });
    }

    /**
     * The dislike is reported as an Empty with tag 6. On failure, view.onError runs before the
     * indicator is dismissed.
     */
    @Override
    public void userDislike(UserDisLikeParam param) {
        view.showProgress("");
        Api.getInstance()
                .userDislike(param)
                .doOnSubscribe((d) -> addDisposable(d))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<Empty>() {
                    @Override
                    protected void onSuccess(Empty baseResponse) {
                        view.dismissProgress();
                        view.onSuccess(baseResponse, 6);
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
