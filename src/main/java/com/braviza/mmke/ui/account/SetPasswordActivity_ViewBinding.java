/*
 * Connects SetPasswordActivity's password field and its two click targets to views in the
 * activity's layout, and undoes those connections in unbind. Clicks on tv_break and btn_finish
 * both pass through a DebouncingOnClickListener into the activity's single onViewClicked, which
 * then switches on the view id.
 */
package com.braviza.mmke.ui.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviza.mmke.R;
import com.braviza.mmke.widget.ClearEditText;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View view2131296369;

  private View view2131296946;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content must
    // already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    // The clickable views are stored in fields only so that unbind can remove their listeners
    // later.
    view = Utils.findRequiredView(source, R.id.tv_break, "method 'onViewClicked'");
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind throws, because target is cleared during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;

    // Listeners are removed before the stored views are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}
