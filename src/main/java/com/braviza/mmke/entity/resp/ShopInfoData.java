/*
 * Holds the header of a user's shop: the owner's id, name, avatar and level, a text about the
 * shop, its city and a list of pictures. The owner fields share names with PublishListBean and
 * PublishDetailBean, so the same person reads alike on each screen. Every field is null until set.
 */
package com.braviza.mmke.entity.resp;

import java.util.List;

/**
 * A user's shop header.
 */
public class ShopInfoData {

    private String userId;
    private String userName;
    private String headImg;
    private String info;
    private String cityName;
    /**
     * levelCode is text and matches UserInfo's levelCode, which runs from 0 to 3.
     */
    private String levelCode;
    /**
     * Pictures are UploadPicBean entries, each with a display address and a stored path. The
     * getter returns the list object that was set, not a copy.
     */
    private List<UploadPicBean> imgList;

    public ShopInfoData() {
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public List<UploadPicBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<UploadPicBean> imgList) {
        this.imgList = imgList;
    }
}
