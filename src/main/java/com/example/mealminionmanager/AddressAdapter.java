/*
 * Feeds a RecyclerView one address_items row per User_Detail, showing each entry's address text.
 * The list passed in is kept by reference, so later changes to it appear only after a notify call.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

//=======Address base adapter========//

public class AddressAdapter extends RecyclerView.Adapter<AddressViewHolder> {

    Context context;

    /**
     * The initial empty list is replaced by the constructor's argument. A null argument makes
     * getItemCount throw.
     */
    ArrayList<User_Detail> getList2 = new ArrayList<>();


    //============Address contructor=======//

    public AddressAdapter(ArrayList<User_Detail> getList2) {
        this.getList2 = getList2;

    }

    //=======Create address view holder======//

    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        Context context = parent.getContext();




        // attachToRoot is false because RecyclerView attaches each row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.address_items, parent, false);
        return new AddressViewHolder(context, view);

    }

    //=======Bind address view holder=====//

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {


        holder.address.setText(getList2.get(position).getAddress());



    }

    //========get item count size========//

    @Override
    public int getItemCount() {
        return getList2.size();
    }
}
