/*
 * Drives the real TabActivity under Robolectric against a backend started once for the class: it
 * signs in, opens the Account tab and checks what each screen shows. Most tests start from
 * openAccount, which signs in, taps tab 3 and waits for "Logout". Screens opened from the page are
 * found as the fragment in frameLayout and are expected to pop back to page 3. Waits go through
 * Robot.idleUntil, and Robot.texts returns the strings that the assertions compare. The logout
 * test depends on LoginActivity's preference names and on the server refusing a token after
 * logout.
 */
package com.example.mealminionmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 9-14: the Account page with its details and logout, the connectivity toast, and the
 * screens the Account page opens (Personal, Address, Address 2, Reports, Settings).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once before any test, because the sign-ins here need it.
        Robot.startBackend();
    }

    // Job 9: the signed-in user's sections from the last reply show on the Account page.
    @Test
    public void accountPageShowsTheUsersDetailSections() throws Exception {
        TabActivity tabs = openAccount();
        View page = tabs.findViewById(R.id.recyclerView1);
        // The expected sections are read from the same reply text that OverViewFragment keeps, so
        // the test follows whatever the backend returns.
        JSONArray sections = new JSONObject(OverViewFragment.data).getJSONArray("user_details");
        assertTrue(sections.length() > 0);
        // More texts than sections means rows have appeared, not just headers; with 2 sections the
        // wait ends once 3 or more strings show.
        Robot.idleUntil("the detail rows", () -> Robot.texts(page).size() > sections.length());
        List<String> shown = Robot.texts(page);
        for (int i = 0; i < sections.length(); i++) {
            JSONObject section = sections.getJSONObject(i);
            assertTrue(shown + " has " + section, shown.contains(section.getString("header")));
            JSONArray rows = section.getJSONArray("detail_tabs");
            for (int j = 0; j < rows.length(); j++) {
                String key = rows.getJSONObject(j).getString("detail_tab_key");
                String value = rows.getJSONObject(j).getString("detail_tab_value");
                // Each value must directly follow its key in display order: with shown [Personal,
                // Name, v], Name is at 1 and v must be at 2.
                int at = shown.indexOf(key);
                assertTrue(shown + " has " + key, at >= 0);
                assertEquals(value, shown.get(at + 1));
            }
        }
    }

    // Job 9's adapter also takes the sections as a plain list, and shows them.
    @Test
    public void userAdapterShowsTheSectionsItIsGiven() {
        // detail_tabs fills accountChildDataArrayList through its @SerializedName, so this JSON
        // uses the server's field names.
        ArrayList<User_Detail> sections = new Gson().fromJson(
                "[{\"header\":\"Personal\",\"detail_tabs\":[{\"detail_tab_key\":\"Name\",\"detail_tab_value\":\"Asha\"}]}]",
                new TypeToken<ArrayList<User_Detail>>() { }.getType());
        UserAdapter adapter = new UserAdapter(sections);
        assertEquals(1, adapter.getItemCount());
        // A real RecyclerView serves as the parent, so the row inflates with proper layout
        // parameters without any screen.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        UserViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("Personal", row.header.getText().toString());
    }

    // Job 9: Logout asks; No keeps the sign-in; Yes signs out at the stand-in, clears the
    // remembered sign-in and opens the form, and the old token no longer works there.
    @Test
    public void logoutAsksThenClearsTheSignInAndOpensTheForm() {
        TabActivity tabs = openAccount();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences login = app.getSharedPreferences("LOGIN_PREF", Context.MODE_PRIVATE);
        // "1" in LOGIN_PREF matches LoginActivity's private PREF_LOGIN and KEY_CREDENTIALS, so
        // changing either name breaks this check.
        assertTrue(login.getBoolean("1", false));

        AlertDialog ask = tapLogout(tabs);
        assertEquals("Are you sure?", shadowOf(ask).getMessage().toString());
        // The negative button is No: nothing may change and no activity may start.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Robot.idleUntil("the dialog to close", () -> !ask.isShowing());
        assertTrue(login.getBoolean("1", false));
        // getNextStartedActivity also removes the intent from the queue, so later checks see only
        // what starts after this.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(tabs.isFinishing());

        tapLogout(tabs).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the intent queued for getNextStartedActivity below.
        Robot.idleUntil("the logout", () -> shadowOf(app).peekNextStartedActivity() != null);
        // contains, not getBoolean, proves that the key was removed rather than set to false.
        assertFalse(login.contains("1"));
        assertTrue(tabs.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // With the flag gone, LoginActivity.onCreate skips openTabs and inflates the form, so the
        // activity must not be finishing.
        LoginActivity form = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertFalse(form.isFinishing());
        assertNotNull(form.findViewById(R.id.usernameEditText));

        // The page left behind sends the same (old) token again: the stand-in refuses it, the
        // spinner hides and no second LoginActivity opens.
        View spinner = tabs.findViewById(R.id.spin_kitAccount);
        tapLogout(tabs).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting on the spinner marks when the refused reply has been handled.
        Robot.idleUntil("the refused logout", () -> spinner.getVisibility() == View.GONE);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // Job 10: the app's receiver toasts the status, and "No Internet Connection" when empty.
    @Test
    public void connectivityChangeToastsTheStatus() {
        Robot.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's network must count as connected Wi-Fi or mobile, or NetworkUtil returns an
        // empty string and this first check fails.
        String status = NetworkUtil.getConnectivityStatusString(app);
        assertFalse(status.isEmpty());
        // The receiver that MealMinionApp registers at runtime answers this broadcast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Robot.idleUntil("the toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(status, ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        // With no active network, NetworkUtil returns an empty string, which the receiver turns
        // into its own message.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The count includes the first toast, so 2 means exactly one new toast appeared.
        Robot.idleUntil("the second toast", () -> ShadowToast.shownToastCount() == 2);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    // Job 11: Reports shows five reports as a grid, switches to a list and back, and toasts a cell.
    @Test
    public void reportsSwitchBetweenGridAndListAndToastACell() {
        TabActivity tabs = openAccount();
        View screen = open(tabs, R.id.button1, ReportFragment.class).requireView();
        GridView grid = screen.findViewById(R.id.gridView);
        View list = screen.findViewById(R.id.RecyclerItemsShow);
        // getCount counts adapter items, not drawn cells.
        assertEquals(5, grid.getCount());
        assertTrue(Robot.texts(grid).contains("Stock Report"));

        screen.findViewById(R.id.list).performClick();
        Robot.idleUntil("the list", () -> Robot.texts(list).size() == 5);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Switching views must clear the grid's texts, so only one layout shows the reports at a
        // time.
        assertTrue(Robot.texts(grid).isEmpty());
        screen.findViewById(R.id.card).performClick();
        Robot.idleUntil("the grid", () -> Robot.texts(grid).size() == 5);
        assertTrue(Robot.texts(list).isEmpty());

        // This is the third cell; performItemClick fires the grid's item listener directly, and
        // the toast must repeat the cell's first text.
        View cell = grid.getChildAt(2);
        grid.performItemClick(cell, 2, grid.getItemIdAtPosition(2));
        assertEquals(Robot.texts(cell).get(0), ShadowToast.getTextOfLatestToast());
    }

    // Job 12: Settings offers the category "Meat"; its button goes back to the Account page.
    @Test
    public void settingsShowsTheCategoryAndGoesBack() {
        TabActivity tabs = openAccount();
        View screen = open(tabs, R.id.button2, SettingFragment.class).requireView();
        // As in pick, the spinner shows only its selected entry, so this checks that Meat is the
        // entry selected.
        assertEquals(List.of("Meat"), Robot.texts(screen.findViewById(R.id.categoryspinner)));
        screen.findViewById(R.id.button4).performClick();
        assertBackOnAccount(tabs);
    }

    // Job 13: Personal details: status and gender are picked, a name typed; the button goes back.
    @Test
    public void personalDetailsPickAndTypeThenGoBack() {
        TabActivity tabs = openAccount();
        View screen = open(tabs, R.id.Edit1, PersonalFragment.class).requireView();
        assertEquals("Active", pick(screen, R.id.spinner1, 0));
        assertEquals("InActive", pick(screen, R.id.spinner1, 1));
        assertEquals("Female", pick(screen, R.id.spinner2, 1));
        EditText name = screen.findViewById(R.id.editText);
        name.setText("Ayesha");
        assertTrue(Robot.texts(screen).contains("Ayesha"));
        screen.findViewById(R.id.button1).performClick();
        assertBackOnAccount(tabs);
    }

    // Job 14: Address picks country, state and city; Address 2 opens too; each button goes back.
    @Test
    public void addressScreensPickAndGoBack() {
        TabActivity tabs = openAccount();
        View screen = open(tabs, R.id.Edit2, AddressFragment.class).requireView();
        assertEquals("India", pick(screen, R.id.CountrySpinner, 1));
        assertEquals("Punjab", pick(screen, R.id.StateSpinner, 0));
        assertEquals("Islamabad", pick(screen, R.id.CitySpinner, 2));
        screen.findViewById(R.id.button2).performClick();
        assertBackOnAccount(tabs);

        screen = open(tabs, R.id.Edit3, Address2Fragment.class).requireView();
        screen.findViewById(R.id.button3).performClick();
        assertBackOnAccount(tabs);
    }

    private static TabActivity openAccount() {
        TabActivity tabs = Robot.signIn();
        // Tab 3 is Account; clicking the tab's custom view goes through the tab's own handler
        // rather than setting the page directly.
        TabActivity.tabLayout.getTabAt(3).getCustomView().performClick();
        // "Logout" is taken as the sign that the Account page has been drawn inside the pager.
        Robot.idleUntil("the account page", () -> Robot.texts(tabs.findViewById(R.id.viewPager)).contains("Logout"));
        return tabs;
    }

    private static AlertDialog tapLogout(TabActivity tabs) {
        tabs.findViewById(R.id.OutTextView).performClick();
        // The most recent dialog is the one the tap just showed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Taps the Account page's control and waits for the screen it opens over the pages. */
    private static Fragment open(TabActivity tabs, int control, Class<? extends Fragment> screen) {
        // The search is limited to the pager because ids such as button1 recur in the opened
        // screens, for example PersonalFragment's back button.
        tabs.findViewById(R.id.viewPager).findViewById(control).performClick();
        // Waits until the frameLayout fragment is of the expected class and its view exists and is
        // shown, not just added.
        Robot.idleUntil(screen.getSimpleName(), () -> screen.isInstance(onTop(tabs))
                && onTop(tabs).getView() != null && onTop(tabs).getView().isShown());
        return onTop(tabs);
    }

    private static Fragment onTop(TabActivity tabs) {
        return tabs.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** Picks position i in the spinner and returns the text it then shows. */
    private static String pick(View screen, int spinnerId, int i) {
        Spinner spinner = screen.findViewById(spinnerId);
        spinner.setSelection(i);
        // Waits for the position to update before the texts are read.
        Robot.idleUntil("the pick", () -> spinner.getSelectedItemPosition() == i);
        List<String> shown = Robot.texts(spinner);
        // A spinner draws just its selected entry, so exactly one text is expected.
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private static void assertBackOnAccount(TabActivity tabs) {
        // A null top fragment means the opened screen has been removed from frameLayout.
        Robot.idleUntil("the account page again", () -> onTop(tabs) == null);
        ViewPager pager = tabs.findViewById(R.id.viewPager);
        // Returning must leave the pager on page 3, the Account page.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(Robot.texts(pager).contains("Logout"));
    }
}
