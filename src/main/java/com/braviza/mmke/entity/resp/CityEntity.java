package com.braviza.mmke.entity.resp;

import com.contrarywind.interfaces.IPickerViewData;

import com.braviza.mmke.widget.indexablerv.IndexableEntity;

/**
 * A city (or a province entry) of the district look-up. It is indexed by its name;
 * the index widget fills in the pinyin of the name.
 */
public class CityEntity implements IndexableEntity, IPickerViewData {

    private String name;
    private String adcode;
    private String provinceId;
    private String fieldPinyinIndexBy;

    public CityEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getFieldPinyinIndexBy() {
        return fieldPinyinIndexBy;
    }

    @Override
    public void setFieldPinyinIndexBy(String fieldPinyinIndexBy) {
        this.fieldPinyinIndexBy = fieldPinyinIndexBy;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    /** The label the option pickers show. */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
