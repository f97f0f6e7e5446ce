/*
 * Holds the views of one finance_items row: three text views, two image views and the surrounding
 * card, all found once at creation. ZeroAdapter writes only to the text views on bind, so the
 * image and card references keep their inflated state.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class ZeroViewHolder extends RecyclerView.ViewHolder {
    TextView tab_title, tab_date, tab_value;
    ImageView UpImageView, GraphImageView;
    CardView CardViewlastsales;

    public ZeroViewHolder(Context context, View view) {
        super(view);
        tab_title = view.findViewById(R.id.tab_title);
        tab_date = view.findViewById(R.id.tab_date);
        tab_value = view.findViewById(R.id.tab_value);
        UpImageView = view.findViewById(R.id.UpImageView);
        GraphImageView = view.findViewById(R.id.GraphImageView);
        CardViewlastsales = view.findViewById(R.id.CardViewlastsales);
    }
}
