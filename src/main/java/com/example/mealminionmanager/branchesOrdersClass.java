/*
 * Gson model for one branch order entry: @SerializedName maps the JSON keys tab_key2, tab_value2
 * and branch_id to the matching String fields, and a field stays null when its key is missing from
 * the JSON.
 */
package com.example.mealminionmanager;

import com.google.gson.annotations.SerializedName;

public class branchesOrdersClass{
    @SerializedName("tab_key2")
    private String tab_key2;
    @SerializedName("tab_value2")
    private String tab_value2;
    @SerializedName("branch_id")
    private String branch_id;

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getTab_key2() {
        return tab_key2;
    }

    public void setTab_key2(String tab_key2) {
        this.tab_key2 = tab_key2;
    }

    public String getTab_value2() {
        return tab_value2;
    }

    public void setTab_value2(String tab_value2) {
        this.tab_value2 = tab_value2;
    }
}
