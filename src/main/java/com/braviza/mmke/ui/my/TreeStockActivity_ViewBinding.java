/*
 * Wires TreeStockActivity's views and its click handler. The two-argument constructor looks up
 * each view by id under the given root, stores it in the activity's fields, and attaches debounced
 * listeners that all forward to onViewClicked. That handler then switches on the view id. The
 * one-argument constructor uses the window's decor view as the root. unbind reverses all of this
 * once and throws on a second call.
 */
package com.braviza.mmke.ui.my;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

public class TreeStockActivity_ViewBinding implements Unbinder {
  private TreeStockActivity target;

  /**
   * These four views are held only so unbind can detach their listeners; tv_add_tree and
   * rl_go_search have no field in the activity.
   */
  private View ibtnLeftView;
  private View tvEditView;
  private View tvAddTreeView;
  private View rlGoSearchView;

  @UiThread
  public TreeStockActivity_ViewBinding(TreeStockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeStockActivity_ViewBinding(final TreeStockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent from the layout; the
    // quoted text names the field or method that needed it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onViewClicked'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    // DebouncingOnClickListener drops extra taps that arrive while a previous click is still
    // pending, so a quick double tap cannot, for example, start the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTreeName = Utils.findRequiredViewAsType(source, R.id.tv_tree_name, "field 'tvTreeName'", TextView.class);
    target.rvTreeStock = Utils.findRequiredViewAsType(source, R.id.rv_tree_stock, "field 'rvTreeStock'", RecyclerView.class);
    // The edit label is both a field and a click target, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is needed here; the activity keeps no field for the add button.
    view = Utils.findRequiredView(source, R.id.tv_add_tree, "method 'onViewClicked'");
    tvAddTreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_search, "method 'onViewClicked'");
    rlGoSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeStockActivity target = this.target;
    // A null target marks a finished unbind, so a second call fails loudly instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ibtnLeft = null;
    target.tvTreeName = null;
    target.rvTreeStock = null;
    target.tvEdit = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvAddTreeView.setOnClickListener(null);
    tvAddTreeView = null;
    rlGoSearchView.setOnClickListener(null);
    rlGoSearchView = null;
  }
}
