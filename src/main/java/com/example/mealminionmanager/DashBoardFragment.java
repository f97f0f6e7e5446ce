/*
 * Shows a sales dashboard: a monthly line chart, a branch spinner, a list of sales sections and a
 * dialog for choosing a custom date and time range. When the view is built, placeholder data is
 * drawn and a listener for "get_all_branches" is added to the app-wide socket. When that event
 * arrives, the listener reads the branch list from OverViewFragment.Branchdata and sets up the
 * spinner and the filter button. Picking a branch either rebuilds the screen from the cached
 * OverViewFragment.data, when MealMinionApp.onTabTapped is set, or emits "get_sales_overview" and
 * parses the reply in a nested listener. Static fields here and in OverViewFragment carry the
 * chosen branch, dates and raw responses between the dialog, the request builders and the parsers.
 */
package com.example.mealminionmanager;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoardFragment extends Fragment {


    /**
     * Taken from MealMinionApp in onCreateView and fetched again before each request; listeners
     * are added to and removed from this shared socket, which outlives the view.
     */
    private Socket mSocket;
    static String dashBoardData;
    /**
     * Branch names rebuilt each time the branch event arrives, in the order of
     * OverViewFragment.resultList, so index i here and index i there describe the same branch.
     */
    static ArrayList<String> dashBoardString = new ArrayList<>();
    /**
     * The position reported by this spinner's selection callback is used directly as an index into
     * OverViewFragment.resultList, so its items must follow that list's order.
     */
    static Spinner spinnerDashboard;
    /**
     * tv3 and tv5 are only written inside the date pickers' callbacks, and only after a null
     * check.
     */
    private TextView tv1,tv3,tv5;
    /**
     * Static references to views of the filter dialog; they are reassigned each time the dialog
     * opens, so they always point at the most recently inflated dialog.
     */
    public static TextView displaysmallDateTV,displaysmallEndDatetv;
    public static TextView startTimeDashBoardTV;
    public static TextView endTimeDashBoardTv;
    /**
     * dashBoardApiVlaue keeps the last raw get_sales_overview reply; dashBoardID is the branch
     * picked in the spinner, sent as current_branch_id and used to filter rows when responses are
     * parsed.
     */
    public static String dashBoardApiVlaue, dashBoardID;
    /**
     * Supplies dates only to getCustomData; the dialog and getAllData use
     * OverViewFragment.calenderClass instead.
     */
    static DashBoardCalenderClass dashBoardCalenderClass= new DashBoardCalenderClass();

    /**
     * Replaced each time a date field in the filter dialog is tapped.
     */
    DatePickerDialog datePickerDialog;
    private TextView MonthDateTv;
    private Button dashBoatrdFilterButton;
    private ConstraintLayout graphLayout;
    /**
     * Set to true when the dialog's Apply button passes validation.
     */
    public static boolean isDoneclick=false;

    private ImageView dashBoardImageView;

    //For The Calender
   Calendar calendar;
    DatePicker datePicker;
    /**
     * Filled with today's date each time a date picker opens, then used as the picker's starting
     * value and its latest allowed date.
     */
    int month,year, dayOfMonth;

    /**
     * Month labels for the chart; the axis formatter looks up label x.get(i) for a point whose x
     * value is i, so labels and point x values must be built together.
     */
    private ArrayList<String> x= new ArrayList<>();

    //For Graph
    static SpinKitView spin_kitdashBoard;
    private LineChart chart;
    /**
     * Set to an empty list at the end of onCreateView.
     */
    private ArrayList<Entry> y;
    boolean isBranchFound;


    /**
     * Last month_name read from a response. onCreateView declares a local array with the same
     * name, which hides this field there.
     */
    String months;
    /**
     * Last month_value read, as a float.
     */
    static float value;

    //For recycler View
    private RecyclerView RecyclerViewSales;
    private RecyclerAdapter recyclerAdapter;
    private ZeroAdapter zeroAdapter;
    private YearAdapter yearAdapter;
    private YearBestAdapter yearBestAdapter;
    /**
     * Sections built from dashboard_all_data, one per array element, with the header, filtered
     * finance tiles and best sellers.
     */
    private ArrayList<RecyclerData> recyclerDataArrayList=new ArrayList<>();
    private ArrayList<FinanceData> financeDataArrayList=new ArrayList<>();
    private ArrayList<DayBestSelling> sellings =new ArrayList<>();

    //for OverView Data
    private ArrayList<Float> data_y =new ArrayList<>();
    private ArrayList<Float> data_x =new ArrayList<>();
    private ArrayList<Entry> entries =new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view=inflater.inflate(R.layout.fragment_dash_board, container, false);
        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        MealMinionApp app = (MealMinionApp) getActivity().getApplication();
        mSocket = app.getSocket();
        // The fragment only reacts to this event; the rest of the setup, such as the spinner and
        // filter button, waits until it arrives.
        mSocket.on("get_all_branches", onNewMessage);
        spin_kitdashBoard=view.findViewById(R.id.spin_kitdashBoard);
        RecyclerViewSales=view.findViewById(R.id.RecyclerViewSales);
        dashBoardImageView=view.findViewById(R.id.dashBoardImageView);

        MonthDateTv=view.findViewById(R.id.MonthDateTv);
        graphLayout=view.findViewById(R.id.graphLayout);
        spinnerDashboard=view.findViewById(R.id.spinnerDashboard);
        dashBoatrdFilterButton=view.findViewById(R.id.dashBoatrdFilterButton);

        //Graph View Init
        chart = view.findViewById(R.id.chart);
        Description des=chart.getDescription();
        // The chart's description label is hidden.
        des.setEnabled(false);
        // Resets any zoom so the whole data range is in view.
        chart.fitScreen();

        // Twelve zero points at x 0 to 11 draw a flat baseline under all twelve month labels
        // before real data arrives. This local list hides the entries field.
        ArrayList<Entry> entries = new ArrayList<>();
        entries.add(new Entry(0f, 0f));
        entries.add(new Entry(1f, 0f));
        entries.add(new Entry(2f, 0f));
        entries.add(new Entry(3f, 0f));
        entries.add(new Entry(4f, 0f));
        entries.add(new Entry(5f, 0f));
        entries.add(new Entry(6f, 0f));
        entries.add(new Entry(7f, 0f));
        entries.add(new Entry(8f, 0f));
        entries.add(new Entry(9f, 0f));
        entries.add(new Entry(10f, 0f));
        entries.add(new Entry(11f, 0f));
        //Creating a line Data Set
        LineDataSet lineDataSet=new LineDataSet(entries,"");

        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setLineWidth(3);
        lineDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.white_three));
        // White dots with an orange hole mark each data point.
        lineDataSet.setCircleColor(Color.parseColor("#FFFFFF"));
        lineDataSet.setCircleColorHole(Color.parseColor("#FF5D31"));




        XAxis xAxis=chart.getXAxis();

        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        xAxis.setTextSize(13f);
        xAxis.setAxisLineColor(Color.parseColor("#FFFFFF"));
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Twelve labels, index 0 to 11, matching the placeholder x values.
        final String[] months=new String[] {
                "Jan", "Feb", "Mar", "Apr", "May", "June", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
        };

        // Turns an axis position into a month by truncating to an int and indexing months, e.g.
        // 3.0 gives "Apr". Only positions 0 to 11 have a label.
        IAxisValueFormatter formatter=new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return months[(int)value];
            }
        };
        // A step of 1 keeps axis labels on whole numbers, so each label maps to exactly one array
        // slot.
        xAxis.setGranularity(1f);
        chart.getXAxis().setLabelCount(11);
        xAxis.setValueFormatter(formatter);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setGridColor(Color.parseColor("#FFFFFF"));
        xAxis.setAxisLineColor(Color.parseColor("#03AFA4"));
        xAxis.disableGridDashedLine();
        xAxis.setAvoidFirstLastClipping(false);

        //For Y axis

        YAxis rightYaxis=chart.getAxisRight();
        // Only the left axis shows values; the right axis is turned off.
        rightYaxis.setEnabled(false);
        YAxis leftYaxis=chart.getAxisLeft();
        leftYaxis.setEnabled(true);
        leftYaxis.setTextSize(13f);
        leftYaxis.setTextColor(Color.parseColor("#FFFFFF"));

        leftYaxis.setGridColor(Color.parseColor("#FFFFFF"));
        leftYaxis.setGridColor(Color.parseColor("#FFFFFF"));
        leftYaxis.setZeroLineColor(Color.parseColor("#FFFFFF"));
        leftYaxis.setAxisLineColor(Color.parseColor("#FFFFFF"));


        // Spacing between left-axis labels is at least 9 units.
        leftYaxis.setGranularity(9f);
        LineData data = new LineData(lineDataSet);
        chart.setData(data);
        // A text size of 0 hides the number drawn at each point.
        data.setValueTextSize(0f);

        // Forces a redraw with the new data.
        chart.invalidate();


        //Zero Day Sales
        List<ZeroData> data1;
        data1 = new ArrayList<>();
        // The placeholder tiles replace the empty list made on the line above.
        data1 = getData();
        //How to display the list with Gridview
        GridLayoutManager manager=new GridLayoutManager(getActivity(),1,GridLayoutManager.HORIZONTAL,false);
        RecyclerViewSales.setLayoutManager(manager);
        zeroAdapter=new ZeroAdapter(data1);
        RecyclerViewSales.setAdapter(zeroAdapter);
        y=new ArrayList<>();


        return view;
    }

    // The app's socket outlives this view, so the listener onCreateView added goes with it.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSocket.off("get_all_branches", onNewMessage);
    }



    /**
     * Builds two sample best-selling rows with amounts of 0.00.
     */
    private List<ZeroData2> getData2() {
        List<ZeroData2> data2=new ArrayList<>();
        //How to add data to the list
        data2.add(new ZeroData2("Chicken Burger","0.00"));
        data2.add(new ZeroData2("Chicken Sandwich","0.00"));

        return data2;
    }


    /**
     * Builds six summary tiles with amounts of 0.00 and a fixed year string, shown until real data
     * is parsed.
     */
    private List<ZeroData> getData() {
        List<ZeroData> data;
        data = new ArrayList<>();
        //How to add data to the list
        data.add(new ZeroData("Total Sales","2019","0.00"));
        data.add(new ZeroData("Sales Without Taxes","2019","0.00"));
        data.add(new ZeroData("Tax Collected","2019","0.00"));
        data.add(new ZeroData("Cash Received","2019","0.00"));
        data.add(new ZeroData("Third Parties Orders Amnt","2019","0.00"));
        data.add(new ZeroData("Third Parties Commission","2019","0.00"));
        return data;
    }

    /**
     * Runs on the socket's thread when get_all_branches arrives; all view work is posted to the UI
     * thread.
     */
    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // With no activity there is no UI thread to post to and no views to update, so the
            // event is ignored.
            if(getActivity()==null)
                return;

            // This Runnable also holds the sales listener and the helper methods, so they share
            // its scope. Each branch event creates a new Runnable and so a new onNewMessage2
            // instance; the off() calls inside it match only that instance.
            getActivity().runOnUiThread(new Runnable() {
                // Sales overview response
                private Emitter.Listener onNewMessage2 = new Emitter.Listener() {
                    @Override
                    public void call(final Object... args) {
                        // Same detach guard as the outer listener; the listener of a page
                        // that is gone also takes itself off the app's socket.
                        if(getActivity()==null) {
                            mSocket.off("get_sales_overview", this);
                            return;
                        }

                        // Socket callbacks arrive off the UI thread, and the chart and list can
                        // only be changed on it.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The raw reply is kept in OverViewFragment.data so
                                // getDashBoardData can later rebuild the screen from it without a
                                // new request.
                                OverViewFragment.data = args[0].toString();
                                dashBoardApiVlaue=OverViewFragment.data;
                                Gson gson = new Gson();
                                // Gson maps the reply into SpinnerData; this object later gets the
                                // parsed sections attached and is handed to RecyclerAdapter.
                                SpinnerData spinnerData = gson.fromJson(OverViewFragment.data, SpinnerData.class);



                                // Fresh lists make sure points and labels from an earlier reply
                                // are not mixed into this one.
                                data_y=new ArrayList<>();
                                data_x=new ArrayList<>();
                                x=new ArrayList<>();

                                //Parsing Json Data
                                try {
                                    JSONObject obj=new JSONObject(OverViewFragment.data);
                                    // Only a "success" status is parsed. optString gives an empty
                                    // string when the key is missing, so such a reply skips the
                                    // block without throwing.
                                    if(obj.optString("status").equals("success")){
                                        // The span text is shown above the chart.
                                        String monthDate=  obj.getString("dashboard_graph_span");
                                        MonthDateTv.setText(monthDate);

                                        JSONArray arr=obj.getJSONArray("dashboard_graph_details");
                                        // Unlike getDashBoardData, this loop plots every row
                                        // whatever its branch_id. Each row's x value is its index,
                                        // e.g. three rows give x 0, 1, 2 with labels x[0] to x[2].
                                        for(int i=0;i<arr.length();i++){
                                            GraphBranchID graphBranchID= new GraphBranchID();
                                            JSONObject jsonObject=arr.getJSONObject(i);
                                            graphBranchID.setBranch_id(jsonObject.getString("branch_id"));

                                            months=jsonObject.getString("month_name");
                                            // getInt coerces the number to an int, so any fraction
                                            // is dropped before plotting.
                                            value=(float)jsonObject.getInt("month_value");

                                            data_y.add(value);
                                            data_x.add((float) i);
                                            // x is cleared with the points above, so it holds
                                            // this response's labels only.
                                            x.add(months);
                                        }
                                        }
                                    } catch(Exception e){
                                        e.printStackTrace();
                                    }


                                // Entries pair the parallel lists by index.
                                entries= new ArrayList<>();
                                for(int i=0;i<data_y.size();i++){
                                    entries.add(new Entry(data_x.get(i), data_y.get(i)));
                                }

                                // A failure while building the chart is logged and the rest of the
                                // handler still runs.
                                try {
                                    //Creating a line Data Set
                                    LineDataSet lineDataSet=new LineDataSet(entries,"");
                                    lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                                    lineDataSet.setLineWidth(3);
                                    lineDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.white_three));
                                    lineDataSet.setValueTextSize(14f);
                                    lineDataSet.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
                                    lineDataSet.setCircleColor(Color.parseColor("#FFFFFF"));
                                    lineDataSet.setCircleColorHole(Color.parseColor("#FF5D31"));

                                    XAxis xAxis=chart.getXAxis();
                                    xAxis.setTextColor(Color.parseColor("#FFFFFF"));
                                    xAxis.setTextSize(13f);
                                    xAxis.setAxisLineColor(Color.parseColor("#FFFFFF"));
                                    xAxis.setAvoidFirstLastClipping(false);
                                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                                    // The formatter reads the x field each time labels are drawn
                                    // rather than keeping a copy, so labels follow whatever list
                                    // the latest parse left there.
                                    IAxisValueFormatter formatter=new IAxisValueFormatter() {
                                        @Override
                                        public String getFormattedValue(float value, AxisBase axis) {
                                            return x.get((int) value);
                                        }
                                    };
                                    xAxis.setGranularity(1f);
                                    // Up to 11 x-axis labels are drawn.
                                    chart.getXAxis().setLabelCount(11);
                                    xAxis.setValueFormatter(formatter);
                                    xAxis.setDrawLimitLinesBehindData(false);
                                    xAxis.setGridColor(Color.parseColor("#FFFFFF"));
                                    xAxis.setAxisLineColor(Color.parseColor("#03AFA4"));
                                    xAxis.disableGridDashedLine();
                                    xAxis.setAvoidFirstLastClipping(false);

                                    //For Y axis
                                    YAxis rightYaxis=chart.getAxisRight();
                                    rightYaxis.setEnabled(false);
                                    YAxis leftYaxis=chart.getAxisLeft();
                                    leftYaxis.setEnabled(true);
                                    leftYaxis.setTextSize(10f);
                                    leftYaxis.setTextColor(Color.parseColor("#FFFFFF"));
                                    leftYaxis.setGridColor(Color.parseColor("#FFFFFF"));
                                    leftYaxis.setGridColor(Color.parseColor("#FFFFFF"));
                                    leftYaxis.setZeroLineColor(Color.parseColor("#FFFFFF"));
                                    leftYaxis.setAxisLineColor(Color.parseColor("#FFFFFF"));
                                    // Left-axis labels are at least 9 units apart.
                                    leftYaxis.setGranularity(9f);

                                    LineData data = new LineData(lineDataSet);
                                    chart.setData(data);
                                    // This size of 0 overrides the 14f set on the data set, so
                                    // values are not drawn on the points; tapping a point shows
                                    // the value instead.
                                    data.setValueTextSize(0f);

                                    chart.invalidate();

                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // Tapping a point shows its y value truncated to an int, e.g.
                                // 1250.7 is shown as "Sales Amount : Rs.1250".
                                chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                                    @Override
                                    public void onValueSelected(Entry e, Highlight h) {
                                        int a= (int) e.getY();

                                        Toast.makeText(getActivity(), "Sales Amount : Rs."+a, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNothingSelected() {

                                    }
                                });

                                // The same JSON is parsed a second time to build the section list.
                                try {
                                    JSONObject obj = new JSONObject(OverViewFragment.data);
                                    if (obj.optString("status").equals("success")) {
                                        //Getting JsonArray Form JsonObject
                                        JSONArray arr = obj.getJSONArray("dashboard_all_data");

                                        // A new list per reply, so sections from earlier replies
                                        // are dropped.
                                        recyclerDataArrayList=new ArrayList<>();

                                        for(int j=0;j<arr.length();j++){
                                            RecyclerData recyclerData=new RecyclerData();

                                            JSONObject jsonObject = arr.getJSONObject(j);
                                            recyclerData.setHeaderName(jsonObject.getString("header_name"));
                                            recyclerDataArrayList.add(recyclerData);

                                            JSONArray financeArr = jsonObject.getJSONArray("finance_total");

                                            // Each section gets its own tile list, so sections do
                                            // not share tiles.
                                            financeDataArrayList =new ArrayList<>();
                                            for(int k=0;k<financeArr.length();k++){
                                                FinanceData financeData= new FinanceData();

                                                JSONObject jsonObject2=financeArr.getJSONObject(k);
                                                financeData.setBranch_id(jsonObject2.getString("branch_id"));
                                                // Only tiles for the selected branch are kept. If
                                                // dashBoardID is null nothing matches and the
                                                // section's tile list stays empty.
                                                if(financeData.getBranch_id().equals(dashBoardID)){
                                                    financeData.setTab_title(jsonObject2.getString("tab_title"));
                                                    financeData.setTab_date(jsonObject2.getString("tab_date"));
                                                    financeData.setTab_value(jsonObject2.getString("tab_value"));
                                                    financeDataArrayList.add(financeData);
                                                }
                                                // The same list is set again on each pass. If
                                                // finance_total is empty the setter never runs, and
                                                // the section keeps RecyclerData's default.
                                                recyclerData.setFinanceDataArrayList(financeDataArrayList);
                                            }
                                            JSONArray bestItemsArr = jsonObject.getJSONArray("best_selling_items");
                                            sellings =new ArrayList<>();
                                            for(int l=0;l<bestItemsArr.length();l++){
                                                DayBestSelling dayBestSelling= new DayBestSelling();

                                                JSONObject jsonObject3=bestItemsArr.getJSONObject(l);
                                                dayBestSelling.setBranch_id(jsonObject3.getString("branch_id"));
                                                // Best sellers are filtered to the selected branch
                                                // in the same way as the tiles.
                                                if(dayBestSelling.getBranch_id().equals(dashBoardID)) {
                                                    dayBestSelling.setItem_name(jsonObject3.getString("item_name"));
                                                    dayBestSelling.setItem_qty(jsonObject3.getString("item_qty"));
                                                    sellings.add(dayBestSelling);
                                                }
                                                // Same pattern as the tiles: with an empty
                                                // best_selling_items array this setter is never
                                                // called.
                                                recyclerData.setDayBestSellingArrayList(sellings);
                                            }

                                        }

                                        // The adapter reads the sections through the parsed
                                        // SpinnerData.
                                        spinnerData.setGetRecyclerData(recyclerDataArrayList);

                                        //Display the list
                                        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
                                        RecyclerViewSales.setLayoutManager(manager);
                                        recyclerAdapter=new RecyclerAdapter(spinnerData,getActivity());
                                        RecyclerViewSales.setAdapter(recyclerAdapter);
                                        // The loading spinner is hidden only on this success path;
                                        // after a parse error or a non-success status it stays
                                        // visible.
                                        spin_kitdashBoard.setVisibility(View.GONE);
                                }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        });
                    }

                };

                @Override
                public void run() {


                    Gson gson = new Gson();
                    // The branch list comes from OverViewFragment.Branchdata, not from the event's
                    // arguments.
                    SpinnerData spinnerData = gson.fromJson(OverViewFragment.Branchdata, SpinnerData.class);
                    // resultList is shared with OverViewFragment; the spinner's positions index
                    // into it.
                    OverViewFragment.resultList=spinnerData.getList();
                    Log.e("List data",String.valueOf(OverViewFragment.resultList));

                    dashBoardString=new ArrayList<>();

                    // A null branch name would make toString() throw here and end the set-up
                    // early.
                    for(int i=0;i<OverViewFragment.resultList.size();i++){
                        dashBoardString.add(OverViewFragment.resultList.get(i).getBranch_name().toString());
                    }
                    // Each selection records the branch, then either reuses cached data or
                    // requests new data.
                    spinnerDashboard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // Both fields get the same id, so the overview screen and this
                            // dashboard agree on the branch.
                            OverViewFragment.Matching_ID=OverViewFragment.resultList.get(position).getBranch_id();
                            dashBoardID=OverViewFragment.resultList.get(position).getBranch_id();
                            // With onTabTapped set, the cached OverViewFragment.data is reused and
                            // no request is made. The flag is cleared afterwards, so only the
                            // first selection after a tab tap uses the cache.
                            if (MealMinionApp.onTabTapped){
                                getDashBoardData();
                            }else{
                                MealMinionApp app = (MealMinionApp) getActivity().getApplication();
                                // The socket is fetched again from the application before the
                                // listener is attached.
                                mSocket = app.getSocket();
                                // socket.io keeps every listener added with on(), so it is
                                // taken off first and each response is handled once.
                                mSocket.off("get_sales_overview", onNewMessage2);
                                mSocket.on("get_sales_overview", onNewMessage2);
                                // The listener is attached before the request is emitted, so its
                                // reply is caught.
                                getAllData();
                                // The loading spinner stays visible until a reply is parsed
                                // successfully.
                                spin_kitdashBoard.setVisibility(View.VISIBLE);
                                Log.e("Api data","Api data");
                            }
                            MealMinionApp.onTabTapped=false;
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    //Adding custom Date

                    dashBoatrdFilterButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Dialog dialogDashBoard=new Dialog(getActivity());
                            dialogDashBoard.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            final View dailogView= LayoutInflater.from(getContext()).inflate(R.layout.dashboard_dailog,null);
                            dialogDashBoard.setContentView(dailogView);
                            Window window = dialogDashBoard.getWindow();
                            // The dialog spans the screen width and is as tall as its content.
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                            window.setGravity(Gravity.CENTER);
                            // One-element arrays let the anonymous listeners below assign these
                            // values, since captured locals must be effectively final.
                            final TimePickerDialog[] timePickerDialog = new TimePickerDialog[1];
                            final int[] hour = new int[1];
                            final int[] mint = new int[1];

                            final CardView dashBoardDate1=dailogView.findViewById(R.id.cardViewDashBoard1);
                            final CardView dashBoardDate2=dailogView.findViewById(R.id.cardViewDashBoard2);
                            final CardView dashBoardDate3=dailogView.findViewById(R.id.cardViewDashBoard3);
                            final CardView dashBoardDate4=dailogView.findViewById(R.id.cardViewDashBoard4);
                            final ImageView cancel=dailogView.findViewById(R.id.crossDashboardDailog);

                            // The static text views now point at this dialog's views, which the
                            // picker callbacks update.
                            displaysmallDateTV=dailogView.findViewById(R.id.displaysmallDateTV);
                            displaysmallEndDatetv=dailogView.findViewById(R.id.displaysmallEndDatetv);
                            startTimeDashBoardTV=dailogView.findViewById(R.id.startTimeDashBoardTV);
                            endTimeDashBoardTv=dailogView.findViewById(R.id.endTimeDashBoardTv);

                            Button done=dailogView.findViewById(R.id.dashBoardApplyButton);
                            Button close=dailogView.findViewById(R.id.dashBoardCloseButton);

                            final ConstraintLayout dashBoardOptional=dailogView.findViewById(R.id.dashBoardOptional);

                            // Prefills the dialog from OverViewFragment.calenderClass, so
                            // reopening it shows the last chosen range.
                            displaysmallDateTV.setText(OverViewFragment.calenderClass.getStartDate());
                            displaysmallEndDatetv.setText(OverViewFragment.calenderClass.getEnddate());

                            startTimeDashBoardTV.setText(OverViewFragment.calenderClass.getStartTime());
                            endTimeDashBoardTv.setText(OverViewFragment.calenderClass.getEndTime());

                            // The time section appears only when an end date is already set.
                            if(!displaysmallEndDatetv.getText().toString().isEmpty()){
                                dashBoardOptional.setVisibility(View.VISIBLE);
                            }

                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogDashBoard.dismiss();
                                }
                            });

                            //Start Calender



                            displaysmallDateTV.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Today's date is both the picker's starting value and,
                                    // through setMaxDate, the latest date it allows.
                                    calendar  = Calendar.getInstance();
                                    year     = calendar.get(Calendar.YEAR);
                                    month    = calendar.get(Calendar.MONTH);
                                    dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                                    datePickerDialog=new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                            // The date is written as day/month/year without
                                            // padding; month is 0-based in DatePicker, hence +1,
                                            // e.g. day 5 and month 2 give "5/3/" followed by the
                                            // year.
                                            displaysmallDateTV.setText(dayOfMonth+"/"+(month+1)+"/"+year);
                                            if (tv3 != null) {
                                                tv3.setText(dayOfMonth+"/"+(month+1)+"/"+year);
                                            }

                                            // Stored in the shared calenderClass, which getAllData
                                            // reads to build the request.
                                            OverViewFragment.calenderClass.setStartDate(dayOfMonth+"/"+(month+1)+"/"+year);
                                        }
                                    },year,month,dayOfMonth);
                                    datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                                    datePickerDialog.show();

                                }
                            });

                            displaysmallEndDatetv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An end date can only be picked after a start date.
                                    if (displaysmallDateTV.getText().toString().isEmpty()) {
                                        Toast.makeText(getActivity(), "Please Select Start Date", Toast.LENGTH_SHORT).show();
                                    } else {
                                        calendar  = Calendar.getInstance();
                                        year     = calendar.get(Calendar.YEAR);
                                        month    = calendar.get(Calendar.MONTH);
                                        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                                        datePickerDialog=new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                                displaysmallEndDatetv.setText(dayOfMonth+"/"+(month+1)+"/"+year);
                                                if (tv5 != null) {
                                                    tv5.setText(dayOfMonth+"/"+(month+1)+"/"+year);
                                                }

                                                OverViewFragment.calenderClass.setEnddate(dayOfMonth+"/"+(month+1)+"/"+year);
                                                // Picking an end date reveals the time section.
                                                dashBoardOptional.setVisibility(View.VISIBLE);

                                            }
                                        },year,month,dayOfMonth);
                                        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                                        datePickerDialog.show();
                                    }
                                }
                            });


                            //Code for Time picker
                            startTimeDashBoardTV.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    calendar=Calendar.getInstance();
                                    hour[0] =calendar.get(Calendar.HOUR_OF_DAY);
                                    mint[0] =calendar.get(Calendar.MINUTE);
                                    // The final false selects a 12-hour clock; the picker starts
                                    // at the current time.
                                    timePickerDialog[0] =new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                                        @Override
                                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                                            // The label from OverViewFragment.timeLabel is both
                                            // shown and stored, so the view and calenderClass hold
                                            // the same text.
                                            startTimeDashBoardTV.setText(OverViewFragment.timeLabel(hourOfDay, minute));
                                            OverViewFragment.calenderClass.setStartTime(OverViewFragment.timeLabel(hourOfDay, minute));
                                        }

                                    }, hour[0], mint[0],false);
                                    timePickerDialog[0].show();
                                }
                            });
                            endTimeDashBoardTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An end time can only be picked after a start time.
                                    if (startTimeDashBoardTV.getText().toString().isEmpty()) {
                                        Toast.makeText(getActivity(), "Please Select Start Time", Toast.LENGTH_SHORT).show();
                                    } else {
                                        calendar = Calendar.getInstance();
                                        hour[0] = calendar.get(Calendar.HOUR_OF_DAY);
                                        mint[0] = calendar.get(Calendar.MINUTE);
                                        timePickerDialog[0] = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                                                endTimeDashBoardTv.setText(OverViewFragment.timeLabel(hourOfDay, minute));
                                                OverViewFragment.calenderClass.setEndTime(OverViewFragment.timeLabel(hourOfDay, minute));
                                                // For hours 12 and later, the current
                                                // CalenderAdapter.id is printed to standard output.
                                                if (hourOfDay >= 12) {
                                                    System.out.println("Filter ID" + CalenderAdapter.id);
                                                }
                                            }

                                        }, hour[0], mint[0], false);
                                        timePickerDialog[0].show();
                                    }
                                }
                            });

                            //Done Action
                            done.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Both dates are required before applying; times are optional.
                                    if(displaysmallDateTV.getText().toString().isEmpty()){
                                        Toast.makeText(getActivity(), "Please Provide Start Date", Toast.LENGTH_SHORT).show();
                                    }else if(displaysmallEndDatetv.getText().toString().isEmpty()){
                                        Toast.makeText(getActivity(), "Please Provide End Date", Toast.LENGTH_SHORT).show();
                                    }
                                    else{
                                        // isDoneclick and isCustomTab are set before getAllData
                                        // runs, so this request already sends smart_search "NO".
                                        isDoneclick=true;
                                        OverViewFragment.isCustomTab = true;
                                        MealMinionApp app = (MealMinionApp) getActivity().getApplication();
                                        mSocket = app.getSocket();
                                        getAllData();
                                        mSocket.off("get_sales_overview", onNewMessage2);
                                        mSocket.on("get_sales_overview", onNewMessage2);

                                        // Refreshes the dialog's fields from the stored values
                                        // just before it closes.
                                        displaysmallDateTV.setText(OverViewFragment.calenderClass.getStartDate());
                                        Log.e("done Data",OverViewFragment.calenderClass.getStartDate());
                                        displaysmallEndDatetv.setText(OverViewFragment.calenderClass.getEnddate());
                                        startTimeDashBoardTV.setText(OverViewFragment.calenderClass.getStartTime());
                                        endTimeDashBoardTv.setText(OverViewFragment.calenderClass.getEndTime());
                                        // Shows the loading spinner until the reply is parsed.
                                        spin_kitdashBoard.setVisibility(View.VISIBLE);
                                        dialogDashBoard.dismiss();
                                        // These flags and the "Custom" label keep the overview
                                        // screen showing the custom tab.
                                        OverViewFragment.customBranch = true;
                                        OverViewFragment.dayTextView.setText("Custom");
                                        CalenderAdapter.checkedPosition = 4;

                                        OverViewFragment.itemSelection.setSelected(true);
                                    }
                                }
                            });
                            close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogDashBoard.dismiss();
                                }
                            });

                            // The dialog is built and wired again on every tap of the filter
                            // button.
                            dialogDashBoard.show();
                        }
                    });

                }

                // Rebuilds the chart and the section list from the cached OverViewFragment.data
                // for the branch in dashBoardID, without a network request. With rows for branches
                // A, B, A and dashBoardID A, the points are (0, first value) and (1, third value),
                // with labels x[0] and x[1].
                private void getDashBoardData() {
                    Gson gson = new Gson();
                    // The same parse as in the reply handler; the sections are attached to this
                    // object below.
                    SpinnerData spinnerData = gson.fromJson(OverViewFragment.data, SpinnerData.class);

                    // The lists are reset so only this rebuild's points and labels remain.
                    data_x = new ArrayList<>();
                    data_y = new ArrayList<>();
                    x = new ArrayList<>();

                    try {
                        JSONObject obj = new JSONObject(OverViewFragment.data);
                        // A missing status or one other than "success" leaves the lists empty, and
                        // an empty chart is drawn.
                        if (obj.optString("status").equals("success")) {
                            //Getting JsonArray Form JsonObject
                            String monthDate=  obj.getString("dashboard_graph_span");
                            MonthDateTv.setText(monthDate);

                            JSONArray arr = obj.getJSONArray("dashboard_graph_details");
                            for (int k = 0; k < arr.length(); k++) {
                                GraphBranchID graphBranchID = new GraphBranchID();
                                // Getting JsonObject Form Json Array
                                JSONObject jsonObject = arr.getJSONObject(k);
                                graphBranchID.setBranch_id(jsonObject.getString("branch_id"));

                                // Only rows for the selected branch are kept; each point's x value
                                // is the index its label gets in x, so x values never skip a label.
                                if (graphBranchID.getBranch_id().equals(dashBoardID)) {
                                    // getInt coerces the number to an int, so any fraction is
                                    // dropped.
                                    value = (float) jsonObject.getInt("month_value");
                                    months = jsonObject.getString("month_name");

                                    data_y.add(value);
                                    data_x.add((float) x.size());
                                    x.add(months);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // An error stops the loop; rows matched before it are still plotted.
                        e.printStackTrace();
                    }


                    // Entries pair the parallel lists by index; they have equal length because
                    // both grow in the same branch.
                    entries = new ArrayList<>();
                    for (int i = 0; i < data_y.size(); i++) {
                        entries.add(new Entry(data_x.get(i), data_y.get(i)));
                    }

                    //Creating a line Data Set
                    LineDataSet lineDataSet = new LineDataSet(entries, "");
                    lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    lineDataSet.setLineWidth(3);
                    lineDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.white_three));
                    lineDataSet.setValueTextSize(14f);
                    lineDataSet.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
                    lineDataSet.setCircleColor(Color.parseColor("#FFFFFF"));
                    lineDataSet.setCircleColorHole(Color.parseColor("#FF5D31"));

                    XAxis xAxis = chart.getXAxis();
                    xAxis.setTextColor(Color.parseColor("#FFFFFF"));
                    xAxis.setTextSize(13f);
                    xAxis.setAxisLineColor(Color.parseColor("#FFFFFF"));
                    xAxis.setAvoidFirstLastClipping(false);
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                    // Looks up labels in the x field each time the axis is drawn, by truncated
                    // position.
                    IAxisValueFormatter formatter = new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            return x.get((int) value);
                        }
                    };
                    xAxis.setGranularity(1f);
                    chart.getXAxis().setLabelCount(11);
                    xAxis.setValueFormatter(formatter);
                    xAxis.setDrawLimitLinesBehindData(false);
                    xAxis.setGridColor(Color.parseColor("#FFFFFF"));
                    xAxis.setAxisLineColor(Color.parseColor("#03AFA4"));
                    xAxis.disableGridDashedLine();
                    xAxis.setAvoidFirstLastClipping(false);

                    //For Y axis
                    YAxis rightYaxis = chart.getAxisRight();
                    rightYaxis.setEnabled(false);
                    YAxis leftYaxis = chart.getAxisLeft();
                    leftYaxis.setEnabled(true);
                    leftYaxis.setTextSize(10f);
                    leftYaxis.setTextColor(Color.parseColor("#FFFFFF"));
                    leftYaxis.setGridColor(Color.parseColor("#FFFFFF"));
                    leftYaxis.setGridColor(Color.parseColor("#FFFFFF"));
                    leftYaxis.setZeroLineColor(Color.parseColor("#FFFFFF"));
                    leftYaxis.setAxisLineColor(Color.parseColor("#FFFFFF"));
                    leftYaxis.setGranularity(9f);

                    // The value text size set on the next line hides the per-point numbers.
                    LineData data = new LineData(lineDataSet);
                    chart.setData(data);
                    data.setValueTextSize(0f);

                    chart.invalidate();

                    // Tapping a point shows its value truncated to an int.
                    chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                        @Override
                        public void onValueSelected(Entry e, Highlight h) {
                            int a = (int) e.getY();

                            Toast.makeText(getActivity(), "Sales Amount : Rs." + a, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNothingSelected() {

                        }
                    });

                    // Same section parsing as the reply handler, filtered to dashBoardID.
                    try {
                        JSONObject obj = new JSONObject(OverViewFragment.data);
                        if (obj.optString("status").equals("success")) {
                            //Getting JsonArray Form JsonObject
                            JSONArray arr = obj.getJSONArray("dashboard_all_data");

                            recyclerDataArrayList = new ArrayList<>();

                            for (int j = 0; j < arr.length(); j++) {
                                RecyclerData recyclerData = new RecyclerData();

                                JSONObject jsonObject = arr.getJSONObject(j);
                                recyclerData.setHeaderName(jsonObject.getString("header_name"));
                                recyclerDataArrayList.add(recyclerData);

                                JSONArray financeArr = jsonObject.getJSONArray("finance_total");

                                financeDataArrayList = new ArrayList<>();
                                for (int k = 0; k < financeArr.length(); k++) {
                                    FinanceData financeData = new FinanceData();

                                    JSONObject jsonObject2 = financeArr.getJSONObject(k);
                                    financeData.setBranch_id(jsonObject2.getString("branch_id"));
                                    if (financeData.getBranch_id().equals(dashBoardID)) {
                                        financeData.setTab_title(jsonObject2.getString("tab_title"));
                                        financeData.setTab_date(jsonObject2.getString("tab_date"));
                                        financeData.setTab_value(jsonObject2.getString("tab_value"));
                                        financeDataArrayList.add(financeData);
                                    }
                                    // As in the handler, an empty finance_total leaves this setter
                                    // uncalled.
                                    recyclerData.setFinanceDataArrayList(financeDataArrayList);
                                }
                                JSONArray bestItemsArr = jsonObject.getJSONArray("best_selling_items");
                                sellings = new ArrayList<>();
                                for (int l = 0; l < bestItemsArr.length(); l++) {
                                    DayBestSelling dayBestSelling = new DayBestSelling();

                                    JSONObject jsonObject3 = bestItemsArr.getJSONObject(l);
                                    dayBestSelling.setBranch_id(jsonObject3.getString("branch_id"));
                                    if (dayBestSelling.getBranch_id().equals(dashBoardID)) {
                                        dayBestSelling.setItem_name(jsonObject3.getString("item_name"));
                                        dayBestSelling.setItem_qty(jsonObject3.getString("item_qty"));
                                        sellings.add(dayBestSelling);
                                    }
                                    // As in the handler, an empty best_selling_items leaves this
                                    // setter uncalled.
                                    recyclerData.setDayBestSellingArrayList(sellings);
                                }

                            }

                            spinnerData.setGetRecyclerData(recyclerDataArrayList);

                            //Display the list
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            RecyclerViewSales.setLayoutManager(manager);
                            recyclerAdapter = new RecyclerAdapter(spinnerData, getActivity());
                            RecyclerViewSales.setAdapter(recyclerAdapter);
                            // The loading spinner is hidden only when parsing succeeds.
                            spin_kitdashBoard.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                // Builds a get_sales_overview request from the shared state, namely branch,
                // custom-tab flag, filter tab id and date range, and emits it. The reply goes to
                // whichever listener is on that event.
                private void getAllData() {
                    JSONObject credentials = new JSONObject();

                    try {
                        credentials.put("mm-manager-sales-overview", "ok");
                        credentials.put("token", UserHelper.getToken());
                        credentials.put("restaurant_id", UserHelper.getRestaurantId());
                        credentials.put("staff_id", UserHelper.getStaff_id());
                        credentials.put("current_branch_id", dashBoardID);
                        // isCustomTab sends smart_search "NO" and otherwise "YES", so the Apply
                        // button sets it before calling this method.
                        if (OverViewFragment.isCustomTab) {
                            credentials.put("smart_search", "NO");
                        } else {
                            credentials.put("smart_search", "YES");
                        }
                        // A null filterId is sent as an empty string, so the key is always
                        // present.
                        if (OverViewFragment.filterId == null) {
                            credentials.put("filter_tab_id", "");
                        } else {
                            credentials.put("filter_tab_id", OverViewFragment.filterId);
                        }
                        // Both dates are needed: if either is null, both are sent as empty
                        // strings.
                        if (OverViewFragment.calenderClass.getStartDate() == null || OverViewFragment.calenderClass.getEnddate() == null) {
                            credentials.put("search_start_date", "");
                            credentials.put("search_end_date", "");
                        } else {
                            credentials.put("search_start_date", OverViewFragment.calenderClass.getStartDate());
                            credentials.put("search_end_date", OverViewFragment.calenderClass.getEnddate());
                        }

                        // Start and end times are always sent as empty strings by this request.
                        credentials.put("search_start_time", "");
                        credentials.put("search_end_time", "");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSocket.emit("get_sales_overview", credentials);
                    Log.d("Request Parameters", credentials.toString());
                }

                // Builds the same kind of request, with smart_search always "NO", dates and start
                // time from dashBoardCalenderClass and an empty end time.
                private void getCustomData() {
                    JSONObject credentials = new JSONObject();
                    try {
                        credentials.put("mm-manager-sales-overview", "ok");
                        credentials.put("token", UserHelper.getToken());
                        credentials.put("restaurant_id", UserHelper.getRestaurantId());
                        credentials.put("staff_id", UserHelper.getStaff_id());
                        credentials.put("current_branch_id", dashBoardID);
                        credentials.put("smart_search", "NO");
                        if (OverViewFragment.filterId == null) {
                            credentials.put("filter_tab_id", "");
                        } else {
                            credentials.put("filter_tab_id", OverViewFragment.filterId);
                        }
                        // With the platform's JSONObject, putting a null value removes the key, so
                        // unset dates are left out of the request rather than sent empty.
                        credentials.put("search_start_date", dashBoardCalenderClass.getStartDate());
                        credentials.put("search_end_date", dashBoardCalenderClass.getEnddate());
                        credentials.put("search_start_time", dashBoardCalenderClass.getStartTime());
                        credentials.put("search_end_time", "");



                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The reply arrives on get_sales_overview, like the one from getAllData.
                    mSocket.emit("get_sales_overview", credentials);
                    Log.d("Request Parameters", credentials.toString());
                }
            });
        }
    };


}
