/*
 * Holds the address text view of one address_items row, found once when the holder is created, so
 * AddressAdapter can set it on each bind.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

//========Address view holder=========//

public class AddressViewHolder extends RecyclerView.ViewHolder {

    TextView address;

    public AddressViewHolder(Context context, @NonNull View itemView) {
        super(itemView);


        address = itemView.findViewById(R.id.address);

    }
}
