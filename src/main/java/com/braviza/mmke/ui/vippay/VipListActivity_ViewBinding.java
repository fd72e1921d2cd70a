/*
 * Binds VipListActivity's seven annotated view fields by id and wires the back button to its
 * onClick; unbind undoes both. A lookup fails when an id is absent, naming the field or method in
 * the message. The back button view is kept so that unbind can remove its listener.
 */
package com.braviza.mmke.ui.vippay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VipListActivity_ViewBinding implements Unbinder {
  private VipListActivity target;

  private View ibtnLeftView;

  @UiThread
  public VipListActivity_ViewBinding(VipListActivity target) {
    // For an activity, the search starts at the window's decor view, which holds the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipListActivity_ViewBinding(final VipListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.miVip = Utils.findRequiredViewAsType(source, R.id.mi_vip, "field 'miVip'", MagicIndicator.class);
    target.llVipBg = Utils.findRequiredViewAsType(source, R.id.ll_vip_bg, "field 'llVipBg'", LinearLayout.class);
    target.vpVip = Utils.findRequiredViewAsType(source, R.id.vp_vip, "field 'vpVip'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    ibtnLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. It then forwards the
    // clicked view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipListActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.ivLevel = null;
    target.miVip = null;
    target.llVipBg = null;
    target.vpVip = null;

    // Removing the listener drops the button's reference back to the activity.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}
