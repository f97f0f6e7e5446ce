/*
 * Robolectric tests of the Overview page inside TabActivity, its filter dialog, and the Orders and
 * Staff screens it opens. Each test signs in through Robot and reads what the RecyclerViews show
 * as on-screen text via Robot.texts. It compares that text with the JSON the app last stored in
 * OverViewFragment.data and Branchdata, so the expected values come from the latest reply rather
 * than fixed figures. Replies arrive asynchronously, so every tap is followed by a Robot.idleUntil
 * wait. Rows are read by adapter position and must be laid out on screen first. reply and rows
 * filter a reply array by branch_id.
 */
package com.example.mealminionmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Jobs 3-6: the Overview of a branch, its filter dialog, and the Orders and Staff screens. */
@RunWith(RobolectricTestRunner.class)
public class OverviewTest {

    @BeforeClass
    public static void backend() throws Exception {
        Robot.startBackend();
    }

    @Test
    public void overviewShowsThePickedBranchsOwnFigures() throws Exception {
        TabActivity tabs = signIn();
        Spinner spinner = tabs.findViewById(R.id.BranchSpinnerView);
        // Branchdata holds the branches reply, and the spinner must list each branch_name in that
        // reply's order.
        JSONArray branches = new JSONObject(OverViewFragment.Branchdata).getJSONArray("branches");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            names.add(spinner.getItemAtPosition(i).toString());
        }
        // A null branch keeps every row, so this is every branch name in reply order.
        assertEquals(rows(branches, null, "branch_name"), names);
        assertTrue("two branches to pick from", names.size() >= 2);

        String first = branches.getJSONObject(0).getString("branch_id");
        List<String> firstFigures = figures(tabs);
        List<String> firstCounts = counts(tabs);
        // Figures are flattened per row as tab_key, tab_value, price_unit: a branch with two rows
        // gives six strings, in reply order.
        assertEquals(reply("branches_data", first, "tab_key", "tab_value", "price_unit"), firstFigures);
        assertEquals(reply("branches_orders", first, "tab_key2", "tab_value2"), firstCounts);
        assertTrue(firstCounts.contains("Total Orders") && firstCounts.contains("Total Staff"));

        spinner.setSelection(1);
        String second = branches.getJSONObject(1).getString("branch_id");
        // Passing the first branch's figures makes the wait ignore the screen until it changes and
        // matches the second branch's rows.
        waitForFigures(tabs, second, firstFigures);
        // Only the picked branch's rows, each once, though a handler is added per selection.
        assertEquals(reply("branches_orders", second, "tab_key2", "tab_value2"), counts(tabs));
    }

    @Test
    public void filterDialogAppliesACustomRangeAndAPresetTab() throws Exception {
        TabActivity tabs = signIn();
        TextView day = tabs.findViewById(R.id.dayTextView);
        List<String> today = figures(tabs);

        Dialog dialog = openFilter(tabs);
        List<String> tabNames = rows(new JSONObject(OverViewFragment.data).getJSONArray("data_filter_tabs"),
                null, "filter_tab_name");
        // shownTabs scrolls each position into view, so all five tabs are compared, not only those
        // visible at first.
        assertEquals(5, tabNames.size());
        assertEquals(tabNames, shownTabs(dialog));
        tapTab(dialog, "Custom");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ManualLayout).getVisibility());
        // The range runs from 60 days ago to yesterday, so today's orders fall outside it.
        Robot.pickDate(dialog.findViewById(R.id.displayStartDate), daysFromToday(-60));
        Robot.pickDate(dialog.findViewById(R.id.displayEndDatetv), daysFromToday(-1));
        dialog.findViewById(R.id.applyButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Custom", day.getText().toString());
        // The range leaves today out, so its figures differ from today's.
        List<String> custom = waitForFigures(tabs, pickedBranch(tabs), today);

        Dialog again = openFilter(tabs);
        tapTab(again, "This Month");
        // A preset tab applies at once and closes the dialog without the Apply button.
        assertFalse(again.isShowing());
        assertEquals("This Month", day.getText().toString());
        // This month holds today's orders, which the custom range left out.
        waitForFigures(tabs, pickedBranch(tabs), custom);
    }

    @Test
    public void filterDialogWantsAStartDateFirst() throws Exception {
        TabActivity tabs = signIn();
        // assertSame compares references, so any reply stored after this point fails it even if
        // its text is equal.
        String reply = OverViewFragment.data;
        List<String> shown = figures(tabs);

        Dialog dialog = openFilter(tabs);
        tapTab(dialog, "Custom");
        dialog.findViewById(R.id.displayEndDatetv).performClick();
        assertEquals("Please Select Start Date", ShadowToast.getTextOfLatestToast());
        // The filter dialog is still the latest dialog, so the end-date tap opened no
        // DatePickerDialog.
        assertSame("no date picker", dialog, ShadowDialog.getLatestDialog());

        dialog.findViewById(R.id.applyButton).performClick();
        assertEquals("Please Provide Start Date", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Settling gives any request that was wrongly sent time to be answered before the checks
        // below.
        Robot.settle();
        assertSame("no request was sent", reply, OverViewFragment.data);
        assertEquals(shown, figures(tabs));
    }

    @Test
    public void totalOrdersListsTheBranchsOrdersOneOpenAtATime() throws Exception {
        TabActivity tabs = signIn();
        String branch = pickedBranch(tabs);
        int count = tapCount(tabs, "Total Orders");
        Fragment orders = waitForScreen(tabs, OrderFragment.class);
        RecyclerView list = orders.getView().findViewById(R.id.recyclerViewOrders);
        assertEquals("the loader hides", View.GONE, orders.getView().findViewById(R.id.progressBar).getVisibility());
        JSONArray details = new JSONObject(OverViewFragment.data).getJSONArray("total_orders_details");
        // Each order shows order_id, order_time and order_total_amount, three strings per order of
        // the picked branch, in reply order.
        assertEquals(rows(details, branch, "order_id", "order_time", "order_total_amount"), shownOrders(list));
        assertEquals(count, list.getAdapter().getItemCount());
        // Two orders are needed to check that opening one closes the other.
        assertTrue("two orders to open", count >= 2);

        tapRow(list, 0, R.id.visibleConstraintLayout);
        View card = row(list, 0).findViewById(R.id.cardViewLayout);
        assertEquals(View.VISIBLE, card.getVisibility());
        JSONObject order = details.getJSONObject(0);
        List<String> cardTexts = Robot.texts(card);
        assertTrue(cardTexts.containsAll(rows(order.getJSONArray("order_items"), null,
                "order_item_name", "order_item_rate", "order_item_qty", "order_item_amount")));
        assertTrue(cardTexts.containsAll(rows(order.getJSONArray("order_billing_tabs"), null, "bill_tab_key", "bill_tab_value")));
        assertTrue(cardTexts.containsAll(rows(order.getJSONArray("order_total_billing_tabs"), null,
                "bill_total_tab_key", "bill_total_tab_value")));

        tapRow(list, 1, R.id.visibleConstraintLayout);
        // Opening row 1 collapsed row 0, so only one card is open at a time.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.cardViewLayout).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.cardViewLayout).getVisibility());
        // Tapping the open row again closes it, leaving no card open.
        tapRow(list, 1, R.id.visibleConstraintLayout);
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.cardViewLayout).getVisibility());

        orders.getView().findViewById(R.id.orderBackIcon).performClick();
        // Null waits until frameLayout holds no fragment, meaning the pages show again.
        waitForScreen(tabs, null);
        assertFalse(figures(tabs).isEmpty());
    }

    @Test
    public void totalStaffListsTheBranchsStaffOneOpenAtATime() throws Exception {
        TabActivity tabs = signIn();
        Spinner spinner = tabs.findViewById(R.id.BranchSpinnerView);
        List<String> before = figures(tabs);
        // The second branch is picked first, so the staff list is checked for a branch other than
        // the default.
        spinner.setSelection(1);
        String branch = pickedBranch(tabs);
        waitForFigures(tabs, branch, before);
        int count = tapCount(tabs, "Total Staff");
        Fragment staff = waitForScreen(tabs, StaffFragment.class);
        RecyclerView list = staff.getView().findViewById(R.id.staffRecyclerView);
        assertEquals("the loader hides", View.GONE, staff.getView().findViewById(R.id.progressBarStaff).getVisibility());
        JSONArray details = new JSONObject(OverViewFragment.data).getJSONArray("total_staff_details");
        assertEquals(rows(details, branch, "staff_name", "staff_designation"), Robot.texts(list));
        assertEquals(count, list.getAdapter().getItemCount());
        assertTrue("two staff to open", count >= 2);
        ImageView photo = row(list, 0).findViewById(R.id.staff_image);
        assertNotNull("the placeholder at least", photo.getDrawable());
        // The first drawable is the ic_launcher_background placeholder; the wait ends when Glide
        // has replaced it with another drawable.
        Robot.idleUntil("Glide to load the photo", () ->
                shadowOf(photo.getDrawable()).getCreatedFromResId() != R.drawable.ic_launcher_background);

        tapRow(list, 0, R.id.staffConstraintlayout);
        View card = row(list, 0).findViewById(R.id.cardStaff3);
        assertEquals(View.VISIBLE, card.getVisibility());
        // Only the staff_tabs key and value pairs are visible text inside the opened card, in
        // reply order.
        assertEquals(rows(details.getJSONObject(0).getJSONArray("staff_tabs"), null, "staff_tab_key", "staff_tab_value"),
                Robot.texts(card));
        tapRow(list, 1, R.id.staffConstraintlayout);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.cardStaff3).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.cardStaff3).getVisibility());

        staff.getView().findViewById(R.id.iconBack).performClick();
        waitForScreen(tabs, null);
        assertFalse(figures(tabs).isEmpty());
    }

    // ---- what a person reads and taps ----

    /** Signs in and waits until the replies to the pages' first requests are in and drawn. */
    private static TabActivity signIn() {
        TabActivity tabs = Robot.signIn();
        // Other pages may send their own first requests, so settle waits until a full second
        // passes with no new reply.
        Robot.settle();
        Robot.idleUntil("the figures", () -> !figures(tabs).isEmpty() && !counts(tabs).isEmpty());
        return tabs;
    }

    /** The id of the branch the Overview's spinner shows as picked. */
    private static String pickedBranch(TabActivity tabs) {
        Spinner spinner = tabs.findViewById(R.id.BranchSpinnerView);
        // resultList is indexed like the spinner's items, so the selected position picks its
        // branch.
        return OverViewFragment.resultList.get(spinner.getSelectedItemPosition()).getBranch_id();
    }

    private static List<String> figures(TabActivity tabs) {
        // Robot.texts skips views that are not visible on screen, so rows scrolled out of view are
        // not read.
        return Robot.texts(tabs.findViewById(R.id.recyclerViewTop));
    }

    private static List<String> counts(TabActivity tabs) {
        return Robot.texts(tabs.findViewById(R.id.Recycler));
    }

    /** Waits until the top list shows the branch's rows of the last reply, other than before. */
    private static List<String> waitForFigures(TabActivity tabs, String branch, List<String> before) {
        Robot.idleUntil("new figures", () -> {
            List<String> now = figures(tabs);
            // This rejects an empty list while it redraws, the old figures still on screen, and
            // figures that are not the given branch's rows in the latest reply.
            return !now.isEmpty() && !now.equals(before)
                    && now.equals(reply("branches_data", branch, "tab_key", "tab_value", "price_unit"));
        });
        return figures(tabs);
    }

    /** Taps the Overview's bottom row named key and returns the count it shows. */
    private static int tapCount(TabActivity tabs, String key) {
        RecyclerView bottom = tabs.findViewById(R.id.Recycler);
        // row asserts each position is laid out, so the key must be among the rows on screen.
        for (int i = 0; i < bottom.getAdapter().getItemCount(); i++) {
            View row = row(bottom, i);
            if (((TextView) row.findViewById(R.id.tab_key2)).getText().toString().equals(key)) {
                // The click listener sits on the card view, not on the row's root.
                row.findViewById(R.id.OderCardViewCv).performClick();
                // parseInt throws NumberFormatException if the shown count is not a whole number.
                return Integer.parseInt(((TextView) row.findViewById(R.id.tab_value2)).getText().toString());
            }
        }
        // No row with that key text fails the test.
        throw new AssertionError("no row " + key);
    }

    /** Waits until the screen put over the pages is of the given class (null: none, the pages show). */
    private static Fragment waitForScreen(TabActivity tabs, Class<?> screen) {
        Robot.idleUntil(screen == null ? "the overview" : screen.getSimpleName(), () -> {
            Fragment f = tabs.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            // A screen must also be laid out so its views can be read; null instead means the
            // frame holds no fragment.
            return screen == null ? f == null : screen.isInstance(f) && f.getView().isLaidOut();
        });
        return tabs.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for positions not currently laid out, which
        // the assertion turns into a failure with the position named.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " on screen", holder);
        return holder.itemView;
    }

    private static void tapRow(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        // Waits until the expand or collapse has been laid out, so the next read sees the new
        // visibilities.
        Robot.idleUntil("the list to redraw", () -> !list.isLayoutRequested() && !list.hasPendingAdapterUpdates());
    }

    private static Dialog openFilter(TabActivity tabs) {
        tabs.findViewById(R.id.filterButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView tabList = dialog.findViewById(R.id.dateSelectRv);
        // The tab list fills after the dialog shows, so the wait lasts until it has children.
        Robot.idleUntil("the filter tabs", () -> tabList.getChildCount() > 0);
        return dialog;
    }

    private static List<String> shownTabs(Dialog dialog) {
        RecyclerView tabList = dialog.findViewById(R.id.dateSelectRv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabList.getAdapter().getItemCount(); i++) {
            // row needs a bound holder, so each position is scrolled into view before it is read.
            tabList.scrollToPosition(i);
            int at = i;
            Robot.idleUntil("tab " + i, () -> tabList.findViewHolderForAdapterPosition(at) != null);
            names.add(((TextView) row(tabList, i).findViewById(R.id.filterTabName)).getText().toString());
        }
        return names;
    }

    private static void tapTab(Dialog dialog, String name) {
        RecyclerView tabList = dialog.findViewById(R.id.dateSelectRv);
        // indexOf gives -1 when no tab has that name, which the assertion below reports.
        int at = shownTabs(dialog).indexOf(name);
        assertTrue("tab " + name, at >= 0);
        tabList.scrollToPosition(at);
        Robot.idleUntil("tab " + name, () -> tabList.findViewHolderForAdapterPosition(at) != null);
        row(tabList, at).performClick();
    }

    /** Taps the date field and picks the day that many days from today in the picker it opens. */
    private static Calendar daysFromToday(int days) {
        // Starts from now and shifts by whole days, keeping the time of day; -1 gives yesterday,
        // and add rolls over month and year boundaries.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, days);
        return date;
    }

    private static List<String> shownOrders(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Each order row contributes three texts, matching the three keys read from the reply.
            for (int id : new int[] {R.id.order_id, R.id.order_time, R.id.order_total_amount}) {
                out.add(((TextView) row.findViewById(id)).getText().toString());
            }
        }
        return out;
    }

    // ---- what the last reply holds ----

    /** The keys' values of the rows in the last sales reply's array that belong to branch. */
    private static List<String> reply(String array, String branch, String... keys) {
        try {
            // The JSONException is wrapped as an AssertionError so the BooleanSupplier lambdas
            // passed to idleUntil can call this, since they cannot throw checked exceptions.
            return rows(new JSONObject(OverViewFragment.data).getJSONArray(array), branch, keys);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> rows(JSONArray array, String branch, String... keys) throws JSONException {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject row = array.getJSONObject(i);
            // optString gives an empty string when branch_id is absent, so such rows are dropped
            // when a branch is given but kept when branch is null.
            if (branch == null || branch.equals(row.optString("branch_id"))) {
                for (String key : keys) {
                    // getString throws JSONException when a key is missing, failing the test.
                    out.add(row.getString(key));
                }
            }
        }
        return out;
    }
}
