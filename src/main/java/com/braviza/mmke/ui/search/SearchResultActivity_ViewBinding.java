/*
 * Binds the search activity to its layout: each view is looked up by id in a root view, assigned
 * to the matching activity field, and the four clickable views send taps to onViewClicked through
 * debouncing listeners. unbind reverses all of this once: it clears the fields and detaches the
 * listeners, and it throws if called again.
 */
package com.braviza.mmke.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braviza.mmke.R;
import com.braviza.mmke.ui.search.view.HotRecordView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to reject a second call.
   */
  private SearchResultActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View tvSelectCityView;

  private View ivClearView;

  private View ibtnLeftView;

  private View tvSearchView;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw, naming the field in the message, when the id is missing or has
    // the wrong type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.hotRecordView = Utils.findRequiredViewAsType(source, R.id.hot_record_view, "field 'hotRecordView'", HotRecordView.class);
    // This view is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onViewClicked'");
    target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    tvSelectCityView = view;
    // Each click view sends its taps to the single onViewClicked, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPublishItem = Utils.findRequiredViewAsType(source, R.id.rv_publish_item, "field 'rvPublishItem'", RecyclerView.class);
    target.miPublish = Utils.findRequiredViewAsType(source, R.id.mi_publish, "field 'miPublish'", MagicIndicator.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and search buttons have no fields; only their click listeners are attached.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.etSearch = null;
    target.hotRecordView = null;
    target.tvSelectCity = null;
    target.rvPublishItem = null;
    target.miPublish = null;
    target.srfLayout = null;
    target.llSearchResult = null;
    target.ivClear = null;

    // The listeners capture target, so they are detached as well as dropping the stored views.
    tvSelectCityView.setOnClickListener(null);
    tvSelectCityView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
