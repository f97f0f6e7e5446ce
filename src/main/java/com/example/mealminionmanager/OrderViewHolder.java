/*
 * Holds the views of one order card and fills them in bind. It shows the order id, total and time,
 * plus three nested lists for the order's items, billing tabs and total billing tabs. Each nested
 * list gets a new LinearLayoutManager and adapter on every bind. The expandable cardViewLayout
 * appears only when the order is selected. A tap on visibleConstraintLayout reports the order
 * through the listener, so the owner can change the selection and redraw.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class OrderViewHolder extends RecyclerView.ViewHolder {
    TextView orderIDTv, order_id, fullAmountTV, order_total_amount, order_time;
    ImageView alarmImageView;
    CardView cardViewLayout, orderCardViewItem, cardViewbottom,cardViewHeader;
    ConstraintLayout visibleConstraintLayout;
    private Context context;
    private OrderAdapter.OnCardOrderClick listener;
    ArrayList<ChildData> childDataArrayList = new ArrayList<>();
    View dividertotal;
    RecyclerView childRecyclerView,totalRecyclerview,recyclervIewTaxes;
    int selectedPosition = -1;

    public OrderViewHolder(Context context, @NonNull View itemView, OrderAdapter.OnCardOrderClick listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        //init the item view's
        orderIDTv = itemView.findViewById(R.id.orderIDTv);
        order_id = itemView.findViewById(R.id.order_id);
        fullAmountTV = itemView.findViewById(R.id.fullAmountTV);
        order_total_amount = itemView.findViewById(R.id.order_total_amount);
        order_time = itemView.findViewById(R.id.order_time);
        alarmImageView = itemView.findViewById(R.id.alarmImageView);
        dividertotal = itemView.findViewById(R.id.dividertotal);
        cardViewLayout = itemView.findViewById(R.id.cardViewLayout);
        // Card backgrounds are set once here instead of in bind, because they are the same for
        // every order.
        cardViewLayout.setBackgroundResource(R.drawable.card_view_round);
        childRecyclerView = itemView.findViewById(R.id.childRecyclerview);
        totalRecyclerview = itemView.findViewById(R.id.totalRecyclerview);
        orderCardViewItem = itemView.findViewById(R.id.orderCardViewItem);
        visibleConstraintLayout = itemView.findViewById(R.id.visibleConstraintLayout);
        cardViewbottom = itemView.findViewById(R.id.cardViewbottom);
        cardViewHeader = itemView.findViewById(R.id.cardViewHeader);
        cardViewHeader.setBackgroundResource(R.drawable.top_corner_card_view);
        cardViewbottom.setBackgroundResource(R.drawable.card_view_round);
        recyclervIewTaxes = itemView.findViewById(R.id.recyclervIewTaxes);

    }

    /**
     * Must run on every bind, not only when the holder is created, because a recycled holder still
     * carries the previous order's nested adapters, visibility and click listener.
     */
    public void bind(Context context, SpinnerData spinnerData, ParentData parentData, int position) {
        order_id.setText(parentData.getOrder_id());
        order_total_amount.setText(parentData.getOrder_total_amount());
        order_time.setText(parentData.getOrder_time());
        // Fresh nested adapters on each bind keep a recycled card from showing another order's
        // items or tabs.
        childRecyclerView.setLayoutManager(
                new LinearLayoutManager(context));
        // Reads by position from spinnerData rather than parentData; both name the same order
        // only while the list is unchanged.
        ChildAdapter childAdapter = new ChildAdapter(context, spinnerData.getParentDataArrayList().get(position).getChildDataList());
        childRecyclerView.setAdapter(childAdapter);
        totalRecyclerview.setLayoutManager(
                new LinearLayoutManager(context));
        ToatlAdapter toatlAdapter = new ToatlAdapter(context, spinnerData.getParentDataArrayList().get(position).getTotalDataArrayList());
        totalRecyclerview.setAdapter(toatlAdapter);
        recyclervIewTaxes.setLayoutManager(
                new LinearLayoutManager(context));
        TaxesAdapter taxesAdapter = new TaxesAdapter(context, spinnerData.getParentDataArrayList().get(position).getTaxesDataArrayList());
        recyclervIewTaxes.setAdapter(taxesAdapter);
        // Both branches set the visibility, so a holder recycled from an open order does not stay
        // open on a closed one.
        if (parentData.isSelected()) {
            cardViewLayout.setVisibility(View.VISIBLE);
        } else {
            cardViewLayout.setVisibility(View.GONE);
        }

        // The listener captures this bind's spinnerData, parentData and position. Each rebind
        // replaces it, so a tap reports the order most recently bound to this holder.
        visibleConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCardClick(spinnerData, parentData, position);
            }
        });
    }

}
