/*
 * Shows the personal details form with two spinners filled from fixed string arrays, one for
 * status and one for gender. Each spinner uses its own layout for the closed row and the
 * platform's simple dropdown row for the open list. The button only navigates back through the
 * activity.
 */
package com.example.mealminionmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class PersonalFragment extends Fragment  {
    /**
     * Entries display in array order, so Active is shown first and is the default selection.
     */
    private String[] status = {"Active", "InActive"};
    private String[] gender = {"Male", "Female"};
    private Spinner spinner1, spinner2;
    private Button button1;
    private EditText editText;
    private ImageView cross1;

    TextView SaveText;
    String contact, firstName, lastName, email;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);

        spinner1 = view.findViewById(R.id.spinner1);
        editText = view.findViewById(R.id.editText);
        SaveText = view.findViewById(R.id.SaveText);
        spinner2 = view.findViewById(R.id.spinner2);
        cross1 = view.findViewById(R.id.cross1);
        button1 = view.findViewById(R.id.button1);

        // getActivity() must be non-null here, which holds while onCreateView runs for an attached
        // fragment.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.city_spinner, status);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(adapter);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(getActivity(), R.layout.city_spinner2, gender);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(adapter2);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Acts like the system Back key, popping this fragment or closing the activity.
                getActivity().onBackPressed();
            }
        });
        return view;
    }

}
