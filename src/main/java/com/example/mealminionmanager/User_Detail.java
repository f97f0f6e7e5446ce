package com.example.mealminionmanager;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One section of the signed-in user's details: a header and its key/value rows.
 */
public class User_Detail {
    private String header;
    private String address;
    /**
     * The reply names this list "detail_tabs"; Gson matches that key, not the field name.
     */
    @SerializedName("detail_tabs")
    private ArrayList<AccountChildData> accountChildDataArrayList;

    public String getHeader() {
        return header;
    }

    public String getAddress() {
        return address;
    }

    public ArrayList<AccountChildData> getAccountChildDataArrayList() {
        return accountChildDataArrayList;
    }
}
