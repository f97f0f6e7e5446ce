/*
 * Lists the key/value pairs of one staff member as rows, each showing a key, a value and a
 * divider. StaffViewHolder builds a new instance on every bind with that member's StaffChildData
 * list, and the adapter uses that list directly.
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

public class StaffChildAdapter extends RecyclerView.Adapter<StaffChildViewHolder> {

    List<StaffChildData> staffChildDataList = new ArrayList<>();
    Context context;

    /**
     * The list passed in must not be null, since getItemCount calls size on it; it replaces the
     * empty default list.
     */
    public StaffChildAdapter(Context context,List<StaffChildData> staffChildDataList) {

        this.staffChildDataList = staffChildDataList;
        this.context = context;
    }

    @NonNull
    @Override
    public StaffChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(R.layout.staff_child_items, parent, false);

        return new StaffChildViewHolder(context,view);
    }

    @Override
    public void onBindViewHolder(@NonNull StaffChildViewHolder holder, int position) {

        holder.staff_tab_key.setText(staffChildDataList.get(position).getStaff_tab_key());
        holder.staff_tab_value.setText(staffChildDataList.get(position).getStaff_tab_value());

        // Hides the divider after the last row; other rows show it again, since holders are
        // recycled.
        if(position == getItemCount() - 1) {

            // For example, with three pairs, rows 0 and 1 keep the divider, while row 2 hides it
            // because 2 equals 3 - 1.
            holder.dividerStaff.setVisibility(View.GONE);
        } else {
            holder.dividerStaff.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {

        return staffChildDataList.size();
    }
}
