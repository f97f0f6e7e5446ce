/*
 * Holds one parsed server response as a set of independent lists, each filled by Gson from the
 * JSON key named in its @SerializedName annotation. Screens parse the same JSON text into this
 * class and read only the list they need. StaffFragment, for example, reads the staff list and
 * then replaces it with its own filtered copy through setStaffDataArrayList. A key missing from
 * the JSON leaves its field null, so callers such as StaffAdapter.getItemCount check for null
 * before sizing a list.
 */
package com.example.mealminionmanager;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson also fills fields declared in SpinnerResponse from the same JSON object, because it
 * includes superclass fields when parsing.
 */
public class SpinnerData extends SpinnerResponse implements Serializable {

    /**
     * These two hold a single branch identifier and name, read from keys on the same level as the
     * lists.
     */
    @SerializedName("branch_id")
    private String branch_id;
    @SerializedName("branch_name")
    private String branch_name;

    /**
     * This field is filled from the user_details key and is read and written through
     * getGetUserList and setGetUserList.
     */
    @SerializedName("user_details")
    private ArrayList<User_Detail> getUserList;

    @SerializedName("branches")
    private ArrayList<branches> list;

    @SerializedName("branches_data")
     private ArrayList<BranchInfromation> branches_data;

    @SerializedName("branches_orders")
    private ArrayList<branchesOrdersClass> branchesOrdersClassArrayList;

    private ArrayList<InventoryParentData> inventoryParentDataArrayList;

    @SerializedName("inventory_categories")
    private ArrayList<OuterClass> outerClassArrayList;

    @SerializedName("dashboard_graph_details")
    private ArrayList<GraphBranchID> graphBranchIDArrayList;

    @SerializedName("dashboard_all_data")
    private ArrayList<RecyclerData> getRecyclerData;

    @SerializedName("total_orders_details")
    private ArrayList<ParentData> parentDataArrayList;

    /**
     * Gson fills this from total_staff_details with the staff of every branch. StaffFragment
     * overwrites it with only the current branch's entries before handing this object to
     * StaffAdapter.
     */
    @SerializedName("total_staff_details")
    private ArrayList<StaffData> staffDataArrayList;

    @SerializedName("data_filter_tabs")
    private ArrayList<CalenderData> calenderDataArrayList;

    /**
     * The getters return the stored list itself, not a copy, so a change made through one is seen
     * by every holder of this object.
     */
    public ArrayList<branches> getList() {
        return list;
    }

    public void setList(ArrayList<branches> list) {
        this.list = list;
    }

    public ArrayList<BranchInfromation> getBranches_dataList() {
        return branches_data;
    }

    public void setBranches_dataList(ArrayList<BranchInfromation> branches_data) {
        this.branches_data = branches_data;
    }

    public ArrayList<branchesOrdersClass> getBranchesOrdersClassArrayList() {
        return branchesOrdersClassArrayList;
    }

    public void setBranchesOrdersClassArrayList(ArrayList<branchesOrdersClass> branchesOrdersClassArrayList) {
        this.branchesOrdersClassArrayList = branchesOrdersClassArrayList;
    }

    public ArrayList<InventoryParentData> getInventoryParentDataArrayList() {
        return inventoryParentDataArrayList;
    }

    public void setInventoryParentDataArrayList(ArrayList<InventoryParentData> inventoryParentDataArrayList) {
        this.inventoryParentDataArrayList = inventoryParentDataArrayList;
    }

    public ArrayList<OuterClass> getOuterClassArrayList() {
        return outerClassArrayList;
    }

    public void setOuterClassArrayList(ArrayList<OuterClass> outerClassArrayList) {
        this.outerClassArrayList = outerClassArrayList;
    }

    public ArrayList<GraphBranchID> getGraphBranchIDArrayList() {
        return graphBranchIDArrayList;
    }

    public void setGraphBranchIDArrayList(ArrayList<GraphBranchID> graphBranchIDArrayList) {
        this.graphBranchIDArrayList = graphBranchIDArrayList;
    }

    public ArrayList<RecyclerData> getGetRecyclerData() {
        return getRecyclerData;
    }

    public void setGetRecyclerData(ArrayList<RecyclerData> getRecyclerData) {
        this.getRecyclerData = getRecyclerData;
    }

    public ArrayList<ParentData> getParentDataArrayList() {
        return parentDataArrayList;
    }

    public void setParentDataArrayList(ArrayList<ParentData> parentDataArrayList) {
        this.parentDataArrayList = parentDataArrayList;
    }

    public ArrayList<StaffData> getStaffDataArrayList() {
        return staffDataArrayList;
    }

    public void setStaffDataArrayList(ArrayList<StaffData> staffDataArrayList) {
        this.staffDataArrayList = staffDataArrayList;
    }

    public ArrayList<CalenderData> getCalenderDataArrayList() {
        return calenderDataArrayList;
    }

    public void setCalenderDataArrayList(ArrayList<CalenderData> calenderDataArrayList) {
        this.calenderDataArrayList = calenderDataArrayList;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public ArrayList<User_Detail> getGetUserList() {
        return getUserList;
    }

    public void setGetUserList(ArrayList<User_Detail> getUserList) {
        this.getUserList = getUserList;
    }
}
