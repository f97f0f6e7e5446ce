/*
 * Shows a list of SaleDataItems as selling_items rows, each with the item's name and quantity. The
 * adapter stores the caller's list itself, so changes to that list show only after the caller
 * notifies the adapter.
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

public class SaleItemAdapter extends RecyclerView.Adapter<SaleItemViewHolder>{

    /**
     * The initial empty list is always replaced by the constructor argument.
     */
    List<SaleDataItems> listdataitems = new ArrayList<>();


    public SaleItemAdapter(List<SaleDataItems>listdataitems){
        this.listdataitems=listdataitems;
    }

    @NonNull
    @Override
    public SaleItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        Context context= parent.getContext();
        view=LayoutInflater.from(context).inflate(R.layout.selling_items,parent,false);
        SaleItemViewHolder holder = new SaleItemViewHolder(context,view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SaleItemViewHolder holder, int position) {
        holder.item_name.setText(listdataitems.get(position).getItem_name());
        holder.item_qty.setText(listdataitems.get(position).getItem_qty());

        // Hides the divider under the last row; other rows set it visible again, since holders are
        // recycled.
        if (position == getItemCount() - 1) {
            holder.divider14.setVisibility(View.INVISIBLE);
        } else {
            holder.divider14.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        // Counts the caller's list at call time, so the row count follows that list's current
        // size.
        return listdataitems.size();
    }


}
