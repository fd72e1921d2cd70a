package com.braviza.mmke.entity.resp;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * A tree of the product catalogue, or an entry of the user's stock (id is the entry,
 * productId the tree; status 0 in review, 1 passed, 2 refused).
 */
public class TreeInfoBean implements Serializable, IPickerViewData {

    private String id;
    private String productId;
    private String name;
    private String status;

    public TreeInfoBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** The label the option pickers show. */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
