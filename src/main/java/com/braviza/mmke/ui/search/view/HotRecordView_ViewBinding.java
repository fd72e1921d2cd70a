/*
 * Connects HotRecordView's three annotated fields to the views with matching ids, and releases
 * them again. The constructor looks up each id under source and fails if one is absent, naming the
 * field in the message. unbind nulls the fields and may run only once.
 */
package com.braviza.mmke.ui.search.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

public class HotRecordView_ViewBinding implements Unbinder {
  private HotRecordView target;

  @UiThread
  public HotRecordView_ViewBinding(HotRecordView target) {
    // The view is its own root, so it serves both as the target and as the place to search.
    this(target, target);
  }

  @UiThread
  public HotRecordView_ViewBinding(HotRecordView target, View source) {
    this.target = target;

    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.rvHotRecord = Utils.findRequiredViewAsType(source, R.id.rv_hot_record, "field 'rvHotRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotRecordView target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHot = null;
    target.tvRecord = null;
    target.rvHotRecord = null;
  }
}
