/*
 * Fills SpecsMmView's six child fields from a source view and nulls them again in unbind. No
 * listeners are set here; SpecsMmView attaches its own click handler after binding.
 */
package com.braviza.mmke.ui.publish.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

/**
 * ButterKnife binding; every view must be present in the inflated view_specs_mm layout or binding
 * throws.
 */
public class SpecsMmView_ViewBinding implements Unbinder {
  private SpecsMmView target;

  @UiThread
  public SpecsMmView_ViewBinding(SpecsMmView target) {
    // The view is its own source, because view_specs_mm is inflated into SpecsMmView itself, so
    // its children must already be attached.
    this(target, target);
  }

  @UiThread
  public SpecsMmView_ViewBinding(SpecsMmView target, View source) {
    this.target = target;

    // None of these ids has a listener here, so each is found and type-checked in a single call.
    target.tvPublishSpecs = Utils.findRequiredViewAsType(source, R.id.tv_publish_specs, "field 'tvPublishSpecs'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.rbZSpecs = Utils.findRequiredViewAsType(source, R.id.rb_z_specs, "field 'rbZSpecs'", RadioButton.class);
    target.rbBSpecs = Utils.findRequiredViewAsType(source, R.id.rb_b_specs, "field 'rbBSpecs'", RadioButton.class);
    target.tvAddSpecs = Utils.findRequiredViewAsType(source, R.id.tv_add_specs, "field 'tvAddSpecs'", TextView.class);
    target.llSpecs = Utils.findRequiredViewAsType(source, R.id.ll_specs, "field 'llSpecs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecsMmView target = this.target;
    // A repeated unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPublishSpecs = null;
    target.ivDel = null;
    target.rbZSpecs = null;
    target.rbBSpecs = null;
    target.tvAddSpecs = null;
    target.llSpecs = null;
  }
}
