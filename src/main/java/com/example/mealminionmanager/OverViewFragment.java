/*
 * Shows the sales figures of one restaurant branch, fetched over a Socket.IO connection held by
 * the application. Once the view exists it asks for the branch list on get_all_branches. That
 * reply fills the branch spinner, and each selection sends get_sales_overview with the chosen
 * branch and the current filter. The sales reply is kept as raw text in a static field and split
 * into two lists for that branch: summary rows on top and order/staff rows below, where tapping a
 * row can open an order or staff page. A filter dialog offers preset tabs taken from the same
 * reply, or a custom date and time range stored in a static CalenderClass, and sends the request
 * again. Much of the state lives in static fields, so selections and the last reply carry over
 * between view instances.
 */
package com.example.mealminionmanager;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BottomAdapter.bottomTabClick so that taps on rows of the bottom list come back to
 * onTabClick; onCreateView passes this fragment to bottomAdapter.
 */
public class OverViewFragment extends Fragment implements BottomAdapter.bottomTabClick  {
    //MARK:- Global Variable..

   private ImageView
            notification,
            place;
   /**
    * Holds the branch names from the get_all_branches reply. Its selected position indexes
    * resultList, and each selection sets currentObjID and loads that branch's figures.
    */
   static Spinner
            BranchSpinnerView;

   /**
    * Opens the filter dialog. Its click listener is set on every branch-list reply, not in
    * onCreateView, so the button does nothing until the first reply has arrived.
    */
   private Button
            filterButton;
   /**
    * recyclerViewTop lists the selected branch's branches_data rows through SalesAdapter. Recycler
    * lists its branches_orders rows through bottomAdapter, whose row taps go to onTabClick.
    */
   private RecyclerView
            recyclerViewTop,
            Recycler;
   private ProgressBar
            progressBarOverView;


    /**
     * dayTextView shows the name of the filter in use once a tab is chosen or a custom range is
     * applied. dateTextView is looked up but not written here.
     */
    public static  TextView
           dateTextView,
           dayTextView;
   /**
    * These four belong to the filter dialog and are looked up again each time it opens. The date
    * and time pickers write to them, and the Apply handler refills them from calenderClass.
    */
   @SuppressLint("StaticFieldLeak")
   public static TextView
           displayStartDate,
           displayEndDatetv,
           startTimeTV,
           endTimeTV;
    /**
     * The application's socket. It is read again from MealMinionApp before each sales request is
     * emitted and before the reply listener is added.
     */
    private Socket mSocket;


    /**
     * Replaced by a new SalesAdapter over getBranch_Data after every parsed sales reply or offline
     * re-parse.
     */
    @SuppressLint("StaticFieldLeak")
    public static SalesAdapter adapter;
    /**
     * Built once per view in onCreateView with an empty list. Later replies refill it through
     * setData instead of making a new adapter.
     */
    @SuppressLint("StaticFieldLeak")
    public static BottomAdapter bottomAdapter;


    /**
     * The filter dialog most recently built. Each tap on the filter button creates a new one, and
     * the tab, Apply, Close and cross handlers all dismiss whatever this field holds.
     */
    public static Dialog dialog;
    /**
     * Content view of the latest filter dialog, inflated from calender_layout without a parent and
     * then set as the dialog's content.
     */
    static View dailogView;
    /**
     * Top-list rows for the selected branch only. It is rebuilt from scratch on each reply, so
     * rows of a previously selected branch do not linger.
     */
    private ArrayList<BranchInfromation> getBranch_Data=new ArrayList<>();
    /**
     * Bottom-list rows for the selected branch, rebuilt the same way and handed to bottomAdapter.
     */
    private ArrayList<branchesOrdersClass> branchesOrdersClassArrayList=new ArrayList<>();
    /**
     * data is the raw text of the last get_sales_overview reply, which getOfflineData and the
     * filter dialog parse again. Branchdata is the raw branch-list reply. currentObjID is the
     * selected branch id, sent as current_branch_id and used to filter rows. filterName and
     * filterId come from the last tapped filter tab.
     */
    static String data,Branchdata, currentObjID, Matching_ID, Matching_Name, filterName, filterId ;
    static ArrayAdapter<String> spinnerArrayAdapter;
    /**
     * Branches from the branch-list reply, in the same order as branch_names, so a spinner
     * position picks the matching branch here.
     */
    static List<branches> resultList;
    private ArrayList<branches> goodModelArrayList;
    /**
     * Branch names parallel to resultList. Reset in onCreateView and again for each branch-list
     * reply.
     */
    static ArrayList<String> branch_names=new ArrayList<>();
    /**
     * Filter tabs parsed from the data_filter_tabs array each time the filter dialog opens.
     */
    static ArrayList<CalenderData> calenderDataArrayList=new ArrayList<>();

    private CalenderAdapter calenderAdapter;
    static CalenderData itemSelection=new CalenderData();
    /**
     * Keeps the filter choice across dialog openings: the tab id, the custom start and end dates,
     * and the start and end times. getAllData reads the id and the dates from it, and picking a
     * preset tab blanks the dates and times.
     */
    static CalenderClass calenderClass=new CalenderClass();
    static String smart_saearch;
    /**
     * isCustomTab decides the smart_search value getAllData sends: NO for the Custom tab, YES
     * otherwise. Both flags turn true on the Custom tab and false on any other tab.
     */
    static boolean customBranch=true, isCustomTab=true;
    /**
     * The dialog section holding the custom date and time fields. It is shown when both dates are
     * already stored or when the Custom tab is tapped.
     */
    static ConstraintLayout ManualLayout;

    // Calender Testing
    private ImageView filterImageView;


    /**
     * Picker state, reset to the current date and time whenever a date or time picker opens, so
     * each picker starts at now.
     */
    Calendar calendar;
    DatePickerDialog datePickerDialog;
    int year;
    int  month;
    int dayOfMonth;
    /**
     * Loading indicator. Shown when a sales request is sent, and hidden once a reply or an offline
     * re-parse has filled both lists.
     */
    @SuppressLint("StaticFieldLeak")
    static SpinKitView spin_kit;
     String  endTimeString=null;
    AVLoadingIndicatorView aviIndicator;


    //Mark:- Start View Fragment on Create View.
    public View onCreateView(@NonNull LayoutInflater iflater, ViewGroup group, Bundle bundle) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View v=iflater.inflate(R.layout.fragment_over_view,group,false);
        notification=v.findViewById(R.id.notification);
        place=v.findViewById(R.id.place);

        // bundle is the saved state and is null on a first creation. In that case isCustomTab is
        // cleared, so requests send smart_search YES until the Custom tab is picked. When the view
        // is rebuilt from saved state, the static value carries over.
        if (bundle == null) {
            isCustomTab = false;
        }
        //Calender Testing
        filterButton=v.findViewById(R.id.filterButton);
        filterImageView=v.findViewById(R.id.filterImageView);
        dateTextView=v.findViewById(R.id.dateTextView);
        dayTextView=v.findViewById(R.id.dayTextView);
        aviIndicator=v.findViewById(R.id.aviIndicator);


        //start Recyle View

        recyclerViewTop=v.findViewById(R.id.recyclerViewTop);
        recyclerViewTop.setNestedScrollingEnabled(false);
        Recycler=v.findViewById(R.id.Recycler);
        Recycler.setNestedScrollingEnabled(false);
        BranchSpinnerView = v.findViewById(R.id.BranchSpinnerView);
        // Starts with an empty list, so the bottom list shows nothing until a sales reply is
        // parsed. Passing this fragment makes row taps arrive at onTabClick.
        bottomAdapter = new BottomAdapter(new ArrayList<branchesOrdersClass>(),getActivity(),this);
        Recycler.setAdapter(bottomAdapter);
        Recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        bottomAdapter.notifyDataSetChanged();


        //progress bar
        spin_kit = v.findViewById(R.id.spin_kit);
        Log.e("Socket ","Hello");
        progressBarOverView=v.findViewById(R.id.progressBarOverView);
        // The socket comes from the application object, so it is shared beyond this fragment and
        // outlives this view.
        MealMinionApp app = (MealMinionApp) getActivity().getApplication();
        mSocket = app.getSocket();
        // Registered before the request goes out, so the branch-list reply cannot arrive unheard.
        // onDestroyView takes it off again.
        mSocket.on("get_all_branches", onNewMessage);
        // Sent once the pager has built the other pages as well, so that DashBoardFragment's
        // get_all_branches listener is registered before a fast reply arrives.
        v.post(new Runnable() {
            @Override
            public void run() {
                getOverViewData();
            }
        });
        // Cleared here; the branch-list handler builds the list the spinner actually uses.
        branch_names=new ArrayList<String>();
        return v;
    }

    // The app's socket outlives this view, so the listener onCreateView added goes with it.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSocket.off("get_all_branches", onNewMessage);
    }
   /**
    * Handles the get_all_branches reply by filling the spinner. The selection listener and
    * filter-button listener it sets up then drive every sales request and the dialog. The work is
    * moved to the UI thread because it touches views.
    */
   @SuppressLint("HandlerLeak")
    private Emitter.Listener onNewMessage =  new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            // A reply that arrives after the fragment is detached from its activity is dropped.
            if (getActivity() != null)
                getActivity().runOnUiThread(new Runnable() {

                    // Listener for get_sales_overview replies. It is a field of this Runnable, so
                    // each branch-list reply makes a new one. The off-then-on pairs below keep
                    // this instance registered only once, however many times a branch or filter is
                    // chosen.
                    private Emitter.Listener onNewMessage2=new Emitter.Listener(){

                        @Override
                        public void call(final Object... args) {
                            if (getActivity() != null)
                                getActivity().runOnUiThread(new Runnable() {

                               @Override
                               public void run() {
                                   // Kept in the static field so that a later offline re-parse and
                                   // the filter dialog's tab list use this same reply.
                                   data = args[0].toString();
                                   Log.e("get_sales_overview",data);
                                   Gson gson = new Gson();
                                   SpinnerData spinnerData = gson.fromJson(data,SpinnerData.class);
                                       JSONObject object = null;
                                   try {
                                       object = new JSONObject(data);
                                       // Only a success reply replaces the held arrays. Any other
                                       // status, or unparsable text, leaves the previous arrays in
                                       // place. Before the first success these are empty, so both
                                       // lists then come out empty.
                                       if (object.optString("status").equals("success")) {
                                           jsonArray2[0] = object.getJSONArray("branches_data");
                                           jsonArray3[0] = object.getJSONArray("branches_orders");

                                       } else {
                                           Log.d("mealminion", "else entereed");
                                       }
                                   } catch (JSONException e) {
                                       e.printStackTrace();

                                   }
                                   JSONArray jsonArrayGetData = jsonArray2[0];
                                   JSONArray jsonArrayGetData2 = jsonArray3[0];

                                   try {
                                       // A new list per reply, so rows from an earlier reply or
                                       // branch are dropped.
                                       getBranch_Data = new ArrayList<>();
                                       for (int i = 0; i < jsonArrayGetData.length(); i++) {
                                           JSONObject jsonObjectTwo = jsonArrayGetData.getJSONObject(i);
                                           BranchInfromation BranchModel = new BranchInfromation();
                                           BranchModel.setBranch_id(jsonObjectTwo.optString("branch_id"));
                                           // Rows of other branches are skipped. For example, with
                                           // currentObjID "7" and rows for branches 7, 3 and 7,
                                           // the top list gets two rows.
                                           if(BranchModel.getBranch_id().equals(currentObjID))
                                           {
                                               // Shown as soon as a matching row is found. This
                                               // path never hides the list, unlike getOfflineData.
                                               recyclerViewTop.setVisibility(View.VISIBLE);
                                               BranchModel.setTab_key(jsonObjectTwo.optString("tab_key"));
                                               BranchModel.setTab_value(jsonObjectTwo.optString("tab_value"));
                                               BranchModel.setPrice_unit(jsonObjectTwo.optString("price_unit"));
                                               getBranch_Data.add(BranchModel);
                                           }

                                       }
                                       LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity());
                                       recyclerViewTop.setLayoutManager(verticalLayoutManager);
                                       // A fresh adapter is set rather than the old one updated,
                                       // so the list shows exactly getBranch_Data.
                                       adapter = new SalesAdapter(getBranch_Data);
                                       recyclerViewTop.setAdapter(adapter);
                                       adapter.notifyDataSetChanged();
                                       //Second Recyle View
                                       branchesOrdersClassArrayList = new ArrayList<>();
                                       for (int j = 0; j < jsonArrayGetData2.length(); j++) {
                                           JSONObject jsonObjectTwo = jsonArrayGetData2.getJSONObject(j);
                                           branchesOrdersClass branchesOrdersModel = new branchesOrdersClass();
                                           // getString throws when a row has no branch_id, which
                                           // jumps to the catch below. The bottom list then keeps
                                           // its earlier rows and the loading indicator stays
                                           // visible.
                                           branchesOrdersModel.setBranch_id(jsonObjectTwo.getString("branch_id"));
                                           if(branchesOrdersModel.getBranch_id().equals(currentObjID)){
                                               branchesOrdersModel.setTab_key2(jsonObjectTwo.optString("tab_key2"));
                                               branchesOrdersModel.setTab_value2(jsonObjectTwo.optString("tab_value2"));
                                               branchesOrdersClassArrayList.add(branchesOrdersModel);
                                           }

                                       }
                                       // The long-lived adapter is refilled and reattached with a
                                       // new layout manager before the change is announced.
                                       bottomAdapter.setData(branchesOrdersClassArrayList);
                                       Recycler.setAdapter(bottomAdapter);
                                       Recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                       bottomAdapter.notifyDataSetChanged();
                                       // Hidden only after both lists are filled; a JSONException
                                       // in either loop skips this line.
                                       spin_kit.setVisibility(View.GONE);

                                   }catch (JSONException e)
                                   {
                                       e.printStackTrace();
                                   }

                               }
                           });
                            else
                                // The listener of a page that is gone takes itself off the
                                // app's socket.
                                mSocket.off("get_sales_overview", this);
                        }

                    };
                    // One-slot holders shared by onNewMessage2 and getOfflineData. A parse that
                    // meets a non-success reply therefore falls back to the arrays of the last
                    // successful one.
                    final JSONArray[] jsonArray2 = {new JSONArray()};
                    final JSONArray[] jsonArray3 = {new JSONArray()};
                    @Override
                    public void run() {
                        // The cast needs the branch-list payload to arrive as a string. Gson then
                        // maps it onto SpinnerData, whose list becomes resultList.
                        Branchdata = (String) args[0];
                        Gson gson = new Gson();
                        Log.e("Constraints",Branchdata+" "+"onNewMessage");
                        SpinnerData spinnerData = gson.fromJson(Branchdata,SpinnerData.class);
                        resultList = spinnerData.getList();
                        // Names are added in resultList order, so spinner position i and
                        // resultList.get(i) always refer to the same branch.
                        branch_names=new ArrayList<String>();
                        for (int i=0; i<resultList.size();i++)
                        {
                            branch_names.add(resultList.get(i).getBranch_name().toString());
                        }

// Creating adapter for spinner
                        spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(),R.layout.city_spinner,branch_names);
                        // city_spinner draws the closed spinner and country_spinner draws each
                        // drop-down row.
                        spinnerArrayAdapter.setDropDownViewResource(R.layout.country_spinner);
                        BranchSpinnerView.setAdapter(spinnerArrayAdapter);
                        // A Spinner reports its first item once the adapter is set and laid out,
                        // so the first branch loads without a tap. Each later pick reloads the
                        // data for the new branch.
                        BranchSpinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {

                                // currentObjID is what getAllData sends and what both parsers
                                // filter by. Matching_ID and Matching_Name are set here but not
                                // read in this class.
                                currentObjID=resultList.get(i).getBranch_id();
                                Matching_ID=resultList.get(i).getBranch_id();
                                Matching_Name=resultList.get(i).getBranch_name();
                                // When MealMinionApp.onTabTapped is set, this selection re-parses
                                // the stored reply instead of asking the server. The flag is
                                // cleared afterward on either path, so only one selection after it
                                // is set is served offline.
                                if(MealMinionApp.onTabTapped){
                                    getOfflineData();
                                }else{
                                    MealMinionApp app = (MealMinionApp) getActivity().getApplication();
                                    mSocket = app.getSocket();
                                    // Removed before being added, so repeated selections leave one
                                    // registration of this listener instead of stacking duplicates
                                    // that would each redraw the lists.
                                    mSocket.off("get_sales_overview", onNewMessage2);
                                    mSocket.on("get_sales_overview", onNewMessage2);

                                    // The indicator shown next is hidden again by onNewMessage2 or
                                    // getOfflineData.
                                    getAllData();
                                    spin_kit.setVisibility(View.VISIBLE);
                                }
                                MealMinionApp.onTabTapped=false;


                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        // Set on every branch-list reply, replacing the previous listener, so the
                        // dialog's callbacks use the newest onNewMessage2.
                        filterButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A new dialog and view for each tap, so the widgets start fresh
                                // and only the values in calenderClass and the static fields carry
                                // over from an earlier opening.
                                dialog = new Dialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dailogView = LayoutInflater.from(getContext()).inflate(R.layout.calender_layout, null);
                                dialog.setContentView(dailogView);
                                Window window = dialog.getWindow();
                                // Full width, height fitted to the content, centred on screen.
                                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                window.setGravity(Gravity.CENTER);

                                // Calender TimePicker
                                final TimePickerDialog[] timePickerDialog = new TimePickerDialog[1];
                                // One-element arrays, because the picker listeners below are inner
                                // classes that may only use effectively final locals yet must
                                // store new values.
                                final int[] currentHour = new int[1];
                                final int[] currentMinute = new int[1];
                                TextView ManualTv = dailogView.findViewById(R.id.ManualTv);
                                TextView startDateTv = dailogView.findViewById(R.id.startDateTv);
                                displayStartDate = dailogView.findViewById(R.id.displayStartDate);
                                TextView endDateTv = dailogView.findViewById(R.id.endDateTv);
                                displayEndDatetv = dailogView.findViewById(R.id.displayEndDatetv);
                                RecyclerView dateSelectRv = dailogView.findViewById(R.id.dateSelectRv);
                                ManualLayout = dailogView.findViewById(R.id.ManualLayout);
                                ConstraintLayout OptionalLayout = dailogView.findViewById(R.id.OptionalLayout);
                                ConstraintLayout searchLayout = dailogView.findViewById(R.id.searchLayout);
                                ImageView crossButton = dailogView.findViewById(R.id.crossOverViewDailog);
                                Button applyButton = dailogView.findViewById(R.id.applyButton);
                                Button closeButton = dailogView.findViewById(R.id.closeButton);

                                // start Manual Data Setting
                                startTimeTV = dailogView.findViewById(R.id.startTimeTV);
                                endTimeTV = dailogView.findViewById(R.id.endTimeTv);


                                // Refilled from calenderClass so that a range picked in an earlier
                                // opening shows again; after a preset tab these values are blank.
                                displayStartDate.setText(calenderClass.getStartDate());
                                displayEndDatetv.setText(calenderClass.getEnddate());
                                startTimeTV.setText(calenderClass.getStartTime());
                                endTimeTV.setText(calenderClass.getEndTime());

                                // The custom section is shown up front only when both dates are
                                // stored. Otherwise it waits for the Custom tab to be tapped.
                                if (!displayStartDate.getText().toString().isEmpty()
                                        && !displayEndDatetv.getText().toString().isEmpty()) {
                                    ManualLayout.setVisibility(View.VISIBLE);
                                    searchLayout.setVisibility(View.VISIBLE);
                                }

                                // Tabs come from the last sales reply in data. If that text cannot
                                // be parsed, the exception is caught and printed, leaving the tab
                                // row empty while the dates, times and buttons still work.
                                try {
                                    JSONObject object = new JSONObject(data);
                                    // A non-success reply also leaves the tab row empty.
                                    if (object.optString("status").equals("success")) {
                                        JSONArray jsonArray4 = object.getJSONArray("data_filter_tabs");
                                        calenderDataArrayList = new ArrayList<>();
                                        for (int j = 0; j < jsonArray4.length(); j++) {
                                            CalenderData calenderData = new CalenderData();
                                            JSONObject jsonObjectTwo = jsonArray4.getJSONObject(j);
                                            calenderData.setFilter_tab_id(jsonObjectTwo.getString("filter_tab_id"));
                                            calenderData.setFilter_tab_name(jsonObjectTwo.getString("filter_tab_name"));
                                            calenderDataArrayList.add(calenderData);

                                        }
                                        // One span laid out horizontally gives a single row of
                                        // tabs that scrolls sideways.
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false);
                                        dateSelectRv.setLayoutManager(gridLayoutManager);
                                        calenderAdapter = new CalenderAdapter(calenderDataArrayList, getContext(), new CalenderAdapter.OnDateClick() {
                                            @Override
                                            public void onItemClick(CalenderData item, int pos) {

                                                // The tab id is stored at once, so both an immediate
                                                // preset request and a later Apply send it.
                                                filterId = item.getFilter_tab_id();
                                                calenderClass.setFilter_id(filterId);
                                                filterName = item.filter_tab_name;
                                                // The Custom tab is matched by its displayed name
                                                // and only opens the manual section; its request
                                                // waits for Apply. Any other tab requests data at
                                                // once and closes the dialog.
                                                if (item.getFilter_tab_name().equals("Custom")) {

                                                    item.setSelected(true);
                                                    isCustomTab = true;
                                                    customBranch = true;

                                                    ManualLayout.setVisibility(View.VISIBLE);
                                                    searchLayout.setVisibility(View.VISIBLE);
                                                    filterId = item.getFilter_tab_id();
                                                } else {
                                                    // Clearing both flags makes getAllData send
                                                    // smart_search YES for this preset.
                                                    isCustomTab = false;
                                                    customBranch = false;
                                                    ManualLayout.setVisibility(View.INVISIBLE);
                                                    OptionalLayout.setVisibility(View.INVISIBLE);
                                                    searchLayout.setVisibility(View.INVISIBLE);

                                                    item.setSelected(true);

                                                    MealMinionApp app2 = (MealMinionApp) getActivity().getApplication();
                                                    mSocket = app2.getSocket();
                                                    getAllData();

                                                    mSocket.off("get_sales_overview", onNewMessage2);
                                                    mSocket.on("get_sales_overview", onNewMessage2);
                                                    dialog.dismiss();
                                                    spin_kit.setVisibility(View.VISIBLE);
                                                    dayTextView.setText(filterName);
                                                    // The stored range and times are blanked after the
                                                    // request. The next opening therefore shows empty
                                                    // fields and does not open the custom section up
                                                    // front.
                                                    calenderClass.setStartDate("");
                                                    calenderClass.setEnddate("");
                                                    calenderClass.setStartTime("");
                                                    calenderClass.setEndTime("");

                                                }
                                            }
                                        });
                                        dateSelectRv.setAdapter(calenderAdapter);
                                        calenderAdapter.notifyDataSetChanged();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The cross and Close buttons only dismiss. Nothing picked in this
                                // opening is undone, since the pickers write to calenderClass as
                                // soon as a value is chosen.
                                crossButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                displayStartDate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The picker opens on today's date, read fresh at each
                                        // tap.
                                        calendar = Calendar.getInstance();
                                        year = calendar.get(Calendar.YEAR);
                                        month = calendar.get(Calendar.MONTH);
                                        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                                        datePickerDialog = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
                                            @SuppressLint("SetTextI18n")
                                            @Override
                                            public void onDateSet(DatePicker datePicker, int mYear, int mMonth, int mDayOfMonth) {
                                                // Picker months count from 0, hence the +1: day 5 of
                                                // month index 2 becomes "5/3/" followed by the year,
                                                // with no zero padding. The same text goes to the
                                                // field and to calenderClass, which getAllData
                                                // sends.
                                                displayStartDate.setText((mDayOfMonth) + "/" + (mMonth+1) + "/" + mYear);
                                                calenderClass.setStartDate((mDayOfMonth) + "/" + (mMonth+1) + "/" + mYear);
                                            }
                                        }, year, month, dayOfMonth);
                                        // Dates after today cannot be picked.
                                        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                                        datePickerDialog.show();
                                    }
                                });
                                // When an end date is already stored, the optional section is
                                // shown straight away.
                                if (!displayEndDatetv.getText().toString().isEmpty()) {
                                    OptionalLayout.setVisibility(View.VISIBLE);
                                }
                                displayEndDatetv.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View view) {
                                      // An end date can be picked only once a start date is shown;
                                      // otherwise a toast asks for the start date first.
                                      if (displayStartDate.getText().toString().isEmpty())
                                      {
                                          Toast.makeText(getActivity(), "Please Select Start Date", Toast.LENGTH_SHORT).show();
                                      }
                                      else
                                      {
                                          calendar = Calendar.getInstance();
                                          year = calendar.get(Calendar.YEAR);
                                          month = calendar.get(Calendar.MONTH);
                                          dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                                          datePickerDialog = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
                                              @SuppressLint("SetTextI18n")
                                              @Override
                                              public void onDateSet(DatePicker datePicker, int mYear, int mMonth, int mDayOfMonth) {
                                                  // Formatted the same way as the start date; the
                                                  // optional section is then revealed.
                                                  displayEndDatetv.setText((mDayOfMonth) + "/" + (mMonth+1) + "/" + mYear);
                                                  calenderClass.setEnddate((mDayOfMonth) + "/" + (mMonth+1) + "/" + mYear);
                                                  OptionalLayout.setVisibility(View.VISIBLE);
                                              }
                                          }, year, month, dayOfMonth);
                                          // Capped at today, like the start date.
                                          datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                                          datePickerDialog.show();
                                      }
                                    }
                                });

                                startTimeTV.setOnClickListener(new View.OnClickListener() {
                                    @RequiresApi(api = Build.VERSION_CODES.N)
                                    @SuppressLint({"SetTextI18n", "NewApi"})
                                    @Override
                                    public void onClick(View view) {

                                        //Mark:- Pm Coded.
                                        calendar = Calendar.getInstance();
                                        currentHour[0] = calendar.get(Calendar.HOUR_OF_DAY);
                                        currentMinute[0] = calendar.get(Calendar.MINUTE);
                                        // false selects the 12-hour picker. timeLabel turns the
                                        // chosen time into text, which is stored in calenderClass
                                        // as well as shown in the field.
                                        timePickerDialog[0] = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                                                startTimeTV.setText(timeLabel(i, i1));
                                                calenderClass.setStartTime(timeLabel(i, i1));
                                            }
                                        }, currentHour[0], currentMinute[0], false);
                                        timePickerDialog[0].show();
                                    }
                                });
                                endTimeTV.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // An end time needs a start time first, checked from the
                                        // field's text.
                                        if (startTimeTV.getText().toString().isEmpty())
                                        {
                                            Toast.makeText(getActivity(), "Please Select Start Time", Toast.LENGTH_SHORT).show();
                                        }else
                                        {
                                            calendar = Calendar.getInstance();
                                            currentHour[0] = calendar.get(Calendar.HOUR_OF_DAY);
                                            currentMinute[0] = calendar.get(Calendar.MINUTE);
                                            // Same picker setup as the start time, writing the end
                                            // time instead.
                                            timePickerDialog[0] = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                                                @Override
                                                public void onTimeSet(TimePicker timePicker, int i, int i1) {
                                                    endTimeTV.setText(timeLabel(i, i1));
                                                    calenderClass.setEndTime(timeLabel(i, i1));
                                                }
                                            }, currentHour[0], currentMinute[0], false);
                                            timePickerDialog[0].show();
                                        }
                                    }
                                });

                                // Apply needs both dates; the times are optional. It sends the
                                // request, re-adds the reply listener, closes the dialog and shows
                                // filterName on the page.
                                applyButton.setOnClickListener(new View.OnClickListener() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void onClick(View view) {

                                        if (displayStartDate.getText().toString().isEmpty()) {
                                            Toast.makeText(getActivity(), "Please Provide Start Date", Toast.LENGTH_SHORT).show();
                                        } else if (displayEndDatetv.getText().toString().isEmpty()) {
                                            Toast.makeText(getActivity(), "Please Provide End Date", Toast.LENGTH_SHORT).show();

                                        } else {
                                            MealMinionApp app = (MealMinionApp) getActivity().getApplication();
                                            mSocket = app.getSocket();
                                            getAllData();
                                            mSocket.off("get_sales_overview", onNewMessage2);
                                            mSocket.on("get_sales_overview", onNewMessage2);

                                            dialog.dismiss();
                                            // The fields are reset from calenderClass, which
                                            // already holds every picked value, so the widgets and
                                            // the stored state agree.
                                            displayStartDate.setText(calenderClass.getStartDate());
                                            displayEndDatetv.setText(calenderClass.getEnddate());
                                            startTimeTV.setText(calenderClass.getStartTime());
                                            endTimeTV.setText(calenderClass.getEndTime());
                                            spin_kit.setVisibility(View.VISIBLE);
                                            //set here calender data.
                                            calenderClass.setFilter_id(filterId);
                                            System.out.println("Tab iD :" + calenderClass.getFilter_id());
                                            // filterId and filterName come from the last tapped
                                            // tab, possibly in an earlier opening, and are null
                                            // before any tab has been tapped.
                                            dayTextView.setText(filterName);
                                            dialog.dismiss();
                                        }

                                    }
                                });
                                closeButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                // Shown only after all its listeners are in place.
                                dialog.show();


                            }

                        });
                    }

                    // Rebuilds both lists for currentObjID from the stored reply text without a
                    // network call; it runs when a selection follows MealMinionApp.onTabTapped. It
                    // matches the live handler, except that the top list is hidden while no
                    // matching row has been seen. Each list is also built locally before the field
                    // is replaced.
                    private void getOfflineData() {
                        // Any exception not caught inside is caught here, leaving the lists and
                        // the indicator as they were.
                        try {
                            Gson gson = new Gson();
                            SpinnerData spinnerData = gson.fromJson(data,SpinnerData.class);
                            JSONObject object = null;
                            try {
                                object = new JSONObject(data);
                                if (object.optString("status").equals("success")) {
                                    jsonArray2[0] = object.getJSONArray("branches_data");
                                    jsonArray3[0] = object.getJSONArray("branches_orders");

                                } else {
                                    Log.d("mealminion", "else entereed");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                            JSONArray jsonArrayGetData = jsonArray2[0];
                            JSONArray jsonArrayGetData2 = jsonArray3[0];

                            try {
                                ArrayList<BranchInfromation> branchInfromations = new ArrayList<>();
                                for (int i = 0; i < jsonArrayGetData.length(); i++) {
                                    JSONObject jsonObjectTwo = jsonArrayGetData.getJSONObject(i);
                                    BranchInfromation BranchModel = new BranchInfromation();
                                    BranchModel.setBranch_id(jsonObjectTwo.optString("branch_id"));
                                    // A non-matching row hides the top list only while no row
                                    // of the branch has been seen.
                                    if(BranchModel.getBranch_id().equals(currentObjID))
                                    {
                                        recyclerViewTop.setVisibility(View.VISIBLE);
                                        BranchModel.setTab_key(jsonObjectTwo.optString("tab_key"));
                                        BranchModel.setTab_value(jsonObjectTwo.optString("tab_value"));
                                        BranchModel.setPrice_unit(jsonObjectTwo.optString("price_unit"));
                                        branchInfromations.add(BranchModel);
                                    }else if(branchInfromations.isEmpty()){
                                        // For example, with branch 7 selected and rows for
                                        // branches 3 then 7, row 3 hides the list and row 7 shows
                                        // it again. With rows 7 then 3, the list stays shown.
                                        recyclerViewTop.setVisibility(View.INVISIBLE);
                                    }
                                }
                                // Assigned only after the loop, so the field never holds a
                                // half-built list.
                                getBranch_Data=branchInfromations;

                                LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity());
                                recyclerViewTop.setLayoutManager(verticalLayoutManager);
                                adapter = new SalesAdapter(getBranch_Data);
                                recyclerViewTop.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                //Second Recyle View
                                ArrayList<branchesOrdersClass> branchesOrdersClassList = new ArrayList<>();
                                for (int j = 0; j < jsonArrayGetData2.length(); j++) {
                                    JSONObject jsonObjectTwo = jsonArrayGetData2.getJSONObject(j);
                                    branchesOrdersClass branchesOrdersModel = new branchesOrdersClass();
                                    branchesOrdersModel.setBranch_id(jsonObjectTwo.getString("branch_id"));
                                    if(branchesOrdersModel.getBranch_id().equals(currentObjID)){
                                        branchesOrdersModel.setTab_key2(jsonObjectTwo.optString("tab_key2"));
                                        branchesOrdersModel.setTab_value2(jsonObjectTwo.optString("tab_value2"));
                                        branchesOrdersClassList.add(branchesOrdersModel);
                                    }
                                }
                                branchesOrdersClassArrayList = branchesOrdersClassList;
                                bottomAdapter.setData(branchesOrdersClassArrayList);
                                Recycler.setAdapter(bottomAdapter);
                                Recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                bottomAdapter.notifyDataSetChanged();
                                // Hidden once both lists are rebuilt, as in the live handler.
                                spin_kit.setVisibility(View.GONE);
                            }catch (JSONException e)
                            {
                                e.printStackTrace();
                            }

                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    // Builds and emits one get_sales_overview request from the selected branch and
                    // the filter state. The reply goes to the registered onNewMessage2.
                    private void getAllData() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("mm-manager-sales-overview", "ok");
                            object.put("token", UserHelper.getToken());
                            object.put("restaurant_id", UserHelper.getRestaurantId());
                            object.put("staff_id",  UserHelper.getStaff_id());
                            object.put("current_branch_id", currentObjID);
                            // isCustomTab true (the Custom tab) sends NO. Any other state sends
                            // YES, including the default after a first creation.
                            if(isCustomTab)
                            {
                                object.put("smart_search", "NO");
                            }else{
                                object.put("smart_search", "YES");
                            }
                            // Before any tab is tapped, filterId is null and an empty id is sent.
                            // Afterwards the id comes from calenderClass, which holds the same
                            // tapped value.
                            if(filterId == null){
                                object.put("filter_tab_id", "");
                            }else{
                                object.put("filter_tab_id",calenderClass.getFilter_id());
                            }
                            // Dates go out only when both are set; if either is null, both are
                            // sent empty. After a preset tab they are blank strings and pass
                            // through as such.
                            if(calenderClass.getStartDate() == null || calenderClass.getEnddate()==null){
                                object.put("search_start_date", "");
                                object.put("search_end_date", "");
                            }else{
                                object.put("search_start_date",calenderClass.getStartDate());
                                object.put("search_end_date", calenderClass.getEnddate());
                            }
                            object.put("search_start_time", "");
                            object.put("search_end_time", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Emitted even if building the object threw, in which case the request
                        // carries only the fields put before the exception.
                        mSocket.emit("get_sales_overview", object);
                        Log.d("Request Parameters", object.toString());

                    }

                });

        }
    };


    // A picked time as it is shown and stored: a 12-hour clock with two-digit minutes, so hour
    // 15, minute 5 gives "3:05 PM", hour 0 "12:05 AM" and hour 12 "12:05 PM".
    static String timeLabel(int hourOfDay, int minute) {
        if (hourOfDay >= 12)
            return (hourOfDay == 12 ? 12 : hourOfDay - 12) + ":" + String.format("%02d", minute) + " PM";
        return (hourOfDay == 0 ? 12 : hourOfDay) + ":" + String.format("%02d", minute) + " AM";
    }

    //MARK:- Data Fetching From API.
    private void getOverViewData() {

        // Asks for the restaurant's branch list. The answer arrives on get_all_branches at
        // onNewMessage, which onCreateView registers before this runs.
        JSONObject object = new JSONObject();
        try {
            object.put("mm-manager-get-all-branches", "ok");
            object.put("token", UserHelper.getToken());
            object.put("restaurant_id", UserHelper.getRestaurantId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("get_all_branches", object);
        Log.d("Request Parameters", object.toString());
    }

    /**
     * Called by bottomAdapter for a tapped row. A value of "0" does nothing; otherwise "Total
     * Orders" opens OrderFragment and "Total Staff" opens StaffFragment, and any other key is
     * ignored.
     */
    @Override
    public void onTabClick(branchesOrdersClass branchesOrdersClass, int pos) {
        if(!branchesOrdersClass.getTab_value2().equals("0")){
            // Replaces whatever is in the activity's frameLayout and adds the step to the back
            // stack, so Back returns to this overview.
            if(branchesOrdersClass.getTab_key2().equals("Total Orders")){
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frameLayout,new OrderFragment())
                        .addToBackStack(null)
                        .commit();
            }else if (branchesOrdersClass.getTab_key2().equals("Total Staff")) {
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frameLayout, new StaffFragment())
                        .addToBackStack(null)
                        .commit();

            }
        }
    }
}
