/*
 * Handles the settings screen's clicks by view id; back only closes the screen. Log out runs in a
 * fixed order: AccountManager.logout returns before event 5 is posted with no payload, so
 * subscribers handle the event after the account call has finished, and the screen finishes last.
 */
package com.braviza.mmke.ui.my;

import android.view.View;

import butterknife.OnClick;

import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseActivity;
import com.braviza.mmke.base.BaseEvent;
import com.braviza.mmke.manager.AccountManager;
import com.braviza.mmke.util.EventBusUtils;

/**
 * 设置: logging out clears the account, posts event 5 and closes the screen.
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.ibtn_left, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_logout:
                //退出登录
                AccountManager.getInstance().logout();
                EventBusUtils.sendEvent(new BaseEvent<>(5));
                finish();
                break;
        }
    }

}
