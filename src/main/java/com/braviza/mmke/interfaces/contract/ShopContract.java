/*
 * MVP contract for a user's shop page: the Presenter loads the shop and its listing and files a
 * report, and the View tells the results apart by requestType.
 */
package com.braviza.mmke.interfaces.contract;

import com.braviza.mmke.base.BasePresenter;
import com.braviza.mmke.base.BaseView;
import com.braviza.mmke.entity.req.ReportParam;
import com.braviza.mmke.entity.req.ShopParam;

public interface ShopContract {

    interface View extends BaseView {
        <T> void onSuccess(T data, int requestType);

        void onError(String errMsg, int httpCode);
    }

    interface Presenter extends BasePresenter {

        void getUserShop(ShopParam param);

        void getUserShopList(ShopParam param);

        void addUserReport(ReportParam param);
    }
}
