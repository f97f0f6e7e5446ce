/*
 * Binds MonthSalesData entries into last_sales_items rows, setting a title, a date and a value for
 * each row. The two image views that SalesDaysViewHolder finds are left as the layout defines
 * them.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class SalesDaysAdapter extends RecyclerView.Adapter<SalesDaysViewHolder>{

    /**
     * Collections.emptyList is immutable and shared. The constructor replaces it with the caller's
     * list, which is read as is.
     */
    List<MonthSalesData> lists = Collections.emptyList();
    Context context;

    public SalesDaysAdapter(List<MonthSalesData> lists){
        this.lists=lists;
    }

    @NonNull
    @Override
    public SalesDaysViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context= parent.getContext();
        View view=LayoutInflater.from(context).inflate( R.layout.last_sales_items,parent,false);
        SalesDaysViewHolder viewHolder = new SalesDaysViewHolder(context,view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SalesDaysViewHolder holder, int position) {

        holder.tab_title.setText(lists.get(position).getTab_title());
        holder.tab_date.setText(lists.get(position).getTab_date());
        holder.tab_value.setText(lists.get(position).getTab_value());

    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in.
        return lists.size();
    }
}
