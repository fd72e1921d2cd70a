/*
 * Wraps the bean packages, each a VipPriceBean. The getter returns the same list object that was
 * set, or null before that.
 */
package com.braviza.mmke.entity.resp;

import java.util.List;

/**
 * The bean packages on sale.
 */
public class TreeBeanData {

    private List<VipPriceBean> beanList;

    public TreeBeanData() {
    }

    public List<VipPriceBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<VipPriceBean> beanList) {
        this.beanList = beanList;
    }
}
