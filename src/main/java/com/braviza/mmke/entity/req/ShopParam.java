/*
 * Holds four text fields for the shop requests, with a getter and setter each and no checks; the
 * header request needs only userId, and the listing request adds type and paging.
 */
package com.braviza.mmke.entity.req;

/**
 * Shop header (userId) and its paged listings of one type (0 supply, 1 demand).
 */
public class ShopParam {

    private String userId;
    private String type;
    /**
     * Page values are text, so page 2 is set as "2".
     */
    private String pageIndex;
    private String pageSize;

    public ShopParam() {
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
}
