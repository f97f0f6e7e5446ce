/*
 * Drives the account screen. Edit icons and buttons open other fragments over the frame layout,
 * and a recycler shows the user list pushed over the app's shared Socket.IO socket. onCreateView
 * registers the get_sales_overview listener, and onDestroyView removes it. That listener parses
 * each JSON payload with Gson into SpinnerData and rebinds recyclerView1 on the UI thread. A
 * confirmed logout first registers a one-shot user_logout listener and then emits the request. A
 * success reply clears the login preferences and restarts at LoginActivity. OverViewFragment's
 * static fields serve as shared state, read for requests and written with each payload.
 */
package com.example.mealminionmanager;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

//-------Account fragment---------//

public class AccountFragment extends Fragment {
    private static final String TAG = AccountFragment.class.getSimpleName();
    private Button button1, button2, button3;
    RecyclerView recyclerView1, recyclerView2, recyclerView3;
    TextView OutTextView, textView12;
    private ProgressBar progressBarLogout;
    //-------Start Logout emition key----------//

    private Socket mSocket;

    //-------End Logout emition key----------//

    //-------Start Logout shared preference key---//

    private static final String PREF_LOGIN = "LOGIN_PREF";
    private static final String KEY_CREDENTIALS = "1";

    //-------End Logout shared prefrence key-------//
    //-------Start LogoutData key----------//

    public static final String SUCCESS = "success";
    /**
     * Shown when the user confirms logout. Only a reply whose status is not success hides it
     * again.
     */
    SpinKitView spin_kitAccount;

    //-------End LogoutData key----------//

    static ImageView Edit1, Edit2, Edit3;
    private User user;
    static String key, value;

    /**
     * Static, so one list is shared by every instance of this fragment and outlives any single
     * view.
     */
    public static ArrayList<AccountChildData> accountChildDataArrayList = new ArrayList<>();

    //------Call for user recylerView------//

    UserAdapter userAdapter;

    /**
     * Each overview payload replaces this list outright; its contents are not appended.
     */
    ArrayList<User_Detail> user_detailsArrayList = new ArrayList<>();

    AddressAdapter addressAdapter;

    EmergencyAdapter emergencyAdapter;

    //------------End user recyclerview----------//

    //------Start Progress bar------//

    private Handler handler = new Handler();
    private Runnable run;
    ProgressDialog progressDoalog;

    //------End Progress bar------//

    //-------On pageLoad Emition--------//

    private Emitter.Listener onNewMessage1 = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // Socket.IO calls listeners off the main thread, so the work is posted to the UI
            // thread. The null check drops payloads that arrive once the fragment has no activity.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Overwrites OverViewFragment's static copy of the payload, so that screen
                        // sees whatever arrived here last.
                        OverViewFragment.data = args[0].toString();
                        Log.e("get_sales_overview", OverViewFragment.data);
                        try {
                            Gson gson = new Gson();

                // If the payload does not parse, the exception is caught
                // below and the list simply stays unchanged.
                SpinnerData spinnerData = gson.fromJson(OverViewFragment.data, SpinnerData.class);

                            //noinspection ConstantConditions
                                user_detailsArrayList = spinnerData.getGetUserList();
                                spinnerData.setGetUserList(user_detailsArrayList);

                            // The adapter is built from the whole SpinnerData object, not only its
                            // user list.
                            userAdapter = new UserAdapter(spinnerData);

                                // A new layout manager and adapter are attached on every payload,
                                // so the list is rebuilt from scratch rather than updated in
                                // place.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                recyclerView1.setLayoutManager(linearLayoutManager);
                                recyclerView1.setAdapter(userAdapter);
                                recyclerView1.setNestedScrollingEnabled(true);
                                userAdapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            // Failures while building or attaching the adapter land here too, not
                            // only parse errors.
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    };

    //---------On pageLoad Emition--------//

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_account, container, false);

        // These icon fields are static, so each new view replaces the icons held from an earlier
        // instance.
        Edit1 = view.findViewById(R.id.Edit1);
        Edit2 = view.findViewById(R.id.Edit2);
        Edit3 = view.findViewById(R.id.Edit3);
        button1 = view.findViewById(R.id.button1);
        button2 = view.findViewById(R.id.button2);
        button3 = view.findViewById(R.id.button3);
        recyclerView1 = view.findViewById(R.id.recyclerView1);
        progressBarLogout = view.findViewById(R.id.progressBarLogout);
        spin_kitAccount = view.findViewById(R.id.spin_kitAccount);

        // The cast succeeds only when the application class is MealMinionApp; otherwise it throws
        // before any listener is registered.
        MealMinionApp app1 = (MealMinionApp) getActivity().getApplication();
        mSocket = app1.getSocket();
        // Registers the overview listener on the shared app socket each time the view is created;
        // onDestroyView takes it off again.
        mSocket.on("get_sales_overview", onNewMessage1);

        OutTextView = view.findViewById(R.id.OutTextView);

        // Each icon and button opens a fresh fragment through openScreen, so Back returns to this
        // screen.
        Edit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(new PersonalFragment());
            }
        });
        Edit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(new AddressFragment());
            }
        });
        Edit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(new Address2Fragment());
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(new ReportFragment());
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(new SettingFragment());
            }
        });

        user = UserHelper.getCurrentUser();

        // Tapping the logout text only asks for confirmation; the request is sent only from the
        // Yes button.
        OutTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setIcon(R.drawable.icon);
                builder.setTitle("Logout");
                builder.setMessage("Are you sure?");

                // Not cancelable, so Back or an outside tap won't close it; the user must choose
                // Yes or No.
                builder.setCancelable(false);
                // No needs no work of its own, since the dialog closes itself when a button is
                // pressed.
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {



                        //----------------- Start Emition key of user_logout------------//

                        MealMinionApp app2 = (MealMinionApp) getActivity().getApplication();
                        mSocket = app2.getSocket();
                        // Registered before getLogOut emits, and once() removes it after the first
                        // user_logout event. Each press of Yes adds another one-shot listener.
                        mSocket.once("user_logout", onNewMessage);
                        // Stays visible until a reply arrives; success leads to leaving the app's
                        // screens instead of hiding it.
                        spin_kitAccount.setVisibility(View.VISIBLE);

                        getLogOut();


                    }
                });

                builder.show();
            }
        });

        return view;
    }

    // The app's socket outlives this view, so the listener onCreateView added goes with it.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing the same listener object removes only this fragment's handler and leaves any
        // others on the event.
        mSocket.off("get_sales_overview", onNewMessage1);
    }

    // Opens a screen over the pages, as OverViewFragment opens Orders and Staff; Back returns.
    private void openScreen(Fragment fragment) {
        // replace() destroys this fragment's view, which runs onDestroyView and unregisters the
        // overview listener until Back recreates the view.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .addToBackStack(null)
                .commit();
    }

    //------------Start get aacount data-------------//

    private void getAccountData() {
        // add data to send using json object
        JSONObject obj = new JSONObject();
        // The first key, set to ok, matches the form field ApiInterface declares for the same
        // sales-overview call. The rest identify the session, branch and date filter.
        try {
            obj.put("mm-manager-sales-overview", "ok");
            obj.put("token", UserHelper.getToken());
            obj.put("restaurant_id", UserHelper.getRestaurantId());
            obj.put("staff_id", UserHelper.getStaff_id());
            // Branch and filter come from OverViewFragment's static state and must be set before
            // this runs. A null calenderClass throws a NullPointerException that the JSONException
            // catch does not stop.
            obj.put("current_branch_id", OverViewFragment.currentObjID);
            obj.put("smart_search", "YES");
            obj.put("filter_tab_id", OverViewFragment.calenderClass.getFilter_id());


        } catch (JSONException e) {
            // After a JSONException, the request is still emitted, carrying only the fields put
            // before the failure.
            e.printStackTrace();
        }

        // call event and pass data object
        mSocket.emit("get_sales_overview", obj);
        Log.d("Request Parameters",obj.toString());
    }

    //-------------End get account data-------------//

    //---------Start Logout onNewMessage--------//

    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String data = args[0].toString();
                        Log.e("user_logout", data);
                        Gson gson = new Gson();
                        LogOutData logOutData = gson.fromJson(data, LogOutData.class);

                        // A null status from the parsed reply makes this equals call throw, and
                        // nothing here catches it.
                        if (logOutData.getStatus().equals(SUCCESS)) {
                            SharedPreferences prefs = getActivity().getSharedPreferences(PREF_LOGIN, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = prefs.edit();
                            // clear() removes every entry in LOGIN_PREF, not only the credentials
                            // key.
                            edit.clear();
                            edit.commit();
                            // commit() writes synchronously and returns whether the write
                            // succeeded. The app leaves for login only when it returns true.
                            if (edit.commit()) {
                                // finishAffinity closes this activity and those below it in the
                                // task, so Back cannot return to logged-in screens.
                                getActivity().finishAffinity();
                                Intent intent = new Intent(getContext(), LoginActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            // On any other status the spinner is hidden and the user stays logged
                            // in.
                            spin_kitAccount.setVisibility(View.GONE);
                        }

                    }
                });
            }
        }
    };

    //------------End Logout onNewMessage--------//

    //--------start getLogOutData method---------//

    private void getLogOut() {
        // add data to send using json object
        JSONObject obj = new JSONObject();
        try {
            // The same ok marker pattern as the overview request. The reply arrives on the
            // user_logout event that the Yes handler registered beforehand.
            obj.put("mm-manager-user-logout", "ok");
            obj.put("token", UserHelper.getToken());
            obj.put("restaurant_id", UserHelper.getRestaurantId());
            obj.put("staff_id", UserHelper.getStaff_id());


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // call event and pass data object
        mSocket.emit("user_logout", obj);
        Log.d("Request Parameters", obj.toString());
    }

    //------End getLogOutData method--------//

}
