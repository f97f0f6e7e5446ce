package com.example.mealminionmanager;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does what a person and the phone do around the app in the tests: starts the stand-in backend
 * (stubs/server) once, signs in through LoginActivity, and runs the main looper until the
 * socket's replies have shown.
 */
final class Robot {
    private static Process server;
    /** The last TabActivity signIn opened, to recreate it as a turned phone does. */
    static ActivityController<TabActivity> tabsController;

    static synchronized void startBackend() throws Exception {
        // Synchronized and run once per JVM, though every test class calls it.
        if (server != null) {
            return;
        }
        File dir = new File("stubs/server");
        // npm ci runs only when node_modules is missing; a failed install stops the tests.
        if (!new File(dir, "node_modules").isDirectory()
                && new ProcessBuilder("npm", "ci", "--silent").directory(dir).inheritIO().start().waitFor() != 0) {
            fail("npm ci failed in stubs/server");
        }
        server = new ProcessBuilder("node", "server.js").directory(dir).redirectErrorStream(true).start();
        // Ends the server when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // The first line says it listens; a server left running by an earlier run answers instead.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        System.out.println("stand-in backend: " + (line != null && line.startsWith("listening")
                ? line : "one already listens on its port"));
    }

    /** A fresh process has these at their first values; the tests share one JVM. */
    static void freshStart() {
        // With adapter null, signIn waits for this test's Overview and not the one a previous test
        // left behind.
        OverViewFragment.adapter = null;
        OverViewFragment.filterId = null;
        OverViewFragment.calenderClass = new CalenderClass();
        OverViewFragment.isCustomTab = false;
        CalenderAdapter.checkedPosition = 0;
        MealMinionApp.onTabTapped = false;
    }

    static LoginActivity typeAndSignIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText(username);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        login.findViewById(R.id.signInButton).performClick();
        return login;
    }

    /** Signs in as the stand-in's manager and opens the tabs as LoginActivity asks. */
    static TabActivity signIn() {
        freshStart();
        LoginActivity login = typeAndSignIn("manager", "manager123");
        idleUntil("the sign-in", () -> login.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent LoginActivity started is reused so TabActivity gets its extras; the
        // controller is kept for recreate().
        tabsController = Robolectric.buildActivity(TabActivity.class, next).setup();
        TabActivity tabs = tabsController.get();
        idleUntil("the overview", () -> OverViewFragment.adapter != null
                && OverViewFragment.adapter.getItemCount() > 0);
        return tabs;
    }

    static void idleUntil(String what, BooleanSupplier done) {
        // Each wait gives up after 20 seconds.
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            // Advancing the clock lets the posted layout passes and spinner selections run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                // A real sleep gives the socket's own threads time to deliver, which the looper's
                // clock does not.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the looper until no reply has come for a second. */
    static void settle() {
        Object[] last = {OverViewFragment.data};
        long[] since = {System.currentTimeMillis()};
        idleUntil("the replies to settle", () -> {
            // Compared by reference, so any new reply, even one with the same text, restarts the
            // second.
            if (OverViewFragment.data != last[0]) {
                last[0] = OverViewFragment.data;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 1000;
        });
    }

    /** Taps a date field and picks the date in the DatePickerDialog the tap opens. */
    static void pickDate(View field, Calendar date) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the picker to close", () -> !picker.isShowing());
    }

    /** The texts a person sees on screen under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // getGlobalVisibleRect is false for views outside the screen, so hidden or scrolled-away
        // rows add nothing.
        if (root.getVisibility() != View.VISIBLE || !root.getGlobalVisibleRect(new Rect())) {
            return out;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
