/*
 * Binds one staff card: name, designation and image at the top, a nested list of detail pairs, and
 * a detail card shown only while the member is selected. Each bind builds a fresh
 * StaffChildAdapter for that member's pairs. It also installs a click listener that passes the
 * row's position back through OnStaffClick. The selection state itself lives in StaffData, not in
 * the holder.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class StaffViewHolder extends RecyclerView.ViewHolder {

    CardView cardStaff1,cardStaff2,cardStaff3;
    TextView staff_name,staff_designation;
    ImageView staff_image;
    RecyclerView RecyclerViewSatff;
    StaffChildAdapter staffChildAdapter;

    ConstraintLayout staffConstraintlayout;

    private Context context;
    private StaffAdapter.OnStaffClick listener;

    public StaffViewHolder(Context context, @NonNull View itemView, StaffAdapter.OnStaffClick listener) {
        super(itemView);
         this.context = context;
         this.listener = listener;

        staff_image = itemView.findViewById(R.id.staff_image);
        staff_name = itemView.findViewById(R.id.staff_name);
        staff_designation = itemView.findViewById(R.id.staff_designation);

        cardStaff1 = itemView.findViewById(R.id.cardStaff1);
        cardStaff2 = itemView.findViewById(R.id.cardStaff2);
        // These backgrounds do not depend on the bound data, so they are set once when the holder
        // is created.
        cardStaff2.setBackgroundResource(R.drawable.top_corner_card_view);

        cardStaff3= itemView.findViewById(R.id.cardStaff3);
        cardStaff3.setBackgroundResource(R.drawable.card_view_round);

        RecyclerViewSatff = itemView.findViewById(R.id.RecyclerViewSatff);
        staffConstraintlayout = itemView.findViewById(R.id.staffConstraintlayout);
    }

    public void bind(Context context, SpinnerData spinnerData,StaffData staffData, int position) {

        staff_name.setText(staffData.getStaff_name());
        staff_designation.setText(staffData.getStaff_designation());
        Glide.with(context)
                .load(staffData.getStaff_image())
                .placeholder(R.drawable.ic_launcher_background)
                .into(staff_image);

        RecyclerViewSatff.setLayoutManager(new LinearLayoutManager(context));

        // The pairs are read through the list entry at position, which is the same StaffData
        // passed in. A null detail list would make the child adapter throw when it is counted.
        StaffChildAdapter staffChildAdapter = new StaffChildAdapter(context,spinnerData.getStaffDataArrayList().get(position).getStaffChildDataArrayList());
        RecyclerViewSatff.setAdapter(staffChildAdapter);

        // Visibility is set both ways because holders are reused: a recycled holder that showed
        // details must hide them for an unselected member.
        if(staffData.isStaffSelected()){
            cardStaff3.setVisibility(View.VISIBLE);
        }else{
            cardStaff3.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so it always reports the data and position most
        // recently bound to this holder.
        staffConstraintlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onStaffClick(spinnerData,
                        staffData,
                        position);

            }
        });
    }
}
