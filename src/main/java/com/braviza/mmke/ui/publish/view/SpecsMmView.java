package com.braviza.mmke.ui.publish.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviza.mmke.R;
import com.braviza.mmke.entity.resp.SpecListBean;
import com.braviza.mmke.widget.BottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Spec block of the publish screens: the spec kind (the two radio buttons) and one row per chosen
 * spec, each with a single value or a min/max range. The specs are picked in PublishSpecView,
 * shown in a BottomDialog from the add button.
 */
public class SpecsMmView extends LinearLayout {

    @BindView(R.id.tv_publish_specs)
    TextView tvPublishSpecs;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.rb_z_specs)
    RadioButton rbZSpecs;
    @BindView(R.id.rb_b_specs)
    RadioButton rbBSpecs;
    @BindView(R.id.tv_add_specs)
    TextView tvAddSpecs;
    @BindView(R.id.ll_specs)
    LinearLayout llSpecs;

    private Context mContext;
    /**
     * The chosen specs, in the order of their rows in llSpecs.
     */
    private List<SpecListBean> specList = new ArrayList<>();
    private BottomDialog specDialog;

    public SpecsMmView(Context context) {
        super(context);
        initView(context);
    }

    public SpecsMmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpecsMmView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.view_specs_mm, this);
        ButterKnife.bind(this, view);
        tvAddSpecs.setOnClickListener(v -> showSpecDialog());
    }

    /**
     * Spec "1" checks the first kind, anything else the second. The rows are rebuilt from
     * specList; a null or empty list leaves no rows.
     */
    public void setData(String spec, List<SpecListBean> specList) {
        if ("1".equals(spec)) {
            rbZSpecs.setChecked(true);
        } else {
            rbBSpecs.setChecked(true);
        }
        setSpecRows(specList);
    }

    /**
     * The chosen specs with the values typed into their rows. A single value is sent as min, with
     * no max, the same as the price and age blocks send theirs.
     */
    public List<SpecListBean> getSpecData() {
        readSpecRows();
        return new ArrayList<>(specList);
    }

    public ImageView getIvDel() {
        return ivDel;
    }

    public RadioButton getRbZSpecs() {
        return rbZSpecs;
    }

    public TextView getTvPublishSpecs() {
        return tvPublishSpecs;
    }

    /**
     * Opens the spec picker with the current specs chosen; saving replaces the rows with the
     * picked specs, which keep the values typed so far.
     */
    private void showSpecDialog() {
        readSpecRows();
        final PublishSpecView publishSpecView = new PublishSpecView(mContext);
        publishSpecView.setSpecData(specList);
        publishSpecView.getIbClose().setOnClickListener(v -> specDialog.dismiss());
        publishSpecView.getTvCancel().setOnClickListener(v -> specDialog.dismiss());
        publishSpecView.getTvSave().setOnClickListener(v -> {
            List<SpecListBean> chosen = publishSpecView.getSpecData();
            for (SpecListBean bean : chosen) {
                // A newly picked spec starts as a range, like the price and age blocks.
                if (TextUtils.isEmpty(bean.getSelection())) {
                    bean.setSelection("1");
                }
            }
            setSpecRows(chosen);
            specDialog.dismiss();
        });
        specDialog = new BottomDialog(mContext, publishSpecView);
        specDialog.show();
    }

    private void setSpecRows(List<SpecListBean> list) {
        specList = new ArrayList<>();
        if (list != null) {
            specList.addAll(list);
        }
        llSpecs.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (SpecListBean bean : specList) {
            View row = inflater.inflate(R.layout.item_specs_mm, llSpecs, false);
            TextView tvName = row.findViewById(R.id.tv_spec_name);
            EditText etMin = row.findViewById(R.id.et_spec_min);
            EditText etMax = row.findViewById(R.id.et_spec_max);
            tvName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            etMin.setText(TextUtils.isEmpty(bean.getMin()) ? "" : bean.getMin());
            etMax.setText(TextUtils.isEmpty(bean.getMax()) ? "" : bean.getMax());
            showSelection(row, "1".equals(bean.getSelection()));
            TextView tvSection = row.findViewById(R.id.tv_spec_section);
            // Switches the row between a range ("1") and a single value ("0").
            tvSection.setOnClickListener(v -> {
                boolean range = !"1".equals(bean.getSelection());
                bean.setSelection(range ? "1" : "0");
                showSelection(row, range);
            });
            llSpecs.addView(row);
        }
    }

    /**
     * A range shows the max field and offers the single value; a single value hides it.
     */
    private void showSelection(View row, boolean range) {
        EditText etMin = row.findViewById(R.id.et_spec_min);
        row.findViewById(R.id.tv_spec_line).setVisibility(range ? VISIBLE : GONE);
        row.findViewById(R.id.et_spec_max).setVisibility(range ? VISIBLE : GONE);
        etMin.setHint(range ? "最小值" : "输入数值");
        ((TextView) row.findViewById(R.id.tv_spec_section)).setText(range ? "设置单值" : "设置区间");
    }

    /**
     * Copies the typed values of each row into its spec.
     */
    private void readSpecRows() {
        for (int i = 0; i < specList.size() && i < llSpecs.getChildCount(); i++) {
            View row = llSpecs.getChildAt(i);
            SpecListBean bean = specList.get(i);
            EditText etMin = row.findViewById(R.id.et_spec_min);
            EditText etMax = row.findViewById(R.id.et_spec_max);
            bean.setMin(etMin.getText().toString());
            bean.setMax("1".equals(bean.getSelection()) ? etMax.getText().toString() : null);
        }
    }
}
