/*
 * Holds one listing row for the list screens, with every value, including counts and prices, as a
 * String. It carries the listing's key and state, its counters, the owner's name, avatar and
 * level, and its location and price range. Codes must be compared as text, and counts and prices
 * must be parsed before arithmetic. Every field is null until set.
 */
package com.braviza.mmke.entity.resp;

/**
 * A listing as the lists show it: type 0 supply, 1 demand; status 0 draft, 1 off,
 * 2 published, 4 in review; top and sale are "1" when set; expose, watch and share are counts.
 */
public class PublishListBean {

    /**
     * supplyId is the same key that UserPublishParam carries for the top, on/off and delete
     * actions.
     */
    private String supplyId;
    private String userId;
    private String type;
    /**
     * status is text, so a draft is tested with "0".equals(status), which gives false rather than
     * throwing when status is still null.
     */
    private String status;
    private String mName;
    private String title;
    private String info;
    /**
     * publishTime is kept as the text it was set with; this class does not parse or format it.
     */
    private String publishTime;
    /**
     * top and sale hold "1" when set. Calling equals on the literal "1" gives false for a null
     * field instead of failing.
     */
    private String top;
    private String sale;
    /**
     * expose, watch and share are counts held as text, so "7" must be parsed to 7 before adding or
     * sorting. As text, "10" sorts before "7".
     */
    private String expose;
    private String watch;
    private String share;
    private String userName;
    private String headImg;
    private String levelCode;
    private String provinceName;
    private String cityName;
    /**
     * minPrice and maxPrice are text, and nothing here checks that one is below the other.
     */
    private String minPrice;
    private String maxPrice;
    /**
     * treeLevel is a single string here, whereas PublishDetailBean carries both a levelShow string
     * and a full levelList.
     */
    private String treeLevel;
    private String treeCount;

    public PublishListBean() {
    }

    public String getSupplyId() {
        return supplyId;
    }

    public void setSupplyId(String supplyId) {
        this.supplyId = supplyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getExpose() {
        return expose;
    }

    public void setExpose(String expose) {
        this.expose = expose;
    }

    public String getWatch() {
        return watch;
    }

    public void setWatch(String watch) {
        this.watch = watch;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public String getTreeLevel() {
        return treeLevel;
    }

    public void setTreeLevel(String treeLevel) {
        this.treeLevel = treeLevel;
    }

    public String getTreeCount() {
        return treeCount;
    }

    public void setTreeCount(String treeCount) {
        this.treeCount = treeCount;
    }
}
