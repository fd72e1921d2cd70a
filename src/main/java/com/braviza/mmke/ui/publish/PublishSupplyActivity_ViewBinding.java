/*
 * Fills PublishSupplyActivity's view fields from a source view and attaches click listeners that
 * all forward to the activity's onViewClicked, then undoes both in unbind. The constructor and
 * unbind share target and the view fields: the constructor sets them, and unbind reads target
 * once, clears it, nulls the activity's fields and removes each listener through the saved views.
 * Binding must happen after the layout is attached to the source, and unbind works only once per
 * binding.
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
import com.braviza.mmke.ui.publish.view.PictureSelectView;
import com.braviza.mmke.ui.publish.view.RearWayView;
import com.braviza.mmke.ui.publish.view.SpecsMmView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Connects PublishSupplyActivity's fields to the views of activity_publish_supply and routes the
 * clicks of the ids named in its @OnClick to onViewClicked, then reverses all of it in unbind. Views
 * that are both a field and a click target are looked up once. Every listener is a
 * DebouncingOnClickListener, so a double tap does not publish twice.
 */
public class PublishSupplyActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the start of unbind relies on that.
     */
    private PublishSupplyActivity target;

    /**
     * Each of these fields keeps a click target so unbind can remove its listener; for targets
     * that are not activity fields, such as ibtn_left, this is the only reference kept.
     */
    private View viewIbtnLeft;

    private View viewTvAddPublishItem;

    private View viewTvPublish;

    private View viewTvSaveDrafts;

    private View viewIvPublishTip;

    private View viewTvSelectTree;

    private View viewIvDelNum;

    private View viewIvDelPrice;

    private View viewIvDelAge;

    private View viewIvDelAddress;

    private View viewIvQtDel;

    /**
     * The same view as target.llAddress, kept here as well because unbind nulls the activity field
     * before it removes listeners.
     */
    private View viewLlAddress;

    private View viewTvSetSection;

    private View viewTvSetAgeSection;

    public PublishSupplyActivity_ViewBinding(PublishSupplyActivity target) {
        // Binds against the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order and stop at the first failure, so an exception leaves earlier fields
     * set, earlier listeners attached and later fields null; no binding object is returned then,
     * so unbind cannot undo that partial state.
     */
    public PublishSupplyActivity_ViewBinding(final PublishSupplyActivity target, View source) {
        this.target = target;

        // Reused for every view that gets a listener, each time holding the view just looked up.
        View view;
        // Each lookup throws if the id is missing from the layout or has another type; the
        // string names the field or method in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description names both the field and the method, so an error for a missing
        // tv_select_tree says everything that needed it; castView on the next line only
        // type-checks the view already found, throwing if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_select_tree, "field 'tvSelectTree' and method 'onViewClicked'");
        target.tvSelectTree = Utils.castView(view, R.id.tv_select_tree, "field 'tvSelectTree'", TextView.class);
        viewTvSelectTree = view;
        // The listener holds the final target, which is why the parameter is final; that reference
        // lasts until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, and all fourteen listeners call the same method, so
                // onViewClicked has to tell the targets apart from the view it is given.
                target.onViewClicked(p0);
            }
        });
        target.etInputTitle = Utils.findRequiredViewAsType(source, R.id.et_input_title, "field 'etInputTitle'", EditText.class);
        // SwitchButton comes from a library, so the layout must declare that class or a subclass
        // for the type check to pass.
        target.sbTuqiu = Utils.findRequiredViewAsType(source, R.id.sb_tuqiu, "field 'sbTuqiu'", SwitchButton.class);
        target.psvUpload = Utils.findRequiredViewAsType(source, R.id.psv_upload, "field 'psvUpload'", PictureSelectView.class);
        target.etInputInfo = Utils.findRequiredViewAsType(source, R.id.et_input_info, "field 'etInputInfo'", EditText.class);
        target.rwvLevel = Utils.findRequiredViewAsType(source, R.id.rwv_level, "field 'rwvLevel'", RearWayView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etTreeNum = Utils.findRequiredViewAsType(source, R.id.et_tree_num, "field 'etTreeNum'", EditText.class);
        target.etPriceMin = Utils.findRequiredViewAsType(source, R.id.et_price_min, "field 'etPriceMin'", EditText.class);
        target.etPriceMax = Utils.findRequiredViewAsType(source, R.id.et_price_max, "field 'etPriceMax'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_set_section, "field 'tvSetSection' and method 'onViewClicked'");
        target.tvSetSection = Utils.castView(view, R.id.tv_set_section, "field 'tvSetSection'", TextView.class);
        viewTvSetSection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sbScPrice = Utils.findRequiredViewAsType(source, R.id.sb_sc_price, "field 'sbScPrice'", SwitchButton.class);
        target.etAgeMin = Utils.findRequiredViewAsType(source, R.id.et_age_min, "field 'etAgeMin'", EditText.class);
        target.etAgeMax = Utils.findRequiredViewAsType(source, R.id.et_age_max, "field 'etAgeMax'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_set_age_section, "field 'tvSetAgeSection' and method 'onViewClicked'");
        target.tvSetAgeSection = Utils.castView(view, R.id.tv_set_age_section, "field 'tvSetAgeSection'", TextView.class);
        viewTvSetAgeSection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sbQt = Utils.findRequiredViewAsType(source, R.id.sb_qt, "field 'sbQt'", SwitchButton.class);
        target.rwvWay = Utils.findRequiredViewAsType(source, R.id.rwv_way, "field 'rwvWay'", RearWayView.class);
        // SpecsMmView has already inflated view_specs_mm and bound its own children in its
        // constructor, so the field arrives with its add button wired.
        target.smvSpecs = Utils.findRequiredViewAsType(source, R.id.smv_specs, "field 'smvSpecs'", SpecsMmView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // ll_address is itself clickable, so a tap inside it that no clickable child consumes goes
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        viewLlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTreeNum = Utils.findRequiredViewAsType(source, R.id.ll_tree_num, "field 'llTreeNum'", LinearLayout.class);
        target.llClearQt = Utils.findRequiredViewAsType(source, R.id.ll_clear_qt, "field 'llClearQt'", LinearLayout.class);
        target.llTreeAge = Utils.findRequiredViewAsType(source, R.id.ll_tree_age, "field 'llTreeAge'", LinearLayout.class);
        target.llTreePrice = Utils.findRequiredViewAsType(source, R.id.ll_tree_price, "field 'llTreePrice'", LinearLayout.class);
        // Bound as a LinearLayout, so rl_bottom must be a LinearLayout or a subclass in the
        // layout, or binding throws.
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
        // From here on the click targets have no activity field, so the description names only the
        // method and the saved view field is the only handle unbind has.
        view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
        viewIbtnLeft = view;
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
        // ButterKnife's debounce flag is shared by all its listeners and set again by a task
        // posted to the main thread, so after a tap on tv_publish a tap on any other bound view is
        // dropped too until that task runs.
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
        viewTvPublish = view;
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
        view = Utils.findRequiredView(source, R.id.iv_publish_tip, "method 'onViewClicked'");
        viewIvPublishTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The delete icons share the one handler with every other target; onViewClicked separates
        // them by the view passed in.
        view = Utils.findRequiredView(source, R.id.iv_del_num, "method 'onViewClicked'");
        viewIvDelNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del_price, "method 'onViewClicked'");
        viewIvDelPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del_age, "method 'onViewClicked'");
        viewIvDelAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del_address, "method 'onViewClicked'");
        viewIvDelAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qt_del, "method 'onViewClicked'");
        viewIvQtDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only valid on a binding whose constructor completed; target is copied to a local so the
     * field can be cleared while the activity is still reachable for nulling.
     */
    @Override
    public void unbind() {
        PublishSupplyActivity target = this.target;
        // A second unbind throws, because target is cleared during the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so even if a later step throws, a second call still fails
        // as already cleared instead of running again.
        this.target = null;

        // From here the activity's view fields are null, so activity code that touches them after
        // unbind gets a NullPointerException; the views stay in their layout.
        target.tvTitle = null;
        target.tvSelectTree = null;
        target.etInputTitle = null;
        target.sbTuqiu = null;
        target.psvUpload = null;
        target.etInputInfo = null;
        target.rwvLevel = null;
        target.tvAddress = null;
        target.etTreeNum = null;
        target.etPriceMin = null;
        target.etPriceMax = null;
        target.tvSetSection = null;
        target.sbScPrice = null;
        target.etAgeMin = null;
        target.etAgeMax = null;
        target.tvSetAgeSection = null;
        target.sbQt = null;
        target.rwvWay = null;
        target.smvSpecs = null;
        target.llContent = null;
        target.llAddress = null;
        target.llTreeNum = null;
        target.llClearQt = null;
        target.llTreeAge = null;
        target.llTreePrice = null;
        target.rlBottom = null;

        // Listeners are detached so the views no longer point back to the activity.
        viewTvSelectTree.setOnClickListener(null);
        // Each saved field is nulled after its listener is removed, so this binding keeps no view
        // reachable once unbind returns.
        viewTvSelectTree = null;
        viewTvSetSection.setOnClickListener(null);
        viewTvSetSection = null;
        viewTvSetAgeSection.setOnClickListener(null);
        viewTvSetAgeSection = null;
        viewLlAddress.setOnClickListener(null);
        viewLlAddress = null;
        // ibtn_left and the targets after it are cleaned up only here, since the activity never
        // held them.
        viewIbtnLeft.setOnClickListener(null);
        viewIbtnLeft = null;
        viewTvAddPublishItem.setOnClickListener(null);
        viewTvAddPublishItem = null;
        viewTvPublish.setOnClickListener(null);
        viewTvPublish = null;
        viewTvSaveDrafts.setOnClickListener(null);
        viewTvSaveDrafts = null;
        viewIvPublishTip.setOnClickListener(null);
        viewIvPublishTip = null;
        viewIvDelNum.setOnClickListener(null);
        viewIvDelNum = null;
        viewIvDelPrice.setOnClickListener(null);
        viewIvDelPrice = null;
        viewIvDelAge.setOnClickListener(null);
        viewIvDelAge = null;
        viewIvDelAddress.setOnClickListener(null);
        viewIvDelAddress = null;
        viewIvQtDel.setOnClickListener(null);
        viewIvQtDel = null;
    }
}
