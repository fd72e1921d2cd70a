/*
 * Holds one page of listings and the number of pages. totalPage is an int that defaults to 0,
 * while both lists default to null. With totalPage 3, page 3 is the last one to ask for.
 */
package com.braviza.mmke.entity.resp;

import java.util.List;

/**
 * One page of listings with the page count; the shop list comes as supplyList.
 */
public class PublishListData {

    private int totalPage;
    private List<PublishListBean> publishList;
    /**
     * A reader must use the list its call fills, because the other list may still be null.
     */
    private List<PublishListBean> supplyList;

    public PublishListData() {
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<PublishListBean> getPublishList() {
        return publishList;
    }

    public void setPublishList(List<PublishListBean> publishList) {
        this.publishList = publishList;
    }

    public List<PublishListBean> getSupplyList() {
        return supplyList;
    }

    public void setSupplyList(List<PublishListBean> supplyList) {
        this.supplyList = supplyList;
    }
}
