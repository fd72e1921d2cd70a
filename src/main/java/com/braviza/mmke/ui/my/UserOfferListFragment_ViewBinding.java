/*
 * Looks up the fragment's four views under the root it is given, requiring each to exist with the
 * stated type, and stores them in the fragment's fields. Unlike the activity bindings, it has no
 * one-argument constructor and attaches no listeners. As a result, unbind only clears fields.
 */
package com.braviza.mmke.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braviza.mmke.R;

public class UserOfferListFragment_ViewBinding implements Unbinder {
  private UserOfferListFragment target;

  @UiThread
  public UserOfferListFragment_ViewBinding(UserOfferListFragment target, View source) {
    this.target = target;

    target.tvUserChat = Utils.findRequiredViewAsType(source, R.id.tv_user_chat, "field 'tvUserChat'", TextView.class);
    target.tvOtherChat = Utils.findRequiredViewAsType(source, R.id.tv_other_chat, "field 'tvOtherChat'", TextView.class);
    target.rvOffer = Utils.findRequiredViewAsType(source, R.id.rv_offer, "field 'rvOffer'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOfferListFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserChat = null;
    target.tvOtherChat = null;
    target.rvOffer = null;
    target.srfLayout = null;
  }
}
