package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one selling_items row: the item's name and quantity, and the divider below.
 */
public class SaleItemViewHolder extends RecyclerView.ViewHolder {
    TextView item_name, item_qty;
    View divider14;

    public SaleItemViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        item_name = itemView.findViewById(R.id.item_name);
        item_qty = itemView.findViewById(R.id.item_qty);
        // DayBestAdapter hides this divider on the last row. All three ids must exist in
        // selling_items, which the Day and Year holders share.
        divider14 = itemView.findViewById(R.id.divider14);
    }
}
