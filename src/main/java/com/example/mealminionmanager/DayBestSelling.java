package com.example.mealminionmanager;

/**
 * One best-selling item of a dashboard section: its name and the quantity sold.
 */
public class DayBestSelling {
    /**
     * branch_id is kept but not shown by DayBestAdapter. MonthBestSeling, YearBestSelling and
     * SaleDataItems inherit all three fields.
     */
    private String branch_id, item_name, item_qty;

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_qty() {
        return item_qty;
    }

    public void setItem_qty(String item_qty) {
        this.item_qty = item_qty;
    }
}
