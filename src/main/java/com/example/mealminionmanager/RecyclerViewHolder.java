/*
 * Looks up the views of one last_sales_items card once, so RecyclerAdapter can fill the header,
 * the two nested RecyclerViews and the empty-list placeholder on each bind.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder  extends RecyclerView.ViewHolder {

    TextView todaysalesTV,bestSellingItem, icTextView;
    ImageView icimage;
    CardView CardViewlastsales,CardViewRecycler1 ;
    RecyclerView RecyclerViewSales,sellingItemRecyclerView;

    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);

        todaysalesTV=itemView.findViewById(R.id.todaysalesTV);
        bestSellingItem=itemView.findViewById(R.id.bestSellingItem);
        icTextView=itemView.findViewById(R.id.icTextView);
        icimage=itemView.findViewById(R.id.icimage);
        // This is the card that the adapter gives a rounded background at position 0.
        CardViewRecycler1=itemView.findViewById(R.id.CardViewRecycler1);
        RecyclerViewSales=itemView.findViewById(R.id.RecyclerViewSales);
        sellingItemRecyclerView=itemView.findViewById(R.id.sellingItemRecyclerView);

    }
}
