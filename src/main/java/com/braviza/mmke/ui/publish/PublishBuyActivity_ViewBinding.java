/*
 * Fills fifteen of PublishBuyActivity's view fields from one root view and gives seven views a
 * click listener that calls onViewClicked, which must tell them apart by id. Only the age-section
 * text is both a field and a click source; the other six click views are held here just for
 * unbind. The two constructors differ only in the root: the one-argument form uses the window's
 * decor view. unbind releases all of these references and can run just once.
 */
package com.braviza.mmke.ui.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviza.mmke.R;
import com.braviza.mmke.ui.publish.view.RearWayView;
import com.braviza.mmke.ui.publish.view.SpecsMmView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Connects PublishBuyActivity's fields to the views of activity_publish_buy and routes the clicks
 * of the ids named in its @OnClick to onViewClicked, then reverses all of it in unbind. Every
 * listener is a DebouncingOnClickListener, so a double tap does not publish twice.
 */
public class PublishBuyActivity_ViewBinding implements Unbinder {
    private PublishBuyActivity target;

    /**
     * Each view field below holds one click view so that unbind can clear its listener; all of
     * them are null after unbind.
     */
    private View viewIbtnLeft;

    private View viewTvSaveDrafts;

    private View viewTvPublish;

    private View viewRlAddress;

    private View viewTvSetAgeSection;

    private View viewIvDelAge;

    private View viewTvAddPublishItem;

    public PublishBuyActivity_ViewBinding(PublishBuyActivity target) {
        // Binds against the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PublishBuyActivity_ViewBinding(final PublishBuyActivity target, View source) {
        // target is kept only for unbind. The listeners capture the final parameter directly, so
        // they keep calling this activity until unbind removes them.
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or has another type; the
        // string names the field or method in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etTreeName = Utils.findRequiredViewAsType(source, R.id.et_tree_name, "field 'etTreeName'", EditText.class);
        target.etTreeNum = Utils.findRequiredViewAsType(source, R.id.et_tree_num, "field 'etTreeNum'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // The switch must be the SwitchButton class (or a subclass) in the layout, or the typed
        // lookup throws.
        target.sbTuqiu = Utils.findRequiredViewAsType(source, R.id.sb_tuqiu, "field 'sbTuqiu'", SwitchButton.class);
        target.etInputDay = Utils.findRequiredViewAsType(source, R.id.et_input_day, "field 'etInputDay'", EditText.class);
        // rwvLevel and rwvWay are both RearWayView, and smvSpecs is a SpecsMmView, all from the
        // publish view package; the layout must use these exact classes.
        target.rwvLevel = Utils.findRequiredViewAsType(source, R.id.rwv_level, "field 'rwvLevel'", RearWayView.class);
        target.etAgeMin = Utils.findRequiredViewAsType(source, R.id.et_age_min, "field 'etAgeMin'", EditText.class);
        target.etAgeMax = Utils.findRequiredViewAsType(source, R.id.et_age_max, "field 'etAgeMax'", EditText.class);
        // The age-section view is fetched untyped once and then cast, because it serves as both a
        // field and a click source; castView throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_set_age_section, "field 'tvSetAgeSection' and method 'onViewClicked'");
        target.tvSetAgeSection = Utils.castView(view, R.id.tv_set_age_section, "field 'tvSetAgeSection'", TextView.class);
        viewTvSetAgeSection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The order of these steps does not change the result, since each one only reads source
        // and writes one field or listener.
        target.llTreeAge = Utils.findRequiredViewAsType(source, R.id.ll_tree_age, "field 'llTreeAge'", LinearLayout.class);
        target.rwvWay = Utils.findRequiredViewAsType(source, R.id.rwv_way, "field 'rwvWay'", RearWayView.class);
        target.smvSpecs = Utils.findRequiredViewAsType(source, R.id.smv_specs, "field 'smvSpecs'", SpecsMmView.class);
        target.etInputInfo = Utils.findRequiredViewAsType(source, R.id.et_input_info, "field 'etInputInfo'", EditText.class);
        // rlBottom must be a LinearLayout in the layout, or the type check throws.
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
        // The remaining six click views have no activity field; each is only remembered here and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
        viewIbtnLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_drafts, "method 'onViewClicked'");
        viewTvSaveDrafts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Publishing and saving drafts share the single onViewClicked entry and are distinguished
        // by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
        viewTvPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
        viewRlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The age delete icon is a click target only; no activity field refers to it.
        view = Utils.findRequiredView(source, R.id.iv_del_age, "method 'onViewClicked'");
        viewIvDelAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_publish_item, "method 'onViewClicked'");
        viewTvAddPublishItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishBuyActivity target = this.target;
        // A second unbind throws, because target is cleared during the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are cleared, the activity must not use these views again, or it will
        // hit null.
        target.tvTitle = null;
        target.etTreeName = null;
        target.etTreeNum = null;
        target.tvAddress = null;
        target.sbTuqiu = null;
        target.etInputDay = null;
        target.rwvLevel = null;
        target.etAgeMin = null;
        target.etAgeMax = null;
        target.tvSetAgeSection = null;
        target.llTreeAge = null;
        target.rwvWay = null;
        target.smvSpecs = null;
        target.etInputInfo = null;
        target.rlBottom = null;

        // Listeners are detached so the views no longer point back to the activity.
        viewTvSetAgeSection.setOnClickListener(null);
        // Each held view is nulled once its listener is removed, so the binder keeps no views
        // either.
        viewTvSetAgeSection = null;
        viewIbtnLeft.setOnClickListener(null);
        viewIbtnLeft = null;
        viewTvSaveDrafts.setOnClickListener(null);
        viewTvSaveDrafts = null;
        viewTvPublish.setOnClickListener(null);
        viewTvPublish = null;
        viewRlAddress.setOnClickListener(null);
        viewRlAddress = null;
        viewIvDelAge.setOnClickListener(null);
        viewIvDelAge = null;
        viewTvAddPublishItem.setOnClickListener(null);
        viewTvAddPublishItem = null;
    }
}
