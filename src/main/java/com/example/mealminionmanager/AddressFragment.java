/*
 * Shows an address form with country, state and city spinners filled from fixed string arrays,
 * plus a button that returns to the previous screen. The three spinners are independent, so
 * picking a country does not change the states or cities offered.
 */
package com.example.mealminionmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

//==========Address fragment=======//

public class AddressFragment extends Fragment {

    Button button2;
    Spinner CountrySpinner, StateSpinner, CitySpinner;


    /**
     * Array order is the order shown in each spinner, and the first entry is selected until the
     * user picks another.
     */
    String[] country = { "Pakistan", "India"};
    String[] state = { "Punjab"};

    String[] city = { "Lahore", "Faislabad", "Islamabad", "Rawalpindi"};


    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_address, container, false);

        CountrySpinner = view.findViewById(R.id.CountrySpinner);
        StateSpinner = view.findViewById(R.id.StateSpinner);
        CitySpinner = view.findViewById(R.id.CitySpinner);
        button2 = view.findViewById(R.id.button2);

        //========Country Spinner==========//

        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.country_spinner, country);
        // The closed spinner uses the app's own layout, while the open list uses the platform's
        // standard dropdown row. The other two spinners follow the same setup.
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        CountrySpinner.setAdapter(arrayAdapter);

        //========State Spinner============//

        ArrayAdapter arrayAdapter1 = new ArrayAdapter(getActivity(), R.layout.state_spinner, state);
        arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        StateSpinner.setAdapter(arrayAdapter1);

        //========City Spinner==========//

        ArrayAdapter arrayAdapter2 = new ArrayAdapter(getActivity(), R.layout.city2_spinner, city);
        arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        CitySpinner.setAdapter(arrayAdapter2);

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops back to the screen that opened this one; nothing keeps the chosen values.
                getActivity().onBackPressed();
            }
        });





        return view;
    }
}
