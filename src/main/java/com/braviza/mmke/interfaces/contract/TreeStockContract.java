/*
 * MVP contract for managing a stock list: the Presenter lists products, reads the stored list, and
 * adds or deletes entries. Results return to the View through onSuccess tagged by requestType.
 */
package com.braviza.mmke.interfaces.contract;

import com.braviza.mmke.base.BasePresenter;
import com.braviza.mmke.base.BaseView;
import com.braviza.mmke.entity.req.TreeInfoParam;

public interface TreeStockContract {

    interface View extends BaseView {
        <T> void onSuccess(T data, int requestType);

        void onError(String errMsg, int httpCode);
    }

    interface Presenter extends BasePresenter {

        void getProductList(TreeInfoParam param);

        /**
         * Unlike the version in PublishSupplyContract, this lookup takes no TreeInfoParam filter.
         */
        void getStorageList();

        void addUserStorage(TreeInfoParam param);

        void delUserStorage(TreeInfoParam param);
    }
}
