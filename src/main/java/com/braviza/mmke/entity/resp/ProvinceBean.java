/*
 * Holds a province's name, code and cities, and gives the option pickers its name as the label.
 * Each city is a CityEntity, which serves both as a picker entry and as an entry of the index
 * widget.
 */
package com.braviza.mmke.entity.resp;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the district look-up with its cities.
 */
public class ProvinceBean implements IPickerViewData {

    private String name;
    private String adcode;
    private List<CityEntity> districts;

    public ProvinceBean() {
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

    /**
     * Returns the list object itself, not a copy, so changes made through it change this province.
     * It is null until setDistricts is called.
     */
    public List<CityEntity> getDistricts() {
        return districts;
    }

    public void setDistricts(List<CityEntity> districts) {
        this.districts = districts;
    }

    /** The label the option pickers show. */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
