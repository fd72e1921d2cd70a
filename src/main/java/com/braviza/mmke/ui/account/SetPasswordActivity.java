/*
 * Screen that lets a user set a password or skip that step, and either way continues to
 * MainActivity. Clicking btn_finish validates the text with ValidateUtils.isPasswordRule and
 * passes it to LoginPresenter.setPassword. When the presenter reports success with type 4, the
 * screen opens MainActivity and closes itself.
 */
package com.braviza.mmke.ui.account;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseMvpActivity;
import com.braviza.mmke.entity.req.LoginParam;
import com.braviza.mmke.interfaces.contract.LoginContract;
import com.braviza.mmke.presenter.LoginPresenter;
import com.braviza.mmke.ui.home.MainActivity;
import com.braviza.mmke.util.ToastUtils;
import com.braviza.mmke.util.ValidateUtils;
import com.braviza.mmke.widget.ClearEditText;

public class SetPasswordActivity extends BaseMvpActivity<LoginContract.Presenter> implements LoginContract.View {

    @BindView(R.id.et_password)
    ClearEditText etPassword;
    private String password;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_set;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }


    @Override
    public LoginContract.Presenter initPresenter() {
        return new LoginPresenter(this);
    }


    /**
     * Errors are ignored here, so a failed request leaves the user on this screen with no message
     * from this class.
     */
    @Override
    public void onError(String msg, int code) {
    }

    @Override
    public <T> void onSuccess(T t, int type) {
        // Only type 4 is acted on. Any other result type delivered through the shared
        // LoginContract view falls through and is ignored.
        switch (type) {
            case 4:
                launch(MainActivity.class);
                finish();
                break;
        }
    }

    @OnClick({R.id.btn_finish, R.id.tv_break})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                LoginParam param = new LoginParam();
                password = etPassword.getText().toString();
                // An invalid password shows a toast and returns before any request is made.
                if (!ValidateUtils.isPasswordRule(password)) {
                    ToastUtils.showShort("请输入正确密码");
                    return;
                }
                param.setPassword(password);
                mPresenter.setPassword(param);
                break;
            case R.id.tv_break:
                // Skipping opens MainActivity without setting a password, which reaches the same
                // screen as a successful save.
                launch(MainActivity.class);
                finish();
                break;
        }
    }

}
