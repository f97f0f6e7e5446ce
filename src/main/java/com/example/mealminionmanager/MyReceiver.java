/*
 * Shows the current connectivity status as a long Toast whenever a broadcast arrives, and replaces
 * an empty status string with a no-connection message.
 */
package com.example.mealminionmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class MyReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        String status = NetworkUtil.getConnectivityStatusString(context);
        if (status.isEmpty())
            status = "No Internet Connection";
        Toast.makeText(context, status, Toast.LENGTH_LONG).show();
    }
}
