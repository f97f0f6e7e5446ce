package com.example.mealminionmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 2: the four custom tabs change the page and the highlight; swiping does not. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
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
        for (int tapped : new int[] {1, 2, 3, 0}) {
            TabActivity.tabLayout.getTabAt(tapped).getCustomView().performClick();
            Robot.idleUntil("the page change", () -> pager.getCurrentItem() == tapped);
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
        float from = pager.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 8; step++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    from - step * pager.getWidth() * 0.1f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 90, MotionEvent.ACTION_UP,
                from - pager.getWidth() * 0.8f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(page, pager.getCurrentItem());
    }
}
