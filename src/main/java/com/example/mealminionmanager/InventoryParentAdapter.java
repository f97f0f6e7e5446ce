/*
 * Binds each category in spinnerData's inventory parent list to a row with its name and a nested
 * list of its items, using a new ProgressAdapter on each bind. selectedPosition marks the one row
 * whose bottom card is shown. Tapping a row's button selects that row and rebinds every row, and
 * binding the selected row also hides InventoryFragment's RecyclerViewProgress. updateList swaps
 * in new data and rebinds.
 */
package com.example.mealminionmanager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InventoryParentAdapter extends RecyclerView.Adapter<InventoryParentViewHolder> {

    List<InventoryParentData> list = new ArrayList<>();
    Context context;
    Activity activity;
    SpinnerData spinnerData;
    /**
     * -1 means no row is selected, so every bottom card starts hidden.
     */
    int selectedPosition = -1;

    public InventoryParentAdapter(SpinnerData spinnerData) {
        this.spinnerData = spinnerData;
    }

    @Override
    public InventoryParentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(R.layout.inventory_parent_items,parent,false);

        return new InventoryParentViewHolder(context,view);

    }

    @Override
    public void onBindViewHolder(InventoryParentViewHolder holder, final int position) {

        // position indexes the same list that getItemCount measures, so that list must not change
        // without a notify call.
        InventoryParentData data = spinnerData.getInventoryParentDataArrayList().get(position);
        holder.category_name.setText(data.getCategory_name());
        ArrayList<Progressdata> progressdataArrayList = spinnerData.getInventoryParentDataArrayList().get(position).getProgressdataArrayList();
        if (progressdataArrayList != null) {
            // A new inner adapter is made on every bind; a row whose list is null gets none, so a
            // recycled holder does not keep the items of the category it showed before.
            ProgressAdapter adapter = new ProgressAdapter(progressdataArrayList);
            LinearLayoutManager mLayoutManager4 = new LinearLayoutManager(context);
            holder.innerRecyclerview.setLayoutManager(mLayoutManager4);
            holder.innerRecyclerview.setAdapter(adapter);
        } else {
            holder.innerRecyclerview.setAdapter(null);
        }

        if (selectedPosition == position) {
            holder.bottomCardView.setVisibility(View.VISIBLE);
            // Hides the static progress list from InventoryFragment on every bind of the selected
            // row, not only on the tap.
            InventoryFragment.RecyclerViewProgress.setVisibility(View.GONE);
        } else {
            holder.bottomCardView.setVisibility(View.GONE);
        }

        holder.buttonVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the row is bound. The full rebind hides the card of the
                // row selected before, so at most one card is shown.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

    }

    public void updateList(SpinnerData spinnerData) {
        this.spinnerData = spinnerData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return spinnerData.getInventoryParentDataArrayList() .size();
    }
}
