package com.braviza.mmke.base;

import io.reactivex.disposables.Disposable;

/**
 * Presenter lifecycle contract: start, detach, and tracking and disposal of RxJava subscriptions.
 */
public interface BasePresenter  {

    void start();
    void detach();

    void addDisposable(Disposable disposable);

    void unDisposable();

}
