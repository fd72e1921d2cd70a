/*
 * Base fragment that builds its view only when no cached root exists. On that first onCreateView,
 * and on the first one after onDestroyView, it binds ButterKnife views, optionally registers with
 * EventBus, sizes a status_bar spacer and runs the initView, initData and initListener hooks.
 * onLazyLoad fires on the first onResume of each view lifecycle. The dialog, toast and launch
 * helpers forward to the host BaseActivity.
 */
package com.braviza.mmke.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braviza.mmke.R;
import com.braviza.mmke.util.EventBusUtils;
import com.braviza.mmke.util.StatusBarCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础Fragment
 */

public abstract class BaseFragment extends Fragment {
    /**
     * 是否第一次加载
     */
    private boolean isFirstLoad = true;
    /**
     * Cached root: while it is non-null, onCreateView returns it without rerunning any hook. It is
     * cleared in onDestroyView, so the next onCreateView rebuilds everything.
     */
    protected View mRootView;
    /**
     * Set in onAttach by casting the host activity; a host that is not a BaseActivity throws
     * ClassCastException there.
     */
    protected BaseActivity mActivity;

    private Unbinder unbinder;

    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getBaseActivity();
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, mRootView);
            if (isRegisterEventBus()) {
                EventBusUtils.register(this);
            }
            setStatusBarHeight();
            // initView receives getArguments(), which is null if no arguments were set.
            initView(getArguments());
            initData();
            initListener();
        }

        return mRootView;
    }

    protected void setStatusBarHeight() {
        if (mRootView == null) return;
        View statusBarHeightView = mRootView.findViewById(R.id.status_bar);
        if (statusBarHeightView != null) {
            ViewGroup.LayoutParams params = statusBarHeightView.getLayoutParams();
            params.height = StatusBarCompat.getStatusBarHeight(mActivity);
            statusBarHeightView.setLayoutParams(params);
            statusBarHeightView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirstLoad limits onLazyLoad to once per view lifecycle: it is true on creation and
        // after onDestroyView, and false after the first resume.
        if (isFirstLoad) {
            onLazyLoad();
            isFirstLoad = false;
        }
    }


    public void onDestroyView() {
        super.onDestroyView();
        //释放资源
        isFirstLoad = true;
        mRootView = null;
        // Unbind errors are logged and swallowed so the rest of teardown still runs.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("8888", e.toString());
        }
    }

    /**
     * Unregistration happens here rather than in onDestroyView, so events keep arriving while the
     * fragment exists without a view.
     */
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }

    }

    protected abstract int getLayoutId();

    /**
     * 初始化
     *
     * @param bundle
     */
    protected abstract void initView(Bundle bundle);

    protected void initData() {

    }

    protected void initListener() {

    }

    protected void onLazyLoad() {

    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(BaseEvent event) {

    }

    protected void receiveStickyEvent(BaseEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(BaseEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    /**
     * These helpers dereference mActivity, so they only work once onAttach has run on a
     * BaseActivity host.
     */
    public void showLoadingDialog(String message) {
        mActivity.showLoadingDialog(message);
    }

    public void dismissLoadingDialog() {
        mActivity.dismissLoadingDialog();
    }

    public void toast(String msg) {
        mActivity.toast(msg);
    }

    public void launch(Class clazz) {
        mActivity.launch(clazz);
    }

    public void launch(Class clazz, Bundle bundle) {
        mActivity.launch(clazz, bundle);
    }

    public void launchInterceptLogin(Class clazz) {
        mActivity.launchInterceptLogin(clazz);
    }

    public void launchInterceptLogin(Class clazz, Bundle bundle) {
        mActivity.launchInterceptLogin(clazz, bundle);
    }

}
