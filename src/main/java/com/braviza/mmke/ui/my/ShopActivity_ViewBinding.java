/*
 * Connects ShopActivity's annotated fields to views in its layout and routes clicks on the report,
 * contacts and chat views to onViewClicked. The constructor looks up each view by id, failing if a
 * required one is absent or of the wrong type, and keeps the three clickable views so unbind can
 * detach their listeners. unbind nulls the target's fields and may run only once.
 */
package com.braviza.mmke.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.braviza.mmke.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * ShopActivity 绑定类
 *
 */

public class ShopActivity_ViewBinding implements Unbinder {
    private ShopActivity target;

    public ShopActivity_ViewBinding(ShopActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShopActivity_ViewBinding(final ShopActivity target, View source) {
        this.target = target;

        target.bannerSupply = Utils.findRequiredViewAsType(source, R.id.banner_supply, "field 'bannerSupply'", Banner.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'toolbar'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);

        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
        target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'ivUserLevel'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);

        target.miShop = Utils.findRequiredViewAsType(source, R.id.mi_shop, "field 'miShop'", MagicIndicator.class);
        target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);

        // tv_jb is both a bound field and a click source, so it is found once, cast for the field
        // and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_jb, "field 'tvJb' and method 'onViewClicked'");
        target.tvJb = Utils.castView(view, R.id.tv_jb, "field 'tvJb'", TextView.class);
        tvJbView = view;
        // The debouncing listener swallows rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Contacts and chat have no field, only a click route into the same onViewClicked, which
        // tells the three views apart by id.
        view = Utils.findRequiredView(source, R.id.tv_contacts, "method 'onViewClicked'");
        tvContactsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onViewClicked'");
        tvChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ShopActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.bannerSupply = null;
        target.toolbar = null;
        target.appbar = null;
        target.rlBottom = null;
        target.ivAvatar = null;
        target.tvUserNick = null;
        target.ivUserLevel = null;
        target.tvAddress = null;
        target.tvInfo = null;
        target.miShop = null;
        target.vpShop = null;
        target.tvJb = null;

        // Removing the listeners drops their references to the activity along with the views.
        tvJbView.setOnClickListener(null);
        tvJbView = null;
        tvContactsView.setOnClickListener(null);
        tvContactsView = null;
        tvChatView.setOnClickListener(null);
        tvChatView = null;
    }

    /**
     * Held only so unbind can reach the clickable views and detach their listeners.
     */
    private View tvJbView;
    private View tvContactsView;
    private View tvChatView;
}
