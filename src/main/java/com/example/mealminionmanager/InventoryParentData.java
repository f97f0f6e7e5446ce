package com.example.mealminionmanager;

/**
 * One inventory category with its id, besides what OuterClass holds.
 */
public class InventoryParentData extends OuterClass {
    /**
     * A string like Progressdata's category_id; compare the two with equals.
     */
    private String category_id;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }
}
