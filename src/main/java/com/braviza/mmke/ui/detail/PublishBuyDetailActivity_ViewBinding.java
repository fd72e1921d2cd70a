/*
 * Connects the activity's view fields and click handling to the views in its window. The
 * constructor looks up each required view by id, stores it in the matching activity field, and
 * gives six views a debounced listener that forwards clicks to onViewClicked. unbind undoes all of
 * this once: it clears the fields and removes the listeners.
 */
package com.braviza.mmke.ui.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

public class PublishBuyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PublishBuyDetailActivity target;

  /**
   * These fields hold the views that got click listeners, so unbind can detach those listeners
   * later.
   */
  private View view7f0902b9;

  private View view7f0900fb;

  private View view7f0901f8;

  private View view7f0902bb;

  private View view7f0902b5;

  private View view7f09015f;

  public PublishBuyDetailActivity_ViewBinding(PublishBuyDetailActivity target) {
    // The whole decor view is searched, so any view in the activity's window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  public PublishBuyDetailActivity_ViewBinding(final PublishBuyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // message names the field involved.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.tvTreeLevel = Utils.findRequiredViewAsType(source, R.id.tv_tree_level, "field 'tvTreeLevel'", TextView.class);
    target.tvTreeAddress = Utils.findRequiredViewAsType(source, R.id.tv_tree_address, "field 'tvTreeAddress'", TextView.class);
    target.tvTreeNum = Utils.findRequiredViewAsType(source, R.id.tv_tree_num, "field 'tvTreeNum'", TextView.class);
    target.tvTreeAge = Utils.findRequiredViewAsType(source, R.id.tv_tree_age, "field 'tvTreeAge'", TextView.class);
    target.tvTreeWay = Utils.findRequiredViewAsType(source, R.id.tv_tree_way, "field 'tvTreeWay'", TextView.class);
    target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.rlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);
    target.rlAge = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    target.rlWay = Utils.findRequiredViewAsType(source, R.id.rl_way, "field 'rlWay'", RelativeLayout.class);
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'rvSpec'", RecyclerView.class);
    target.llSpec = Utils.findRequiredViewAsType(source, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
    target.tvTreeInfo = Utils.findRequiredViewAsType(source, R.id.tv_tree_info, "field 'tvTreeInfo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTreeTime = Utils.findRequiredViewAsType(source, R.id.tv_tree_time, "field 'tvTreeTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.llCommitPrice = Utils.findRequiredViewAsType(source, R.id.ll_commit_price, "field 'llCommitPrice'", LinearLayout.class);
    target.llPriceList = Utils.findRequiredViewAsType(source, R.id.ll_price_list, "field 'llPriceList'", LinearLayout.class);
    // tv_commit_price is both a field and a click target, so it is found once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_commit_price, "field 'tvCommitPrice' and method 'onViewClicked'");
    target.tvCommitPrice = Utils.castView(view, R.id.tv_commit_price, "field 'tvCommitPrice'", TextView.class);
    view7f0902b9 = view;
    // DebouncingOnClickListener merges rapid repeated taps into a single click before passing it
    // on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvOffer = Utils.findRequiredViewAsType(source, R.id.rv_offer, "field 'rvOffer'", RecyclerView.class);
    // The remaining click targets are only kept in the fields of this class, not in fields of the
    // activity.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "method 'onViewClicked'");
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contacts, "method 'onViewClicked'");
    view7f0902bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onViewClicked'");
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_address, "method 'onViewClicked'");
    view7f09015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the views are released, so calling unbind again throws
    // IllegalStateException.
    PublishBuyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.ivAvatar = null;
    target.tvUserName = null;
    target.ivLevel = null;
    target.tvUserAddress = null;
    target.tvTreeLevel = null;
    target.tvTreeAddress = null;
    target.tvTreeNum = null;
    target.tvTreeAge = null;
    target.tvTreeWay = null;
    target.rlLevel = null;
    target.rlAddress = null;
    target.rlNum = null;
    target.rlAge = null;
    target.rlWay = null;
    target.rvSpec = null;
    target.llSpec = null;
    target.tvTreeInfo = null;
    target.tvTitle = null;
    target.tvTreeTime = null;
    target.rlTime = null;
    target.rlBottom = null;
    target.etPrice = null;
    target.tvSelectAddress = null;
    target.llCommitPrice = null;
    target.llPriceList = null;
    target.tvCommitPrice = null;
    target.rvOffer = null;

    // Removing the listeners stops these views from keeping the activity reachable through their
    // click handlers.
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
  }
}
