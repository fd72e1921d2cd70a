/*
 * A launch screen that asks for consent once before continuing. initView reads the
 * isShowPermission flag from the public preferences; when the flag is set, it goes straight to
 * goMain. Otherwise it shows a dialog that back and outside touches cannot dismiss, with two
 * tappable titles that open the agreement pages. Agreeing stores the flag, closes the dialog and
 * calls goMain; cancelling closes the activity without storing it, so the dialog returns on the
 * next launch. goMain requests the permissions in Constants.PERMISSIONS and, once that request
 * completes, opens MainActivity a second later and finishes this screen.
 */
package com.braviza.mmke.ui.splash;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseActivity;
import com.braviza.mmke.common.App;
import com.braviza.mmke.common.Constants;
import com.braviza.mmke.ui.home.MainActivity;
import com.braviza.mmke.ui.my.UserAgreementActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SplashActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        setBarDark(false);
        // Defaults to false, so a first launch always shows the dialog.
        boolean isShowPermission = App.getApp().getPrefPublic().getBoolean("isShowPermission", false);
        if (isShowPermission) {
            goMain();
        } else {
            View vPermission = LayoutInflater.from(this).inflate(R.layout.view_permission_dialog, null);
            Dialog permissionDialog = new Dialog(this, R.style.style_loading);
            permissionDialog.setContentView(vPermission);
            // Non-cancelable, so the two buttons are the only ways out.
            permissionDialog.setCancelable(false);
            permissionDialog.show();
            TextView cancelTv = vPermission.findViewById(R.id.cancel_tv);
            TextView agreeTv = vPermission.findViewById(R.id.agree_tv);
            TextView yinshiTv = vPermission.findViewById(R.id.tv_yinshi);
            // Opens the user agreement page inside UserAgreementActivity, passing the page address
            // under the url key.
            ClickableSpan agreementSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://vendor.example/yhxy.html");
                    SplashActivity.this.launch(UserAgreementActivity.class, bundle);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                }
            };
            // Same as agreementSpan, but for the privacy policy page.
            ClickableSpan privacySpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://vendor.example/yszc.html");
                    SplashActivity.this.launch(UserAgreementActivity.class, bundle);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                }
            };
            SpannableString spannableString = new SpannableString("请充分阅读并理解《用户协议》和《隐私政策》,点击同意按钮代表你已知悉并同意前述协议及以下约定：");
            // Offsets count chars of the text above. The first eight characters precede the first
            // bracketed title, so that title with its brackets spans 8 up to 14 (six chars). Index
            // 14 is the joining character, so the second title spans 15 up to 21. Any edit to the
            // text means recomputing these offsets.
            spannableString.setSpan(agreementSpan, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(privacySpan, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Colours the same two ranges that the click spans cover.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_17B883)), 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_17B883)), 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            yinshiTv.setText(spannableString);
            // Without LinkMovementMethod, the TextView does not route touches to ClickableSpans,
            // and the titles would not respond.
            yinshiTv.setMovementMethod(LinkMovementMethod.getInstance());
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            agreeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saved before goMain, so later launches skip the dialog even if the app
                    // closes during the permission prompt.
                    App.getApp().getPrefPublic().put("isShowPermission", true);
                    permissionDialog.dismiss();
                    goMain();
                }
            });
        }
    }

    private void goMain() {
        // The result arriving in onNext is ignored, and navigation happens only in onComplete. A
        // denial therefore still proceeds to the main screen once the request finishes.
        new RxPermissions(this).request(Constants.PERMISSIONS).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                //跳转主页
                App.getHandler().postDelayed(()->{
                    SplashActivity.this.launch(MainActivity.class);
                    finish();
                }, 1000);
            }
        });
    }

}
