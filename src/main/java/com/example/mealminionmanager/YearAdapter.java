/*
 * Shows a list of YearData as rows of the last_sales_items layout, copying the title, date and
 * value strings into a YearViewHolder on each bind. The list is kept by reference from the
 * constructor, and its current size sets the row count.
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

public class YearAdapter extends RecyclerView.Adapter<YearViewHolder> {
    Context context;
    List<YearData> lists = Collections.emptyList();

    public YearAdapter(List<YearData> list2) {
        this.lists = list2;
    }

    @Override
    public YearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the XML layout params take effect.
        View v = LayoutInflater.from(context).inflate(R.layout.last_sales_items, parent, false);
        return new YearViewHolder(context, v);
    }

    @Override
    public void onBindViewHolder( YearViewHolder holder, int position) {
        // Only the three text views are bound; the holder's two image views keep whatever the
        // inflated layout gives them.
        holder.tab_title.setText(lists.get(position).getTab_title());
        holder.tab_date.setText(lists.get(position).getTab_date());
        holder.tab_value.setText(lists.get(position).getTab_value());
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

}
