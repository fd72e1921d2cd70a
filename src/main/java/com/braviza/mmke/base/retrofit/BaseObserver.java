package com.braviza.mmke.base.retrofit;

import com.braviza.mmke.base.BaseRespose;
import com.braviza.mmke.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the server's answer: code 200 hands data to onSuccess; any other code, and a failed
 * request (code -1), go to onError, whose base handling toasts the message.
 */
public abstract class BaseObserver<T> implements Observer<BaseRespose<T>> {

    private static final int CODE_SUCCESS = 200;
    private static final int CODE_NET_ERROR = -1;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseRespose<T> respose) {
        if (respose.getCode() == CODE_SUCCESS) {
            onSuccess(respose.getData());
        } else {
            onError(respose.getMessage(), respose.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(e.getMessage(), CODE_NET_ERROR);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T data);

    protected void onError(String msg, int code) {
        ToastUtils.showShort(msg);
    }

}
