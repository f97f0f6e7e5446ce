/*
 * Shows a list of MonthBestSeling entries as rows inflated from selling_items, each showing an
 * item name and quantity through a DayViewHolder. The list given to the constructor is the one the
 * adapter reads from, so its size sets the row count.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MonthBestAdapter extends RecyclerView.Adapter<DayViewHolder> {
    List<MonthBestSeling> listdataitems = new ArrayList<>();

    public MonthBestAdapter(List<MonthBestSeling> dataList)
    {
        super();
        // Keeps the caller's list itself, not a copy, so later changes to that list show up after
        // a notify call.
        this.listdataitems = dataList;
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(R.layout.selling_items, parent, false);

        // Return a new holder instance
        DayViewHolder viewHolder = new DayViewHolder(context,view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        // Both texts come from the entry at position, and a position past the end of the list
        // throws IndexOutOfBoundsException.
        holder.item_name.setText(listdataitems.get(position).getItem_name());
        holder.item_qty.setText(listdataitems.get(position).getItem_qty());
        // Only the last row hides its divider; a recycled holder reused for another row gets it
        // back.
        if (position == getItemCount() - 1) {
            holder.divider14.setVisibility(View.INVISIBLE);
        } else {
            holder.divider14.setVisibility(View.VISIBLE);
        }
 }

    @Override
    public int getItemCount() {
        return listdataitems.size();
    }
}
