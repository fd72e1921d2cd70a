/*
 * Fills PictureSelectView's rvPic field with the rv_pic view found under a source view, and sets
 * the field back to null on unbind.
 */
package com.braviza.mmke.ui.publish.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

public class PictureSelectView_ViewBinding implements Unbinder {
  private PictureSelectView target;

  @UiThread
  public PictureSelectView_ViewBinding(PictureSelectView target) {
    // Uses the view itself as the source whose children are searched.
    this(target, target);
  }

  @UiThread
  public PictureSelectView_ViewBinding(PictureSelectView target, View source) {
    this.target = target;

    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureSelectView target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPic = null;
  }
}
