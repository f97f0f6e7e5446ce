/*
 * Feeds a RecyclerView with TotalData rows, each inflated from total_items, showing a key, a value
 * and a divider. It keeps the caller's list, not a copy, so later changes to that list appear once
 * the adapter is notified.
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

public class ToatlAdapter extends RecyclerView.Adapter <TotalViewHolder> {

    List<TotalData>totalData = new ArrayList<>();
    public  ToatlAdapter  (Context contextOfActivity, List <TotalData> totalData){
        this.totalData = totalData;
    }

    @NonNull
    @Override
    public TotalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.total_items, parent, false);

        TotalViewHolder myToatlViewHolder = new TotalViewHolder(context,view);
        return myToatlViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TotalViewHolder holder, int position) {

        holder.bill_tab_key.setText(totalData.get(position).getBill_tab_key());
        holder.bill_tab_value.setText(totalData.get(position).getBill_tab_value());
        // Hides the divider on the last row only; with 2 items, row 0 shows it and row 1 hides it.
        // Visibility is set in both branches, because recycled holders keep their previous state.
        if(position == getItemCount()-1){
            holder.dividerDecoration.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerDecoration.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return totalData.size();
    }
}
