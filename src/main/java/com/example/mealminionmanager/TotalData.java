/*
 * Holds one total row's label and value strings, which ToatlAdapter.onBindViewHolder puts into the
 * row's two text views.
 */
package com.example.mealminionmanager;

public class TotalData {
    String bill_tab_key;
    String bill_tab_value;

    public String getBill_tab_key() {
        return bill_tab_key;
    }

    public void setBill_tab_key(String bill_tab_key) {
        this.bill_tab_key = bill_tab_key;
    }

    public String getBill_tab_value() {
        return bill_tab_value;
    }

    public void setBill_tab_value(String bill_tab_value) {
        this.bill_tab_value = bill_tab_value;
    }

}
