/*
 * Attaches PublishSupplyDetailFragment's view fields and its onViewClicked handler to views under
 * the given source view, and clears them all in unbind. There is only the two-argument
 * constructor, so the caller must pass the fragment's inflated root as source. ll_zan is both a
 * bound field and a click target, so one lookup serves both roles, while rl_shop is looked up only
 * for its click. After unbind, every bound field is null again.
 */
package com.braviza.mmke.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

public class PublishSupplyDetailFragment_ViewBinding implements Unbinder {
  private PublishSupplyDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener from the ll_zan view.
   */
  private View view7f090168;

  /**
   * Kept only so unbind can remove the click listener from the rl_shop view.
   */
  private View view7f0901f8;

  public PublishSupplyDetailFragment_ViewBinding(final PublishSupplyDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent under source or the
    // view is not of the stated class; the quoted text names the field in that message.
    target.ivJi = Utils.findRequiredViewAsType(source, R.id.iv_ji, "field 'ivJi'", ImageView.class);
    target.tvTreeName = Utils.findRequiredViewAsType(source, R.id.tv_tree_name, "field 'tvTreeName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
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
    // The lookup and the type check are done in two steps because the same view also gets a
    // listener; a view that is not a LinearLayout still throws in castView.
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onViewClicked'");
    target.llZan = Utils.castView(view, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    view7f090168 = view;
    // The debouncing listener ignores a click that follows another too quickly, which keeps a
    // double tap from sending two like requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "method 'onViewClicked'");
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishSupplyDetailFragment target = this.target;
    // Reading target into a local and clearing the field first makes a repeated unbind throw
    // rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivJi = null;
    target.tvTreeName = null;
    target.tvPrice = null;
    target.ivZan = null;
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
    target.llZan = null;

    // Listeners are removed before the views are dropped, so the views stop referring to this
    // binding and, through it, to the fragment.
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
  }
}
