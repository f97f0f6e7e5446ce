/*
 * Holds one category row's views, looked up once per inflated row, and gives both cards their
 * drawable backgrounds here so binding need not.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class InventoryParentViewHolder extends RecyclerView.ViewHolder {

    TextView category_name;
    RecyclerView innerRecyclerview;
    /**
     * Only styled here; the adapter never reaches it.
     */
    private CardView innerCardView;
    public CardView bottomCardView;
    Button buttonVisible;

    ProgressAdapter adapter;
    public InventoryParentViewHolder(Context context, View itemView) {
        super(itemView);

         category_name = itemView.findViewById(R.id.category_name);
        innerCardView = itemView.findViewById(R.id.innerCardView);
        innerCardView.setBackgroundResource(R.drawable.top_corner_card_view);
        bottomCardView = itemView.findViewById(R.id.bottomCardView);
        bottomCardView.setBackgroundResource(R.drawable.card_view_round);
        innerRecyclerview = itemView.findViewById(R.id.innerRecyclerview);
        buttonVisible = itemView.findViewById(R.id.buttonVisible);


    }
}
