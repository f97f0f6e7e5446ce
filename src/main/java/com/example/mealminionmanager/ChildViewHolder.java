package com.example.mealminionmanager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one child_items row: an order item's name, rate, quantity and amount.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {
    TextView order_item_name, order_item_rate, order_item_qty, order_item_amount;

    public ChildViewHolder(@NonNull View itemView) {
        super(itemView);
        // Looked up once per row view and reused on every bind. Each id must exist in child_items,
        // or the field stays null.
        order_item_name = itemView.findViewById(R.id.order_item_name);
        order_item_rate = itemView.findViewById(R.id.order_item_rate);
        order_item_qty = itemView.findViewById(R.id.order_item_qty);
        order_item_amount = itemView.findViewById(R.id.order_item_amount);
    }
}
