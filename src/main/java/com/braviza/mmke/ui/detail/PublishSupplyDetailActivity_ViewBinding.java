/*
 * Connects PublishSupplyDetailActivity's view fields and its onViewClicked handler to views found
 * under a source view, and undoes this in unbind. The one-argument constructor uses the window's
 * decor view as the source, so the content view must already be set. Both click views are kept in
 * fields so unbind can detach their listeners.
 */
package com.braviza.mmke.ui.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.braviza.mmke.R;
import com.youth.banner.Banner;

public class PublishSupplyDetailActivity_ViewBinding implements Unbinder {
  private PublishSupplyDetailActivity target;

  private View view7f0902bb;

  private View view7f0902b5;

  public PublishSupplyDetailActivity_ViewBinding(PublishSupplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishSupplyDetailActivity_ViewBinding(final PublishSupplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that message.
    target.bannerSupply = Utils.findRequiredViewAsType(source, R.id.banner_supply, "field 'bannerSupply'", Banner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contacts, "method 'onViewClicked'");
    view7f0902bb = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onViewClicked'");
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishSupplyDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerSupply = null;
    target.toolbar = null;
    target.appbar = null;
    target.rlBottom = null;

    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
  }
}
