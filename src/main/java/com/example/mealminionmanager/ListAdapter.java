/*
 * Inflates a list_items row per ListData and shows the report's name with its icon and arrow
 * drawables.
 */
package com.example.mealminionmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows one row per report in the report screen's list view.
 */
public class ListAdapter extends RecyclerView.Adapter<ListViewHolder> {
    /**
     * Kept as the given list, and its size is read afresh on each call.
     */
    List<ListData> list;

    public ListAdapter(List<ListData> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        // image and arrow are int resource ids passed in through ListData's constructor, so
        // setImageResource loads each drawable directly.
        holder.listImage.setImageResource(list.get(position).getImage());
        holder.listText.setText(list.get(position).getName());
        holder.listArrow.setImageResource(list.get(position).getArrow());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
