package com.example.mealminionmanager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the name of one filter tab in the period dialog.
 */
public class CalenderViewHolder extends RecyclerView.ViewHolder {
    TextView filterTabName;

    public CalenderViewHolder(@NonNull View itemView) {
        super(itemView);
        // The row's only view; CalenderAdapter colours it to mark the chosen tab.
        filterTabName = itemView.findViewById(R.id.filterTabName);
    }
}
