/*
 * Shows the staff of the currently selected branch, built from the response text held in
 * OverViewFragment.data. On view creation that text is parsed twice. Gson first turns it into a
 * SpinnerData. Then org.json walks total_staff_details and keeps only entries whose branch_id
 * equals OverViewFragment.currentObjID. The filtered list replaces the Gson-built staff list
 * before the SpinnerData goes to StaffAdapter, and taps come back through onStaffClick.
 */
package com.example.mealminionmanager;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.socket.client.Socket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaffFragment extends Fragment implements StaffAdapter.OnStaffClick{

    private RecyclerView staffRecyclerView;
    private StaffAdapter staffAdapter;
    private ProgressBar progressBarStaff;
    private ImageView iconBack;

    private Socket mSocket;

    private ArrayList<StaffData> arrayList;

    /**
     * A new list is created for each matching staff entry, so each StaffData keeps its own list of
     * pairs.
     */
    private ArrayList<StaffChildData> staffChildDataArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root_view = inflater.inflate(R.layout.fragment_staff, container, false);

        staffRecyclerView = root_view.findViewById(R.id.staffRecyclerView);
        progressBarStaff = root_view.findViewById(R.id.progressBarStaff);
        iconBack = root_view.findViewById(R.id.iconBack);

        // The adapter starts with an empty SpinnerData whose staff list is null, so the view shows
        // no rows until parsing succeeds.
        staffAdapter = new StaffAdapter(new SpinnerData(),getContext(),this);
        staffRecyclerView.setAdapter(staffAdapter);
        staffRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        staffAdapter.notifyDataSetChanged();

        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().onBackPressed();
            }
        });

        try {

            Gson gson = new Gson();
            // A Gson parse exception skips the inner block entirely and is caught by the outer
            // handler, so the progress bar stays visible and the list stays empty.
            SpinnerData spinnerData = gson.fromJson(OverViewFragment.data, SpinnerData.class);

            try {

                // The progress bar is hidden before parsing, so it is gone even when the status
                // check fails or a JSONException is thrown below.
                if (progressBarStaff.getVisibility() == View.VISIBLE){

                    progressBarStaff.setVisibility(View.GONE);

                }

                JSONObject jsonObject = new JSONObject(OverViewFragment.data);

                // optString does not throw on a missing status key, so a response without a
                // success status simply leaves the list empty.
                if(jsonObject.optString("status").equals("success")){

                    JSONArray staffDetails = jsonObject.getJSONArray("total_staff_details");

                    Log.e("Staff Data", String.valueOf(staffDetails));

                    arrayList = new ArrayList<>();

                    for(int k = 0; k < staffDetails.length(); k++) {

                        StaffData staffData = new StaffData();

                        JSONObject jsonObject1 = staffDetails.getJSONObject(k);

                        // branch_id is read for every entry, but the other fields only for entries
                        // of the current branch. getString throws when a key is missing, which
                        // ends the whole parse.
                        staffData.setBranch_id(jsonObject1.getString("branch_id"));

                        if(staffData.getBranch_id().equals(OverViewFragment.currentObjID)){

                            Log.e("Branch ID", staffData.getBranch_id());
                            Log.e("Current id", OverViewFragment.currentObjID);

                            staffData.setStaff_name(jsonObject1.getString("staff_name"));
                            staffData.setStaff_designation(jsonObject1.getString("staff_designation"));
                            staffData.setStaff_image(jsonObject1.getString("staff_image"));

                            // The entry is added before its detail pairs are parsed; the list
                            // holds this same object, so the pairs set below still show up in it.
                            arrayList.add(staffData);

                            JSONArray staffTabs = jsonObject1.getJSONArray("staff_tabs");

                            Log.e("Order Items", String.valueOf(staffTabs));

                            staffChildDataArrayList = new ArrayList<>();

                            for (int l = 0; l < staffTabs.length(); l++) {

                                StaffChildData staffChildData = new StaffChildData();

                                JSONObject jsonObject2 = staffTabs.getJSONObject(l);

                                staffChildData.setStaff_tab_key(jsonObject2.getString("staff_tab_key"));
                                staffChildData.setStaff_tab_value(jsonObject2.getString("staff_tab_value"));

                                staffChildDataArrayList.add(staffChildData);
                            }
                            staffData.setStaffChildDataArrayList(staffChildDataArrayList);
                        }
                    }
                    // This replaces Gson's unfiltered list with the current branch's entries. For
                    // example, five staff across two branches, three of them in the current
                    // branch, leave three rows.
                    spinnerData.setStaffDataArrayList(arrayList);
                    staffAdapter.setData(spinnerData);
                    staffRecyclerView.setAdapter(staffAdapter);
                    staffRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    staffAdapter.notifyDataSetChanged();
                }
            }catch (JSONException e){

                e.printStackTrace();
            }
        }catch (Exception e){

            e.printStackTrace();
        }

        return root_view;
    }

    @Override
    public void onStaffClick(SpinnerData spinnerData, StaffData staffData, int position) {

        // Every row is walked: the tapped one flips its flag and every other one is cleared, so at
        // most one card is expanded. With row 1 open, tapping row 1 closes it, while tapping row 2
        // opens row 2 and closes row 1.
        for(int i =0; i<spinnerData.getStaffDataArrayList().size(); i++){
            if(i == position){
                if(!staffData.isStaffSelected()){
                    staffData.setStaffSelected(true);
                }else{
                    staffData.setStaffSelected(false);
                }
            }else{
                spinnerData.getStaffDataArrayList().get(i).setStaffSelected(false);
            }
        }
        // A full redraw makes every holder re-read its flag and show or hide its detail card.
        staffAdapter.notifyDataSetChanged();
    }
}
