/*
 * Fills MyPublishFragment's refresh layout and list fields from its inflated view as required
 * lookups; unbind clears both fields and fails if called twice.
 */
package com.braviza.mmke.ui.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braviza.mmke.R;

public class MyPublishFragment_ViewBinding implements Unbinder {
  private MyPublishFragment target;

  /**
   * Only a source view is accepted, and lookups throw if either id is missing or mistyped.
   */
  public MyPublishFragment_ViewBinding(MyPublishFragment target, View source) {
    this.target = target;

    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.rvPublish = Utils.findRequiredViewAsType(source, R.id.rv_publish, "field 'rvPublish'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPublishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srfLayout = null;
    target.rvPublish = null;
  }
}
