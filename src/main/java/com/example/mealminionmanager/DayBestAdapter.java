/*
 * Inflates a selling_items row per DayBestSelling and writes its name and quantity; the row holder
 * is a SaleItemViewHolder built with the parent's context.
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
 * Binds the best-selling items of one dashboard section into selling_items rows.
 */
public class DayBestAdapter extends RecyclerView.Adapter<SaleItemViewHolder> {
    ArrayList<DayBestSelling> listdataitems;

    public DayBestAdapter(ArrayList<DayBestSelling> listdataitems) {
        this.listdataitems = listdataitems;
    }

    @NonNull
    @Override
    public SaleItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.selling_items, parent, false);
        return new SaleItemViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull SaleItemViewHolder holder, int position) {
        holder.item_name.setText(listdataitems.get(position).getItem_name());
        holder.item_qty.setText(listdataitems.get(position).getItem_qty());
        // Hides the divider under the final row so the list ends without a trailing line; with
        // three items, position 2 equals getItemCount() - 1 and is hidden. INVISIBLE rather than
        // GONE keeps the row's height.
        if (position == getItemCount() - 1) {
            holder.divider14.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return listdataitems.size();
    }
}
