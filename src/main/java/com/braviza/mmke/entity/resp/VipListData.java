/*
 * Serves two calls with one type. The list call fills memberList with further VipListData entries,
 * and the detail call fills the level's own fields and specList. Fields that a call leaves unset
 * stay null, so a reader must use those that its call fills.
 */
package com.braviza.mmke.entity.resp;

import java.util.List;

/**
 * A member level: the list call fills memberList; the detail call fills the level's
 * benefits ("1" flags and counts) and its price options.
 */
public class VipListData {

    private String id;
    private String levelName;
    /**
     * treeNumber is a count held as text, so "50" must be parsed to 50 before any arithmetic.
     */
    private String treeNumber;
    /**
     * scan, sms, shop, favor and recom are benefit fields. Each holds either a "1" flag or a count
     * as text, so a reader must know which kind a field is before comparing or parsing it.
     */
    private String scan;
    private String sms;
    private String shop;
    private String favor;
    private String recom;
    /**
     * specList holds the level's price options as VipPriceBean, the same type TreeBeanData uses
     * for its bean packages.
     */
    private List<VipPriceBean> specList;
    /**
     * memberList makes the type nest, since each entry is itself a VipListData with its own
     * memberList field.
     */
    private List<VipListData> memberList;

    public VipListData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getTreeNumber() {
        return treeNumber;
    }

    public void setTreeNumber(String treeNumber) {
        this.treeNumber = treeNumber;
    }

    public String getScan() {
        return scan;
    }

    public void setScan(String scan) {
        this.scan = scan;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getFavor() {
        return favor;
    }

    public void setFavor(String favor) {
        this.favor = favor;
    }

    public String getRecom() {
        return recom;
    }

    public void setRecom(String recom) {
        this.recom = recom;
    }

    public List<VipPriceBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<VipPriceBean> specList) {
        this.specList = specList;
    }

    public List<VipListData> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<VipListData> memberList) {
        this.memberList = memberList;
    }
}
