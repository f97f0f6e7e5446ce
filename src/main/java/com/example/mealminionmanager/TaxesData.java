/*
 * Holds one tax row's label and value strings, which TaxesAdapter.onBindViewHolder puts into the
 * two text views of a row.
 */
package com.example.mealminionmanager;

public class TaxesData {
    String bill_total_tab_key;
    String bill_total_tab_value;

    public String getBill_total_tab_key() {
        return bill_total_tab_key;
    }

    public void setBill_total_tab_key(String bill_total_tab_key) {
        this.bill_total_tab_key = bill_total_tab_key;
    }

    public String getBill_total_tab_value() {
        return bill_total_tab_value;
    }

    public void setBill_total_tab_value(String bill_total_tab_value) {
        this.bill_total_tab_value = bill_total_tab_value;
    }
}
