/*
 * Package-private pair of item name and quantity strings, read directly by ZeroAdapter2.
 */
package com.example.mealminionmanager;

class ZeroData2 {
    String item_name;
    String item_qty;

    public ZeroData2(String item_name, String item_qty){
        this.item_name = item_name;
        this.item_qty = item_qty;

    }
}
