package com.braviza.mmke.entity.resp;

/**
 * A listing picture: the address it is shown from and the path the server stores.
 * The publish screen's add tile is a bean whose absolutePath is "addType".
 */
public class UploadPicBean {

    private String absolutePath;
    private String relativePath;

    public UploadPicBean() {
    }

    public UploadPicBean(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }
}
