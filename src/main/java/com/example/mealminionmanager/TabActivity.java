/*
 * Hosts a four-page screen (Overview, Dashboard, Inventory, Account) whose pages change only by
 * tapping custom tab views, since touches on the pager are swallowed. onCreate builds the pager
 * and its adapter, then binds the TabLayout, and only then calls setupTabIcons, because that
 * method needs getTabAt(0..3) to exist. Each tab's click handler calls unSelectAllTabs, highlights
 * its own tab and jumps to its page. The first three handlers also rebuild a branch spinner in the
 * target fragment from OverViewFragment's static resultList and Matching_ID, so those static
 * fields must be filled before a tab is tapped.
 */
package com.example.mealminionmanager;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TabActivity extends AppCompatActivity {
    public static String response;
    CustomViewPager viewPager;
    /**
     * Static, so it can be reached without an activity reference; each onCreate reassigns it to
     * the newly inflated layout.
     */
    static TabLayout tabLayout;
    boolean disableTab = true;
    boolean isBranchFound = false;
    ImageView tabOneIv, tabTwoIv, tabThreeIv, tabFourIv;
    TextView tabOneTv, tabTwoTv, tabThreeTv, tabFourTv;
    /**
     * Entry i is the highlighted icon for tab i (0 Overview, 1 Dashboard, 2 Inventory, 3 Account),
     * and unSelectedIcons holds the plain icons in the same order. Both arrays must keep four
     * entries, because the tab code indexes them from 0 to 3.
     */
    private int[] selectedIcons = {R.drawable.overviewcolor, R.drawable.dashboardcolor,
            R.drawable.inventorycolor,R.drawable.accountcolor};
    private int[] unSelectedIcons = {R.drawable.overview, R.drawable.dashboard,
            R.drawable.inventory, R.drawable.profile};
    boolean firstTimeRun = true;

    private Socket mSocket;
    String emptyValue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        viewPager = findViewById(R.id.viewPager);
        // With four pages, a limit of 4 keeps every page instantiated once it has been created,
        // instead of being destroyed when the user leaves it.
        viewPager.setOffscreenPageLimit(4);

        // Must come before setupWithViewPager, which creates one tab per adapter page; without the
        // adapter there would be no tabs, and setupTabIcons would fail on getTabAt.
        setupViewPager(viewPager);
        viewPager.disableScroll(true);
        viewPager.setPagingEnabled(false);

        tabLayout = findViewById(R.id.tabLayout);
        // getPageTitle returns null, so the tabs get no default text; their labels and icons come
        // from the custom views set in setupTabIcons.
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
        // Swallow touches so pages can only be changed through the tabs
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * Inflates four custom views from tab_customs, each with a label, an icon and a click
     * listener. Overview starts highlighted (selected icon, turquoise text) and the others start
     * plain, matching page 0, which the pager shows first. The view fields are assigned here,
     * after the listeners are registered; this is safe because no click can arrive before the
     * method returns.
     */
    private void setupTabIcons() {
        ConstraintLayout tabOne = (ConstraintLayout)
                LayoutInflater.from(this).inflate(R.layout.tab_customs, null);
        // The listener is on the custom view, so this handler, not TabLayout's own selection,
        // decides the highlighting and the paging.
        tabOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unSelectAllTabs();
                tabOneIv.setImageResource(selectedIcons[0]);
                tabOneTv.setTextColor(getResources().getColor(R.color.turquoise));
                // Passing false jumps straight to the page without a scroll animation.
                viewPager.setCurrentItem(0, false);
                MealMinionApp.onTabTapped = true;
                Log.e("Boolean", String.valueOf(MealMinionApp.onTabTapped));
                // The list is rebuilt from scratch on each tap, so repeated taps don't duplicate
                // names. It keeps resultList's order, so the index found by the next loop is also
                // the spinner position.
                OverViewFragment.branch_names = new ArrayList<>();
                for (int i = 0; i < OverViewFragment.resultList.size(); i++) {
                    OverViewFragment.branch_names.add(OverViewFragment.resultList.get(i).getBranch_name().toString());
                }

                // Counts the entries before the first one whose branch id equals Matching_ID; for
                // example, ids A, B, C with Matching_ID equal to B give branchPosition 1. equals
                // is called on Matching_ID, so it must be non-null whenever resultList has
                // entries.
                boolean isBranchFound = false;
                int branchPosition = 0;
                for (branches lstData : OverViewFragment.resultList) {
                    if ((OverViewFragment.Matching_ID).equals(lstData.getBranch_id())) {
                        isBranchFound = true;
                        break;
                    }
                    branchPosition++;
                }
                // A new adapter is built on every tap: city_spinner lays out the closed spinner,
                // and country_spinner (set next) lays out the dropdown rows.
                OverViewFragment.spinnerArrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.city_spinner,
                        OverViewFragment.branch_names);

                OverViewFragment.spinnerArrayAdapter.setDropDownViewResource(R.layout.country_spinner);
                OverViewFragment.BranchSpinnerView.setAdapter(OverViewFragment.spinnerArrayAdapter);
                // If no id matches, the loop has run to the end, and the new adapter stays on its
                // first item.
                if (isBranchFound) {
                    OverViewFragment.BranchSpinnerView.setSelection(branchPosition);
                }
            }

        });
        tabOneTv = tabOne.findViewById(R.id.tabs_custom_tv);
        tabOneTv.setText("Overview");
        tabOneTv.setTextColor(getResources().getColor(R.color.turquoise));
        tabOneIv = tabOne.findViewById(R.id.tabs_custom_iv);
        tabOneIv.setImageResource(selectedIcons[0]);
        tabLayout.getTabAt(0).setCustomView(tabOne);

        ConstraintLayout tabTwo = (ConstraintLayout)
                LayoutInflater.from(this).inflate(R.layout.tab_customs, null);
        tabTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unSelectAllTabs();
                tabTwoIv.setImageResource(selectedIcons[1]);
                tabTwoTv.setTextColor(getResources().getColor(R.color.turquoise));
                viewPager.setCurrentItem(1, false);
                MealMinionApp.onTabTapped = true;
                Log.e("Boolean", String.valueOf(MealMinionApp.onTabTapped));
                // Same rebuild and search as the Overview tab, this time filling
                // DashBoardFragment's list and spinner; the handler also hides spin_kitdashBoard
                // first.
                DashBoardFragment.dashBoardString = new ArrayList<>();
                DashBoardFragment.spin_kitdashBoard.setVisibility(View.GONE);
                boolean isBranchFound = false;
                int i = 0;
                for (int j = 0; j < OverViewFragment.resultList.size(); j++) {
                    DashBoardFragment.dashBoardString.add(OverViewFragment.resultList.get(j).getBranch_name().toString());
                }
                for (branches lstData : OverViewFragment.resultList) {
                    if ((OverViewFragment.Matching_ID).equals(lstData.getBranch_id())) {
                        isBranchFound = true;
                        break;
                    }
                    i++;
                }
                ArrayAdapter<String> dashBoardAdapter = new ArrayAdapter<String>(getApplicationContext(),
                        R.layout.city_spinner,
                        DashBoardFragment.dashBoardString);
                dashBoardAdapter.setDropDownViewResource(R.layout.country_spinner);
                DashBoardFragment.spinnerDashboard.setAdapter(dashBoardAdapter);
                if (isBranchFound) {
                    DashBoardFragment.spinnerDashboard.setSelection(i);
                }
            }
        });
        tabTwoTv = tabTwo.findViewById(R.id.tabs_custom_tv);
        tabTwoTv.setText("Dashboard");
        tabTwoIv = tabTwo.findViewById(R.id.tabs_custom_iv);
        tabTwoIv.setImageResource(unSelectedIcons[1]);
        tabLayout.getTabAt(1).setCustomView(tabTwo);

        ConstraintLayout tabThree = (ConstraintLayout) LayoutInflater.from(this)
                .inflate(R.layout.tab_customs, null);
        tabThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                unSelectAllTabs();
                tabThreeIv.setImageResource(selectedIcons[2]);
                tabThreeTv.setTextColor(getResources().getColor(R.color.turquoise));
                viewPager.setCurrentItem(2, false);
                MealMinionApp.onTabTapped = true;
                Log.e("Boolean", String.valueOf(MealMinionApp.onTabTapped));
                // Same procedure again, for InventoryFragment's selectionList and
                // spinnerIngregients.
                InventoryFragment.selectionList = new ArrayList<>();
                for (int i = 0; i < OverViewFragment.resultList.size(); i++) {
                    InventoryFragment.selectionList.add(OverViewFragment.resultList.get(i).getBranch_name().toString());

                }

                boolean isBranchFound = false;
                int i = 0;
                for (branches lstData : OverViewFragment.resultList) {
                    if ((OverViewFragment.Matching_ID).equals(lstData.getBranch_id())) {
                        isBranchFound = true;
                        break;
                    }
                    i++;
                }
                ArrayAdapter<String> InventoryAdapter = new ArrayAdapter<String>(getApplicationContext(),
                        R.layout.city_spinner,
                        InventoryFragment.selectionList);
                InventoryAdapter.setDropDownViewResource(R.layout.country_spinner);
                InventoryFragment.spinnerIngregients.setAdapter(InventoryAdapter);
                if (isBranchFound) {
                    InventoryFragment.spinnerIngregients.setSelection(i);
                }
            }
        });
        tabThreeTv = tabThree.findViewById(R.id.tabs_custom_tv);
        tabThreeTv.setText("Inventory");
        tabThreeIv = tabThree.findViewById(R.id.tabs_custom_iv);
        tabThreeIv.setImageResource(unSelectedIcons[2]);
        tabLayout.getTabAt(2).setCustomView(tabThree);

        ConstraintLayout tabFour = (ConstraintLayout)
                LayoutInflater.from(this).inflate(R.layout.tab_customs, null);
        tabFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The Account tab only switches the page and sets the flag; it rebuilds no
                // spinner.
                MealMinionApp.onTabTapped = true;
                unSelectAllTabs();
                tabFourIv.setImageResource(selectedIcons[3]);
                tabFourTv.setTextColor(getResources().getColor(R.color.turquoise));
                viewPager.setCurrentItem(3, false);

            }

        });
        tabFourTv = tabFour.findViewById(R.id.tabs_custom_tv);
        tabFourTv.setText("Account");
        tabFourIv = tabFour.findViewById(R.id.tabs_custom_iv);
        tabFourIv.setImageResource(unSelectedIcons[3]);
        tabLayout.getTabAt(3).setCustomView(tabFour);
    }

    /**
     * Sets all four tabs to black text and the plain icon; each caller then highlights its own
     * tab, so exactly one tab is highlighted after every tap.
     */
    private void unSelectAllTabs() {
        tabOneTv.setTextColor(getResources().getColor(R.color.black));
        tabOneIv.setImageResource(unSelectedIcons[0]);

        tabTwoTv.setTextColor(getResources().getColor(R.color.black));
        tabTwoIv.setImageResource(unSelectedIcons[1]);

        tabThreeTv.setTextColor(getResources().getColor(R.color.black));
        tabThreeIv.setImageResource(unSelectedIcons[2]);

        tabFourTv.setTextColor(getResources().getColor(R.color.black));
        tabFourIv.setImageResource(unSelectedIcons[3]);


    }

    /**
     * The order of the addFragment calls fixes the page indices 0 to 3 that the tab handlers pass
     * to setCurrentItem and getTabAt.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new OverViewFragment());
        adapter.addFragment(new DashBoardFragment());
        adapter.addFragment(new InventoryFragment());
        adapter.addFragment(new AccountFragment());
        viewPager.setAdapter(adapter);

    }

    /**
     * Serves prebuilt fragment instances by index from mFragmentList. FragmentPagerAdapter calls
     * getItem only the first time a position is created; after that it reuses the instance already
     * held by the FragmentManager.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Valid positions run from 0 to getCount() - 1; any other value throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title, int position) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        public void replaceFragment(Fragment fragment, String title, int position) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        public void removeFragment(Fragment fragment, int position) {
            mFragmentList.remove(position);
            mFragmentTitleList.remove(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returning null leaves TabLayout's tab text empty.
            return null;
        }

        /**
         * Removes every listed fragment from the activity's FragmentManager in one transaction,
         * then empties the list. commitAllowingStateLoss commits even after the state has been
         * saved, but the removal may be lost if the activity is later restored.
         */
        public void clear() {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mCurTransaction = mFragmentManager.beginTransaction();

            for (Fragment mFragment : mFragmentList) {
                mCurTransaction.remove(mFragment);
            }

            mFragmentList.clear();
            mCurTransaction.commitAllowingStateLoss();
        }

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }

        /**
         * Removes the first element equal to fragment and does nothing if it is absent.
         */
        public void removeFragment(Fragment fragment) {
            mFragmentList.remove(fragment);
        }

    }


}
