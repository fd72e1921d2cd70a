/*
 * Holds the user's profile, login token, member level and flags, every value as a String. The
 * profile fields share names with UserInfoParam, and the level fields share names with the listing
 * and shop classes, so values can move between them one setter at a time. Every field starts null
 * until set.
 */
package com.braviza.mmke.entity.resp;

/**
 * The user as login and getUserInfo give it; flag "0" until a password is set; level
 * code 0 to 3, levelFlag "1" for a member with a shop.
 */
public class UserInfo {

    private String id;
    /**
     * token is held next to the profile, and this class does not check it or let it expire.
     */
    private String token;
    private String nickName;
    private String mkNo;
    /**
     * flag is text, so a test for a missing password compares it with "0", and a null flag does
     * not equal "0".
     */
    private String flag;
    private String headImg;
    private String sex;
    private String wechat;
    private String address;
    /**
     * levelCode holds a value from 0 to 3 as text, so comparing levels means parsing first, for
     * example "2" to 2, before checking it against 1.
     */
    private String levelCode;
    /**
     * levelFlag "1" marks a member with a shop, so levelCode alone does not tell whether the user
     * has a shop.
     */
    private String levelFlag;
    private String levelName;
    /**
     * levelTime is kept as the text it was set with; nothing here parses it.
     */
    private String levelTime;

    public UserInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMkNo() {
        return mkNo;
    }

    public void setMkNo(String mkNo) {
        this.mkNo = mkNo;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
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

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public String getLevelFlag() {
        return levelFlag;
    }

    public void setLevelFlag(String levelFlag) {
        this.levelFlag = levelFlag;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelTime() {
        return levelTime;
    }

    public void setLevelTime(String levelTime) {
        this.levelTime = levelTime;
    }
}
