/*
 * Looks up the views of one outer row once per holder and gives the two rounded cards their
 * background. OuterAdapter uses BigRecyclerView from this holder and fills it with a nested list
 * on bind.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class OuterViewHolder extends RecyclerView.ViewHolder {
    CardView hardCoreCardView;
    RecyclerView BigRecyclerView;

    CardView cornerCardView;
    CardView allCardViewArrow, downCardView;
    Button buttonVisible;
    ConstraintLayout allLayout;

    public OuterViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.BigRecyclerView = itemView.findViewById(R.id.BigRecyclerView);
        cornerCardView = itemView.findViewById(R.id.cornerCardView);
        allCardViewArrow = itemView.findViewById(R.id.allCardViewArrow);
        // Set here once because the background is the same for every row.
        cornerCardView.setBackgroundResource(R.drawable.card_view_round);
        allLayout = itemView.findViewById(R.id.allLayout);
        buttonVisible = itemView.findViewById(R.id.buttonVisible);
        downCardView = itemView.findViewById(R.id.downCardView);
        downCardView.setBackgroundResource(R.drawable.card_view_round);
    }

}
