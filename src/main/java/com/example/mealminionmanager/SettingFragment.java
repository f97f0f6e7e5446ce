/*
 * Inflates the settings screen, fills its category spinner from the one-entry category array and
 * makes button4 go back. The spinner uses category_spinner for the closed view and the platform's
 * simple_spinner_dropdown_item for the open list.
 */
package com.example.mealminionmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

public class SettingFragment extends Fragment {

    Spinner categoryspinner;
    Button button4;
    String[] category = { "Meat"};

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        categoryspinner = view.findViewById(R.id.categoryspinner);
        button4 = view.findViewById(R.id.button4);

        ArrayAdapter aa = new ArrayAdapter(getActivity(), R.layout.category_spinner, category);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        categoryspinner.setAdapter(aa);

        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back through the host activity, the same as pressing the back key.
                getActivity().onBackPressed();
            }
        });
        return view;
    }
}
