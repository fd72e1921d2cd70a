/*
 * ButterKnife binding for BaseWebActivity. The constructor looks up the coordinator layout and
 * title text by id and routes the left button to onViewClicked through a debouncing listener,
 * failing if any of them is missing. unbind clears those fields and the listener, and a second
 * unbind throws IllegalStateException.
 */
package com.braviza.mmke.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  private View viewIbtnLeft;

  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    this.target = target;

    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewIbtnLeft = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    viewIbtnLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
    target.tvTitle = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    viewIbtnLeft.setOnClickListener(null);
    viewIbtnLeft = null;
  }
}
