/*
 * Lists orders from a SpinnerData, with one OrderViewHolder card for each entry of its parent-data
 * list, and passes card taps to an OnCardOrderClick. The row count and each bound row are read
 * from spinnerData on every call, so setData swaps the whole source and refreshes all rows at
 * once.
 */
package com.example.mealminionmanager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderViewHolder> {
    SpinnerData spinnerData;
    private Context context;
    private OnCardOrderClick listener;
    Activity activity;

    List<ParentData> parentDataList = new ArrayList<>();

    public OrderAdapter(SpinnerData spinnerData, Context activity, OnCardOrderClick listener) {
        super();
        this.spinnerData = spinnerData;
        this.context = activity;
        this.listener = listener;

    }

    /**
     * Replaces the source and redraws every row. It must be called after the list changes, because
     * the adapter keeps no list of its own.
     */
    public void setData(SpinnerData spinnerData) {
        this.spinnerData = spinnerData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(R.layout.orders_items, parent, false);

        // Return a new holder instance
        OrderViewHolder viewHolder = new OrderViewHolder(context, view, listener);
        return viewHolder;
    }

    /**
     * A holder calls this when its card header is tapped, passing the source data, the tapped
     * order and its adapter position.
     */
    public interface OnCardOrderClick {
        void onCardClick(SpinnerData spinnerData, ParentData eventData, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // The row at position and the count in getItemCount both read the same list, so the two
        // stay in step as long as the list is not changed without a notify.
        ParentData parentData = spinnerData.getParentDataArrayList().get(position);
        holder.bind(context,spinnerData, parentData, position);

    }

    @Override
    public int getItemCount() {
        return spinnerData.getParentDataArrayList().size();
    }
}
