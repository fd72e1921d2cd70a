/*
 * Binds no fields. It finds the back and log-out views in the root and gives each a debounced
 * listener that calls SettingActivity.onViewClicked. It keeps both views so that unbind can remove
 * those listeners. The one-argument constructor uses the window's decor view as the root, so the
 * layout must already be set.
 */
package com.braviza.mmke.ui.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

/**
 * Points the back button and the log-out entry at onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewIbtnLeft;

  private View viewTvLogout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    viewIbtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewTvLogout = view;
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
    // The activity has no bound fields, so only the target reference is cleared here; a second
    // call finds it null and throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIbtnLeft.setOnClickListener(null);
    viewIbtnLeft = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
  }
}
