/*
 * Lists BranchInfromation entries as recyler_items rows, each with a key, a value and a price
 * unit. addItem and removeItem change the backing list and then tell RecyclerView which position
 * changed, so only that row is inserted or removed rather than all rows being rebound.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SalesAdapter extends RecyclerView.Adapter<ViewHolder>{

    ArrayList<BranchInfromation> dataArrayList = new ArrayList<>();
    Context context;

    public SalesAdapter(ArrayList<BranchInfromation> dataArrayList){
        this.dataArrayList=dataArrayList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        Context context= parent.getContext();
        view=LayoutInflater.from(context).inflate(R.layout.recyler_items,parent,false);
        ViewHolder viewHolder = new ViewHolder(context,view);

        return viewHolder;
    }

    public void addItem(int index, BranchInfromation infromation){
        dataArrayList.add(index,infromation);
        // The notify must follow the insert so that RecyclerView sees the new size. index must be
        // from 0 to size, or ArrayList.add throws IndexOutOfBoundsException.
        notifyItemInserted(index);
    }

    public void removeItem(int index){
        // remove(int) removes by position, not by value, and index must be below size.
        dataArrayList.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tab_key.setText(dataArrayList.get(position).getTab_key());
        holder.tab_value.setText(dataArrayList.get(position).getTab_value());
        holder.price_unit.setText(dataArrayList.get(position).getPrice_unit());


        // The last row's divider is hidden and every other row's shown, so a former last row or a
        // recycled holder gets its divider back.
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {

        return dataArrayList.size();
    }



}
