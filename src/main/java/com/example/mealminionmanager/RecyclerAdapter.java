/*
 * Builds one last_sales_items card per RecyclerData entry held in a SpinnerData. Each card shows a
 * header, a horizontal strip of finance totals and a list of best-selling items. The row count and
 * every bind read spinnerData.getGetRecyclerData(), so data comes only from the SpinnerData given
 * to the second constructor. Each bind creates fresh LastSalesAdapter and DayBestAdapter instances
 * for the two nested RecyclerViews.
 */
package com.example.mealminionmanager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    ArrayList<RecyclerData> lists=new ArrayList<>();
    Context context;
    Activity activity;

    SpinnerData spinnerData;
    public RecyclerAdapter(ArrayList<RecyclerData> lists){
        this.lists=lists;
    }

    public RecyclerAdapter(SpinnerData spinnerData, Context context) {

        this.spinnerData=spinnerData;
        // Context used to build both nested layout managers in onBindViewHolder.
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        Context context=parent.getContext();
        view=LayoutInflater.from(context).inflate(R.layout.last_sales_items,parent,false);
        RecyclerViewHolder holder=new RecyclerViewHolder(context,view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

        RecyclerData getdata=spinnerData.getGetRecyclerData().get(position);

        holder.todaysalesTV.setText(getdata.getHeaderName());

        // Only the first card gets the rounded background drawable.
        if (position==0)
        {
            holder.CardViewRecycler1.setBackgroundResource(R.drawable.card_view_round);
        }
        // A span count of 1 with horizontal orientation lays the finance totals out in a single
        // scrolling row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(context,1,GridLayoutManager.HORIZONTAL,false);
        holder.RecyclerViewSales.setLayoutManager(gridLayoutManager);
        // A new adapter per bind means the finance strip always reflects this entry's list, with
        // no state carried over from the holder's previous card.
        LastSalesAdapter finaceAdapter=new LastSalesAdapter(activity,spinnerData.getGetRecyclerData().get(position).getFinanceDataArrayList());
        holder.RecyclerViewSales.setAdapter(finaceAdapter);
        holder.RecyclerViewSales.setNestedScrollingEnabled(false);


        // Best sellers use a default vertical linear layout, and the adapter is chosen below by
        // whether their list is empty.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        holder.sellingItemRecyclerView.setLayoutManager(linearLayoutManager);
        ArrayList<DayBestSelling> dayBestSellingArray=spinnerData.getGetRecyclerData().get(position).getDayBestSellingArrayList();
        // An empty best-selling list hides its heading and shows the placeholder icon and text
        // instead of an adapter; both branches set all four, since a recycled holder keeps them.
        if (dayBestSellingArray.size()>0)
        {
            DayBestAdapter dayBestAdapter=new DayBestAdapter(dayBestSellingArray);
            holder.sellingItemRecyclerView.setAdapter(dayBestAdapter);
            holder.sellingItemRecyclerView.setNestedScrollingEnabled(false);
            holder.bestSellingItem.setVisibility(View.VISIBLE);
            holder.icimage.setVisibility(View.GONE);
            holder.icTextView.setVisibility(View.GONE);

        }
        else{
            holder.sellingItemRecyclerView.setAdapter(null);
            holder.bestSellingItem.setVisibility(View.GONE);
            holder.icimage.setVisibility(View.VISIBLE);
            holder.icTextView.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public int getItemCount() {

        // One card per RecyclerData entry, so an empty list shows no cards.
        return spinnerData.getGetRecyclerData().size();
    }
}
