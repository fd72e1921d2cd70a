/*
 * Connects ShopOrdinaryActivity's annotated fields and click handler to the views of its layout,
 * and disconnects them again. The constructor looks up each view by id and stores it in the
 * activity. It gives tv_jb, tv_contacts, tv_chat and ibtn_left a debouncing listener that calls
 * onViewClicked. unbind reverses this by clearing the activity's fields and every listener, and it
 * can succeed only once.
 */
package com.braviza.mmke.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviza.mmke.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopOrdinaryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ShopOrdinaryActivity target;

  /**
   * The four clicked views are kept so unbind can detach their listeners. tv_contacts, tv_chat and
   * ibtn_left have no field in the activity, so these are the only references to them.
   */
  private View viewTvJb;

  private View viewTvContacts;

  private View viewTvChat;

  private View viewIbtnLeft;

  public ShopOrdinaryActivity_ViewBinding(ShopOrdinaryActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrdinaryActivity_ViewBinding(final ShopOrdinaryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
    target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'ivUserLevel'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.miShop = Utils.findRequiredViewAsType(source, R.id.mi_shop, "field 'miShop'", MagicIndicator.class);
    target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
    // tv_jb is both a field and a click target, so it is looked up once, cast for the field and
    // reused for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_jb, "field 'tvJb' and method 'onViewClicked'");
    target.tvJb = Utils.castView(view, R.id.tv_jb, "field 'tvJb'", TextView.class);
    viewTvJb = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contacts, "method 'onViewClicked'");
    viewTvContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onViewClicked'");
    viewTvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    viewIbtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopOrdinaryActivity target = this.target;
    // Throws on a second call instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBottom = null;
    target.ivAvatar = null;
    target.tvUserNick = null;
    target.ivUserLevel = null;
    target.tvAddress = null;
    target.tvInfo = null;
    target.miShop = null;
    target.vpShop = null;
    target.tvJb = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from keeping it
    // reachable through the views.
    viewTvJb.setOnClickListener(null);
    viewTvJb = null;
    viewTvContacts.setOnClickListener(null);
    viewTvContacts = null;
    viewTvChat.setOnClickListener(null);
    viewTvChat = null;
    viewIbtnLeft.setOnClickListener(null);
    viewIbtnLeft = null;
  }
}
