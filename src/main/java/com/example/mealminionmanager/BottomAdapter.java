/*
 * Lists branchesOrdersClass rows as bottom_items cards. Each holder shows one row and reports card
 * taps through the single bottomTabClick listener given at construction. setData swaps in a new
 * list and redraws every row. The adapter keeps list references rather than copies, so a caller's
 * later edits show on the next refresh.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

//=========Bottom adapter========//

public class BottomAdapter extends RecyclerView.Adapter<BottomViewHolder> {

    private ArrayList<branchesOrdersClass> datalist = new ArrayList<>();


    /**
     * The constructor's context is the one bind receives, not the holder's own.
     */
    private Context context;

    private bottomTabClick listener;


    //============Bottom contructor=========//

    public BottomAdapter(ArrayList<branchesOrdersClass> datalist,Context context,bottomTabClick listener) {
        this.datalist = datalist;
        this.context = context;
        this.listener = listener;
    }

    public void setData(ArrayList<branchesOrdersClass> datalist) {
        this.datalist = datalist;
        // notifyDataSetChanged rebinds every row, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    //========Create bottom view holder==========//

    @Override
    public BottomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //To inflate Layout view of other layout
        //---------Start instance of context-----------//
        Context context = parent.getContext();
        //---------Start instance of context-----------//

        View view = LayoutInflater.from(context).inflate(R.layout.bottom_items, parent, false);
        // Every holder receives the same listener instance.
        return new BottomViewHolder(context, view, listener);
    }

    //=======Bind bottom view holder======//

    @Override
    public void onBindViewHolder(@NonNull BottomViewHolder holder, int position) {
        branchesOrdersClass boc = datalist.get(position);
        // The position is captured at bind time and passed back on click, so it can be stale if
        // rows move without a rebind.
        holder.bind(context, boc, position);
    }

    //=======Get size=======//
    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Implemented by whoever creates the adapter, to react when a card is tapped.
     */
    public interface bottomTabClick {
        void onTabClick(branchesOrdersClass boc, int position);
    }
}
