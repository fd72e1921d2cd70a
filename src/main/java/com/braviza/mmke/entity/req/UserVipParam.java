package com.braviza.mmke.entity.req;

/**
 * Names the member level whose detail is asked for.
 */
public class UserVipParam {

    private String levelId;

    public UserVipParam() {
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }
}
