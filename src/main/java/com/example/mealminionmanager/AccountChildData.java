/*
 * A plain holder for one detail key and one detail value. Both are public fields with matching
 * getters and setters, and the no-argument constructor leaves them null until a setter runs.
 */
package com.example.mealminionmanager;

//-------------Child Data-----------------//

class AccountChildData {
    public String detail_tab_key;
    public String detail_tab_value;

    public AccountChildData() {
    }

    public String getDetail_tab_key() {
        return detail_tab_key;
    }

    public void setDetail_tab_key(String detail_tab_key) {
        this.detail_tab_key = detail_tab_key;
    }

    public String getDetail_tab_value() {
        return detail_tab_value;
    }

    public void setDetail_tab_value(String detail_tab_value) {
        this.detail_tab_value = detail_tab_value;
    }
}
