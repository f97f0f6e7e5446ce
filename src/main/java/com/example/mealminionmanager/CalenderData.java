/*
 * Holds one tab's id and display name; CalenderAdapter shows the name and, on a tap, copies the id
 * into its static id.
 */
package com.example.mealminionmanager;

/**
 * One filter tab of the period dialog, from "data_filter_tabs".
 */
public class CalenderData {
    private String filter_tab_id;
    public String filter_tab_name;
    /**
     * Written through setSelected, while the adapter marks the chosen tab by position instead.
     */
    private boolean isSelected;

    public String getFilter_tab_id() {
        return filter_tab_id;
    }

    public void setFilter_tab_id(String filter_tab_id) {
        this.filter_tab_id = filter_tab_id;
    }

    public String getFilter_tab_name() {
        return filter_tab_name;
    }

    public void setFilter_tab_name(String filter_tab_name) {
        this.filter_tab_name = filter_tab_name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
