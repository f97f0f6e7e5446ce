/*
 * Caches the key, value and price-unit text views and the divider of one row, so an adapter can
 * fill them on each bind without searching the layout again.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    TextView tab_key, tab_value, price_unit;
    View divider;
    public ViewHolder(Context context, View itemView){
        super(itemView);
        tab_key = itemView.findViewById(R.id.tab_key);
        tab_value = itemView.findViewById(R.id.tab_value);
        price_unit = itemView.findViewById(R.id.price_unit);
        divider = itemView.findViewById(R.id.divider);

    }
}
