/*
 * Binds PersonInfoActivity's seven view fields from a root view. It routes clicks on three views
 * (back, the avatar row and save) through debounced listeners to onViewClicked, which tells them
 * apart by view id. The one-argument constructor uses the window's decor view as the root, so the
 * content view must be set first. unbind clears every field and listener, and it throws if called
 * a second time.
 */
package com.braviza.mmke.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

/**
 * Binds the profile fields, and points the back button, the avatar row and the save entry at
 * onViewClicked.
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  private View viewIbtnLeft;

  private View viewRlAvatar;

  private View viewTvRight;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type; the
    // string only names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.tvUserNo = Utils.findRequiredViewAsType(source, R.id.tv_user_no, "field 'tvUserNo'", TextView.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // The three click views have no field in the activity. The binder keeps them only so that
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    viewIbtnLeft = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap on save does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onViewClicked'");
    viewRlAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind fails at the check above
    // instead of touching the cleared fields.
    this.target = null;

    target.ivAvatar = null;
    target.etNickName = null;
    target.tvUserNo = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.etWechat = null;
    target.etAddress = null;

    // Removing the listeners drops the views' references back to the activity.
    viewIbtnLeft.setOnClickListener(null);
    viewIbtnLeft = null;
    viewRlAvatar.setOnClickListener(null);
    viewRlAvatar = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
