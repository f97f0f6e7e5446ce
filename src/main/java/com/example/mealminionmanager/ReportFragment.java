/*
 * Shows five report entries in two ways: a grid of name-and-icon tiles and a RecyclerView list.
 * Two icons swap which of the two is visible. The grid reads the parallel reportNames and
 * ReportImages arrays, and the list uses ListData rows from getData. Picking a branch in the
 * spinner writes that branch's id into OverViewFragment.Matching_ID, matched by position into
 * OverViewFragment.resultList. Tapping a grid tile shows its name in a toast.
 */
package com.example.mealminionmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends Fragment{

    private RecyclerView RecyclerItemsShow;
    private ImageView card, list;
    static Spinner reportDropDown;
    private GridView gridView;
    static ArrayList<String>reportArrayList = new ArrayList<>();
    private ListAdapter listAdapter;
    public static String[] reportNames = {
            "Sell Report", "Purchase Reports", "Sell Tax Report", "Customer Report", "Stock Report"
    };
    public static int[] ReportImages = {
            R.drawable.outline,R.drawable.shopping,R.drawable.taxes, R.drawable.customer, R.drawable.news_report
    };

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_report, container, false);

         gridView = view.findViewById(R.id.gridView);

        CustomAdapter customAdapter = new CustomAdapter();
        gridView.setAdapter(customAdapter);

         reportDropDown=view.findViewById(R.id.reportDropDown);
         // The listener assumes spinner entry i lines up with OverViewFragment.resultList index i.
         // Both must therefore hold the branches in the same order, and resultList must be at
         // least as long as the spinner's entries.
         reportDropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
             @Override
             public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                 OverViewFragment.Matching_ID = OverViewFragment.resultList.get(i).getBranch_id();
             }
             @Override
             public void onNothingSelected(AdapterView<?> adapterView) {
             }
         });

        list=view.findViewById(R.id.list);
        card=view.findViewById(R.id.card);
        // The list icon shows the RecyclerView and swaps itself for the card icon, and the card
        // icon below does the reverse. After any tap, exactly one icon of the pair and one of the
        // two views is visible.
        list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card.setVisibility(View.VISIBLE);
                list.setVisibility(View.INVISIBLE);
                // Reading RecyclerItemsShow works even though it is assigned further down, because
                // clicks arrive only after onCreateView has returned and set it.
                RecyclerItemsShow.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.INVISIBLE);
            }
        });

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card.setVisibility(View.INVISIBLE);
                list.setVisibility(View.VISIBLE);
                RecyclerItemsShow.setVisibility(View.INVISIBLE);
                gridView.setVisibility(View.VISIBLE);
            }
        });

        List<ListData> reportList = getData();
        listAdapter = new ListAdapter(reportList);
        RecyclerItemsShow = view.findViewById(R.id.RecyclerItemsShow);
        RecyclerItemsShow.setAdapter(listAdapter);
        // The layout manager is set after the adapter. RecyclerView lays out only once it has
        // both, so the order does not matter here.
        RecyclerItemsShow.setLayoutManager(new LinearLayoutManager(getActivity()));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // Reads the tapped tile's own label rather than indexing reportNames with i, so
                // the toast shows whatever text getView put there.
                TextView t=view.findViewById(R.id.text);
                String s=t.getText().toString();
                Toast.makeText(getActivity(),""+s,Toast.LENGTH_SHORT).show();

            }
        });
        return view;
    }

    /**
     * Same five reports as reportNames and ReportImages, each with a right arrow.
     */
    private List<ListData> getData(){
        List<ListData> list = new ArrayList<>();

        list.add(new ListData("Sell Report", R.drawable.outline,R.drawable.rightarrow));
        list.add(new ListData("Purchase Reports", R.drawable.shopping,R.drawable.rightarrow));
        list.add(new ListData("Sell Tax Report", R.drawable.taxes,R.drawable.rightarrow));
        list.add(new ListData("Customer Report", R.drawable.customer,R.drawable.rightarrow));
        list.add(new ListData("Stock Report", R.drawable.news_report,R.drawable.rightarrow));
        return list;
    }

    /**
     * Grid adapter; the count comes from ReportImages, so reportNames must be at least as long.
     */
    private class CustomAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return ReportImages.length;
        }
        @Override
        public Object getItem(int i) {
            // getItem and getItemId return placeholders, and the click listener reads the view's
            // text instead of the item.
            return null;
        }
        @Override
        public long getItemId(int i) {
            return 0;
        }
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a fresh row_data view on each call rather than reusing the passed view.
            // With a null parent, the root's layout parameters are dropped.
            View  view1 = getLayoutInflater().inflate(R.layout.row_data,null);
            TextView name = view1.findViewById(R.id.text);
            ImageView image = view1.findViewById(R.id.images);

            name.setText(reportNames[i]);
            image.setImageResource(ReportImages[i]);
            return view1;
        }
    }
}
