/*
 * Binds VipListFragment's eight annotated views by id under the fragment's view and routes taps on
 * the pay row to onViewClicked. A missing id fails the lookup, naming the field or method. unbind
 * nulls the fields, detaches the pay row listener and may run only once.
 */
package com.braviza.mmke.ui.vippay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

public class VipListFragment_ViewBinding implements Unbinder {
  private VipListFragment target;

  private View llPayView;

  @UiThread
  public VipListFragment_ViewBinding(final VipListFragment target, View source) {
    this.target = target;

    View view;
    target.rvVipPrice = Utils.findRequiredViewAsType(source, R.id.rv_vip_price, "field 'rvVipPrice'", RecyclerView.class);
    target.tvTreeNum = Utils.findRequiredViewAsType(source, R.id.tv_tree_num, "field 'tvTreeNum'", TextView.class);
    target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", TextView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
    llPayView = view;
    // Debounced: a rapid second tap is dropped before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipListFragment target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVipPrice = null;
    target.tvTreeNum = null;
    target.tvWatch = null;
    target.tvMsgNum = null;
    target.tvShop = null;
    target.tvCollect = null;
    target.tvRecommend = null;
    target.tvPayMoney = null;

    // The stored reference lets the listener be removed, so the pay row no longer points at the
    // fragment.
    llPayView.setOnClickListener(null);
    llPayView = null;
  }
}
