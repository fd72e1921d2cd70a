/*
 * Holds one price option's id, display name and price as strings, filled through the setters after
 * the no-argument constructor; any arithmetic on the price needs parsing first.
 */
package com.braviza.mmke.entity.resp;

/**
 * A price option of a member level or a bean package.
 */
public class VipPriceBean {

    private String id;
    private String name;
    private String price;

    public VipPriceBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
