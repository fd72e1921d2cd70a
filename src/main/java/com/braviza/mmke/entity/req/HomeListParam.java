/*
 * A plain request holder with a getter and setter per field; nothing is checked or converted, and
 * any field left unset stays null.
 */
package com.braviza.mmke.entity.req;

/**
 * Query of the home and search lists (indexPublish); paging values are strings.
 * Also carried as the data of the city-chosen event (code 4) with provinceId and cityId.
 */
public class HomeListParam {

    /**
     * Paging values are text, so page 1 of 10 rows is set as "1" and "10"; the caller turns the
     * numbers into strings.
     */
    private String pageIndex;
    private String pageSize;
    /**
     * status and type are sent exactly as set; no allowed values are listed or checked here.
     */
    private String status;
    private String type;
    private String mName;
    /**
     * provinceId and cityId are independent fields, so setting one leaves the other as it was.
     */
    private String provinceId;
    private String cityId;

    public HomeListParam() {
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
