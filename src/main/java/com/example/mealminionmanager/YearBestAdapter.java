/*
 * Lists YearBestSelling items as name and quantity rows in the selling_items layout through
 * YearBestSaleHolder, hiding the divider under the final row.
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

public class YearBestAdapter extends RecyclerView.Adapter<YearBestSaleHolder> {
    List<YearBestSelling> listdataitems = new ArrayList<>();

    public YearBestAdapter(List<YearBestSelling> listdataitem) {
        this.listdataitems = listdataitem;
    }


    @Override
    public YearBestSaleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.selling_items, parent,false);
        return new YearBestSaleHolder(context,view);
    }

    @Override
    public void onBindViewHolder(YearBestSaleHolder holder, int position) {
        holder.item_name.setText(listdataitems.get(position).getItem_name());
        holder.item_qty.setText(listdataitems.get(position).getItem_qty());

        // Visibility is set on every bind, not only on the last row, because recycled holders keep
        // their old state and a holder that once showed the last row must get its divider back.
        // With 5 items, position 4 hides it and positions 0 to 3 show it; INVISIBLE still keeps
        // the divider's space.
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
