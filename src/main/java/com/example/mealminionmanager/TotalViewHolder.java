/*
 * Looks up the key text, value text and divider of one inflated total_items row once, so
 * ToatlAdapter can rebind them and toggle the divider on each recycle.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TotalViewHolder extends RecyclerView.ViewHolder {
    TextView bill_tab_key, bill_tab_value;
    View dividerDecoration;

    public TotalViewHolder(Context context, View itemView){
        super(itemView);
        bill_tab_key = itemView.findViewById(R.id.bill_tab_key);
        bill_tab_value = itemView.findViewById(R.id.bill_tab_value);
        dividerDecoration = itemView.findViewById(R.id.dividerDecoration);

    }
}
