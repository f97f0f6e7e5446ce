package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The same selling_items row holder as SaleItemViewHolder.
 */
public class DayViewHolder extends SaleItemViewHolder {

    /**
     * Finds the same three views, so it needs a selling_items row.
     */
    public DayViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
    }
}
