/*
 * Holds a page of catalogue products or the user's stock. A call fills one of the two lists, so
 * the other may stay null, and totalPage is 0 until set.
 */
package com.braviza.mmke.entity.resp;

import java.util.List;

/**
 * One page of catalogue products, or the user's stock list.
 */
public class TreeInfoData {

    private int totalPage;
    private List<TreeInfoBean> productList;
    /**
     * Both lists hold TreeInfoBean entries, so one row type serves both a catalogue product and a
     * stock entry.
     */
    private List<TreeInfoBean> storageList;

    public TreeInfoData() {
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<TreeInfoBean> getProductList() {
        return productList;
    }

    public void setProductList(List<TreeInfoBean> productList) {
        this.productList = productList;
    }

    public List<TreeInfoBean> getStorageList() {
        return storageList;
    }

    public void setStorageList(List<TreeInfoBean> storageList) {
        this.storageList = storageList;
    }
}
