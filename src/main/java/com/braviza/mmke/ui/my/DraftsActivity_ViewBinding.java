/*
 * Fills DraftsActivity's title, list and refresh-layout fields with views found by id. Taps on
 * ibtn_left go to the activity's onClick through a debouncing listener. unbind undoes all of this,
 * once.
 */
package com.braviza.mmke.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braviza.mmke.R;

public class DraftsActivity_ViewBinding implements Unbinder {
  private DraftsActivity target;

  private View ibtnLeftView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public DraftsActivity_ViewBinding(DraftsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DraftsActivity_ViewBinding(final DraftsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvDrafts = Utils.findRequiredViewAsType(source, R.id.rv_drafts, "field 'rvDrafts'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    // Kept only so that unbind can reach the view again and detach its listener.
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DraftsActivity target = this.target;
    // target is nulled just below, so a second unbind call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvDrafts = null;
    target.srfLayout = null;

    // The listener holds target, so removing it stops the button from keeping the activity
    // reachable after unbind.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}
