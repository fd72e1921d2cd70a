/*
 * One body type serves several offer calls; each call sets only its own fields and the rest stay
 * null, which the default Gson that BaseApiImpl builds leaves out of the JSON, so the server sees
 * only what the call filled.
 */
package com.braviza.mmke.entity.req;

/**
 * Body of the offer calls: the paged lists (getOfferList by supplyId, userOffer by type)
 * and modMyOffer (offerId, bizId = the demand listing, price and place).
 */
public class OfferParam {

    /**
     * Paging values are strings: the third page of 15 rows is set as "3" and "15".
     */
    private String pageIndex;
    private String pageSize;
    private String type;
    /**
     * supplyId and bizId are separate fields, so a list query sets supplyId and a change to an
     * offer sets bizId; setting the wrong one leaves the intended field null.
     */
    private String supplyId;
    private String offerId;
    private String bizId;
    /**
     * The price is sent as whatever text was set; no number format is enforced here.
     */
    private String offerPrice;
    /**
     * The place goes out as four fields, an id and a name for both province and city, so all four
     * should come from the same choice.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;

    public OfferParam() {
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSupplyId() {
        return supplyId;
    }

    public void setSupplyId(String supplyId) {
        this.supplyId = supplyId;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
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
}
