/*
 * Holds the values for the user's own listing requests. Page numbers and ids are all Strings set
 * through setters and left null until then. Nothing ties the paging fields to the action fields,
 * so one instance can carry either kind of request.
 */
package com.braviza.mmke.entity.req;

/**
 * The user's own listings: paged list by tab type and status, and the top,
 * on/off and delete actions on supplyId.
 */
public class UserPublishParam {

    /**
     * pageIndex and pageSize are text, so page 2 of 20 rows is set as "2" and "20"; nothing here
     * checks that they are numbers or positive.
     */
    private String pageIndex;
    private String pageSize;
    private String type;
    private String status;
    /**
     * supplyId is the same key that PublishListBean carries for each row.
     */
    private String supplyId;
    /**
     * top is text like the other flags; PublishListBean marks a set top with "1".
     */
    private String top;

    public UserPublishParam() {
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSupplyId() {
        return supplyId;
    }

    public void setSupplyId(String supplyId) {
        this.supplyId = supplyId;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }
}
