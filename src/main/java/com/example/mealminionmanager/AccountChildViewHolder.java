/*
 * Caches one row's two text views and divider so an adapter can set them without repeated lookups.
 * The lookups run once, when the holder is created.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

//-------View holder-----//

class AccountChildViewHolder extends RecyclerView.ViewHolder {
    TextView childTextView, childTextView2;
    View lineDetailDivider;

    public AccountChildViewHolder(Context context, @NonNull View itemView) {
        super(itemView);

        // findViewById returns null for any id missing from the inflated row layout.
        childTextView = itemView.findViewById(R.id.childTextView);
        childTextView2 = itemView.findViewById(R.id.childTextView2);
        lineDetailDivider = itemView.findViewById(R.id.lineDetailDivider);
    }
}
