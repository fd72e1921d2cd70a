/*
 * Binds SearchFragment's hot list, sends clicks on ll_search to onViewClicked, and undoes both in
 * unbind. Only the two-argument constructor exists, so the caller passes the fragment's inflated
 * root view as source.
 */
package com.braviza.mmke.ui.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviza.mmke.R;
import com.braviza.mmke.ui.search.view.HotRecordView;

/**
 * Binds the hot list and the search entry, whose clicks go to onViewClicked.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View viewLlSearch;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.hotRecordView = Utils.findRequiredViewAsType(source, R.id.hot_record_view, "field 'hotRecordView'", HotRecordView.class);
    // ll_search has no fragment field; viewLlSearch is the only handle unbind has to remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    viewLlSearch = view;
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
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotRecordView = null;

    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
