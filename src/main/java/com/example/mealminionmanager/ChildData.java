/*
 * Holds one ordered item's four values as strings for ChildAdapter to display.
 */
package com.example.mealminionmanager;

/**
 * One item of an order, from "order_items".
 */
public class ChildData {
    /**
     * Package-visible plain strings: rate, qty and amount are text, not numbers, so nothing here
     * computes them or checks that amount equals rate times quantity.
     */
    String order_item_name, order_item_rate, order_item_qty, order_item_amount;

    public String getOrder_item_name() {
        return order_item_name;
    }

    public void setOrder_item_name(String order_item_name) {
        this.order_item_name = order_item_name;
    }

    public String getOrder_item_rate() {
        return order_item_rate;
    }

    public void setOrder_item_rate(String order_item_rate) {
        this.order_item_rate = order_item_rate;
    }

    public String getOrder_item_qty() {
        return order_item_qty;
    }

    public void setOrder_item_qty(String order_item_qty) {
        this.order_item_qty = order_item_qty;
    }

    public String getOrder_item_amount() {
        return order_item_amount;
    }

    public void setOrder_item_amount(String order_item_amount) {
        this.order_item_amount = order_item_amount;
    }
}
