/*
 * Shows one section per User_Detail: its header text above a nested RecyclerView that lists that
 * entry's account child data through accountChildAdapter. Either constructor leads to a
 * SpinnerData whose getGetUserList() drives both the item count and the binding. The first
 * constructor wraps a raw list in a new SpinnerData, and the second uses the one it is given.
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

public class UserAdapter extends RecyclerView.Adapter <UserViewHolder> {
    ArrayList<User_Detail> getList = new ArrayList<>();
    public  UserAdapter(ArrayList<User_Detail> getList){
        this.getList = getList;
        // getItemCount and onBindViewHolder read spinnerData, so the list is handed on there.
        spinnerData = new SpinnerData();
        spinnerData.setGetUserList(getList);
    }
    SpinnerData spinnerData;
    Activity activity;
    Context context;
    /**
     * The SpinnerData passed in must hold a user list, since getItemCount and onBindViewHolder
     * call getGetUserList() on it directly.
     */
    public  UserAdapter(SpinnerData spinnerData){
        this.spinnerData = spinnerData;
    }
    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.user_items,parent,false);

        UserViewHolder myUserHolder = new UserViewHolder(context,view);
        return myUserHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {

       User_Detail user_detail = spinnerData.getGetUserList().get(position);
       holder.header.setText(user_detail.getHeader());
       // Each bind creates a new child adapter and layout manager, so a recycled row always shows
       // the child list of its current position rather than the one it was last bound to.
       accountChildAdapter accountChildAdapter = new accountChildAdapter(activity,spinnerData.getGetUserList().get(position).getAccountChildDataArrayList());
        LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(context);
        holder.childaccountRV.setLayoutManager(linearLayoutManager);
        holder.childaccountRV.setAdapter(accountChildAdapter);
      accountChildAdapter.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return spinnerData.getGetUserList().size();
    }
}
