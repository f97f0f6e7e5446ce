/*
 * Gson model for one branch entry. SerializedName maps each JSON key onto a private field, which
 * is read and written through plain getters and setters. Any key missing from the JSON leaves its
 * field null, including the branch_data list.
 */
package com.example.mealminionmanager;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/*-----Current Branches Information-----*/

public class BranchInfromation {

    /**
     * Parsed from the branch_data array into Data objects; it stays null rather than empty when
     * the key is absent.
     */
    @SerializedName("branch_data")
    private ArrayList<Data> branch_dataArrayList;
    @SerializedName("branch_id")
    private String branch_id;

    /**
     * First key/value pair with its price unit, all kept as text exactly as the JSON supplies
     * them.
     */
    @SerializedName("tab_key")
    private String tab_key;
    @SerializedName("tab_value")
    private String tab_value;
    @SerializedName("price_unit")
    private String price_unit;

    /**
     * A second key/value pair under the same names that BottomViewHolder shows from
     * branchesOrdersClass.
     */
    @SerializedName("tab_key2")
    private String tab_key2;
    @SerializedName("tab_value2")
    private String tab_value2;

    //-----Constructor----//

    public BranchInfromation() {
    }

    //---GEtter Setter Methods-----//

    public ArrayList<Data> getBranch_dataArrayList() {
        return branch_dataArrayList;
    }

    public void setBranch_dataArrayList(ArrayList<Data> branch_dataArrayList) {
        this.branch_dataArrayList = branch_dataArrayList;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getTab_key() {
        return tab_key;
    }

    public void setTab_key(String tab_key) {
        this.tab_key = tab_key;
    }

    public String getTab_value() {
        return tab_value;
    }

    public void setTab_value(String tab_value) {
        this.tab_value = tab_value;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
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
