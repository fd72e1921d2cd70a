/*
 * MVP contract for member pricing: the Presenter loads the member list, one member's detail and
 * the Mbean list, and the View receives each result tagged by requestType.
 */
package com.braviza.mmke.interfaces.contract;

import com.braviza.mmke.base.BasePresenter;
import com.braviza.mmke.base.BaseView;
import com.braviza.mmke.entity.req.UserVipParam;

public interface VipPriceContract {

    interface View extends BaseView {
        <T> void onSuccess(T data, int requestType);

        void onError(String errMsg, int httpCode);
    }

    interface Presenter extends BasePresenter {

        void getMemberList();

        void getMemberDetail(UserVipParam param);

        void getMbeanList(UserVipParam param);
    }
}
