/*
 * Binds HomeTypeFragment's tab indicator and view pager by id from the inflated layout, and clears
 * them on unbind. findRequiredViewAsType fails when an id is absent or has the wrong type. unbind
 * nulls both fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.braviza.mmke.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeTypeFragment_ViewBinding implements Unbinder {
  private HomeTypeFragment target;

  @UiThread
  public HomeTypeFragment_ViewBinding(HomeTypeFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
