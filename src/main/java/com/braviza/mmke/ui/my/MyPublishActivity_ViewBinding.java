/*
 * Connects MyPublishActivity's annotated fields and click method to its views: the constructor
 * looks each view up by id and assigns it to the activity, and unbind undoes that. The
 * one-argument constructor searches the window's decor view. Both clickable views forward to the
 * activity's onClick.
 */
package com.braviza.mmke.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyPublishActivity_ViewBinding implements Unbinder {
  private MyPublishActivity target;

  /**
   * Both stored views exist only so unbind can remove their click listeners; ibtn_left has no
   * field on the activity.
   */
  private View view7f0902f2;

  private View view7f0900fb;

  public MyPublishActivity_ViewBinding(MyPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPublishActivity_ViewBinding(final MyPublishActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.miPublish = Utils.findRequiredViewAsType(source, R.id.mi_publish, "field 'miPublish'", MagicIndicator.class);
    target.vpPublish = Utils.findRequiredViewAsType(source, R.id.vp_publish, "field 'vpPublish'", ViewPager.class);
    // tv_right is both a bound field and a click source, so it is looked up once, then cast and
    // wired.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0902f2 = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap on 发布 yields a
    // single presenter request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPublishActivity target = this.target;
    // A second unbind fails fast instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.ivLevel = null;
    target.tvUserAddress = null;
    target.miPublish = null;
    target.vpPublish = null;
    target.tvRight = null;

    // Removing the listeners drops the references from the views back to the activity.
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
