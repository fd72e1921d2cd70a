/*
 * Fills PublishSpecView's close button, item grid, cancel and save fields with views found by id
 * under a source view, and sets them back to null on unbind.
 */
package com.braviza.mmke.ui.publish.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

public class PublishSpecView_ViewBinding implements Unbinder {
  private PublishSpecView target;

  @UiThread
  public PublishSpecView_ViewBinding(PublishSpecView target) {
    // Uses the view itself as the source whose children are searched.
    this(target, target);
  }

  @UiThread
  public PublishSpecView_ViewBinding(PublishSpecView target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing or its view is not of the given type,
    // and the message names the field.
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    target.rvPublishItem = Utils.findRequiredViewAsType(source, R.id.rv_publish_item, "field 'rvPublishItem'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishSpecView target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.rvPublishItem = null;
    target.tvCancel = null;
    target.tvSave = null;
  }
}
