package com.braviza.mmke.entity.req;

/**
 * Sets (flag Y) or clears (flag N) the viewer's like of a listing.
 */
public class UserDisLikeParam {

    private String type;
    private String supplyId;
    private String flag;

    public UserDisLikeParam() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSupplyId() {
        return supplyId;
    }

    public void setSupplyId(String supplyId) {
        this.supplyId = supplyId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
