/*
 * Keeps the app's per-device state in one private SharedPreferences file: the logged-in user as
 * Gson JSON, separate string keys for branch, restaurant, staff, token, username, password,
 * status, cart list and device width, plus a boolean first-run flag. Every method is static and
 * opens the file afresh through MealMinionApp.getAppContext(), so callers never pass a Context.
 * Each setter overwrites its key, and each getter returns "" (or a new default User) when the key
 * was never written. logout() wipes every key at once, including the cart and the first-run flag.
 */
package com.example.mealminionmanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

public class UserHelper {
    // name of the file on disk
    private static final String PREFS = "MEAL_MINION_PREFS";
    // key for the currently logged in user
    private static final String MEAL_MINION_CURRENT_USER = "MEAL_MINION_CURRENT_USER";
    /**
     * Each key below names one entry in the PREFS file; all hold strings except
     * MEAL_MINION_FIRST_TIME_RUN, which holds a boolean.
     */
    private static final String MEAL_MINION_RESTAURANT_ID = "MEAL_MINION_RESTAURANT_ID";
    private static final String MEAL_MINION_BRANCH_ID = "MEAL_MINION_BRANCH_ID";
    private static final String MEAL_MINION_TOKEN = "MEAL_MINION_TOKEN";
    private static final String MEAL_MINION_STAFF_ID = "MEAL_MINION_STAFF_ID";
    private static final String MEAL_MINION_USERNAME = "MEAL_MINION_USERNAME";
    private static final String MEAL_MINION_PASSWORD = "MEAL_MINION_PASSWORD";
    private static final String MEAL_MINION_STATUS = "MEAL_MINION_STATUS";
    private static final String MEAL_MINION_CART_LIST_KEY = "MEAL_MINION_CART_LIST_KEY";
    private static final String MEAL_MINION_DEVICE_WIDTH_DP_KEY = "MEAL_MINION_DEVICE_WIDTH_DP_KEY";
    private static final String MEAL_MINION_FIRST_TIME_RUN = "MEAL_MINION_FIRST_TIME_RUN";
    private static String TAG = "UserHelper";
    static Context context;

    // save the cart list
    public static void saveCartListStr(String cartListStr) {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(MEAL_MINION_CART_LIST_KEY, cartListStr);
        // commit() writes synchronously, so the cart string is on disk before this method returns;
        // the id and credential setters further down use apply() instead.
        editor.commit();
    }

    // get the cart list
    public static String getCartsListStr() {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Returns "" when no cart was ever saved or after logout() cleared the file, so callers
        // must treat an empty string as no cart.
        return pref.getString(MEAL_MINION_CART_LIST_KEY, "");
    }

    // save the user
    public static void saveCurrentUser(User user) {
        Gson gson = new Gson();
        // The whole User becomes one JSON string, so each save replaces any earlier stored user
        // completely rather than merging fields.
        String userAsString = gson.toJson(user);
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(MEAL_MINION_CURRENT_USER, userAsString);
        editor.commit();
    }

    // get the currently logged in user
    public static User getCurrentUser() {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userAsString = pref.getString(MEAL_MINION_CURRENT_USER, "");
        Gson gson = new Gson();
        // With no saved user the stored value is "", and Gson returns null for empty input; a
        // stored string that is not valid JSON would throw JsonSyntaxException here instead.
        User user = gson.fromJson(userAsString, User.class);
        // Falls back to a fresh User so callers never receive null, for example right after
        // logout().
        if(user == null){
            return new User();
        }
        return user;
    }


    public static void setBranch_id(String branch_id) {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(MEAL_MINION_BRANCH_ID,branch_id);
        // apply() writes to disk in the background, but a getter called right after still sees the
        // new value because SharedPreferences updates its in-memory copy at once.
        editor.apply();
    }

    // get branch id
    public static String getBranch_id() {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userAsString = pref.getString(MEAL_MINION_BRANCH_ID, "");
        // Logs the value under the tag "user"; an empty log message means no branch id was stored.
        Log.d("user", userAsString);
        return userAsString;
    }

    public static void setToken(String token) {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(MEAL_MINION_TOKEN,token);
        editor.apply();
    }

    // get token
    public static String getToken() {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Returns "" when no token was set or after logout(); the value is neither checked nor
        // parsed here.
        String userAsString = pref.getString(MEAL_MINION_TOKEN, "");
        return userAsString;
    }

    public static void setStaff_id(String staff_id) {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(MEAL_MINION_STAFF_ID,staff_id);
        editor.apply();
    }

    // get staff id
    public static String getStaff_id() {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userAsString = pref.getString(MEAL_MINION_STAFF_ID, "");
        Log.d("user", userAsString);
        return userAsString;
    }

    public static void setUsername(String username) {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(MEAL_MINION_USERNAME,username);
        editor.apply();
    }

    // get username
    public static String getUsername() {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userAsString = pref.getString(MEAL_MINION_USERNAME, "");
        return userAsString;
    }

    public static void setPassword(String password) {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(MEAL_MINION_PASSWORD,password);
        editor.apply();
    }

    // get password
    public static String getPassword() {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userAsString = pref.getString(MEAL_MINION_PASSWORD, "");
        return userAsString;
    }

    public static void setStatus(String status) {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(MEAL_MINION_STATUS,status);
        editor.apply();
    }

    // get status
    public static String getStatus() {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userAsString = pref.getString(MEAL_MINION_STATUS, "");
        Log.d("user", userAsString);
        return userAsString;
    }

    /**
     * Uses apply() like the other id setters; only the cart, user, device width and first-run
     * writes use commit().
     */
    public static void setRestaurantId(String restaurant_id){
        SharedPreferences prefs = MealMinionApp.getAppContext().getSharedPreferences(PREFS,  Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(MEAL_MINION_RESTAURANT_ID,restaurant_id);
        editor.apply();
    }

    public static String getRestaurantId(){
        SharedPreferences prefs = MealMinionApp.getAppContext().getSharedPreferences(PREFS,  Context.MODE_PRIVATE);
        return prefs.getString(MEAL_MINION_RESTAURANT_ID, "");
    }



    /**
     * The width is kept as text, and getDeviceWidthInDp() returns "" until this has run once.
     */
    public static void setDeviceWidthInDp(String deviceWidthInDP) {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(MEAL_MINION_DEVICE_WIDTH_DP_KEY, deviceWidthInDP);
        editor.commit();
    }

    public static String getDeviceWidthInDp() {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return pref.getString(MEAL_MINION_DEVICE_WIDTH_DP_KEY, "");
    }




    // check if this is the first time this app has been run
    public static boolean isFirstTimeRun(){
        SharedPreferences sharedPreferences = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The first call finds no key and gets the default true, then the flag is flipped to
        // false, so every later call returns false; commit() makes that false durable before
        // returning.
        boolean isFirstTimeRun = sharedPreferences.getBoolean(MEAL_MINION_FIRST_TIME_RUN, true);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(MEAL_MINION_FIRST_TIME_RUN, false);
        editor.commit();
        return isFirstTimeRun;
    }

    public static void logout() {
        SharedPreferences pref = MealMinionApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // clear() removes every key in PREFS, not only login data, so the cart, device width and
        // first-run flag reset too; after this, isFirstTimeRun() returns true again on its next
        // call.
        pref.edit().clear().commit();
    }
    public static void logOut() {
    }
}
