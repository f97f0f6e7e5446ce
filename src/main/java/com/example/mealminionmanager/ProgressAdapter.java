/*
 * Binds a list of Progressdata stock items into progress_recycler_items rows. Each row shows the
 * name, quantities, unit and stock flag. Each bind turns the available share of the total into an
 * integer percentage, sets the progress bar to it and tints the bar by quarter. Rows flagged out
 * of stock then set the bar to zero, hide the quantity fields and show the stockValue label on a
 * tinted card.
 */
package com.example.mealminionmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ProgressAdapter extends RecyclerView.Adapter<ProgressViewHolder> {

    /**
     * The list constructor stores the caller's list itself, not a copy, and getItemCount and every
     * bind read it.
     */
    ArrayList<Progressdata> list =new ArrayList<>();
    Context context;
    int percentage;

    public ProgressAdapter(ArrayList<Progressdata> list){
        this.list=list;
    }

    /**
     * Keeps the empty initial list, so getItemCount returns 0 until list is replaced.
     */
    public ProgressAdapter(SpinnerData spinnerData) {

    }

    @NonNull
    @Override
    public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        Context context=parent.getContext();
        view=LayoutInflater.from(context).inflate(R.layout.progress_recycler_items,parent,false);
        ProgressViewHolder holder=new ProgressViewHolder(context,view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ProgressViewHolder holder, int position) {

        if (position == getItemCount() - 1) {

            holder.divider15.setVisibility(View.INVISIBLE);
        }

        holder.item_name.setText(list.get(position).getItem_name());
        holder.total_qty.setText(list.get(position).getTotal_qty());
        holder.available_qty.setText(list.get(position).getAvailable_qty());
        holder.item_unit.setText(list.get(position).getItem_unit());
        holder.StockTextView.setText(list.get(position).getIs_out_of_stock());
        // Available stock as a percentage of the total, tinted by quarter
        percentage= (int) ((Double.valueOf(list.get(position).getAvailable_qty())*100)/ Double.valueOf(list.get(position).getTotal_qty()));
        holder.progressBar.setProgress(percentage);

        // Ranges are half-open, so 25, 50 and 75 fall in the higher band. Available 3 of total 12
        // gives 300/12 = 25 and yellow, while 2.9 of 12 gives 24.16, which the cast cuts to 24,
        // giving red. A value outside 0 to 100 matches no branch and keeps the bar's previous
        // tint.
        if(percentage>=0&&percentage<25) {
            holder.progressBar.setProgressTintList(ColorStateList.valueOf(Color.RED));
        }
        else if(percentage>=25&&percentage<50){
            holder.progressBar.setProgressTintList(ColorStateList.valueOf(Color.YELLOW));
        }
        else if(percentage>=50&&percentage<75){
            holder.progressBar.setProgressTintList(ColorStateList.valueOf(Color.BLUE));
        }
        else if(percentage>=75&&percentage<=100){
            holder.progressBar.setProgressTintList(ColorStateList.valueOf(Color.GREEN));
        }
        // Runs after the tint so that the out-of-stock case sets progress to zero whatever the
        // computed percentage was. The else branch restores every field this branch hides, because
        // holders are recycled between rows.
        if ((list.get(position).getIs_out_of_stock()).equals("YES"))
        {
            holder.progressBar.setProgress(0);
            holder.stockValue.setVisibility(View.VISIBLE);
            holder.total_qty.setVisibility(View.INVISIBLE);
            holder.available_qty.setVisibility(View.INVISIBLE);
            holder.item_unit.setVisibility(View.INVISIBLE);
            holder.slash.setVisibility(View.INVISIBLE);
            holder.categoryCardView.setCardBackgroundColor(Color.parseColor("#EBF8F8F8"));

        }
        else{
            holder.stockValue.setVisibility(View.GONE);
            holder.total_qty.setVisibility(View.VISIBLE);
            holder.available_qty.setVisibility(View.VISIBLE);
            holder.item_unit.setVisibility(View.VISIBLE);
            holder.slash.setVisibility(View.VISIBLE);
            holder.categoryCardView.setCardBackgroundColor(Color.WHITE);

        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
