/*
 * Gson model of one report card: a header plus lists of finance totals and best-selling items,
 * mapped from the JSON keys named in the SerializedName annotations. RecyclerAdapter hands each
 * list to its own nested adapter.
 */
package com.example.mealminionmanager;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecyclerData  {

    @SerializedName("header_name")
    private String headerName;

    @SerializedName("best_selling_items")
    private ArrayList<DayBestSelling> dayBestSellingArrayList = new ArrayList<>();

    @SerializedName("finance_total")
    private ArrayList<FinanceData>financeDataArrayList=new ArrayList<>();

    public String getHeaderName() {return headerName;}

    public void setHeaderName(String headerName) {this.headerName = headerName;}

    public ArrayList<FinanceData> getFinanceDataArrayList() {return financeDataArrayList;}

    public void setFinanceDataArrayList(ArrayList<FinanceData> financeDataArrayList) {this.financeDataArrayList = financeDataArrayList;}



    public ArrayList<DayBestSelling> getDayBestSellingArrayList() {return dayBestSellingArrayList;}

    public void setDayBestSellingArrayList(ArrayList<DayBestSelling> dayBestSellingArrayList) {this.dayBestSellingArrayList = dayBestSellingArrayList;}



}
