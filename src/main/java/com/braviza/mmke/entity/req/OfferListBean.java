/*
 * Holds one offer row as read from the server: every value, price and time included, is a string,
 * and the class only stores and returns them through getters and setters with no checks.
 */
package com.braviza.mmke.entity.req;

/**
 * One offer on a demand listing (bizId), with the offerer, the price and the place offered
 * and the listing's tree name and title.
 */
public class OfferListBean {

    private String id;
    private String bizId;
    private String mName;
    private String title;
    /**
     * A price held as text: comparing two such strings goes character by character, so "9" sorts
     * after "10"; parse it before ordering or summing.
     */
    private String offerPrice;
    /**
     * Each place comes as both an id and a name, so the name can be shown straight from the row.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    /**
     * userId, userName and headImg belong to the offerer named in the class comment, not to the
     * listing.
     */
    private String userId;
    private String userName;
    private String headImg;
    private String levelCode;
    /**
     * offerTime is kept as the server's text; nothing here parses it, so sorting or date
     * arithmetic needs a parse into a date type first.
     */
    private String offerTime;

    /**
     * Gson can fill the fields through this no-argument constructor, and any field missing from
     * the data then stays null.
     */
    public OfferListBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public String getOfferTime() {
        return offerTime;
    }

    public void setOfferTime(String offerTime) {
        this.offerTime = offerTime;
    }
}
