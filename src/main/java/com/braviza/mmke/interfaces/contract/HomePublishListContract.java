/*
 * MVP contract for a home list screen: the Presenter runs the home list query and the
 * userTimesLeft request, and the View receives each outcome through onSuccess or onError.
 */
package com.braviza.mmke.interfaces.contract;

import com.braviza.mmke.base.BasePresenter;
import com.braviza.mmke.base.BaseView;
import com.braviza.mmke.entity.req.HomeListParam;

public interface HomePublishListContract {

    interface View extends BaseView {
        <T> void onSuccess(T data, int requestType);

        void onError(String errMsg, int httpCode);
    }

    interface Presenter extends BasePresenter {

        void getHomeList(HomeListParam param);

        void userTimesLeft();

    }
}
