package com.braviza.mmke.base;

import android.os.Bundle;

/**
 * MVP Fragment基类: the presenter from initPresenter is created in onCreate, before the view and
 * initView, and detached when the fragment is destroyed.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {

    protected P mPresenter;

    public abstract P initPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void showProgress(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void dismissProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadingPage() {
    }

    @Override
    public void showSuccessPage() {
    }

    @Override
    public void showErrorPage() {
    }

    @Override
    public void showEmptyPage() {
    }

    @Override
    public void showNetWorkErrorPage() {
    }

}
