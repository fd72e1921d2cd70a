/*
 * Callbacks that switch a screen among loading, content, error, empty and network-error states,
 * and show progress or toasts.
 */
package com.braviza.mmke.base;

/**
 * 基础页面
 */
public interface BaseView {


    void showLoadingPage();

    void showSuccessPage();

    void showErrorPage();

    void showEmptyPage();
    void showNetWorkErrorPage();

    void showProgress(String message);

    void dismissProgress();

    void toast(String message);

}
