/*
 * MVP contract for creating a supply post and handling offers on it: the Presenter loads post
 * details and storage entries, uploads images, publishes the post, lists and modifies offers, and
 * records a dislike. The View receives all of these through one onSuccess keyed by requestType, or
 * through onError with a message and HTTP code.
 */
package com.braviza.mmke.interfaces.contract;

import com.braviza.mmke.base.BasePresenter;
import com.braviza.mmke.base.BaseView;
import com.braviza.mmke.entity.req.OfferParam;
import com.braviza.mmke.entity.req.PublishDetailParam;
import com.braviza.mmke.entity.req.PublishItemParam;
import com.braviza.mmke.entity.req.TreeInfoParam;
import com.braviza.mmke.entity.req.UserDisLikeParam;

import okhttp3.MultipartBody;

public interface PublishSupplyContract {

    interface View extends BaseView {
        <T> void onSuccess(T data, int requestType);

        void onError(String errMsg, int httpCode);

    }

    interface Presenter extends BasePresenter {

        void getDetailInfo(PublishDetailParam param);
        void getStorageList(TreeInfoParam param);

        /**
         * Takes a prebuilt multipart part, as in LoginContract, so building the file body is left
         * to the caller.
         */
        void uploadImg(MultipartBody.Part param);

        void publishSupply(PublishItemParam param);

        void getOfferList(OfferParam param);

        void modMyOffer(OfferParam param );

        void userDislike(UserDisLikeParam param);
    }
}
