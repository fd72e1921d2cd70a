/*
 * A compound view that inflates a header pair and a four-column grid of strings, switching between
 * a "hot" header and a clearable "record" header. setData picks which header shows and hands the
 * list to the adapter. Tapping a grid cell passes that cell's string to the registered
 * OnTreeClickListener. Tapping the record header wipes the stored treeHistory preference and
 * empties the grid. Every constructor calls initView, which creates the adapter and listeners
 * once, so setData and setOnTreeClickListener can be called any time after construction.
 */
package com.braviza.mmke.ui.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braviza.mmke.R;
import com.braviza.mmke.common.App;

import java.util.List;

public class HotRecordView extends LinearLayout {

    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.rv_hot_record)
    RecyclerView rvHotRecord;


    /**
     * The context the view was built with; initView sets it again, so it holds a value whichever
     * constructor ran.
     */
    private Context mContext;
    private HotRecordAdapter hotRecordAdapter;
    /**
     * Optional receiver of cell taps; while it is null, taps are ignored.
     */
    private OnTreeClickListener onTreeClickListener;

    public HotRecordView(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public HotRecordView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public HotRecordView(Context context, AttributeSet attributeSet, int def) {
        super(context, attributeSet, def);
        initView(context);
    }

    /**
     * Inflates the layout with this view as parent, so the children attach directly and the
     * returned root is this view. Binding must happen before rvHotRecord is touched on the
     * following lines.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_hot_record_search, this);
        ButterKnife.bind(this, view);
        hotRecordAdapter = new HotRecordAdapter();
        // Four columns: eight strings lay out as two rows of four.
        rvHotRecord.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvHotRecord.setAdapter(hotRecordAdapter);

        tvRecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the persisted history as well as the shown list, so entries read from
                // that preference key do not come back on the next load.
                App.getApp().getPrefPublic().put("treeHistory", "");
                hotRecordAdapter.setList(null);
            }
        });

        hotRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Items are cast to String, so the adapter must hold strings.
                String treeName = (String) adapter.getItem(position);
                if (onTreeClickListener != null) {
                    onTreeClickListener.OnTreeClick(treeName);
                }
            }
        });
    }

    /**
     * type chooses the header: when the check passes, the hot header shows and the record header
     * hides, otherwise the reverse. The given list replaces whatever the grid showed before.
     */
    public void setData(String type, List<String> historyList) {
        if ("hot".endsWith(type)) {
            tvHot.setVisibility(View.VISIBLE);
            tvRecord.setVisibility(View.GONE);
        } else {
            tvHot.setVisibility(View.GONE);
            tvRecord.setVisibility(View.VISIBLE);
        }
        hotRecordAdapter.setList(historyList);
    }


    public void setOnTreeClickListener(OnTreeClickListener onTreeClickListener) {
        this.onTreeClickListener = onTreeClickListener;
    }

    /**
     * Callback for a tapped cell, given that cell's text.
     */
    public interface OnTreeClickListener {
        void OnTreeClick(String treeName);
    }
}
