/*
 * Finds the three text views and two image views of one row once, so SalesDaysAdapter can set the
 * texts on each bind without lookups.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SalesDaysViewHolder extends RecyclerView.ViewHolder {

    ImageView UpImageView;
    ImageView GraphImageView;
    TextView tab_title,tab_date,tab_value;

    public SalesDaysViewHolder(Context context, View itemView) {
        super(itemView);

        tab_title=itemView.findViewById(R.id.tab_title);
        tab_date=itemView.findViewById(R.id.tab_date);
        tab_value=itemView.findViewById(R.id.tab_value);
        UpImageView=itemView.findViewById(R.id.UpImageView);
        GraphImageView=itemView.findViewById(R.id.GraphImageView);

    }
}
