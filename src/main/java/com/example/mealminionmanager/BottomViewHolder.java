/*
 * Binds one branchesOrdersClass row onto a bottom_items card. It shows the second key and value,
 * hides the arrow when the value reads exactly 0, and forwards card taps with the row and its
 * position to the adapter's listener.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

//---------- Bottom view holder------------//

public class BottomViewHolder extends RecyclerView.ViewHolder {


    private Context context;


    ImageView rightarrow;
    TextView tab_key2, tab_value2;
    CardView OderCardViewCv;
    private BottomAdapter.bottomTabClick listener;

    public BottomViewHolder(Context context, @NonNull View itemView,BottomAdapter.bottomTabClick listener) {
        super(itemView);

        //---------Start declare context------//
        context = itemView.getContext();

        this.listener = listener;

        //---------End decalre context-------//

        this.context = context;


        tab_key2 = itemView.findViewById(R.id.tab_key2);
        tab_value2 = itemView.findViewById(R.id.tab_value2);

        rightarrow = itemView.findViewById(R.id.rightarrow);
        OderCardViewCv = itemView.findViewById(R.id.OderCardViewCv);
    }

    public void bind(Context context,branchesOrdersClass branchesOrdersClass,int position) {
        tab_key2.setText(branchesOrdersClass.getTab_key2());
        tab_value2.setText(branchesOrdersClass.getTab_value2());

        // Only a value of exactly 0 hides the arrow; 0.00 or a padded 0 keeps it visible.
        // INVISIBLE keeps the arrow's space so rows stay aligned.
        if (tab_value2.getText().equals("0")) {
            rightarrow.setVisibility(View.INVISIBLE);
        } else {
            rightarrow.setVisibility(View.VISIBLE);
        }

        // Each bind sets a new listener over the old one, so a recycled card reports the row it
        // currently shows.
        OderCardViewCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTabClick(branchesOrdersClass,position);
            }
        });
    }
}
