package com.braviza.mmke.entity.req;

/**
 * A report (addUserReport) on bizId; type "0" reports a user.
 */
public class ReportParam {

    private String bizId;
    private String type;

    public ReportParam() {
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
