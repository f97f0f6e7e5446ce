/*
 * Finds the title, date and value text views and the two image views of one last-sales row once,
 * at creation, so YearAdapter can set text on each bind without searching the layout again.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class YearViewHolder extends RecyclerView.ViewHolder {
    TextView tab_title, tab_date, tab_value;
    ImageView UpImageView, GraphImageView;

    public YearViewHolder(Context context, View view){
        super(view);
        tab_title = view.findViewById(R.id.tab_title);
        tab_date = view.findViewById(R.id.tab_date);
        tab_value = view.findViewById(R.id.tab_value);
        UpImageView = view.findViewById(R.id.UpImageView);
        GraphImageView = view.findViewById(R.id.GraphImageView);

    }
}
