/*
 * Connects HomeFragment to its views. The constructor looks up the tab strip, the pager and the
 * city text in the given root and stores them in the fragment's fields. It also gives the city
 * text a debounced listener that calls onViewClicked. unbind clears those fields and that
 * listener, and can run only once.
 */
package com.braviza.mmke.ui.home;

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

/**
 * Binds the tab strip, the pager and the city filter; the city filter is also the click target.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewTvSelectCity;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.miHome = Utils.findRequiredViewAsType(source, R.id.mi_home, "field 'miHome'", MagicIndicator.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    // The city view is fetched once, untyped, and then used both as the field and as the click
    // source, so the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onViewClicked'");
    target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    // The city view is kept here only so that unbind can detach its listener.
    viewTvSelectCity = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miHome = null;
    target.vpHome = null;
    target.tvSelectCity = null;

    // Removing the listener drops the view's reference to the fragment once the bindings are
    // cleared.
    viewTvSelectCity.setOnClickListener(null);
    viewTvSelectCity = null;
  }
}
