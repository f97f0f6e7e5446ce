/*
 * Caches the views of one progress_recycler_items row so ProgressAdapter can set text, visibility,
 * progress and card color without repeated lookups. All fields are package-private and are read
 * directly by the adapter.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class ProgressViewHolder extends RecyclerView.ViewHolder {

    TextView item_name,total_qty,available_qty,item_unit,StockTextView, stockValue,slash;
    ProgressBar progressBar;
    CardView categoryCardView;
    View divider15;
    public ProgressViewHolder(Context context, View itemView) {
        super(itemView);

        item_name=itemView.findViewById(R.id.item_name);
        total_qty=itemView.findViewById(R.id.total_qty);
        available_qty=itemView.findViewById(R.id.available_qty);
        StockTextView=itemView.findViewById(R.id.StockTextView);
        stockValue=itemView.findViewById(R.id.stockValue);
        // The color is set once here, at creation. The adapter only toggles this label's
        // visibility, so every bind keeps the color.
        stockValue.setTextColor(Color.parseColor("#FF0000"));
        item_unit=itemView.findViewById(R.id.item_unit);
        slash=itemView.findViewById(R.id.slash);
        progressBar=itemView.findViewById(R.id.progressBar);
        categoryCardView=itemView.findViewById(R.id.categoryCardView);
        divider15=itemView.findViewById(R.id.divider15);
    }
}
