/*
 * Shows one tab per CalenderData in calender_items rows and tracks the chosen tab in shared static
 * state. A tap stores the tab's position and id, redraws every row so the old choice loses its
 * colours, then hands the item to the OnDateClick listener.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists the filter tabs of the period dialog; the tab at checkedPosition shows as chosen. Both
 * statics outlive the dialog, so the next dialog marks the same tab.
 */
public class CalenderAdapter extends RecyclerView.Adapter<CalenderViewHolder> {
    static int checkedPosition = 0;
    static String id;
    private ArrayList<CalenderData> calenderDataArrayList;
    private Context context;
    private OnDateClick listener;

    public CalenderAdapter(ArrayList<CalenderData> calenderDataArrayList, Context context, OnDateClick listener) {
        this.calenderDataArrayList = calenderDataArrayList;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CalenderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calender_items, parent, false);
        return new CalenderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CalenderViewHolder holder, final int position) {
        final CalenderData item = calenderDataArrayList.get(position);
        holder.filterTabName.setText(item.getFilter_tab_name());
        // Both branches set the background and the text colour, because a recycled holder keeps
        // the colours of the row it showed before.
        if (position == checkedPosition) {
            holder.filterTabName.setBackgroundColor(ContextCompat.getColor(context, R.color.turquoise));
            holder.filterTabName.setTextColor(ContextCompat.getColor(context, R.color.white_three));
        } else {
            holder.filterTabName.setBackgroundColor(ContextCompat.getColor(context, R.color.white_three));
            holder.filterTabName.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time; the full rebind below gives each row a new
                // listener with its current position.
                checkedPosition = position;
                id = item.getFilter_tab_id();
                // Redraws all rows rather than two, because the previously chosen row was known
                // only as the old checkedPosition, which is already overwritten above.
                notifyDataSetChanged();
                // The listener runs after both statics are updated, so it can read checkedPosition
                // and id for the new tab.
                listener.onItemClick(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return calenderDataArrayList.size();
    }

    public interface OnDateClick {
        void onItemClick(CalenderData item, int pos);
    }
}
