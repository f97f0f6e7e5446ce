/*
 * Holds one stock item of a category, with its name, unit, available and total quantity and an
 * out-of-stock marker, all as strings with getters and setters.
 */
package com.example.mealminionmanager;

/**
 * One inventory item with its available and total quantity, from "inventory_details".
 */
public class Progressdata {
    /**
     * Quantities and the out-of-stock marker stay as the text received; a caller that needs a fill
     * level, such as 3 of 10 available, must parse both quantity strings first.
     */
    private String item_id, category_id, item_name, item_unit, available_qty, total_qty, is_out_of_stock;

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_unit() {
        return item_unit;
    }

    public void setItem_unit(String item_unit) {
        this.item_unit = item_unit;
    }

    public String getAvailable_qty() {
        return available_qty;
    }

    public void setAvailable_qty(String available_qty) {
        this.available_qty = available_qty;
    }

    public String getTotal_qty() {
        return total_qty;
    }

    public void setTotal_qty(String total_qty) {
        this.total_qty = total_qty;
    }

    public String getIs_out_of_stock() {
        return is_out_of_stock;
    }

    public void setIs_out_of_stock(String is_out_of_stock) {
        this.is_out_of_stock = is_out_of_stock;
    }
}
