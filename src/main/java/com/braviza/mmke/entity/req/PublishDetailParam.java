package com.braviza.mmke.entity.req;

/**
 * Detail query (userWatch): a listing by supplyId, or the viewer's supply listing
 * of the tree mId; with neither it gives an empty form with the level and way options.
 */
public class PublishDetailParam {

    private String supplyId;
    private String mId;

    public PublishDetailParam() {
    }

    public PublishDetailParam(String supplyId, String mId) {
        this.supplyId = supplyId;
        this.mId = mId;
    }

    public String getSupplyId() {
        return supplyId;
    }

    public void setSupplyId(String supplyId) {
        this.supplyId = supplyId;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }
}
