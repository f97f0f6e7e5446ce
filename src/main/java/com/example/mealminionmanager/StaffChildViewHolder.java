/*
 * Caches the key text, value text and divider views of one staff detail row, so StaffChildAdapter
 * can set them on each bind without searching the layout again.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class StaffChildViewHolder extends RecyclerView.ViewHolder {

    TextView staff_tab_key;
    TextView staff_tab_value;

    View dividerStaff;

    public StaffChildViewHolder(Context context, @NonNull View itemView) {
        super(itemView);


        staff_tab_key = itemView.findViewById(R.id.staff_tab_key);
        staff_tab_value = itemView.findViewById(R.id.staff_tab_value);
        dividerStaff = itemView.findViewById(R.id.dividerStaff);
    }
}
