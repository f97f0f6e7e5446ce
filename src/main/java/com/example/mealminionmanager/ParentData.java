/*
 * Model of one order: id, time, total amount and branch id as strings, plus its item lines,
 * billing tabs, total billing tabs and a selection flag. OrderFragment fills it by hand from JSON,
 * while the SerializedName names let Gson fill the three lists from order_items,
 * order_billing_tabs and order_total_billing_tabs. isSelected holds UI state:
 * OrderFragment.onCardClick sets it and OrderViewHolder.bind reads it to show or hide the order's
 * details.
 */
package com.example.mealminionmanager;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ParentData {
    String orderIDTv, order_id, order_time, fullAmountTV,order_total_amount,branch_id;
    @SerializedName("order_items")
    private ArrayList<ChildData> childDataList;

    @SerializedName("order_billing_tabs")
    private ArrayList<TotalData>totalDataArrayList;
    @SerializedName("order_total_billing_tabs")
    private ArrayList<TaxesData>taxesDataArrayList;

    /**
     * Starts false, and OrderFragment builds new objects on each load, so every order starts
     * collapsed.
     */
    private boolean isSelected;


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getOrderIDTv() {
        return orderIDTv;
    }

    public void setOrderIDTv(String orderIDTv) {
        this.orderIDTv = orderIDTv;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getFullAmountTV() {
        return fullAmountTV;
    }

    public void setFullAmountTV(String fullAmountTV) {
        this.fullAmountTV = fullAmountTV;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getOrder_total_amount() {
        return order_total_amount;
    }

    public void setOrder_total_amount(String order_total_amount) {
        this.order_total_amount = order_total_amount;
    }

    /**
     * Returns the stored list itself, which OrderViewHolder passes straight to ChildAdapter.
     */
    public ArrayList<ChildData> getChildDataList() {
        return childDataList;
    }

    public void setChildDataList(ArrayList<ChildData> childDataList) {
        this.childDataList = childDataList;
    }

    public ArrayList<TotalData> getTotalDataArrayList() {
        return totalDataArrayList;
    }

    public void setTotalDataArrayList(ArrayList<TotalData> totalDataArrayList) {
        this.totalDataArrayList = totalDataArrayList;
    }

    public ArrayList<TaxesData> getTaxesDataArrayList() {
        return taxesDataArrayList;
    }

    public void setTaxesDataArrayList(ArrayList<TaxesData> taxesDataArrayList) {
        this.taxesDataArrayList = taxesDataArrayList;
    }
}
