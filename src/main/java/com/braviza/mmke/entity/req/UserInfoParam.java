/*
 * Holds the five profile values a user edits, each a String set through its own setter; any field
 * that is never set stays null.
 */
package com.braviza.mmke.entity.req;

/**
 * The profile values that saveUserInfo stores.
 */
public class UserInfoParam {

    /**
     * nickName and headImg share names and types with UserInfo's fields, so values read from a
     * UserInfo can be copied across one setter at a time.
     */
    private String nickName;
    private String headImg;
    /**
     * sex is a free String, not an enum or number, so this class accepts any text, null included.
     */
    private String sex;
    private String wechat;
    private String address;

    public UserInfoParam() {
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
