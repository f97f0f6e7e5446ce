/*
 * Robolectric tests that sign in through Robot, tap the Dashboard and Inventory tabs, and check
 * what those screens show against the last sales-overview reply, which OverViewFragment.data holds
 * as a JSON string. The tests read state the screens keep in static fields: branch lists,
 * spinners, the stock list and the inventory's branch id. Each screen test signs in, opens a tab
 * with openTab, then waits with Robot.idleUntil until the rows it reads are laid out, because
 * reading before that finds null holders or an old adapter. Texts are read through seen, which
 * first scrolls a view into sight so that rows below the fold are compared too. The last test
 * builds the two adapters directly, with no sign-in.
 */
package com.example.mealminionmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Jobs 7 (Dashboard) and 8 (Inventory), from their tabs. */
@RunWith(RobolectricTestRunner.class)
public class DashboardInventoryTest {
    /**
     * Runs once for the whole class, so every test shares one backend and signs in against it.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Robot.startBackend();
    }

    /**
     * Checks the first branch, then picks the second branch on the Dashboard spinner and checks
     * that the chart and sections follow the new reply.
     */
    @Test
    public void dashboardShowsBranchChartAndSections_andAnotherBranchItsOwn() throws Exception {
        TabActivity tabs = Robot.signIn();
        JSONObject first = reply();
        View page = openDashboard(tabs);
        RecyclerView sections = page.findViewById(R.id.RecyclerViewSales);
        // The spinner lists branch names in the same order as OverViewFragment.resultList, so
        // spinner position 1 and resultList index 1 name the same branch.
        assertEquals(branchNames(), items(DashBoardFragment.spinnerDashboard));
        assertDashboardShows(first, page);

        // Kept so the wait below can tell when the sections list has received a new adapter,
        // rather than reading the old rows while the reply is already new.
        RecyclerView.Adapter<?> shown = sections.getAdapter();
        DashBoardFragment.spinnerDashboard.setSelection(1);
        String other = OverViewFragment.resultList.get(1).getBranch_id();
        // Three conditions together: the reply is for the other branch, the adapter was replaced,
        // and its first row is laid out.
        Robot.idleUntil("the other branch", () -> other.equals(replyBranch()) && sections.getAdapter() != shown
                && sections.findViewHolderForAdapterPosition(0) != null);
        JSONObject second = reply();
        // If both branches had the same month values, the checks after a switch could pass on the
        // first branch's figures, so the two replies must differ.
        assertNotEquals(monthValues(first), monthValues(second));
        assertDashboardShows(second, page);
        // The other branch sold nothing yesterday: that section shows the "no items" icon and text.
        View yesterday = sections.findViewHolderForAdapterPosition(
                indexOf(second.getJSONArray("dashboard_all_data"), "Yesterday")).itemView;
        assertEquals(View.VISIBLE, yesterday.findViewById(R.id.icimage).getVisibility());
        assertEquals(View.VISIBLE, yesterday.findViewById(R.id.icTextView).getVisibility());
        assertEquals(View.GONE, yesterday.findViewById(R.id.bestSellingItem).getVisibility());
    }

    /**
     * Apply with no start date shows one toast, and tapping the end date first shows another; the
     * dialog stays open after both.
     */
    @Test
    public void dashboardFilterTakesCustomRange_andNeedsStartDateFirst() throws Exception {
        TabActivity tabs = Robot.signIn();
        View page = openDashboard(tabs);
        RecyclerView sections = page.findViewById(R.id.RecyclerViewSales);
        // Section 0's finance texts before filtering, so the wait below can see when they change.
        List<String> before = finance(sections, 0);

        page.findViewById(R.id.dashBoatrdFilterButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dashBoardApplyButton).performClick();
        assertEquals("Please Provide Start Date", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.displaysmallEndDatetv).performClick();
        assertEquals("Please Select Start Date", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // The whole of last month, so the selected period's figures are the "Last Month" section's.
        Calendar month = Calendar.getInstance();
        // The day is set to 1 before going back a month because Calendar.add clamps the day: on 31
        // March, adding -1 month alone gives the last day of February, while setting day 1 first
        // gives 1 February.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, -1);
        Robot.pickDate(dialog.findViewById(R.id.displaysmallDateTV), month);
        // getActualMaximum gives the month's own last day, for example 28 or 29 for February and
        // 31 for January.
        month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        Robot.pickDate(dialog.findViewById(R.id.displaysmallEndDatetv), month);
        dialog.findViewById(R.id.dashBoardApplyButton).performClick();
        assertFalse(dialog.isShowing());
        int lastMonth = indexOf(reply().getJSONArray("dashboard_all_data"), "Last Month");
        // finance returns an empty list while section 0 has no holder, so both checks are needed
        // to wait for the new figures rather than a gap in layout.
        Robot.idleUntil("the custom range's figures",
                () -> !finance(sections, 0).isEmpty() && !finance(sections, 0).equals(before));
        // Section 0 shows the chosen period, so after choosing all of last month its cards must
        // match the "Last Month" section's cards.
        assertEquals(finance(sections, lastMonth), finance(sections, 0));
        assertDashboardShows(reply(), page);
    }

    /**
     * Checks the category names and the full stock list against the reply, the search box toggle,
     * the show-all arrow and one category's own card.
     */
    @Test
    public void inventoryShowsCategoriesAndStock_searchAndCardsOpen() throws Exception {
        TabActivity tabs = Robot.signIn();
        View page = openInventory(tabs);
        RecyclerView categories = page.findViewById(R.id.parentRecyclerView);
        assertEquals(branchNames(), items(InventoryFragment.spinnerIngregients));
        JSONArray reply = reply().getJSONArray("inventory_categories");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < reply.length(); i++) {
            names.add(reply.getJSONObject(i).getString("category_name"));
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < categories.getAdapter().getItemCount(); i++) {
            // The first seen text of a category row is its name.
            shown.add(seen(categories.findViewHolderForAdapterPosition(i).itemView).get(0));
        }
        assertEquals(names, shown);
        // The top stock list holds the items of every category, in category order, as allItems
        // flattens them.
        assertStockRows(stockRows(), allItems(reply));

        page.findViewById(R.id.SearchImage).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.editTextSearch).getVisibility());
        page.findViewById(R.id.crossImageView).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.editTextSearch).getVisibility());

        // The show-all arrow toggles the stock list: the first click hides it and the second shows
        // it again.
        View showAll = InventoryFragment.allCardViewArrow.findViewById(R.id.buttonVisible);
        showAll.performClick();
        assertEquals(View.GONE, InventoryFragment.RecyclerViewProgress.getVisibility());
        showAll.performClick();
        assertEquals(View.VISIBLE, InventoryFragment.RecyclerViewProgress.getVisibility());

        // A category's button opens its bottom card with that category's items only.
        int last = reply.length() - 1;
        categories.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.buttonVisible).performClick();
        // Runs the work the click posted to the main looper before the card's visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        View card = categories.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.bottomCardView);
        assertEquals(View.VISIBLE, card.getVisibility());
        // Opening one category's card leaves the first category's card hidden.
        assertEquals(View.GONE, categories.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.bottomCardView).getVisibility());
        RecyclerView inner = card.findViewById(R.id.innerRecyclerview);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < inner.getAdapter().getItemCount(); i++) {
            rows.add(inner.findViewHolderForAdapterPosition(i).itemView);
        }
        assertStockRows(rows, reply.getJSONObject(last).getJSONArray("inventory_details"));
    }

    /**
     * For each stock row, the bar's progress is the integer percentage of available over total,
     * for example 3 of 8 gives 37.5, cut to 37. The tint comes from that share: under 25 red,
     * under 50 yellow, under 75 blue, else green, so 37 is yellow.
     */
    @Test
    public void stockBarsShowShareTintedByBand_outOfStockMarked() throws Exception {
        openInventory(Robot.signIn());
        JSONArray items = allItems(reply().getJSONArray("inventory_categories"));
        List<View> rows = stockRows();
        assertEquals(items.length(), rows.size());
        Set<Integer> bands = new HashSet<>();
        for (int i = 0; i < rows.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            View row = rows.get(i);
            boolean out = item.getString("is_out_of_stock").equals("YES");
            int share = (int) (Double.parseDouble(item.getString("available_qty")) * 100
                    / Double.parseDouble(item.getString("total_qty")));
            int tint = share < 25 ? Color.RED : share < 50 ? Color.YELLOW : share < 75 ? Color.BLUE : Color.GREEN;
            bands.add(tint);
            ProgressBar bar = row.findViewById(R.id.progressBar);
            String name = item.getString("item_name");
            // An out-of-stock item's bar shows 0 progress, but its tint still comes from the
            // computed share.
            assertEquals(name, out ? 0 : share, bar.getProgress());
            assertEquals(name, tint, bar.getProgressTintList().getDefaultColor());
            assertEquals(name, out ? View.VISIBLE : View.GONE, row.findViewById(R.id.stockValue).getVisibility());
            // Quantities become INVISIBLE rather than GONE when out of stock, while the "Out of
            // stock" label goes from GONE to VISIBLE.
            assertEquals(name, out ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.available_qty).getVisibility());
            assertEquals(name, out ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.total_qty).getVisibility());
        }
        // Holds only if the reply's stock has at least one item in each of the four bands.
        assertEquals("the stock covers every band", 4, bands.size());
    }

    /**
     * The Inventory page is opened first so its views exist, then the branch is changed on
     * Overview (tab 0), and Inventory (tab 2) must follow that choice when opened again.
     */
    @Test
    public void inventoryAgainAfterAnotherBranchInOverview_listsThatBranchsStock() throws Exception {
        TabActivity tabs = Robot.signIn();
        View page = openInventory(tabs);
        RecyclerView categories = page.findViewById(R.id.parentRecyclerView);

        openTab(tabs, 0, OverViewFragment.class);
        shadowOf(Looper.getMainLooper()).idle();
        OverViewFragment.BranchSpinnerView.setSelection(1);
        String other = OverViewFragment.resultList.get(1).getBranch_id();
        // Waits for the Overview's reply before leaving the tab, so the inventory change comes
        // from that branch choice.
        Robot.idleUntil("the other branch's overview", () -> other.equals(replyBranch()));

        openTab(tabs, 2, InventoryFragment.class);
        Robot.idleUntil("the other branch's inventory",
                () -> other.equals(InventoryFragment.inventoryMatchID) && shown(categories));
        assertEquals(OverViewFragment.resultList.get(1).getBranch_name(),
                InventoryFragment.spinnerIngregients.getSelectedItem());
        assertStockRows(stockRows(), allItems(reply().getJSONArray("inventory_categories")));
    }

    // Section and category rows are recycled while scrolling: a holder shows the row it is bound
    // to, not what it or a newer holder showed before.
    @Test
    public void recycledRowsShowTheirOwnSectionAndCategory() {
        Context app = RuntimeEnvironment.getApplication();
        RecyclerView parent = new RecyclerView(app);
        parent.setLayoutManager(new LinearLayoutManager(app));
        SpinnerData sales = new SpinnerData();
        sales.setGetRecyclerData(new ArrayList<>(List.of(section("Today", "Burger"), section("Last Month", null))));
        RecyclerAdapter sections = new RecyclerAdapter(sales, app);
        // A second holder is created so the bound row is not the newest one, matching the
        // recycling case the comment above describes.
        RecyclerViewHolder row = sections.onCreateViewHolder(parent, 0);
        sections.onCreateViewHolder(parent, 0);
        sections.onBindViewHolder(row, 1);
        // Binding section 1, which has no best seller, before section 0 checks that the "no items"
        // state does not stay on the row.
        sections.onBindViewHolder(row, 0);
        assertEquals("Today", ((TextView) row.itemView.findViewById(R.id.todaysalesTV)).getText().toString());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.bestSellingItem).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.icimage).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.icTextView).getVisibility());
        sections.onBindViewHolder(row, 1);
        // Binding back to a section with no best sellers leaves the nested best-selling list with
        // no adapter.
        assertNull(((RecyclerView) row.itemView.findViewById(R.id.sellingItemRecyclerView)).getAdapter());

        SpinnerData stock = new SpinnerData();
        // Meat has one item and Drinks keeps a null list, the way a category with no items is
        // built.
        stock.setInventoryParentDataArrayList(new ArrayList<>(List.of(category("Meat", new ArrayList<>(List.of(new Progressdata()))),
                category("Drinks", null))));
        InventoryParentAdapter categories = new InventoryParentAdapter(stock);
        InventoryParentViewHolder card = categories.onCreateViewHolder(parent, 0);
        categories.onBindViewHolder(card, 0);
        categories.onBindViewHolder(card, 1);
        assertEquals("Drinks", card.category_name.getText().toString());
        // After the holder moves from Meat to Drinks, Meat's inner adapter must not remain.
        assertNull("no items of Meat", card.innerRecyclerview.getAdapter());
    }

    // ---- helpers ----

    private static RecyclerData section(String header, String bestSeller) {
        // Builds a section with no finance cards and either one best seller of quantity "3" or an
        // empty best-seller list when bestSeller is null.
        RecyclerData section = new RecyclerData();
        section.setHeaderName(header);
        section.setFinanceDataArrayList(new ArrayList<>());
        ArrayList<DayBestSelling> best = new ArrayList<>();
        if (bestSeller != null) {
            DayBestSelling item = new DayBestSelling();
            item.setItem_name(bestSeller);
            item.setItem_qty("3");
            best.add(item);
        }
        section.setDayBestSellingArrayList(best);
        return section;
    }

    /** A category as the Inventory builds it; one with no items keeps a null list. */
    private static InventoryParentData category(String name, ArrayList<Progressdata> items) {
        InventoryParentData category = new InventoryParentData();
        category.setCategory_name(name);
        category.setProgressdataArrayList(items);
        return category;
    }

    /** Taps the Dashboard tab and waits until its sections show. */
    private static View openDashboard(TabActivity tabs) {
        // Waits for a RecyclerAdapter in particular, not any adapter, and for its first row to
        // exist.
        View page = openTab(tabs, 1, DashBoardFragment.class);
        RecyclerView sections = page.findViewById(R.id.RecyclerViewSales);
        Robot.idleUntil("the dashboard", () -> sections.getAdapter() instanceof RecyclerAdapter
                && sections.findViewHolderForAdapterPosition(0) != null);
        return page;
    }

    /** Taps the Inventory tab and waits until its categories show. */
    private static View openInventory(TabActivity tabs) {
        View page = openTab(tabs, 2, InventoryFragment.class);
        RecyclerView categories = page.findViewById(R.id.parentRecyclerView);
        Robot.idleUntil("the inventory", () -> shown(categories));
        return page;
    }

    private static View openTab(TabActivity tabs, int tab, Class<? extends Fragment> type) {
        // Taps the tab's custom view as a person would, then returns the view of the first shown
        // fragment of the given type, or fails with that type's name.
        TabActivity.tabLayout.getTabAt(tab).getCustomView().performClick();
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The last get_sales_overview reply, which the screens share. */
    private static JSONObject reply() throws JSONException {
        // Parsed anew on each call, so it always reflects the latest reply the screens stored.
        return new JSONObject(OverViewFragment.data);
    }

    /**
     * Returns null instead of throwing while no usable reply is stored, so it can be polled inside
     * Robot.idleUntil.
     */
    private static String replyBranch() {
        try {
            return reply().getJSONArray("dashboard_graph_details").getJSONObject(0).getString("branch_id");
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    private static List<String> branchNames() {
        List<String> names = new ArrayList<>();
        for (branches branch : OverViewFragment.resultList) {
            names.add(branch.getBranch_name());
        }
        return names;
    }

    /**
     * Each spinner item is turned into text with String.valueOf for comparison with branch names.
     */
    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            items.add(String.valueOf(spinner.getAdapter().getItem(i)));
        }
        return items;
    }

    /** Scrolls view into sight, as a person would, and lists the texts seen on it. */
    private static List<String> seen(View view) {
        // With immediate set to true, scrolling parents are asked to bring the whole view into
        // sight at once; idling lets the new layout settle before the texts are read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return Robot.texts(view);
    }

    /**
     * Fails with the missing header's name rather than returning -1.
     */
    private static int indexOf(JSONArray sections, String header) throws JSONException {
        for (int i = 0; i < sections.length(); i++) {
            if (sections.getJSONObject(i).getString("header_name").equals(header)) {
                return i;
            }
        }
        throw new AssertionError("no section " + header);
    }

    private static List<Float> monthValues(JSONObject reply) throws JSONException {
        List<Float> values = new ArrayList<>();
        JSONArray months = reply.getJSONArray("dashboard_graph_details");
        for (int i = 0; i < months.length(); i++) {
            // month_value is read as an int and stored as a float, the type the chart's entries
            // use.
            values.add((float) months.getJSONObject(i).getInt("month_value"));
        }
        return values;
    }

    /** The texts of a section's finance cards (none while the list is being laid out anew). */
    private static List<String> finance(RecyclerView sections, int section) {
        RecyclerView.ViewHolder row = sections.findViewHolderForAdapterPosition(section);
        // Reads the finance list nested inside the section row, which reuses the id
        // R.id.RecyclerViewSales.
        return row == null ? List.of() : seen(row.itemView.findViewById(R.id.RecyclerViewSales));
    }

    /**
     * Checks the span text, one chart point per month with its value and month label, the toast
     * from tapping either end, and each section's header, finance cards and best sellers.
     */
    private static void assertDashboardShows(JSONObject reply, View page) throws JSONException {
        assertEquals(reply.getString("dashboard_graph_span"),
                ((TextView) page.findViewById(R.id.MonthDateTv)).getText().toString());
        LineChart chart = page.findViewById(R.id.chart);
        LineDataSet line = chart.getData().getDataSetByIndex(0);
        JSONArray months = reply.getJSONArray("dashboard_graph_details");
        assertEquals(months.length(), line.getEntryCount());
        for (int i = 0; i < months.length(); i++) {
            Entry point = line.getEntryForIndex(i);
            assertEquals(months.getJSONObject(i).getInt("month_value"), point.getY(), 0f);
            assertEquals(months.getJSONObject(i).getString("month_name"),
                    chart.getXAxis().getValueFormatter().getFormattedValue(point.getX(), chart.getXAxis()));
        }
        // Tapping a point toasts its whole value: the first month at the left end, the last at the right.
        tapChart(chart, 0);
        assertEquals("Sales Amount : Rs." + months.getJSONObject(0).getInt("month_value"),
                ShadowToast.getTextOfLatestToast());
        // Tapping at the chart's full width hits its right end, where the last month lies.
        tapChart(chart, chart.getWidth());
        assertEquals("Sales Amount : Rs." + months.getJSONObject(months.length() - 1).getInt("month_value"),
                ShadowToast.getTextOfLatestToast());

        RecyclerView sections = page.findViewById(R.id.RecyclerViewSales);
        JSONArray all = reply.getJSONArray("dashboard_all_data");
        assertEquals(all.length(), sections.getAdapter().getItemCount());
        for (int i = 0; i < all.length(); i++) {
            JSONObject section = all.getJSONObject(i);
            View row = sections.findViewHolderForAdapterPosition(i).itemView;
            List<String> texts = seen(row);
            assertEquals(section.getString("header_name"), texts.get(0));
            List<String> cards = new ArrayList<>();
            JSONArray finance = section.getJSONArray("finance_total");
            for (int k = 0; k < finance.length(); k++) {
                JSONObject card = finance.getJSONObject(k);
                cards.add(card.getString("tab_title"));
                cards.add(card.getString("tab_date"));
                cards.add(card.getString("tab_value"));
            }
            // Each finance card shows its title, date and value, in that order.
            assertEquals(cards, seen(row.findViewById(R.id.RecyclerViewSales)));
            JSONArray best = section.getJSONArray("best_selling_items");
            // The "no items" icon shows only when the section has no best-selling items.
            assertEquals(best.length() == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.icimage).getVisibility());
            for (int k = 0; k < best.length(); k++) {
                assertTrue(texts.contains(best.getJSONObject(k).getString("item_name")));
            }
        }
    }

    private static void tapChart(LineChart chart, float x) {
        // A down and an up at the same point, 50 ms apart at mid-height, make a tap the chart
        // handles as a click on the nearest point.
        float y = chart.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Flattens every category's items into one array, keeping category order and then item order.
     */
    private static JSONArray allItems(JSONArray categories) throws JSONException {
        JSONArray items = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONArray details = categories.getJSONObject(i).getJSONArray("inventory_details");
            for (int k = 0; k < details.length(); k++) {
                items.put(details.getJSONObject(k));
            }
        }
        return items;
    }

    /** Whether the inventory page has laid out its categories and stock list. */
    private static boolean shown(RecyclerView categories) {
        // Needs both the first category row and a fully laid-out stock list.
        return categories.findViewHolderForAdapterPosition(0) != null && !stockRows().isEmpty();
    }

    /** The rows of the stock list (fragment_inventory's RecyclerViewProgress). */
    private static List<View> stockRows() {
        // The stock list is nested: the first holder of RecyclerViewProgress holds
        // BigRecyclerView, whose rows are the items.
        List<View> rows = new ArrayList<>();
        RecyclerView.ViewHolder outer = InventoryFragment.RecyclerViewProgress.findViewHolderForAdapterPosition(0);
        if (outer != null) {
            RecyclerView list = outer.itemView.findViewById(R.id.BigRecyclerView);
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                if (row == null) {
                    // If any row is not yet laid out, an empty list is returned, so callers treat
                    // a half-built list as not shown.
                    return new ArrayList<>();
                }
                rows.add(row.itemView);
            }
        }
        return rows;
    }

    /** Each row shows its item's name and available/total quantity and unit, or "Out of stock". */
    private static void assertStockRows(List<View> rows, JSONArray items) throws JSONException {
        // The row count must match first; otherwise the loop could pass on a shorter list.
        assertEquals(items.length(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            List<String> texts = seen(rows.get(i));
            assertEquals(item.getString("item_name"), texts.get(0));
            if (item.getString("is_out_of_stock").equals("YES")) {
                // An out-of-stock row shows the label and not its total quantity.
                assertTrue(texts.toString(), texts.contains("Out of stock"));
                assertFalse(texts.toString(), texts.contains(item.getString("total_qty")));
            } else {
                // An in-stock row's seen texts after the name are exactly available quantity, "/",
                // total quantity and unit.
                assertEquals(List.of(item.getString("available_qty"), "/", item.getString("total_qty"),
                        item.getString("item_unit")), texts.subList(1, 5));
            }
        }
    }
}
