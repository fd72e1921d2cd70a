package com.braviza.mmke.widget.indexablerv;

/**
 * One row of an IndexableLayout list: either the title row of a section (a letter or a header's
 * title) or an entry of that section.
 */
public class EntityWrapper<T> {

    public static final int TYPE_TITLE = Integer.MAX_VALUE - 1;
    public static final int TYPE_CONTENT = Integer.MAX_VALUE;

    private final int mItemType;
    private final String mIndex;
    private final String mIndexTitle;
    private final String mPinyin;
    private final int mOriginalPosition;
    private final T mData;

    EntityWrapper(int itemType, String index, String indexTitle, String pinyin, int originalPosition, T data) {
        this.mItemType = itemType;
        this.mIndex = index;
        this.mIndexTitle = indexTitle;
        this.mPinyin = pinyin;
        this.mOriginalPosition = originalPosition;
        this.mData = data;
    }

    public int getItemType() {
        return mItemType;
    }

    public boolean isTitle() {
        return mItemType == TYPE_TITLE;
    }

    /**
     * The section's mark in the index bar: a letter, "#", or a header's short index.
     */
    public String getIndex() {
        return mIndex;
    }

    /**
     * The text of the section's title row.
     */
    public String getIndexTitle() {
        return mIndexTitle;
    }

    /**
     * The pinyin of the entry's index field; null for title rows and header entries.
     */
    public String getPinyin() {
        return mPinyin;
    }

    /**
     * The entry's position in the list given to setDatas; -1 for title rows and header entries.
     */
    public int getOriginalPosition() {
        return mOriginalPosition;
    }

    /**
     * The entry; null for title rows.
     */
    public T getData() {
        return mData;
    }
}
