/*
 * Holds the title, date and value strings of one finance row; ZeroAdapter reads these fields
 * directly, with no getters.
 */
package com.example.mealminionmanager;

public class ZeroData {
    String tab_title;
    String tab_date;
    String tab_value;

    public ZeroData(String tab_title, String tab_date, String tab_value){
        this.tab_title = tab_title;
        this.tab_date = tab_date;
        this.tab_value = tab_value;
    }

}
