package com.braviza.mmke.widget.indexablerv;

import java.util.ArrayList;
import java.util.List;

/**
 * A header section above the letter sections of an IndexableLayout: a title row and the given
 * entries in their given order, made and bound like the entries of the given adapter. Its index
 * mark leads the index bar. A header without entries is not shown.
 */
public class SimpleHeaderAdapter<T extends IndexableEntity> {

    private final IndexableAdapter<T> mAdapter;
    private final String mIndex;
    private final String mIndexTitle;
    private final List<T> mDatas;

    public SimpleHeaderAdapter(IndexableAdapter<T> adapter, String index, String indexTitle, List<T> datas) {
        this.mAdapter = adapter;
        this.mIndex = index;
        this.mIndexTitle = indexTitle;
        this.mDatas = datas;
    }

    IndexableAdapter<T> getAdapter() {
        return mAdapter;
    }

    List<EntityWrapper<T>> getItems() {
        List<EntityWrapper<T>> items = new ArrayList<>();
        if (mDatas == null || mDatas.isEmpty()) {
            return items;
        }
        items.add(new EntityWrapper<T>(EntityWrapper.TYPE_TITLE, mIndex, mIndexTitle, null, -1, null));
        for (T data : mDatas) {
            items.add(new EntityWrapper<>(EntityWrapper.TYPE_CONTENT, mIndex, mIndexTitle, null, -1, data));
        }
        return items;
    }
}
