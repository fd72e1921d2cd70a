/*
 * Login screen that switches between verification-code login and password login. It requests codes
 * while running a countdown on the send button, and submits a LoginParam to LoginPresenter. The
 * isVerifyLogin flag decides which layout is visible and which fields are checked and sent: type
 * "0" with the code, or type "1" with the password. Results come back through onSuccess, tagged 0
 * for login and 1 for the code request. A login result is saved through AccountManager, a
 * BaseEvent with value 2 is posted through EventBusUtils, and the screen closes. The two agreement
 * links open UserAgreementActivity with a url in its bundle.
 */
package com.braviza.mmke.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseEvent;
import com.braviza.mmke.base.BaseMvpActivity;
import com.braviza.mmke.entity.req.LoginParam;
import com.braviza.mmke.entity.resp.UserInfo;
import com.braviza.mmke.interfaces.contract.LoginContract;
import com.braviza.mmke.manager.AccountManager;
import com.braviza.mmke.presenter.LoginPresenter;
import com.braviza.mmke.ui.my.UserAgreementActivity;
import com.braviza.mmke.util.CountDownUtils;
import com.braviza.mmke.util.EventBusUtils;
import com.braviza.mmke.util.ToastUtils;
import com.braviza.mmke.util.ValidateUtils;
import com.braviza.mmke.widget.ClearEditText;

public class VerifyLoginActivity extends BaseMvpActivity<LoginContract.Presenter> implements LoginContract.View {

    @BindView(R.id.tv_login_way_show)
    TextView tvLoginWayShow;//登录方式显示
    @BindView(R.id.et_phone)
    ClearEditText etPhone;//手机号
    @BindView(R.id.et_password)
    ClearEditText etPassword;//密码
    @BindView(R.id.et_verify_code)
    ClearEditText etVerifyCode;//验证码
    @BindView(R.id.btn_send_verify)
    TextView btnSendVerify;//发送验证码按钮
    @BindView(R.id.ll_login_verify)
    LinearLayout llLoginVerify;//验证码登录布局
    @BindView(R.id.btn_login)
    Button btnLogin;//登录按钮
    @BindView(R.id.tv_login_way)
    TextView tvLoginWay;//登录方式切换按钮
    @BindView(R.id.ll_password_login)
    LinearLayout llPasswordLogin;//密码登录布局

    /**
     * Starts true to match initView, which shows the code layout. The toggle in onClick must flip
     * this flag together with both layouts and both labels.
     */
    private boolean isVerifyLogin = true;//是否验证码登录
    private String password, phone;


    /**
     * Holds the countdown started by the send button so onError can reach it. It stays null until
     * a code is first requested.
     */
    private CountDownUtils countDownUtils;//计时器


    @Override
    public void initView() {
        tvLoginWayShow.setText("验证码登录");
        tvLoginWay.setText("密码登录");
        llLoginVerify.setVisibility(View.VISIBLE);
        llPasswordLogin.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public LoginContract.Presenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_login;
    }


    @Override
    public <T> void onSuccess(T data, int type) {
        switch (type) {
            case 0: {//登录
                UserInfo loginInfo = (UserInfo) data;
                // A null login result returns early, without saving anything or closing the
                // screen.
                if (loginInfo == null) {
                    return;
                }
                AccountManager.getInstance().saveLoginInfo(loginInfo);
                // If the flag check against "0" passes, SetPasswordActivity is launched. Either
                // way the login is saved and this screen finishes.
                if ("0".equals(loginInfo.getFlag())) {//设置密码
                    launch(SetPasswordActivity.class);
                }
                // The event is posted before finish, so listeners hear about the login whether or
                // not the password screen was opened.
                EventBusUtils.sendEvent(new BaseEvent<>(2));
                finish();
            }
            break;
            case 1: {//获取验证码
                new CountDownUtils(btnSendVerify).cancel();
                ToastUtils.showShort("验证码已发送");
            }
            break;
        }
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.showShort(msg);
        // This runs only after a code has been requested, because countDownUtils is null until
        // then. It calls onFinish for any error, login errors included.
        if (countDownUtils != null) {
            countDownUtils.onFinish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_login_way, R.id.btn_login, R.id.btn_send_verify, R.id.ibtn_finish})
    public void onClick(View v) {
        LoginParam param;
        switch (v.getId()) {
            case R.id.tv_login_way:
                // Each branch sets the labels, the visibility of both layouts and the flag
                // together, which keeps the visible form in step with the login type that gets
                // submitted.
                if (isVerifyLogin) {
                    tvLoginWayShow.setText("密码登录");
                    tvLoginWay.setText("验证码登录");
                    llLoginVerify.setVisibility(View.GONE);
                    llPasswordLogin.setVisibility(View.VISIBLE);
                    isVerifyLogin = false;
                } else {
                    tvLoginWayShow.setText("验证码登录");
                    tvLoginWay.setText("密码登录");
                    llLoginVerify.setVisibility(View.VISIBLE);
                    llPasswordLogin.setVisibility(View.GONE);
                    isVerifyLogin = true;
                }
                break;
            case R.id.btn_send_verify://获取验证码
                phone = etPhone.getText().toString();
                if (!ValidateUtils.isMobile(phone)) {
                    ToastUtils.showShort("请输入正确手机号");
                    return;
                }
                param = new LoginParam();
                param.setPhone(phone);
                // The countdown starts right after the request is sent, without waiting for a
                // reply. If the request fails, onError calls its onFinish.
                mPresenter.getVerifyCode(param);
                countDownUtils = new CountDownUtils(btnSendVerify);
                countDownUtils.start();//开启倒计时
                break;
            case R.id.btn_login://登录
                phone = etPhone.getText().toString();
                // The code is read even in password mode, but it is only checked when
                // isVerifyLogin is true.
                String verify_code = etVerifyCode.getText().toString();
                if (!ValidateUtils.isMobile(phone)) {
                    ToastUtils.showShort("请输入正确手机号");
                    return;
                }
                param = new LoginParam();
                // Example: in code mode with an empty code, the toast shows and nothing is sent.
                // With a code entered, the request carries type "0", that code and the phone.
                if (isVerifyLogin) {
                    if (TextUtils.isEmpty(verify_code)) {
                        ToastUtils.showShort("验证码不能为空");
                        return;
                    }
                    param.setType("0");
                    param.setVcode(verify_code);
                } else {
                    password = etPassword.getText().toString();
                    if (!ValidateUtils.isPasswordRule(password)) {
                        ToastUtils.showShort("请输入正确密码");
                        return;
                    }
                    param.setPassword(password);
                    param.setType("1");
                }
                // The phone is set after either branch, because both login types send it.
                param.setPhone(phone);
                mPresenter.login(param);
                break;
            case R.id.ibtn_finish:
                finish();
                break;
        }
    }


    @OnClick({R.id.tv_yhxy, R.id.tv_yszc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yhxy:
                // Each agreement link passes its page address under the "url" key in a fresh
                // Bundle.
                Bundle bundleXy = new Bundle();
                bundleXy.putString("url", "https://app.example/yhxy.html");
                launch(UserAgreementActivity.class, bundleXy);
                break;
            case R.id.tv_yszc:
                Bundle bundleZc = new Bundle();
                bundleZc.putString("url", "https://app.example/yszc.html");
                launch(UserAgreementActivity.class, bundleZc);
                break;
        }
    }

}
