/*
 * Inflates a child_items row per ChildData and copies the item's name, rate, quantity and amount
 * into it as text. The list is used as given and its size is read on each call, so changes to it
 * show only after the adapter is notified.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows one row per item of an order.
 */
public class ChildAdapter extends RecyclerView.Adapter<ChildViewHolder> {
    Context context;
    ArrayList<ChildData> childDataArrayList;

    public ChildAdapter(Context context, ArrayList<ChildData> childDataArrayList) {
        this.context = context;
        this.childDataArrayList = childDataArrayList;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_items, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        // All four values are strings and go to setText unchanged, so any number formatting has to
        // come from the reply itself.
        ChildData childData = childDataArrayList.get(position);
        holder.order_item_name.setText(childData.getOrder_item_name());
        holder.order_item_rate.setText(childData.getOrder_item_rate());
        holder.order_item_qty.setText(childData.getOrder_item_qty());
        holder.order_item_amount.setText(childData.getOrder_item_amount());
    }

    @Override
    public int getItemCount() {
        return childDataArrayList.size();
    }
}
