/*
 * Feeds a RecyclerView with TaxesData rows, each inflated from taxes_items, showing a key and a
 * value and ending with a divider. It keeps the caller's list, not a copy, so later changes to
 * that list appear once the adapter is notified.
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

public class TaxesAdapter extends RecyclerView.Adapter <TaxesViewHolder> {

    List<TaxesData> taxesList = new ArrayList<>();


    public  TaxesAdapter(Context contextOfActivity, List <TaxesData> taxesList){
        this.taxesList = taxesList;
    }
    @NonNull
    @Override
    public TaxesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.taxes_items, parent, false);

        TaxesViewHolder mytaxesViewHolder = new TaxesViewHolder(context,view);
        return mytaxesViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TaxesViewHolder holder, int position) {
        holder.bill_total_tab_key.setText(taxesList.get(position).getBill_total_tab_key());
        holder.bill_total_tab_value.setText(taxesList.get(position).getBill_total_tab_value());
        // The last row's divider is hidden; with 3 items, rows 0 and 1 show it and row 2 doesn't.
        // Both branches set visibility, because a recycled holder keeps whatever state its
        // previous row left.
        if(position == getItemCount()-1){
            holder.dividerBill.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerBill.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return taxesList.size();
    }
}
