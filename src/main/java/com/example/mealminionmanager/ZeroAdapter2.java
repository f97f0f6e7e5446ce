/*
 * Shows ZeroData2 name and quantity pairs as selling_items rows through SaleItemViewHolder, the
 * same layout YearBestAdapter inflates, and hides the divider under the final row.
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

public class ZeroAdapter2 extends RecyclerView.Adapter<SaleItemViewHolder> {
    // This list holds the data
    List<ZeroData2> listdataitems = new ArrayList<>();
    // Constructor to add data
    public ZeroAdapter2(List<ZeroData2> listdataitem) {
        this.listdataitems = listdataitem;
    }

    //Initialize ViewHolder that have to inflate view
    @Override
    public SaleItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.selling_items, parent,false);
        return new SaleItemViewHolder(context,view);
    }

    //Bind View with data from Model or Data or data list
    @Override
    public void onBindViewHolder(SaleItemViewHolder holder, int position) {
        holder.item_name.setText(listdataitems.get(position).item_name);
        // item_qty is already a String, so setText shows it as plain text.
        holder.item_qty.setText(listdataitems.get(position).item_qty);

        // Both branches are needed because a recycled holder may have been the last row before;
        // with 3 items only position 2 hides its divider, and positions 0 and 1 restore it to
        // visible.
        if (position == getItemCount() -1){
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
