/*
 * Shows one card per staff member from the staff list inside a SpinnerData. Binding of each row is
 * delegated to StaffViewHolder, and each tap goes to the OnStaffClick listener passed in at
 * construction. The adapter keeps no copy of the list and reads spinnerData's staff list on every
 * count and bind, so setData must be called after that list is replaced.
 */
package com.example.mealminionmanager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StaffAdapter extends RecyclerView.Adapter<StaffViewHolder> {

    Activity activity;
    Context context;
    SpinnerData spinnerData;
    List<StaffData> list = new ArrayList<>();
    int selectedPosition = -1;
    private OnStaffClick listener;

    public StaffAdapter(SpinnerData spinnerData, Context context,OnStaffClick listener) {

        this.spinnerData = spinnerData;
        this.context = context;
        this.listener  = listener;
    }

    /**
     * This swaps the whole response and redraws every row; the staff list is read from it only
     * when rows are counted or bound.
     */
    public void setData(SpinnerData spinnerData) {

        this.spinnerData = spinnerData;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(R.layout.staff_items, parent, false);

        return new StaffViewHolder(context, view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull StaffViewHolder holder, int position) {

        // RecyclerView only binds positions below getItemCount, so this index stays inside the
        // staff list.
        StaffData staffData = spinnerData.getStaffDataArrayList().get(position);
        Log.e("Branch ID", staffData.getBranch_id());

        holder.bind(context,spinnerData,staffData, position);
    }

    @Override
    public int getItemCount() {

        // No staff list yet (e.g. before data is loaded or when loading failed)
        if (spinnerData.getStaffDataArrayList() == null) {
            return 0;
        }
        return spinnerData.getStaffDataArrayList().size();
    }

    public interface OnStaffClick{
        /**
         * The tapped row is reported together with the response it came from, so the receiver can
         * update the selection across all rows.
         */
        public void onStaffClick(SpinnerData spinnerData, StaffData staffData, int position);
    }
}
