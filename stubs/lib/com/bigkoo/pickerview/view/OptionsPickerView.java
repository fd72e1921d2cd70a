/*
 * Stand-in for Android-PickerView's OptionsPickerView (not served by any registry): a dialog at the
 * bottom of the window with one column of options, or two linked columns where the second lists the
 * sub-options of the item chosen in the first. Items are labelled by getPickerViewText() when they
 * are IPickerViewData, otherwise by toString(). "确定" hands the chosen positions to the
 * OnOptionsSelectListener; "取消" only closes.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private List<T> mOptions1Items = Collections.emptyList();
    /** Null for a single column; entry i holds the sub-options of mOptions1Items.get(i). */
    private List<List<T>> mOptions2Items;
    private int mOption1;
    private int mOption2;
    private Dialog mDialog;
    private OptionAdapter mAdapter2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        mOptions2Items = options2Items;
        mOption1 = 0;
        mOption2 = 0;
    }

    public void show() {
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(createContentView());
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        mDialog.show();
    }

    private void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private View createContentView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = createButton("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = createButton("确定");
        confirm.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onOptionsSelect(mOption1, mOption2, 0, v);
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(new View(mContext), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(mContext);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        OptionAdapter adapter1 = new OptionAdapter(true);
        columns.addView(createColumn(adapter1), new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (mOptions2Items != null) {
            mAdapter2 = new OptionAdapter(false);
            columns.addView(createColumn(mAdapter2), new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        } else {
            mAdapter2 = null;
        }
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(220)));
        return root;
    }

    private TextView createButton(String text) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#057DFF"));
        button.setPadding(dp(15), dp(12), dp(15), dp(12));
        return button;
    }

    private ListView createColumn(OptionAdapter adapter) {
        ListView listView = new ListView(mContext);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        return listView;
    }

    /** The current sub-options, empty when the chosen first-column item has none. */
    private List<T> currentOptions2() {
        if (mOptions2Items == null || mOption1 >= mOptions2Items.size()
                || mOptions2Items.get(mOption1) == null) {
            return Collections.emptyList();
        }
        return mOptions2Items.get(mOption1);
    }

    private static String labelOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    private int dp(int value) {
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }

    /**
     * One column; the chosen row is shown dark on grey, the others light.
     */
    private class OptionAdapter extends BaseAdapter {

        private final boolean mFirstColumn;

        OptionAdapter(boolean firstColumn) {
            mFirstColumn = firstColumn;
        }

        private List<T> items() {
            return mFirstColumn ? mOptions1Items : currentOptions2();
        }

        void onChoose(int position) {
            if (mFirstColumn) {
                mOption1 = position;
                mOption2 = 0;
                if (mAdapter2 != null) {
                    mAdapter2.notifyDataSetChanged();
                }
            } else {
                mOption2 = position;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items().size();
        }

        @Override
        public Object getItem(int position) {
            return items().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) convertView;
            if (row == null) {
                row = new TextView(mContext);
                row.setGravity(Gravity.CENTER);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.setPadding(dp(8), dp(10), dp(8), dp(10));
            }
            row.setText(labelOf(getItem(position)));
            // Each row takes its own taps, so a tap on its label chooses it.
            row.setOnClickListener(v -> onChoose(position));
            boolean chosen = position == (mFirstColumn ? mOption1 : mOption2);
            row.setTextColor(Color.parseColor(chosen ? "#2A2A2A" : "#A8A8A8"));
            row.setBackgroundColor(chosen ? Color.parseColor("#EEEEEE") : Color.TRANSPARENT);
            return row;
        }
    }
}
