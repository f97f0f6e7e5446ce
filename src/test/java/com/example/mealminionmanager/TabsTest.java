/*
 * Tests TabActivity's four custom tabs. Tapping a tab's custom view moves the ViewPager to that
 * page and swaps icons and text colours so that only the tapped tab uses its selected drawable and
 * turquoise text. A drag across the pager leaves the page unchanged. Repeated tab taps, branch
 * picks and an activity recreate leave the socket's listener counts as they were. Each test signs
 * in through Robot, which starts the backend once per class.
 */
package com.example.mealminionmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.socket.client.Socket;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 2: the four custom tabs change the page and the highlight; swiping does not. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * SELECTED and UNSELECTED are indexed by tab position and compared with the resource id the
     * tab icon's drawable was created from.
     */
    private static final int[] SELECTED = {R.drawable.overviewcolor, R.drawable.dashboardcolor,
            R.drawable.inventorycolor, R.drawable.accountcolor};
    private static final int[] UNSELECTED = {R.drawable.overview, R.drawable.dashboard,
            R.drawable.inventory, R.drawable.profile};

    @BeforeClass
    public static void backend() throws Exception {
        Robot.startBackend();
    }

    @Test
    public void eachTabShowsItsPageAndOnlyItIsHighlighted() {
        TabActivity tabs = Robot.signIn();
        ViewPager pager = tabs.findViewById(R.id.viewPager);
        int turquoise = tabs.getColor(R.color.turquoise);
        int black = tabs.getColor(R.color.black);
        // Tapping 1, 2, 3 and then 0 selects every tab from a different one and ends back on the
        // Overview.
        for (int tapped : new int[] {1, 2, 3, 0}) {
            TabActivity.tabLayout.getTabAt(tapped).getCustomView().performClick();
            Robot.idleUntil("the page change", () -> pager.getCurrentItem() == tapped);
            // Every tab is checked after each tap, so a stale highlight left on a previous tab
            // fails too.
            for (int i = 0; i < 4; i++) {
                View tab = TabActivity.tabLayout.getTabAt(i).getCustomView();
                ImageView icon = tab.findViewById(R.id.tabs_custom_iv);
                TextView text = tab.findViewById(R.id.tabs_custom_tv);
                assertEquals("icon of tab " + i + " after tapping " + tapped,
                        i == tapped ? SELECTED[i] : UNSELECTED[i],
                        shadowOf(icon.getDrawable()).getCreatedFromResId());
                assertEquals("colour of tab " + i + " after tapping " + tapped,
                        i == tapped ? turquoise : black, text.getCurrentTextColor());
            }
        }
    }

    @Test
    public void swipingDoesNotChangeThePage() {
        TabActivity tabs = Robot.signIn();
        ViewPager pager = tabs.findViewById(R.id.viewPager);
        int page = pager.getCurrentItem();
        float y = pager.getHeight() / 2f;
        // The drag starts at 90% of the width and moves 10% per step, so eight moves reach 10%.
        // The lift is 80% of the width to the left, a swipe that would turn a ViewPager's page.
        float from = pager.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 8; step++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    from - step * pager.getWidth() * 0.1f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 90, MotionEvent.ACTION_UP,
                from - pager.getWidth() * 0.8f, y, 0));
        // One second of looper time lets any settling scroll finish before the page is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(page, pager.getCurrentItem());
    }

    // Picking branches again on each page asks again, and a turned phone builds the pages anew:
    // the app's socket keeps one listener per page all the same, so each reply is handled once.
    @Test
    public void pickingAgainAndTurningThePhoneKeepOneListenerEach() {
        TabActivity tabs = Robot.signIn();
        Socket socket = ((MealMinionApp) tabs.getApplication()).getSocket();
        Robot.settle();
        List<Integer> start = listeners(socket);
        // Counts are taken after the first round; the second round repeats the same taps and
        // picks, so a listener added per pick would raise them.
        List<Integer> asked = null;
        for (int round = 0; round < 2; round++) {
            for (int tab : new int[] {1, 2, 0}) {
                TabActivity.tabLayout.getTabAt(tab).getCustomView().performClick();
                Robot.settle();
                // Each page's spinner is held in a static field of its fragment, read here by the
                // tapped tab's index.
                Spinner spinner = tab == 1 ? DashBoardFragment.spinnerDashboard
                        : tab == 2 ? InventoryFragment.spinnerIngregients : OverViewFragment.BranchSpinnerView;
                // The first pick after a tab tap reuses the last reply; the next asks the backend.
                for (int pick : new int[] {1, 0}) {
                    spinner.setSelection(pick);
                    Robot.settle();
                }
            }
            if (round == 0) {
                asked = listeners(socket);
            }
        }
        assertEquals(asked, listeners(socket));

        // recreate destroys and rebuilds the activity as a rotation does, and the counts must
        // return to their values from before any picks.
        Robot.tabsController.recreate();
        Robot.settle();
        assertEquals(start, listeners(socket));
    }

    private static List<Integer> listeners(Socket socket) {
        List<Integer> counts = new ArrayList<>();
        for (String event : new String[] {"get_all_branches", "get_sales_overview", "user_logout"}) {
            // socket.listeners gives the handlers currently registered for the event, so its size
            // is the listener count.
            counts.add(socket.listeners(event).size());
        }
        return counts;
    }
}
