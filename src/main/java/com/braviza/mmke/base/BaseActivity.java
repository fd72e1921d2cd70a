/*
 * Base activity that fixes the order in which each screen is built and torn down. onCreate sets up
 * the status bar, inflates getLayoutId(), sizes an optional status_bar spacer, binds ButterKnife
 * views, registers with EventBus if asked, records the activity in ActivityManager, then runs the
 * initBasePresenter, initCreate, initView, initData and initListener hooks in that order.
 * onDestroy reverses the registrations and releases the dialog and the bindings. Subclasses also
 * get a reusable loading dialog, toasts, activity launching with a login gate, and soft-keyboard
 * helpers.
 */
package com.braviza.mmke.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.john.tools.notchscreen.NotchTools;
import com.john.tools.notchscreen.base.BaseNotchScreenActivity;
import com.john.tools.notchscreen.core.NotchProperty;
import com.john.tools.notchscreen.core.OnNotchCallBack;
import com.braviza.mmke.R;
import com.braviza.mmke.manager.AccountManager;
import com.braviza.mmke.manager.ActivityManager;
import com.braviza.mmke.ui.account.VerifyLoginActivity;
import com.braviza.mmke.util.EventBusUtils;
import com.braviza.mmke.util.ResUtils;
import com.braviza.mmke.util.StatusBarCompat;
import com.braviza.mmke.util.StatusBarUtils;
import com.braviza.mmke.util.StringUtils;
import com.braviza.mmke.util.ToastUtils;
import com.braviza.mmke.widget.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * activity基类
 */
public abstract class BaseActivity extends BaseNotchScreenActivity {

    /**
     * Assigned in onCreate before any init hook runs, so the hooks can use it; it is null before
     * that.
     */
    public AccountManager mAccountManager;
    /**
     * Created lazily by showLoadingDialog and reused; set back to null when dismissed while
     * showing, when dismissed during finishing, or in onDestroy.
     */
    private LoadingDialog mLoadingDialog;
    private InputMethodManager inputMethodManager;

    /**
     * Holds the view returned by StatusBarCompat.compat; it stays null when statusBarColor is -1.
     */
    protected View statusBarView = null;
    /**
     * Read by initBar during onCreate: 0 means the transparent colour resource, -1 means skip
     * compat, and any other value is used as the colour. A subclass must therefore set it before
     * super.onCreate, for example in a field initializer.
     */
    protected int statusBarColor = 0;

    private Unbinder unbinder;

    private View mRlTitle;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initBar();
        setContentView(getLayoutId());
        // Must follow setContentView, because it looks up the first child of android.R.id.content,
        // which exists only after the layout is set.
        setStatusBarHeight();
        // Binding after setContentView lets ButterKnife find the views; the Unbinder is released
        // in onDestroy.
        unbinder = ButterKnife.bind(this);

        // isRegisterEventBus() must return the same value here and in onDestroy, so that
        // registration and unregistration stay paired.
        if (this.isRegisterEventBus()) {
            EventBusUtils.register(this);
        }
        ActivityManager.getInstance().pushActivity(this);
        mAccountManager = AccountManager.getInstance();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hooks run after views are bound and the account manager and input manager are set,
        // so every hook can rely on them; initBasePresenter runs first so anything it creates is
        // ready for the later hooks.
        initBasePresenter();
        initCreate(savedInstanceState);
        initView();
        initData();
        initListener();

    }


    public void initBar() {
        // For example, 0 paints the transparent colour, -1 leaves statusBarView null, and
        // 0xFF000000 is passed on as is. Light mode is switched on in every case; setBarDark can
        // change it later.
        if (statusBarColor == 0) {
            statusBarView = StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.transparent));
        } else if (statusBarColor != -1) {
            statusBarView = StatusBarCompat.compat(this, statusBarColor);
        }
        StatusBarCompat.StatusBarLightMode(this, true);
    }

    /**
     * Does nothing unless the layout contains a view with id status_bar; that view is made visible
     * and given the system status bar height, so it reserves exactly that space.
     */
    protected void setStatusBarHeight() {
        ViewGroup mContentView = findViewById(android.R.id.content);
        ViewGroup mContentChild = (ViewGroup) mContentView.getChildAt(0);
        if (mContentChild != null) {
            View statusBarHeightView = mContentChild.findViewById(R.id.status_bar);
            if (statusBarHeightView != null) {
                ViewGroup.LayoutParams params = statusBarHeightView.getLayoutParams();
                params.height = StatusBarCompat.getStatusBarHeight(this);
                statusBarHeightView.setLayoutParams(params);
                statusBarHeightView.setVisibility(View.VISIBLE);
            }
        }

    }


    public void setBarDark(boolean isDark) {
        StatusBarCompat.StatusBarLightMode(this, isDark);

    }

    protected void onDestroy() {
        super.onDestroy();
        // Undoes onCreate: removes the ActivityManager entry, unregisters from EventBus, dismisses
        // any dialog so it cannot outlive the window, then unbinds views.
        ActivityManager.getInstance().popActivity(this);
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }




    public void setStatusBarWhite(){
        StatusBarUtils.setColor(this, ResUtils.getColor(R.color.white), 70);
    }

    public void fullScreenUnUseStatus() {
        NotchTools.getFullScreenTools().fullScreenDontUseStatus(this);
    }

    /**
     * Adds the notch library's reported top margin to targetView's current topMargin. targetView
     * must have RelativeLayout params or the cast fails, and each callback adds the margin again,
     * so repeated calls stack it.
     */
    public void fullScreenUseStatus(View targetView) {
        NotchTools.getFullScreenTools().fullScreenUseStatus(this, new OnNotchCallBack() {
            @Override
            public void onNotchPropertyCallback(NotchProperty notchProperty) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) targetView.getLayoutParams();
                layoutParams.topMargin += notchProperty.getMarginTop();
                targetView.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Layout resource that onCreate inflates; every subclass must supply it.
     */
    public abstract int getLayoutId();

    public void initBasePresenter() {
    }

    public void initCreate(Bundle savedInstanceState) {
    }

    public abstract void initView();

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * Override to return true so that BaseEvent posts reach receiveEvent and receiveStickyEvent.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(BaseEvent event) {
    }

    protected void receiveStickyEvent(BaseEvent event) {

    }

    /**
     * Delivered on the main thread; null events are dropped before the subclass hook runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * Sticky subscription: an event posted before registration in onCreate is still delivered once
     * the activity registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(BaseEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    /**
     * Ignored while the activity is finishing or while the dialog is already showing, so
     * overlapping calls keep a single dialog. An empty message keeps whatever text the dialog
     * already has.
     */
    public void showLoadingDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (StringUtils.isNotEmpty(message)) {
            mLoadingDialog.setMessage(message);
        }
        mLoadingDialog.show();
    }

    /**
     * When finishing, the dialog is dismissed and the reference dropped, whether or not it shows.
     */
    public void dismissLoadingDialog() {
        if (isFinishing()) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
            return;
        }
        // When not finishing, the reference is dropped only if the dialog was showing; a dialog
        // that is not showing is kept for showLoadingDialog to reuse.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    public void toast(String msg) {
        ToastUtils.showShort(this, msg);
    }


    /**
     * Attaches an empty Bundle as extras. The requestCode overload does the same, and its result
     * returns through onActivityResult.
     */
    public void launch(Class clazz) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void launch(Class clazz, int requestCode) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void launch(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Without a logged-in user the target is not started and VerifyLoginActivity opens instead;
     * neither the requested class nor the bundle is passed to it.
     */
    public void launchInterceptLogin(Class clazz) {
        if (mAccountManager.isLogin()) {
            Intent intent = new Intent(this, clazz);
            startActivity(intent);
        } else {
            launch(VerifyLoginActivity.class);
        }
    }

    public void launchInterceptLogin(Class clazz, Bundle bundle) {
        if (mAccountManager.isLogin()) {
            Intent intent = new Intent(this, clazz);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            launch(VerifyLoginActivity.class);
        }
    }

    /**
     * Skipped when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN or when nothing has
     * focus, since the window token comes from the focused view.
     */
    public void hideSoftKeyboard() {
        Window window = this.getWindow();
        if (window.getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // 隐藏软键盘
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * toggleSoftInput flips the keyboard's state, so calling this while the keyboard is already up
     * hides it; the focus check only decides whether the call is made.
     */
    public void showSoftKeyboard() {
        Window window = this.getWindow();
        if (window.getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // 显示软键盘
            if (getCurrentFocus() != null) {
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
