/*
 * Holds one account row's views: a header text and a nested RecyclerView for child entries, both
 * looked up once when the row is created.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class UserViewHolder extends RecyclerView.ViewHolder {
    TextView header;
    /**
     * The constructor never assigns this adapter, so it stays null until set from outside.
     */
    accountChildAdapter childAdapter;
    RecyclerView childaccountRV;
     public UserViewHolder(Context context, View itemView){
        super(itemView);
        header = itemView.findViewById(R.id.header);
        childaccountRV = itemView.findViewById(R.id.childaccountRV);


    }
}
