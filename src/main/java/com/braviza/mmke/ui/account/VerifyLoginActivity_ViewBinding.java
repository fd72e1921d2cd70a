/*
 * Connects VerifyLoginActivity's fields to views found in its layout and routes clicks to its two
 * handlers, then reverses all of it in unbind. Four views (the send, login, login-way and finish
 * buttons) call onClick, and the two agreement links call onViewClicked. Every listener is a
 * DebouncingOnClickListener. Each view that gets a listener is kept in its own field so that
 * unbind can detach that listener.
 */
package com.braviza.mmke.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviza.mmke.R;
import com.braviza.mmke.widget.ClearEditText;

public class VerifyLoginActivity_ViewBinding implements Unbinder {
    private VerifyLoginActivity target;

    private View view2131296370;

    private View view2131297070;

    private View view2131297072;

    private View view2131296373;

    private View view2131296506;

    private View view2131296979;

    public VerifyLoginActivity_ViewBinding(VerifyLoginActivity target) {
        // The one-argument form binds against the window's decor view, so the activity's content
        // must already be set when it is called.
        this(target, target.getWindow().getDecorView());
    }

    public VerifyLoginActivity_ViewBinding(final VerifyLoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field, so that any error raised while binding it says
        // which field failed.
        target.tvLoginWayShow = Utils.findRequiredViewAsType(source, R.id.tv_login_way_show, "field 'tvLoginWayShow'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", ClearEditText.class);
        // btn_send_verify is both a field and a click target. It is looked up once as a plain
        // View, cast for the field, and kept uncast for the listener.
        view = Utils.findRequiredView(source, R.id.btn_send_verify, "field 'btnSendVerify' and method 'onClick'");
        target.btnSendVerify = Utils.castView(view, R.id.btn_send_verify, "field 'btnSendVerify'", TextView.class);
        view2131296373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two layouts are bound before the activity uses them, because initView and the
        // login-way toggle change their visibility.
        target.llLoginVerify = Utils.findRequiredViewAsType(source, R.id.ll_login_verify, "field 'llLoginVerify'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131296370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_way, "field 'tvLoginWay' and method 'onClick'");
        target.tvLoginWay = Utils.castView(view, R.id.tv_login_way, "field 'tvLoginWay'", TextView.class);
        view2131296979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llPasswordLogin = Utils.findRequiredViewAsType(source, R.id.ll_password_login, "field 'llPasswordLogin'", LinearLayout.class);
        // ibtn_finish has no field in the activity; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.ibtn_finish, "method 'onClick'");
        view2131296506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The agreement links go to onViewClicked instead of onClick, so each handler's switch
        // sees only its own ids.
        view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'onViewClicked'");
        view2131297070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yszc, "method 'onViewClicked'");
        view2131297072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VerifyLoginActivity target = this.target;
        // A second unbind throws, because target is cleared during the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's field references are cleared first. Then each listener is detached and
        // its stored view dropped, in the same order the listeners were attached in the
        // constructor.
        target.tvLoginWayShow = null;
        target.etPhone = null;
        target.etPassword = null;
        target.etVerifyCode = null;
        target.btnSendVerify = null;
        target.llLoginVerify = null;
        target.btnLogin = null;
        target.tvLoginWay = null;
        target.llPasswordLogin = null;

        view2131296373.setOnClickListener(null);
        view2131296373 = null;
        view2131296370.setOnClickListener(null);
        view2131296370 = null;
        view2131296979.setOnClickListener(null);
        view2131296979 = null;
        view2131296506.setOnClickListener(null);
        view2131296506 = null;
        view2131297070.setOnClickListener(null);
        view2131297070 = null;
        view2131297072.setOnClickListener(null);
        view2131297072 = null;
    }
}
