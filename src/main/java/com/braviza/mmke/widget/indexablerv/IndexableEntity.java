package com.braviza.mmke.widget.indexablerv;

/**
 * An entry of an IndexableLayout list: it is sorted and grouped by the pinyin of its index field,
 * which the adapter hands back through setFieldPinyinIndexBy.
 */
public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
