/*
 * Holds one pick-list option as a code, a name and a text flag; PublishDetailBean uses this type
 * for both its tree level list and its cultivation way list.
 */
package com.braviza.mmke.entity.resp;

/**
 * A tree level or cultivation way option; chosen is "1" when picked.
 */
public class TreeLevelWayBean {

    private String code;
    private String name;
    /**
     * chosen is text, so a check compares it with "1", and a null flag is never equal to "1".
     */
    private String chosen;

    public TreeLevelWayBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChosen() {
        return chosen;
    }

    public void setChosen(String chosen) {
        this.chosen = chosen;
    }
}
