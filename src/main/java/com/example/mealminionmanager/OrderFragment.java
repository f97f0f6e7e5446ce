/*
 * Builds the orders screen from the JSON string in OverViewFragment.data, keeping only orders
 * whose branch_id equals OverViewFragment.currentObjID. onCreateView first attaches an
 * OrderAdapter with a fresh SpinnerData, then parses each matching order with its items, billing
 * tabs and total billing tabs into a ParentData. It hands the finished list to the adapter through
 * setData. Tapping a card calls back into onCardClick, which toggles that order, clears the others
 * and redraws, so only the selected order shows its details.
 */
package com.example.mealminionmanager;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.socket.client.Socket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment extends Fragment implements OrderAdapter.OnCardOrderClick {
    /**
     * Rebuilt on each successful parse, and it holds only the orders of the current branch.
     */
    private ArrayList<ParentData> parentDataArrayList;
    /**
     * Each of these three lists gets a new list for every matching order before it is filled, so
     * each ParentData keeps its own lists instead of sharing one.
     */
    private ArrayList<ChildData> childDataArrayList = new ArrayList<>();
    private ArrayList<TotalData> totalDataArrayList = new ArrayList<>();
    private ArrayList<TaxesData> taxesDataArrayList = new ArrayList<>();

    private OrderAdapter adapter;
    private RecyclerView recyclerViewOrders;
    private TextView DropDownID, BranchID, NoOrderTv;
    private ImageView orderBackIcon;
    private Socket mSocket;
    private ProgressBar progressBar;

    public OrderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        recyclerViewOrders = view.findViewById(R.id.recyclerViewOrders);
        NoOrderTv = view.findViewById(R.id.NoOrderTv);
        progressBar = view.findViewById(R.id.progressBar);

        orderBackIcon = view.findViewById(R.id.orderBackIcon);
        orderBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Attached before parsing, so the RecyclerView has an adapter and a layout manager even
        // when the parse below throws or the status is not success.
        adapter = new OrderAdapter(new SpinnerData(), getActivity(), OrderFragment.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewOrders.setLayoutManager(linearLayoutManager);
        recyclerViewOrders.setAdapter(adapter);
        try {
            Gson gson = new Gson();
            SpinnerData maps = gson.fromJson(OverViewFragment.data, SpinnerData.class);
            try {
                // Hidden before the status is checked, so a status other than success still clears
                // the spinner.
                if (progressBar.getVisibility() == View.VISIBLE)
                    progressBar.setVisibility(View.GONE);
                JSONObject orderObject = new JSONObject(OverViewFragment.data);
                // optString gives an empty string when status is absent, so a missing status skips
                // loading instead of throwing.
                String order_status = orderObject.optString("status");
                if (order_status.equals("success")) {
                    SpinnerData spinnerData = new SpinnerData();
                    // getJSONArray and getString throw JSONException when a key is missing. The
                    // catch below then drops the whole load, including orders already parsed,
                    // because setData has not run yet.
                    JSONArray jsonArray = orderObject.getJSONArray("total_orders_details");
                    parentDataArrayList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ParentData parentData = new ParentData();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String branchId = jsonObject.getString("branch_id");
                        parentData.setBranch_id(branchId);
                        // Orders from other branches are read only as far as branch_id and then
                        // skipped. For example, with currentObjID "3", an entry with branch_id "3"
                        // is kept and one with "5" is dropped.
                        if (parentData.getBranch_id().equals(OverViewFragment.currentObjID)) {
                            Log.e("ID", OverViewFragment.currentObjID);
                            Log.e("ID Branch", parentData.getBranch_id());
                            String orderId = jsonObject.getString("order_id");
                            String order_time = jsonObject.getString("order_time");
                            String order_total_amount = jsonObject.getString("order_total_amount");

                            parentData.setOrder_id(orderId);
                            parentData.setOrder_time(order_time);
                            parentData.setOrder_total_amount(order_total_amount);
                            // Added to the list before its nested lists are filled. Those lists
                            // are set on this same object, so the stored entry ends up complete.
                            parentDataArrayList.add(parentData);
                            // order_items become ChildData rows in the order the server sends
                            // them. Name, rate, quantity and amount stay strings and are never
                            // parsed as numbers.
                            JSONArray child_jsonArray = jsonObject.getJSONArray("order_items");
                            childDataArrayList = new ArrayList<>();
                            for (int j = 0; j < child_jsonArray.length(); j++) {
                                ChildData childData = new ChildData();
                                JSONObject child_jsonObject = child_jsonArray.getJSONObject(j);
                                String order_item_name = child_jsonObject.getString("order_item_name");
                                String order_item_rate = child_jsonObject.getString("order_item_rate");
                                String order_item_qty = child_jsonObject.getString("order_item_qty");
                                String order_item_amount = child_jsonObject.getString("order_item_amount");
                                childData.setOrder_item_name(order_item_name);
                                childData.setOrder_item_rate(order_item_rate);
                                childData.setOrder_item_qty(order_item_qty);
                                childData.setOrder_item_amount(order_item_amount);
                                childDataArrayList.add(childData);
                            }
                            parentData.setChildDataList(childDataArrayList);
                            // order_billing_tabs become TotalData key/value pairs read from
                            // bill_tab_key and bill_tab_value.
                            JSONArray total_jsonArray = jsonObject.getJSONArray("order_billing_tabs");
                            totalDataArrayList = new ArrayList<>();
                            for (int j = 0; j < total_jsonArray.length(); j++) {
                                TotalData totalDataList = new TotalData();
                                JSONObject total_jsonObject = total_jsonArray.getJSONObject(j);
                                String bill_tabs_key = total_jsonObject.getString("bill_tab_key");
                                String bill_tabs_value = total_jsonObject.getString("bill_tab_value");
                                totalDataList.setBill_tab_key(bill_tabs_key);
                                totalDataList.setBill_tab_value(bill_tabs_value);
                                totalDataArrayList.add(totalDataList);
                            }
                            parentData.setTotalDataArrayList(totalDataArrayList);
                            // order_total_billing_tabs become TaxesData key/value pairs read from
                            // bill_total_tab_key and bill_total_tab_value.
                            JSONArray taxes_jsonArray = jsonObject.getJSONArray("order_total_billing_tabs");
                            taxesDataArrayList = new ArrayList<>();
                            for (int k = 0; k < taxes_jsonArray.length(); k++) {
                                TaxesData taxesData = new TaxesData();
                                JSONObject taxes_json_Object = taxes_jsonArray.getJSONObject(k);
                                String bill_tabs_key = taxes_json_Object.getString("bill_total_tab_key");
                                String bill_tabs_value = taxes_json_Object.getString("bill_total_tab_value");
                                taxesData.setBill_total_tab_key(bill_tabs_key);
                                taxesData.setBill_total_tab_value(bill_tabs_value);
                                taxesDataArrayList.add(taxesData);
                            }
                            parentData.setTaxesDataArrayList(taxesDataArrayList);
                        }

                    }
                    // When no order matches the branch, an empty list is still set, so the adapter
                    // shows zero rows.
                    spinnerData.setParentDataArrayList(parentDataArrayList);
                    adapter.setData(spinnerData);
                    // Setting a new layout manager and attaching the adapter again makes the
                    // RecyclerView lay the list out from the top.
                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
                    recyclerViewOrders.setLayoutManager(linearLayoutManager1);
                    recyclerViewOrders.setAdapter(adapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Toggles the tapped order and clears the selection on every other order, so when order ids
     * are unique at most one card is open. For example, with A open, tapping B sets A to false and
     * B to true, and tapping B again sets B to false, leaving none open. The toggle changes the
     * passed parentData, which is the same object the holder read from the list.
     */
    @Override
    public void onCardClick(SpinnerData spinnerData, ParentData parentData, int position) {
        for (ParentData order : spinnerData.getParentDataArrayList()) {
            if (order.getOrder_id().equals(parentData.getOrder_id())) {
                if (!parentData.isSelected()) {
                    parentData.setSelected(true);

                } else {
                    parentData.setSelected(false);
                }
            } else {
                order.setSelected(false);
            }
        }
        // Redraws every row because up to two rows change: the newly selected one and the one
        // selected before.
        adapter.notifyDataSetChanged();
    }
}
