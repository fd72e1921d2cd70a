/*
 * Fills RearWayView's delete icon, option grid and header text fields with views found by id under
 * a source view, and clears them on unbind.
 */
package com.braviza.mmke.ui.publish.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

public class RearWayView_ViewBinding implements Unbinder {
  private RearWayView target;

  @UiThread
  public RearWayView_ViewBinding(RearWayView target) {
    // Uses the view itself as the source whose children are searched.
    this(target, target);
  }

  @UiThread
  public RearWayView_ViewBinding(RearWayView target, View source) {
    this.target = target;

    // Binding fails at once if any of the three ids is missing or has the wrong view type.
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.rvTree = Utils.findRequiredViewAsType(source, R.id.rv_tree, "field 'rvTree'", RecyclerView.class);
    target.tvPublishLevelRear = Utils.findRequiredViewAsType(source, R.id.tv_publish_level_rear, "field 'tvPublishLevelRear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RearWayView target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDel = null;
    target.rvTree = null;
    target.tvPublishLevelRear = null;
  }
}
