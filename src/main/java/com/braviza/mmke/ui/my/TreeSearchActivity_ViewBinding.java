/*
 * Wires TreeSearchActivity's search box, list and refresh layout fields to its layout. It routes
 * taps on ibtn_left, iv_clear and tv_search to onViewClicked through debouncing listeners. The
 * constructor throws if any view is missing or of the wrong type. unbind clears the fields and
 * listeners, and throws if called a second time.
 */
package com.braviza.mmke.ui.my;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braviza.mmke.R;

public class TreeSearchActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null here marks the bindings as already released.
   */
  private TreeSearchActivity target;

  /**
   * The three click targets have no fields in the activity, so they are kept here for unbind to
   * detach.
   */
  private View viewIbtnLeft;

  private View viewIvClear;

  private View viewTvSearch;

  public TreeSearchActivity_ViewBinding(TreeSearchActivity target) {
    // Searches the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TreeSearchActivity_ViewBinding(final TreeSearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvTree = Utils.findRequiredViewAsType(source, R.id.rv_tree, "field 'rvTree'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    viewIbtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a quick
    // double tap on search sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TreeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvTree = null;
    target.srfLayout = null;

    // Dropping the listeners releases the reference to the activity that each one holds through
    // its view.
    viewIbtnLeft.setOnClickListener(null);
    viewIbtnLeft = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
