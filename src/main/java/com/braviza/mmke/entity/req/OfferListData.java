/*
 * Pairs one page of offers with the page count, both filled from the server's data.
 */
package com.braviza.mmke.entity.req;

import java.util.List;

/**
 * One page of offers with the page count.
 */
public class OfferListData {

    /**
     * An int, so a count missing from the data reads 0, while a missing offerList reads null.
     */
    private int totalPage;
    private List<OfferListBean> offerList;

    public OfferListData() {
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<OfferListBean> getOfferList() {
        return offerList;
    }

    public void setOfferList(List<OfferListBean> offerList) {
        this.offerList = offerList;
    }
}
