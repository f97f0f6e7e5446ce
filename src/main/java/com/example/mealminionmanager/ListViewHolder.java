package com.example.mealminionmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one list_items row: a report's icon, name and arrow.
 */
public class ListViewHolder extends RecyclerView.ViewHolder {
    ImageView listImage, listArrow;
    TextView listText;

    public ListViewHolder(@NonNull View itemView) {
        super(itemView);
        // Looked up once per row. Each id must be in list_items, or binding fails on a null view.
        listImage = itemView.findViewById(R.id.listImage);
        listText = itemView.findViewById(R.id.listText);
        listArrow = itemView.findViewById(R.id.listArrow);
    }
}
