/*
 * Holds four counts for publishing, each as a String; nothing here computes, parses or checks
 * them.
 */
package com.braviza.mmke.entity.resp;

/**
 * The user's counts for publishing: drafts, stock entries, and the price/clearing
 * publishes used and allowed.
 */
public class PublishNumData {

    private String draftCount;
    private String storageCount;
    /**
     * usedCount and allCount form a pair: parsing "2" used of "5" allowed leaves 3, and nothing
     * here keeps usedCount at or below allCount.
     */
    private String usedCount;
    private String allCount;

    public PublishNumData() {
    }

    public String getDraftCount() {
        return draftCount;
    }

    public void setDraftCount(String draftCount) {
        this.draftCount = draftCount;
    }

    public String getStorageCount() {
        return storageCount;
    }

    public void setStorageCount(String storageCount) {
        this.storageCount = storageCount;
    }

    public String getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(String usedCount) {
        this.usedCount = usedCount;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }
}
