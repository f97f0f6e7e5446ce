/*
 * Holds one label/value pair shown as a row under a staff card; StaffFragment fills it from the
 * staff_tab_key and staff_tab_value of one staff_tabs entry.
 */
package com.example.mealminionmanager;

public class StaffChildData {

    String staff_tab_key;
    String staff_tab_value;

    public String getStaff_tab_key() {
        return staff_tab_key;
    }

    public void setStaff_tab_key(String staff_tab_key) {
        this.staff_tab_key = staff_tab_key;
    }

    public String getStaff_tab_value() {
        return staff_tab_value;
    }

    public void setStaff_tab_value(String staff_tab_value) {
        this.staff_tab_value = staff_tab_value;
    }
}
