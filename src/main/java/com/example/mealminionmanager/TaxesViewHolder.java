/*
 * Looks up the key text, value text and divider of one inflated taxes_items row once, so
 * TaxesAdapter can refill them and toggle the divider each time the row is recycled.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TaxesViewHolder extends RecyclerView.ViewHolder {
    TextView bill_total_tab_key, bill_total_tab_value;
    View dividerBill;

    public TaxesViewHolder(Context context, View itemView){
        super(itemView);
        bill_total_tab_key = itemView.findViewById(R.id.bill_total_tab_key);
        bill_total_tab_value = itemView.findViewById(R.id.bill_total_tab_value);
        dividerBill = itemView.findViewById(R.id.dividerBill);

    }
}
