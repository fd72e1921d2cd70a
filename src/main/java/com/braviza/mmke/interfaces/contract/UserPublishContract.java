/*
 * MVP contract for a user's own supply posts: the Presenter lists them, reads userTimesLeft,
 * switches posts on or off, deletes them and pins them to the top. Each outcome reaches the View
 * tagged by requestType.
 */
package com.braviza.mmke.interfaces.contract;

import com.braviza.mmke.base.BasePresenter;
import com.braviza.mmke.base.BaseView;
import com.braviza.mmke.entity.req.UserPublishParam;

public interface UserPublishContract {

    interface View extends BaseView {
        <T> void onSuccess(T data, int requestType);

        void onError(String errMsg, int httpCode);

    }

    interface Presenter extends BasePresenter {
        void userPublish(UserPublishParam param );
        void userTimesLeft();

        void onOffSupply(UserPublishParam param );

        void delSupply(UserPublishParam param );

        void topSupply(UserPublishParam param );
    }
}
