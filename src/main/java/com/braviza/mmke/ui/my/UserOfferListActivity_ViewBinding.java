/*
 * Fills UserOfferListActivity's four view fields from the given root and sends taps on ibtn_left
 * to its no-argument onViewClicked through a debounced listener. unbind clears the fields and the
 * listener once, and throws if called again.
 */
package com.braviza.mmke.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserOfferListActivity_ViewBinding implements Unbinder {
  private UserOfferListActivity target;

  /**
   * Held only so unbind can remove the back button's listener; the activity keeps no field for
   * that view.
   */
  private View ibtnLeftView;

  @UiThread
  public UserOfferListActivity_ViewBinding(UserOfferListActivity target) {
    // The activity window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserOfferListActivity_ViewBinding(final UserOfferListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewTitleLine is a plain View, so no typed lookup is needed.
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    target.miOffer = Utils.findRequiredViewAsType(source, R.id.mi_offer, "field 'miOffer'", MagicIndicator.class);
    target.vpOffer = Utils.findRequiredViewAsType(source, R.id.vp_offer, "field 'vpOffer'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOfferListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listener is detached; both happen only once because target is
    // nulled first.
    target.tvTitle = null;
    target.viewTitleLine = null;
    target.miOffer = null;
    target.vpOffer = null;

    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}
