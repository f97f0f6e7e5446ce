/*
 * Holds the texts and two drawable resource ids of one sales-days card. Only the two ids have
 * getters, getImageUrl1 and getImageUrl2, which return the int ids.
 */
package com.example.mealminionmanager;

public class SalesDaysData {

    int UpImageView;
    int GraphImageView;
    String netSalesText;
    String septText;
    String RsText;

    public SalesDaysData(String netSalesText,String septText,String RsText,int UpImageView, int GraphImageView){
        this.netSalesText = netSalesText;
        this.septText = septText;
        this.RsText = RsText;
        this.UpImageView = UpImageView;
        this.GraphImageView = GraphImageView;
    }

    public int getImageUrl1() {
        return UpImageView;
    }

    public int getImageUrl2() {
        return GraphImageView;
    }
}
