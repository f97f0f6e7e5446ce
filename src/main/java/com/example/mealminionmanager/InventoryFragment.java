/*
 * Shows one branch's inventory categories in two lists, driven by the get_sales_overview socket
 * event. Each event makes onNewMessage rebuild selectionList from OverViewFragment.resultList and
 * attach the spinner's selection listener. Picking a branch stores its id in inventoryMatchID and
 * OverViewFragment.Matching_ID. Right after a tab tap the cached OverViewFragment.data reply is
 * parsed at once; otherwise getOverViewData emits a request and the one-shot onNewMessage2 caches
 * and parses the reply. Both paths keep only categories whose branch_id matches, fill
 * RecyclerViewProgress and parentRecyclerView, then hide the loading spinner.
 */
package com.example.mealminionmanager;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most view references are static so other classes can reach them; each onCreateView overwrites
 * them with the views of the newest layout.
 */
public class InventoryFragment extends Fragment {

    private ArrayList<OuterClass> outerClassArrayList = new ArrayList<>();
    /**
     * Public and static so InventoryParentAdapter can hide RecyclerViewProgress when one of its
     * rows shows its bottom card.
     */
    public static RecyclerView RecyclerViewProgress, parentRecyclerView;
    public static CardView allCardViewArrow, outerCardView;
    private OuterAdapter outerAdapter;
    ProgressBar progressBarInventory;
    static Spinner spinnerIngregients;
    boolean isBranchFound;
    /**
     * Replaced on every get_sales_overview event; entry i holds the branch name of
     * OverViewFragment.resultList entry i.
     */
    static ArrayList<String> selectionList = new ArrayList<>();
    static List<branches> listBranch;
    static TextView totalItems;
    static TextView assignedItems, TollBarname;
    /**
     * Branch id of the latest spinner selection; both parse paths filter categories by it, and
     * getOverViewData sends it as current_branch_id.
     */
    static String inventoryMatchID;
    /**
     * Rows for parentRecyclerView, each category holding only its own items; a new list is
     * assigned on every parse instead of clearing this one.
     */
    ArrayList<InventoryParentData> inventoryParentDataList = new ArrayList<InventoryParentData>();
    private List<InventoryParentData> list = new ArrayList<>();
    /**
     * Shared by both parse passes: the first pass appends every matching category's items to one
     * list, the second gives each matching category a new list.
     */
    private ArrayList<Progressdata> progressdataList = new ArrayList<>();
    private InventoryParentAdapter adapter;
    private ImageView SearchImage, crossImageView;
    private EditText editTextSearch;
    /**
     * Socket taken from MealMinionApp; listeners added to it stay until they are removed with off
     * or, for once, until they have fired.
     */
    private Socket mSocket;
    SpinKitView spin_kitInventory;
    private Button buttonVisible;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_inventory,container,false);
        RecyclerViewProgress = view.findViewById(R.id.RecyclerViewProgress);
        parentRecyclerView = view.findViewById(R.id.parentRecyclerView);
        allCardViewArrow = view.findViewById(R.id.allCardViewArrow);
        outerCardView = view.findViewById(R.id.outerCardView);
        allCardViewArrow.setBackgroundResource(R.drawable.top_corner_card_view);
        progressBarInventory = view.findViewById(R.id.progressBarInventory);
        spinnerIngregients = view.findViewById(R.id.spinnerIngregients);
        totalItems = view.findViewById(R.id.totalItems);
        assignedItems = view.findViewById(R.id.assignedItems);
        spin_kitInventory = view.findViewById(R.id.spin_kitInventory);
        MealMinionApp app = (MealMinionApp) MealMinionApp.getAppContext();
        mSocket = app.getSocket();
        // Every get_sales_overview event, whoever sent the request, runs onNewMessage while this
        // view exists.
        mSocket.on("get_sales_overview", onNewMessage);

        editTextSearch = view.findViewById(R.id.editTextSearch);
        // Tints the search field's background with white_three; SRC_ATOP keeps the drawable's
        // shape and only replaces its colour.
        editTextSearch.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.white_three), PorterDuff.Mode.SRC_ATOP);
        SearchImage = view.findViewById(R.id.SearchImage);
        TollBarname = view.findViewById(R.id.TollBarname);
        crossImageView = view.findViewById(R.id.crossImageView);
        buttonVisible = view.findViewById(R.id.buttonVisible);

        // Entering search mode makes the title and icon INVISIBLE, so they keep their space in the
        // toolbar while the field and close icon appear.
        SearchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextSearch.setVisibility(View.VISIBLE);
                crossImageView.setVisibility(View.VISIBLE);
                SearchImage.setVisibility(View.INVISIBLE);
                TollBarname.setVisibility(View.INVISIBLE);
            }
        });

        // Leaving search mode uses GONE for the field and close icon, so they take no space; any
        // typed text stays in the field.
        crossImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextSearch.setVisibility(View.GONE);
                crossImageView.setVisibility(View.GONE);
                SearchImage.setVisibility(View.VISIBLE);
                TollBarname.setVisibility(View.VISIBLE);
            }
        });

        // Toggles the progress list; any state other than GONE, INVISIBLE included, counts as
        // shown and becomes GONE.
        buttonVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RecyclerViewProgress.getVisibility() == View.GONE){
                    RecyclerViewProgress.setVisibility(View.VISIBLE);
                }

                else {
                    RecyclerViewProgress.setVisibility(View.GONE);
                }
            }
        });

        return view;

    }

    // The app's socket outlives this view, so the listener onCreateView added goes with it.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSocket.off("get_sales_overview", onNewMessage);
    }

    /**
     * Does no parsing itself: it refreshes the branch names and reattaches the spinner listener,
     * and that listener loads the inventory.
     */
    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // Socket.IO callbacks run off the main thread, so views are touched only inside
            // runOnUiThread; once the fragment is detached there is no activity and the event is
            // dropped.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The payload is not used; this handler works only from the
                        // branch data already cached in OverViewFragment.
                        Gson gson  = new Gson();
                        SpinnerData spinnerData = gson.fromJson(OverViewFragment.Branchdata, SpinnerData.class);

                        // A new list object is assigned rather than cleared, so anything still
                        // holding the old list keeps the previous names.
                        selectionList = new ArrayList<String>();
                        for(int i=0;i<OverViewFragment.resultList.size();i++) {
                            selectionList.add(OverViewFragment.resultList.get(i).getBranch_name().toString());
                        }

                        // Setting a listener replaces the one from the previous event, so only one
                        // is active at a time.
                        spinnerIngregients.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {

                                // Spinner position i is used directly as an index into resultList,
                                // so the spinner's entries must follow resultList's order.
                                OverViewFragment.Matching_ID = OverViewFragment.resultList.get(i).getBranch_id();
                                inventoryMatchID = OverViewFragment.resultList.get(i).getBranch_id();

                                // Right after a tab tap the cached overview data is reused, otherwise fresh data is requested
                                if (MealMinionApp.onTabTapped) {
                                    try {
                                        Gson gson = new Gson();

                                        // Gson fills a SpinnerData from the cached reply; the two
                                        // list setters further down then overwrite whatever Gson
                                        // put into those lists.
                                        SpinnerData spinnerData = gson.fromJson(OverViewFragment.data, SpinnerData.class);
                                        try {

                                            JSONObject replyObject = new JSONObject(OverViewFragment.data);
                                            // optString does not throw when status is missing; any
                                            // value but success skips the rebuild and leaves both
                                            // lists as they were.
                                            String message = replyObject.optString("status");
                                            if (message.equals("success")) {
                                                JSONArray categoryArray = replyObject.getJSONArray("inventory_categories");
                                                // All three lists are reset here, so a repeated
                                                // selection does not keep the cards of the last one.
                                                outerClassArrayList = new ArrayList<>();
                                                inventoryParentDataList = new ArrayList<InventoryParentData>();
                                                progressdataList = new ArrayList<>();
                                                // First pass builds the entries for
                                                // RecyclerViewProgress. Example: with
                                                // inventoryMatchID 7, categories A (branch 7, 2
                                                // items) and B (branch 7, 3 items) give two
                                                // OuterClass entries that both point to one 5-item
                                                // list, because progressdataList is not reset per
                                                // category.
                                                for (int j = 0; j < categoryArray.length(); j++) {

                                                    OuterClass data = new OuterClass();
                                                    JSONObject categoryObject = categoryArray.getJSONObject(j);
                                                    // getString throws JSONException when a key is
                                                    // missing; that ends the whole rebuild in the outer
                                                    // catch, so the loading spinner stays visible.
                                                    data.setCategory_name(categoryObject.getString("category_name"));
                                                    data.setBranch_id(categoryObject.getString("branch_id"));

                                                    if (data.getBranch_id().equals(inventoryMatchID)) {
                                                        outerClassArrayList.add(data);
                                                        JSONArray itemArray = categoryObject.getJSONArray("inventory_details");
                                                        for (int k = 0; k < itemArray.length(); k++) {
                                                            Progressdata progressdata = new Progressdata();
                                                            JSONObject itemObject = itemArray.getJSONObject(k);
                                                            progressdata.setItem_id(itemObject.getString("item_id"));
                                                            progressdata.setCategory_id(itemObject.getString("category_id"));
                                                            progressdata.setItem_name(itemObject.getString("item_name"));
                                                            progressdata.setItem_unit(itemObject.getString("item_unit"));
                                                            progressdata.setAvailable_qty(itemObject.getString("available_qty"));
                                                            progressdata.setTotal_qty(itemObject.getString("total_qty"));
                                                            progressdata.setIs_out_of_stock(itemObject.getString("is_out_of_stock"));
                                                            progressdataList.add(progressdata);
                                                        }

                                                        data.setProgressdataArrayList(progressdataList);

                                                    }

                                                }
                                                spinnerData.setOuterClassArrayList(outerClassArrayList);

                                                outerAdapter = new OuterAdapter(spinnerData);
                                                // The adapter and layout manager are replaced on
                                                // every selection, not updated.
                                                RecyclerViewProgress.setAdapter(outerAdapter);

                                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                                                RecyclerViewProgress.setLayoutManager(mLayoutManager);

                                                // Second pass over the same array builds
                                                // parentRecyclerView's rows and gives each matching
                                                // category its own item list.
                                                for (int m = 0; m < categoryArray.length(); m++) {
                                                    InventoryParentData data = new InventoryParentData();
                                                    JSONObject categoryObject = categoryArray.getJSONObject(m);
                                                    data.setBranch_id(categoryObject.getString("branch_id"));

                                                    if (data.getBranch_id().equals(inventoryMatchID)) {
                                                        data.setCategory_id(categoryObject.getString("category_id"));
                                                        data.setCategory_name(categoryObject.getString("category_name"));
                                                        inventoryParentDataList.add(data);

                                                        JSONArray itemArray = categoryObject.getJSONArray("inventory_details");
                                                        // A new list for each matching category, so in the
                                                        // example above A gets its 2 items and B its 3.
                                                        progressdataList = new ArrayList<Progressdata>();
                                                        for (int n = 0; n < itemArray.length(); n++) {
                                                            Progressdata progressdata = new Progressdata();
                                                            JSONObject itemObject = itemArray.getJSONObject(n);
                                                            progressdata.setItem_id(itemObject.getString("item_id"));
                                                            progressdata.setCategory_id(itemObject.getString("category_id"));
                                                            // Keeps only items whose category_id equals the
                                                            // category's own. The others are dropped, but their
                                                            // item_id and category_id keys are read first and
                                                            // must exist.
                                                            if (progressdata.getCategory_id().equals(data.getCategory_id())) {
                                                                progressdata.setItem_name(itemObject.getString("item_name"));
                                                                progressdata.setItem_unit(itemObject.getString("item_unit"));
                                                                progressdata.setAvailable_qty(itemObject.getString("available_qty"));
                                                                progressdata.setTotal_qty(itemObject.getString("total_qty"));
                                                                progressdata.setIs_out_of_stock(itemObject.getString("is_out_of_stock"));
                                                                progressdataList.add(progressdata);
                                                            }

                                                            // Called once per item, always with the same list,
                                                            // so the result equals a single call after the loop;
                                                            // an empty inventory_details never calls it at all.
                                                            data.setProgressdataArrayList(progressdataList);
                                                        }
                                                    }

                                                }

                                                // Errors from adapter setup are caught here, so the
                                                // loading spinner below is still hidden.
                                                try {
                                                    spinnerData.setInventoryParentDataArrayList(inventoryParentDataList);

                                                    adapter = new InventoryParentAdapter(spinnerData);

                                                    LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
                                                    parentRecyclerView.setLayoutManager(mLayoutManager1);
                                                    parentRecyclerView.setAdapter(adapter);
                                                    adapter.notifyDataSetChanged();
                                                    parentRecyclerView.scrollToPosition(50);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                            }

                                            // Runs for any parsed status, success or not, but is
                                            // skipped when a JSONException is thrown above.
                                            spin_kitInventory.setVisibility(View.GONE);

                                        } catch(JSONException e) {
                                            e.printStackTrace();
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    MealMinionApp app = (MealMinionApp) getActivity().getApplication();
                                    mSocket = app.getSocket();
                                    // onNewMessage2 handles the next reply only, so uncached
                                    // selections do not pile listeners up.
                                    mSocket.once("get_sales_overview", onNewMessage2);
                                    // The one-shot listener is added before the request goes out,
                                    // so a handler is already in place when the reply arrives.
                                    getOverViewData();

                                    // Stays visible until onNewMessage2 has handled the reply.
                                    spin_kitInventory.setVisibility(View.VISIBLE);
                                }

                                // Cleared after every selection, so only the first selection after
                                // a tab tap can use the cached reply; later selections always send
                                // a new request.
                                MealMinionApp.onTabTapped = false;
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }

                        });

                    }

                    // One-shot handler for the reply that getOverViewData requested. It caches the
                    // reply, then rebuilds both lists the same way the cached path does.
                    private Emitter.Listener onNewMessage2 = new Emitter.Listener() {
                        @Override
                        public void call(final Object... args2) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The reply is the event's first argument. Storing it in
                                        // OverViewFragment.data lets the next selection after a
                                        // tab tap reuse it, and
                                        // DashBoardFragment.dashBoardApiVlaue gets the same
                                        // string.
                                        OverViewFragment.data = args2[0].toString();
                                        DashBoardFragment.dashBoardApiVlaue = OverViewFragment.data;
                                        Gson gson = new Gson();
                                        SpinnerData spinnerData = gson.fromJson(OverViewFragment.data, SpinnerData.class);

                                        Log.e("Json Response", OverViewFragment.data);
                                        try {

                                            JSONObject replyObject = new JSONObject(OverViewFragment.data);
                                            String message = replyObject.optString("status");
                                            if (message.equals("success")) {
                                                JSONArray categoryArray = replyObject.getJSONArray("inventory_categories");
                                                // As in the cached path, all three lists are reset
                                                // lists, so a fresh reply fully rebuilds both views.
                                                outerClassArrayList = new ArrayList<>();
                                                inventoryParentDataList = new ArrayList<InventoryParentData>();
                                                progressdataList = new ArrayList<>();
                                                // The same two passes as the cached path, with the
                                                // same sharing: every matching OuterClass points to
                                                // one combined item list.
                                                for (int j = 0; j < categoryArray.length(); j++) {

                                                    OuterClass data = new OuterClass();
                                                    JSONObject categoryObject = categoryArray.getJSONObject(j);

                                                    data.setCategory_name(categoryObject.getString("category_name"));
                                                    data.setBranch_id(categoryObject.getString("branch_id"));

                                                    if (data.getBranch_id().equals(inventoryMatchID)) {
                                                        outerClassArrayList.add(data);
                                                        JSONArray itemArray = categoryObject.getJSONArray("inventory_details");
                                                        for (int k = 0; k < itemArray.length(); k++) {
                                                            Progressdata progressdata = new Progressdata();
                                                            JSONObject itemObject = itemArray.getJSONObject(k);
                                                            progressdata.setItem_id(itemObject.getString("item_id"));
                                                            progressdata.setCategory_id(itemObject.getString("category_id"));
                                                            progressdata.setItem_name(itemObject.getString("item_name"));
                                                            progressdata.setItem_unit(itemObject.getString("item_unit"));
                                                            progressdata.setAvailable_qty(itemObject.getString("available_qty"));
                                                            progressdata.setTotal_qty(itemObject.getString("total_qty"));
                                                            progressdata.setIs_out_of_stock(itemObject.getString("is_out_of_stock"));
                                                            progressdataList.add(progressdata);
                                                        }

                                                        data.setProgressdataArrayList(progressdataList);

                                                    }

                                                }

                                                spinnerData.setOuterClassArrayList(outerClassArrayList);

                                                outerAdapter = new OuterAdapter(spinnerData);
                                                RecyclerViewProgress.setAdapter(outerAdapter);
                                                RecyclerViewProgress.setLayoutManager(new LinearLayoutManager(getActivity()));


                                                for (int m = 0; m < categoryArray.length(); m++) {
                                                    InventoryParentData data = new InventoryParentData();
                                                    JSONObject categoryObject = categoryArray.getJSONObject(m);
                                                    data.setBranch_id(categoryObject.getString("branch_id"));

                                                    if (data.getBranch_id().equals(inventoryMatchID)) {
                                                        data.setCategory_id(categoryObject.getString("category_id"));
                                                        data.setCategory_name(categoryObject.getString("category_name"));
                                                        inventoryParentDataList.add(data);

                                                        JSONArray itemArray = categoryObject.getJSONArray("inventory_details");
                                                        progressdataList = new ArrayList<Progressdata>();
                                                        for (int l = 0; l < itemArray.length(); l++) {
                                                            Progressdata progressdata = new Progressdata();
                                                            JSONObject itemObject = itemArray.getJSONObject(l);
                                                            progressdata.setItem_id(itemObject.getString("item_id"));
                                                            progressdata.setCategory_id(itemObject.getString("category_id"));
                                                            if (progressdata.getCategory_id().equals(data.getCategory_id())) {
                                                                progressdata.setItem_name(itemObject.getString("item_name"));
                                                                progressdata.setItem_unit(itemObject.getString("item_unit"));
                                                                progressdata.setAvailable_qty(itemObject.getString("available_qty"));
                                                                progressdata.setTotal_qty(itemObject.getString("total_qty"));
                                                                progressdata.setIs_out_of_stock(itemObject.getString("is_out_of_stock"));
                                                                progressdataList.add(progressdata);
                                                            }

                                                            data.setProgressdataArrayList(progressdataList);
                                                        }
                                                    }
                                                }
                                                spinnerData.setInventoryParentDataArrayList(inventoryParentDataList);

                                                adapter = new InventoryParentAdapter(spinnerData);
                                                LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
                                                parentRecyclerView.setLayoutManager(mLayoutManager1);
                                                parentRecyclerView.setAdapter(adapter);

                                                adapter.notifyDataSetChanged();
                                                parentRecyclerView.scrollToPosition(50);
                                            }

                                            // As in the cached path, this runs for any parsed
                                            // status but is skipped when a JSONException is
                                            // thrown.
                                            spin_kitInventory.setVisibility(View.GONE);

                                        } catch(JSONException e) {
                                            e.printStackTrace();
                                        }


                                    }
                                });
                            }
                        }
                    };

                    // Builds the get_sales_overview request for the branch in inventoryMatchID and
                    // sends it. Every listener on that event handles the reply, onNewMessage
                    // included, so a reply also refreshes the branch names and the spinner
                    // listener.
                    private void getOverViewData() {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("mm-manager-sales-overview", "ok");
                            obj.put("token", UserHelper.getToken());
                            obj.put("restaurant_id", UserHelper.getRestaurantId());
                            obj.put("staff_id", UserHelper.getStaff_id());
                            obj.put("current_branch_id", inventoryMatchID);

                            // smart_search is NO for a custom tab and YES otherwise.
                            if (OverViewFragment.isCustomTab) {
                                obj.put("smart_search", "NO");
                            } else {
                                obj.put("smart_search", "YES");
                            }

                            // A null filter id is sent as an empty string, so the key is always
                            // present.
                            if (OverViewFragment.filterId == null) {

                                obj.put("filter_tab_id", "");
                            } else {

                                obj.put("filter_tab_id", OverViewFragment.filterId);
                            }
                            // Dates are sent only as a pair; if either one is null, both go out
                            // empty. The time fields are always blank.
                            if (OverViewFragment.calenderClass.getStartDate() != null && OverViewFragment.calenderClass.getEnddate() != null) {
                                obj.put("search_start_date", OverViewFragment.calenderClass.getStartDate());
                                obj.put("search_end_date", OverViewFragment.calenderClass.getEnddate());
                            } else {
                                obj.put("search_start_date", "");
                                obj.put("search_end_date", "");
                            }

                            obj.put("search_start_time", "");
                            obj.put("search_end_time", "");
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        mSocket.emit("get_sales_overview", obj);
                        Log.d("Request Parameters", obj.toString());
                    }

                    private void getInventoryUpdateValue() {

                    }
                });
            }
        }
    };



}
