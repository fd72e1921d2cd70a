/*
 * Binds MyFragment's twelve view fields to views found by id in the given root. It points twelve
 * clickable views at the fragment's single onClick, each through a debouncing listener. Every
 * click target is also kept in a field of its own so that unbind can detach its listener later.
 * unbind runs once: it nulls the fragment's fields, then removes and forgets each listener, and a
 * second call throws.
 */
package com.braviza.mmke.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is what marks the binding as cleared.
   */
  private MyFragment target;

  /**
   * One field per click target; these exist only so that unbind can reach the views again.
   */
  private View rlUserInfoView;

  private View tvTabPub1View;

  private View tvTabPub2View;

  private View tvTabPub3View;

  private View tvTabPub4View;

  private View tvTabRight1View;

  private View tvTabRight2View;

  private View tvTabRight3View;

  private View tvTabRight4View;

  private View tvTabServiceView;

  private View tvTabSettingView;

  private View tvLevelCenterView;

  /**
   * Every lookup is required. If the root lacks any of these ids, or a view has a different class,
   * construction throws an exception naming the field or method, so the layout and the annotations
   * in MyFragment must stay in step.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
    target.tvUserNo = Utils.findRequiredViewAsType(source, R.id.tv_user_no, "field 'tvUserNo'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvLevelTime = Utils.findRequiredViewAsType(source, R.id.tv_level_time, "field 'tvLevelTime'", TextView.class);
    target.rlLevelBg = Utils.findRequiredViewAsType(source, R.id.rl_level_bg, "field 'rlLevelBg'", RelativeLayout.class);
    View view;
    // tv_level_center is both a bound field and a click target, so it is found once, cast for the
    // field, and given the listener as the same view.
    view = Utils.findRequiredView(source, R.id.tv_level_center, "field 'tvLevelCenter' and method 'onClick'");
    target.tvLevelCenter = Utils.castView(view, R.id.tv_level_center, "field 'tvLevelCenter'", TextView.class);
    tvLevelCenterView = view;
    // The debouncing listener ignores further taps, on this or any other debounced view, until the
    // main thread runs the re-enable step posted by the first tap. This keeps a quick double tap
    // from launching two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the tapped view to MyFragment.onClick, which picks the action by
        // the view's id.
        target.onClick(p0);
      }
    });
    target.tvUnLogin = Utils.findRequiredViewAsType(source, R.id.tv_un_login, "field 'tvUnLogin'", TextView.class);
    target.llLoginState = Utils.findRequiredViewAsType(source, R.id.ll_login_state, "field 'llLoginState'", LinearLayout.class);
    target.tvLevelUnloginState = Utils.findRequiredViewAsType(source, R.id.tv_level_unlogin_state, "field 'tvLevelUnloginState'", TextView.class);
    target.llLevelLoginState = Utils.findRequiredViewAsType(source, R.id.ll_level_login_state, "field 'llLevelLoginState'", LinearLayout.class);
    // From here on the views are click targets only, and nothing is stored on the fragment for
    // them.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_pub_1, "method 'onClick'");
    tvTabPub1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_pub_2, "method 'onClick'");
    tvTabPub2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_pub_3, "method 'onClick'");
    tvTabPub3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_pub_4, "method 'onClick'");
    tvTabPub4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_right_1, "method 'onClick'");
    tvTabRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_right_2, "method 'onClick'");
    tvTabRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_right_3, "method 'onClick'");
    tvTabRight3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_right_4, "method 'onClick'");
    tvTabRight4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Settings is wired before service, the reverse of the annotation list; the order has no
    // effect because each listener works on its own.
    view = Utils.findRequiredView(source, R.id.tv_tab_setting, "method 'onClick'");
    tvTabSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_service, "method 'onClick'");
    tvTabServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Clearing target right after this check means a second unbind fails here, before it touches
    // any cleared field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, calling setUserInfo after unbind would fail on the null views, so
    // the fragment must not redraw once unbound.
    target.ivAvatar = null;
    target.tvUserNick = null;
    target.tvUserNo = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.tvLevelTime = null;
    target.rlLevelBg = null;
    target.tvLevelCenter = null;
    target.tvUnLogin = null;
    target.llLoginState = null;
    target.tvLevelUnloginState = null;
    target.llLevelLoginState = null;

    // Each anonymous listener holds the final target, so removing it stops the views from keeping
    // the fragment reachable; the view field is then dropped as well.
    tvLevelCenterView.setOnClickListener(null);
    tvLevelCenterView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    tvTabPub1View.setOnClickListener(null);
    tvTabPub1View = null;
    tvTabPub2View.setOnClickListener(null);
    tvTabPub2View = null;
    tvTabPub3View.setOnClickListener(null);
    tvTabPub3View = null;
    tvTabPub4View.setOnClickListener(null);
    tvTabPub4View = null;
    tvTabRight1View.setOnClickListener(null);
    tvTabRight1View = null;
    tvTabRight2View.setOnClickListener(null);
    tvTabRight2View = null;
    tvTabRight3View.setOnClickListener(null);
    tvTabRight3View = null;
    tvTabRight4View.setOnClickListener(null);
    tvTabRight4View = null;
    tvTabSettingView.setOnClickListener(null);
    tvTabSettingView = null;
    tvTabServiceView.setOnClickListener(null);
    // After this last pair every field of the binding is null except those it never set, so
    // nothing here still points at the fragment or its views.
    tvTabServiceView = null;
  }
}
