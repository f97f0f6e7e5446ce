/*
 * Gson model of one inventory category. Branch id and category name map by field name, and the
 * inventory_details array maps to progressdataArrayList through SerializedName. The accessors
 * store and return values as given, and the list is returned without a copy.
 */
package com.example.mealminionmanager;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OuterClass {
    private String branch_id, category_name;
    @SerializedName("inventory_details")
    private ArrayList<Progressdata> progressdataArrayList;

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public ArrayList<Progressdata> getProgressdataArrayList() {
        return progressdataArrayList;
    }

    public void setProgressdataArrayList(ArrayList<Progressdata> progressdataArrayList) {
        this.progressdataArrayList = progressdataArrayList;
    }
}
