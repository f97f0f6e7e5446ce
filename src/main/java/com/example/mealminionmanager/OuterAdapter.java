/*
 * Shows a single outer row whose nested RecyclerView lists the Progressdata of the first
 * OuterClass in the SpinnerData. getItemCount is fixed at 1, so position is always 0 and later
 * OuterClass entries are not shown.
 */
package com.example.mealminionmanager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class OuterAdapter extends RecyclerView.Adapter<OuterViewHolder> {
    SpinnerData data;
    Context context;
    Activity activity;

    public OuterAdapter(SpinnerData data) {
        super();
        this.data = data;

    }

    @NonNull
    @Override
    public OuterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(R.layout.outer_items, parent, false);

        // Return a new holder instance
        OuterViewHolder viewHolder = new OuterViewHolder(context, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull OuterViewHolder holder, int position) {

        try {
            // Any failure here, such as an empty outer list making get(0) throw, is only printed,
            // and the row is left as inflated.
            ArrayList<Progressdata> data1 = this.data.getOuterClassArrayList().get(position).getProgressdataArrayList();
            // A new ProgressAdapter is created on each bind, so the nested list always reflects
            // the current contents of data.
            ProgressAdapter adapter = new ProgressAdapter(data1);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            holder.BigRecyclerView.setLayoutManager(linearLayoutManager);
            holder.BigRecyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
