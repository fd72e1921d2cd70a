/*
 * Gathers everything shown for one listing into a single flat object: the listing's own values,
 * the tree level and cultivation way option lists, its specs and pictures, the seller's profile,
 * and the viewer's like and offer. Every scalar is a String, numbers and flags included, so
 * readers must parse a value before doing arithmetic or comparing by size. The list fields are
 * stored and returned as the same objects that were set, and every field stays null until its
 * setter runs.
 */
package com.braviza.mmke.entity.resp;

import java.util.List;

/**
 * One listing's detail (userWatch): its values, the tree level and cultivation way
 * options with the chosen ones marked, the seller, the viewer's like (expensive "1") and the
 * viewer's own offer.
 */
public class PublishDetailBean {

    private String id;
    /**
     * mId and mName are kept as they stand. mName also appears on PublishListBean, so a list row
     * and its detail can show the same value.
     */
    private String mId;
    private String mName;
    private String title;
    private String ball;
    private String info;
    /**
     * Each picture is an UploadPicBean, which carries both the address it is shown from and the
     * path the server stores.
     */
    private List<UploadPicBean> imgVoList;
    /**
     * levelShow is a string of its own and is not derived from levelList here, so the two agree
     * only if whoever sets them keeps them in step.
     */
    private String levelShow;
    private List<TreeLevelWayBean> levelList;
    /**
     * wayShow relates to wayList as levelShow does to levelList, and nothing here keeps the two in
     * step.
     */
    private String wayShow;
    private List<TreeLevelWayBean> wayList;
    /**
     * The listing's location is stored as an id and name pair for the province and another for the
     * city. Each of the four values is set separately.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    /**
     * treeCount is text, so a count of 30 is held as "30" and must be parsed before adding or
     * comparing.
     */
    private String treeCount;
    /**
     * minPrice and maxPrice are text, and nothing here checks their order, so a pair such as "80"
     * and "50" is held as given.
     */
    private String minPrice;
    private String maxPrice;
    /**
     * priceSelection is its own string next to the price pair; this class does not derive it from
     * minPrice or maxPrice.
     */
    private String priceSelection;
    private String low;
    /**
     * minAge, maxAge and ageSelection follow the pattern of the price fields: two bounds and a
     * separate value, all text and unchecked.
     */
    private String minAge;
    private String maxAge;
    private String ageSelection;
    /**
     * sale is a text flag; PublishListBean holds the same field, with "1" meaning set.
     */
    private String sale;
    /**
     * spec is a single string kept apart from specList, whose SpecListBean entries each carry
     * their own min, max, selection and chosen values.
     */
    private String spec;
    private List<SpecListBean> specList;
    /**
     * effectDay is text, so a number of days must be parsed before use.
     */
    private String effectDay;
    /**
     * The seller block reuses the userId, userName, headImg and levelCode names found on
     * PublishListBean and ShopInfoData, so the same owner can be matched across the list, detail
     * and shop screens.
     */
    private String userId;
    private String userName;
    private String headImg;
    private String address;
    /**
     * levelCode and levelFlag mirror UserInfo's fields, where levelCode runs from 0 to 3 and
     * levelFlag "1" marks a member with a shop. Here they sit in the seller block.
     */
    private String levelCode;
    private String levelFlag;
    /**
     * expensive is text, so a check for the viewer's like compares it with "1" rather than testing
     * a boolean.
     */
    private String expensive;
    /**
     * offerId stays null when no offer has been set on this object. The offer's location is kept
     * in its own province and city id and name fields, apart from the listing's provinceId and
     * cityId.
     */
    private String offerId;
    private String offerPrice;
    private String offerProvinceId;
    private String offerProvinceName;
    private String offerCityId;
    private String offerCityName;

    public PublishDetailBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessor names keep a lower-case m after get and set, so code that looks them up by name
     * must use getmId and setmId.
     */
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

    public List<UploadPicBean> getImgVoList() {
        return imgVoList;
    }

    public void setImgVoList(List<UploadPicBean> imgVoList) {
        this.imgVoList = imgVoList;
    }

    public String getLevelShow() {
        return levelShow;
    }

    public void setLevelShow(String levelShow) {
        this.levelShow = levelShow;
    }

    public List<TreeLevelWayBean> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<TreeLevelWayBean> levelList) {
        this.levelList = levelList;
    }

    public String getWayShow() {
        return wayShow;
    }

    public void setWayShow(String wayShow) {
        this.wayShow = wayShow;
    }

    public List<TreeLevelWayBean> getWayList() {
        return wayList;
    }

    public void setWayList(List<TreeLevelWayBean> wayList) {
        this.wayList = wayList;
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

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }

    public String getEffectDay() {
        return effectDay;
    }

    public void setEffectDay(String effectDay) {
        this.effectDay = effectDay;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public String getLevelFlag() {
        return levelFlag;
    }

    public void setLevelFlag(String levelFlag) {
        this.levelFlag = levelFlag;
    }

    public String getExpensive() {
        return expensive;
    }

    public void setExpensive(String expensive) {
        this.expensive = expensive;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public String getOfferProvinceId() {
        return offerProvinceId;
    }

    public void setOfferProvinceId(String offerProvinceId) {
        this.offerProvinceId = offerProvinceId;
    }

    public String getOfferProvinceName() {
        return offerProvinceName;
    }

    public void setOfferProvinceName(String offerProvinceName) {
        this.offerProvinceName = offerProvinceName;
    }

    public String getOfferCityId() {
        return offerCityId;
    }

    public void setOfferCityId(String offerCityId) {
        this.offerCityId = offerCityId;
    }

    public String getOfferCityName() {
        return offerCityName;
    }

    public void setOfferCityName(String offerCityName) {
        this.offerCityName = offerCityName;
    }
}
