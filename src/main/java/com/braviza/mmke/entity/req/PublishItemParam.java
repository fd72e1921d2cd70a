/*
 * Carries one listing from the publish screens to the server as flat text fields plus a list of
 * spec entries; every field has a getter and setter and nothing is checked, so the screens must
 * fill in what the server needs. Counts, prices, ages and days are strings, and any field left
 * unset stays null, which the default Gson built in BaseApiImpl leaves out of the JSON body.
 */
package com.braviza.mmke.entity.req;

import com.braviza.mmke.entity.resp.SpecListBean;
import java.util.List;

/**
 * A listing as the publish screens send it (publishSupply): type 0 supply, 1 demand;
 * status 0 draft, 2 published; id set when an existing listing is changed. img is the pictures'
 * relative paths joined by commas; treeLevel and treeWay are option codes (treeWay comma-joined).
 */
public class PublishItemParam {

    /**
     * Left null for a new listing, so no id reaches the server; set it to the listing's id to
     * change that listing instead.
     */
    private String id;
    private String type;
    private String status;
    /**
     * mId identifies the tree, the same id PublishDetailParam uses, and mName carries its name as
     * text beside it.
     */
    private String mId;
    private String mName;
    private String title;
    private String ball;
    private String info;
    /**
     * Pictures in one string: the two paths p/1.jpg and p/2.jpg are sent as "p/1.jpg,p/2.jpg", and
     * splitting on commas gives the list back.
     */
    private String img;
    private String treeLevel;
    /**
     * treeLevel holds one option code, while treeWay may hold several joined like img, e.g. codes
     * 1 and 3 as "1,3".
     */
    private String treeWay;
    /**
     * Province and city each go out as an id and a name; nothing links the pair, so both must be
     * set from the same choice.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    /**
     * No parsing happens here, so "12" and "12.0" reach the server exactly as set.
     */
    private String treeCount;
    /**
     * minPrice and maxPrice bound a range; the class does not compare them, so the caller keeps
     * min at or below max.
     */
    private String minPrice;
    private String maxPrice;
    private String priceSelection;
    private String low;
    /**
     * minAge and maxAge form a second range, handled the same way as the prices.
     */
    private String minAge;
    private String maxAge;
    private String ageSelection;
    private String sale;
    private String spec;
    private String effectDay;
    /**
     * The only structured field: Gson writes the list as a JSON array, an empty list as [] and a
     * null one not at all.
     */
    private List<SpecListBean> specInfo;

    public PublishItemParam() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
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

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTreeLevel() {
        return treeLevel;
    }

    public void setTreeLevel(String treeLevel) {
        this.treeLevel = treeLevel;
    }

    public String getTreeWay() {
        return treeWay;
    }

    public void setTreeWay(String treeWay) {
        this.treeWay = treeWay;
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

    public String getTreeCount() {
        return treeCount;
    }

    public void setTreeCount(String treeCount) {
        this.treeCount = treeCount;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getPriceSelection() {
        return priceSelection;
    }

    public void setPriceSelection(String priceSelection) {
        this.priceSelection = priceSelection;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public String getAgeSelection() {
        return ageSelection;
    }

    public void setAgeSelection(String ageSelection) {
        this.ageSelection = ageSelection;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getEffectDay() {
        return effectDay;
    }

    public void setEffectDay(String effectDay) {
        this.effectDay = effectDay;
    }

    public List<SpecListBean> getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(List<SpecListBean> specInfo) {
        this.specInfo = specInfo;
    }
}
