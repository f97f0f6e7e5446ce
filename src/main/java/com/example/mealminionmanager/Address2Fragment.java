/*
 * Shows the second-address layout, whose button3 only pops back to the previous screen.
 */
package com.example.mealminionmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

//=======Address2 fragment=======//

public class Address2Fragment extends Fragment {
    Button button3;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_address2, container, false);

        button3 = view.findViewById(R.id.button3);

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed pops the back-stack entry that opened this fragment, returning to
                // whichever screen added it.
                getActivity().onBackPressed();
            }
        });

        return view;
    }
}
