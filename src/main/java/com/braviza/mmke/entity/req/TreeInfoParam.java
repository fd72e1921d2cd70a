/*
 * One object serves four requests, each filling only the fields it reads; everything else stays
 * null, so a search object carries no id or storageId.
 */
package com.braviza.mmke.entity.req;

/**
 * Product search (name, paging), stock list (status filter), stock add (id, name)
 * and stock delete (storageId).
 */
public class TreeInfoParam {

    private String pageIndex;
    private String pageSize;
    private String name;
    /**
     * status filters only the stock list and is sent exactly as set.
     */
    private String status;
    /**
     * id names a product to add, while storageId names a stock entry to delete; they are different
     * keys and not interchangeable.
     */
    private String id;
    private String storageId;

    public TreeInfoParam() {
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStorageId() {
        return storageId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }
}
