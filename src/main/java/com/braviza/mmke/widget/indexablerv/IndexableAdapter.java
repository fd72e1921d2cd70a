package com.braviza.mmke.widget.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The entries of an IndexableLayout. Subclasses make and bind the title rows (one per letter) and
 * the entry rows; the entries are sorted and grouped by the first letter of the pinyin of their
 * index field, entries without a letter last under "#".
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {

    private static final String INDEX_OTHER = "#";

    private List<T> mDatas;
    private List<EntityWrapper<T>> mItems = new ArrayList<>();
    private int mCompareMode = IndexableLayout.MODE_FAST;
    private OnItemContentClickListener<T> mContentClickListener;
    private IndexableLayout mLayout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * Sets the entries, sorts them into sections and hands the resulting rows to the callback.
     */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        mDatas = datas;
        rebuild();
        if (callback != null) {
            callback.onFinished(mItems);
        }
    }

    /**
     * Clicks on entry rows, those of header sections included (these with original position -1).
     */
    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return mContentClickListener;
    }

    List<EntityWrapper<T>> getItems() {
        return mItems;
    }

    void attach(IndexableLayout layout, int compareMode) {
        mLayout = layout;
        mCompareMode = compareMode;
        rebuild();
    }

    void setCompareMode(int compareMode) {
        mCompareMode = compareMode;
        rebuild();
    }

    private void rebuild() {
        mItems = sort(mDatas);
        if (mLayout != null) {
            mLayout.onItemsChanged();
        }
    }

    private List<EntityWrapper<T>> sort(List<T> datas) {
        List<EntityWrapper<T>> items = new ArrayList<>();
        if (datas == null) {
            return items;
        }
        List<EntityWrapper<T>> entries = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            T data = datas.get(i);
            String field = data.getFieldIndexBy();
            String pinyin = field == null ? "" : Pinyin.toPinyin(field, "").toUpperCase();
            data.setFieldPinyinIndexBy(pinyin);
            String index = getIndex(pinyin);
            entries.add(new EntityWrapper<>(EntityWrapper.TYPE_CONTENT, index, index, pinyin, i, data));
        }
        // A stable sort: in MODE_FAST entries of one letter keep their given order.
        Collections.sort(entries, (a, b) -> {
            int byLetter = Integer.compare(letterOrder(a.getIndex()), letterOrder(b.getIndex()));
            if (byLetter != 0 || mCompareMode == IndexableLayout.MODE_FAST) {
                return byLetter;
            }
            return a.getPinyin().compareTo(b.getPinyin());
        });
        String lastIndex = null;
        for (EntityWrapper<T> entry : entries) {
            if (!entry.getIndex().equals(lastIndex)) {
                lastIndex = entry.getIndex();
                items.add(new EntityWrapper<T>(EntityWrapper.TYPE_TITLE, lastIndex, lastIndex, null, -1, null));
            }
            items.add(entry);
        }
        return items;
    }

    private static String getIndex(String pinyin) {
        if (pinyin.length() > 0) {
            char first = pinyin.charAt(0);
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
        }
        return INDEX_OTHER;
    }

    private static int letterOrder(String index) {
        return INDEX_OTHER.equals(index) ? 26 : index.charAt(0) - 'A';
    }

    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition the entry's position in the list given to setDatas, -1 for a
         *                         header entry
         * @param currentPosition  the row's position in the shown list
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> items);
    }
}
