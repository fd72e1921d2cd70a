/*
 * Ties one presenter of type P to an activity: initBasePresenter stores whatever the subclass's
 * initPresenter returns in mPresenter, BaseView's progress calls go to BaseActivity's loading
 * dialog, and the page-state callbacks are left empty, so a subclass overrides only the ones it
 * uses.
 */
package com.braviza.mmke.base;

/**
 * MVP activity基类: the presenter from initPresenter is created before initCreate and initView,
 * and detached when the activity is destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    protected P mPresenter;

    public abstract P initPresenter();

    @Override
    public void initBasePresenter() {
        mPresenter = initPresenter();
    }

    @Override
    protected void onDestroy() {
        // mPresenter is null if initPresenter returned null or initBasePresenter was never
        // reached, and then there is nothing to detach.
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
