/*
 * Model for one YearAdapter row: title, date and value strings plus a branch id. The no-argument
 * constructor leaves every field at its default, so the strings stay null until their setters run.
 */
package com.example.mealminionmanager;

public class YearData {
    private String tab_title;
    private  String tab_date;
    private String tab_value;
    private int UpImageView, GraphImageView ;
    private String branch_id;

    public String getTab_title() {
        return tab_title;
    }

    public void setTab_title(String tab_title) {
        this.tab_title = tab_title;
    }

    public String getTab_value() {
        return tab_value;
    }

    public void setTab_value(String tab_value) {
        this.tab_value = tab_value;
    }

    public YearData(){

    }
    public String getTab_date() {
        return tab_date;
    }

    public void setTab_date(String tab_date) { this.tab_date = tab_date; }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) { this.branch_id = branch_id; }

}
