package com.braviza.mmke.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter基类: holds the view and the requests started for it; detach cancels the requests and
 * drops the view.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter {

    protected V view;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
        unDisposable();
        view = null;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void unDisposable() {
        mCompositeDisposable.clear();
    }

}
