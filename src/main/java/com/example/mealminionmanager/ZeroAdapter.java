/*
 * Binds ZeroData rows into the finance_items layout through ZeroViewHolder, reading the data's
 * package-private fields directly. The list given to the constructor is kept by reference, and its
 * size sets the row count.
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

public class ZeroAdapter extends RecyclerView.Adapter<ZeroViewHolder> {
    Context context;
    List<ZeroData> list = new ArrayList<>();

    public ZeroAdapter(List<ZeroData> list1) {
        this.list = list1;
    }

    @Override
    public ZeroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.finance_items, parent, false);
        return new ZeroViewHolder(context, v);
    }


    @Override
    public void onBindViewHolder(ZeroViewHolder holder, int position) {
        // Only the three text views are filled; the holder's images and card are left as inflated.
        holder.tab_title.setText(list.get(position).tab_title);
        holder.tab_date.setText(list.get(position).tab_date);
        holder.tab_value.setText(list.get(position).tab_value);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
