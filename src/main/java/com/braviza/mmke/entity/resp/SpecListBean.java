/*
 * Holds one spec option of a listing with its bounds and two text flags, all as Strings. The
 * three-argument constructor fills only name, code and chosen, so min, max and selection stay null
 * until set.
 */
package com.braviza.mmke.entity.resp;

/**
 * A spec of a listing (code), its min and max, whether it is a range (selection "1")
 * and whether it is chosen.
 */
public class SpecListBean {

    private String name;
    private String code;
    private String chosen;
    /**
     * min and max are text and unchecked, so a range such as "10" to "20" must be parsed before
     * comparing, and either bound may be null.
     */
    private String min;
    private String max;
    private String selection;

    public SpecListBean() {
    }

    /**
     * Builds an option from its label, code and chosen flag, so an option list can exist before
     * any bounds are filled in.
     */
    public SpecListBean(String name, String code, String chosen) {
        this.name = name;
        this.code = code;
        this.chosen = chosen;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getChosen() {
        return chosen;
    }

    public void setChosen(String chosen) {
        this.chosen = chosen;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }
}
