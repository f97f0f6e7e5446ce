/*
 * Inflates a finance_items row per FinanceData and fills in its title, date and value. The holder
 * is a ZeroViewHolder made with the parent's context, and the list is used as given and read for
 * its size on each call.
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

/**
 * Binds the finance cards of one dashboard section into finance_items rows.
 */
public class LastSalesAdapter extends RecyclerView.Adapter<ZeroViewHolder> {
    Activity activity;
    ArrayList<FinanceData> list;

    public LastSalesAdapter(Activity activity, ArrayList<FinanceData> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ZeroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.finance_items, parent, false);
        return new ZeroViewHolder(context, v);
    }

    @Override
    public void onBindViewHolder(@NonNull ZeroViewHolder holder, int position) {
        // Each value is read from the list at this position and set unchanged; FinanceData takes
        // these getters from MonthSalesData.
        holder.tab_title.setText(list.get(position).getTab_title());
        holder.tab_date.setText(list.get(position).getTab_date());
        holder.tab_value.setText(list.get(position).getTab_value());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
