package com.braviza.mmke.entity.resp;

/**
 * An optional block of the publish form (id is its key) and whether it is chosen.
 */
public class PublishItemBean {

    private String name;
    private String chosen;
    private String id;

    public PublishItemBean() {
    }

    public PublishItemBean(String name, String chosen, String id) {
        this.name = name;
        this.chosen = chosen;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChosen() {
        return chosen;
    }

    public void setChosen(String chosen) {
        this.chosen = chosen;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
