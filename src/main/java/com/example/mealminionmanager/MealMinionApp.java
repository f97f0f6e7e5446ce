package com.example.mealminionmanager;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

/**
 * Holds the one socket.io connection to the restaurant's backend that every screen shares, and
 * the flag the tabs set when a page change comes from a tab tap.
 */
public class MealMinionApp extends Application {
    private static MealMinionApp instance;
    public static boolean onTabTapped;
    private Socket mSocket;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getAppContext works for the rest of onCreate.
        instance = this;
        try {
            mSocket = IO.socket(getString(R.string.server_url));
        } catch (URISyntaxException e) {
            // A malformed server_url stops the app at start instead of leaving mSocket null.
            throw new RuntimeException(e);
        }
        // connect returns at once. The connection is made in the background and retried by
        // socket.io on its own.
        mSocket.connect();
        // Receivers declared in the manifest get no connectivity broadcasts on current Android.
        registerReceiver(new MyReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static Context getAppContext() {
        return instance;
    }

    public Socket getSocket() {
        return mSocket;
    }
}
