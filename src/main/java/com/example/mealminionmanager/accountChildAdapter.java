/*
 * Shows AccountChildData entries as key and value rows of account_child_items, hiding the
 * separator line under the last row. Three constructors exist, but binding and the row count read
 * only accountChildDataArrayList.
 */
package com.example.mealminionmanager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class accountChildAdapter extends RecyclerView.Adapter<AccountChildViewHolder> {
    Context context;
    ArrayList<String> stringArrayList = new ArrayList<>(), valueList = new ArrayList<>();
    private List<AccountChildData> accountChildDataArrayList = new ArrayList<>();
    Activity activity;

    public accountChildAdapter(Activity activity, ArrayList<AccountChildData> accountChildDataArrayList) {
        this.activity = activity;
        // The list is kept by reference, so the caller's later changes show only after a notify
        // call on this adapter.
        this.accountChildDataArrayList = accountChildDataArrayList;
    }

    public accountChildAdapter(List<AccountChildData> accountChildDataArrayList) {
        this.accountChildDataArrayList = accountChildDataArrayList;
    }

    /**
     * This constructor fills only stringArrayList and valueList, so accountChildDataArrayList
     * stays the empty list from its initializer and the adapter reports zero rows.
     */
    public accountChildAdapter(ArrayList<String> list, ArrayList<String> valueList) {
        this.stringArrayList=list;
        this.valueList = valueList;
    }

    @NonNull
    @Override
    public AccountChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.account_child_items, parent, false);
        return new AccountChildViewHolder(context, v);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountChildViewHolder holder, int position) {

        // The divider is reset on every bind because recycled holders keep their last state; with
        // 4 entries only position 3 hides it.
        if (position == getItemCount() -1){
            holder.lineDetailDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.lineDetailDivider.setVisibility(View.VISIBLE);
        }
        // The key goes into childTextView and the value into childTextView2.
        holder.childTextView.setText(accountChildDataArrayList.get(position).getDetail_tab_key());
        holder.childTextView2.setText(accountChildDataArrayList.get(position).getDetail_tab_value());

    }

    @Override
    public int getItemCount() {
        return accountChildDataArrayList.size();
    }
}
