/*
 * Shows the singers held by the shared OnlineRecomandModel, filtered by country and by the model's
 * "sexy" category. Two rows of tappable filter chips sit above a list inside a ScrollView.
 * onCreate builds the views, then initData reads the filter lists, puts an "All" chip first in
 * each row, and wires every chip to update countryName or sexyName and run initFilterData again.
 * initFilterData rebuilds the singers list from the model's map and gives it to the adapter.
 * Tapping a row asks the model to open that singer's link; the two selected names are the state
 * shared between the chip listeners and the filter pass.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.adapter.CustomAdapter;
import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThemeHelper;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.CircleImageView;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.HorizonFilterItemView;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.ListViewCannotScroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SingerSortListActivity extends AppCompatActivity implements View.OnClickListener {


    private LinearLayout mCountry;
    private LinearLayout mSexy;
    private LinearLayout mStyle;
    private TextView mSortName;
    private List<String> countryList;
    private List<String> sexyList;
    private ImageView back;
    private ListViewCannotScroll listview;
    private ListAdapter adapter;
    private HashMap<String, MusicInfoItem> mSingerLists;
    private List<MusicInfoItem> singers;
    private TextView title;
    private String countryName;
    private String sexyName;
    private ScrollView scrollView;
    private List<String> styleList;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // ThemeHelper.setTheme runs before super.onCreate and setContentView, so any theme it
        // applies is already set when the layout is inflated.
        ThemeHelper.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singer_sort_list);


        // Window.setStatusBarColor exists only from Lollipop on, so the call is version-guarded
        // and the NewApi lint warning is suppressed.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(getResources().getColor(R.color.dark_youtube_primary_color));
        }

        // initView must run before initData: it creates the adapter and finds mCountry and mSexy,
        // which initData fills with chips and which initFilterData feeds through adapter.setData.
        initView();
        initData();
    }

    private void initData() {
        // The model is initialized before its filter lists and singer map are read.
        OnlineRecomandModel.getInstance().initData();
        countryList = OnlineRecomandModel.getInstance().getCountryFilterList();

        sexyList = OnlineRecomandModel.getInstance().getSexyFilterList();
        styleList = OnlineRecomandModel.getInstance().getMusicStyleFilterList();
        // region list
        if(countryList!=null) {

            // "All" is inserted at index 0, so it becomes the first chip, starts out selected, and
            // in initFilterData matches every country.
            countryList.add(0, "All");
            for (int i = 0; i < countryList.size(); i++) {
                final HorizonFilterItemView layout = new HorizonFilterItemView(this);
                // Only index 0 is created highlighted and seeds countryName, so the screen opens
                // with the country filter set to "All".
                if(i==0) {
                    layout.setItemInfo(countryList.get(i), countryList.get(i),true);
                    countryName = countryList.get(i);
                }else {
                    layout.setItemInfo(countryList.get(i), countryList.get(i),false);
                }
                layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layout.setPadding(10, 0, 17, 0);
                layout.setTag(i);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On tap, this chip's title becomes the country, every chip in the row is
                        // un-highlighted and then this one is highlighted, and the list is
                        // refiltered with the current sex choice. For example, tapping chip "X"
                        // while sexyName is "All" lists every singer whose country equals "X".
                        countryName = layout.getTitle();

                        for (int j=0;j<mCountry.getChildCount();j++){
                            HorizonFilterItemView ll = (HorizonFilterItemView) mCountry.getChildAt(j);
                            ll.setTextCol(false);
                        }
                        layout.setTextCol(true);
                        initFilterData(countryName, sexyName);
                    }
                });
                mCountry.addView(layout);
            }

            // sexy list
            sexyList.add(0, "All");
            for (int i = 0; i < sexyList.size(); i++) {
                final HorizonFilterItemView layout = new HorizonFilterItemView(this);
                if(i==0) {
                    // sexyName is seeded from index 0, the "All" entry added just above, so the
                    // first filter pass matches every category.
                    sexyName = sexyList.get(i);
                    layout.setItemInfo(sexyName, sexyName,true);

                }else {
                    layout.setItemInfo(sexyList.get(i), sexyList.get(i),false);
                }
                layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layout.setPadding(10, 0, 17, 0);
                layout.setTag(i);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This mirrors the country chip handler for the second row, keeping
                        // countryName as it is.
                        sexyName = layout.getTitle();

                        for (int j=0;j<mSexy.getChildCount();j++){
                            HorizonFilterItemView ll = (HorizonFilterItemView) mSexy.getChildAt(j);
                            ll.setTextCol(false);
                        }
                        layout.setTextCol(true);
                        initFilterData(countryName, sexyName);
                    }
                });
                mSexy.addView(layout);
            }

            // The first pass runs with both names set to "All" and lists every singer in the
            // model's map.
            initFilterData(countryName, sexyName);
        }

    }

    private void initFilterData(String countryName, String sexyName) {

        // The header shows the current selection, for example "All-All" at start.
        mSortName.setText(countryName+"-"+sexyName);

        mSingerLists = OnlineRecomandModel.getInstance().getSingerLists();
        singers = new ArrayList<>();
        // A null or empty map leaves singers empty, so the adapter receives an empty list and no
        // rows are shown.
        if(mSingerLists!=null && mSingerLists.size()>0){
            for(String key : mSingerLists.keySet()){
                // An entry is kept when its country equals the chosen one or the choice is "All",
                // and the same test is applied to the sex category; String.equals is case
                // sensitive. Rows follow HashMap key iteration order, which is unspecified, so
                // they are not sorted.
                if(mSingerLists.get(key).getCountry().equals(countryName) || countryName.equals("All"))
                {
                    if(mSingerLists.get(key).getSexy().equals(sexyName) || sexyName.equals("All"))
                    {
                        singers.add(mSingerLists.get(key));
                    }
                }
            }
        }
        // A fresh list is built on every call and replaces the adapter's data.
        adapter.setData(singers);
    }

    private void initView() {

        scrollView = findViewById(R.id.scrollview);
        scrollView.setFocusable(true);
        mCountry = findViewById(R.id.country);

        mSexy = findViewById(R.id.sexy);
        mStyle = findViewById(R.id.style);

        mSortName = findViewById(R.id.sort_name);
        title = findViewById(R.id.title);

        listview = findViewById(R.id.listview);
        // The list is made non-focusable while the ScrollView is made focusable, so focus goes to
        // the scroll container rather than to the list.
        listview.setFocusable(false);
        adapter = new ListAdapter();
        listview.setAdapter(adapter);
        back = findViewById(R.id.back);
        // The back arrow closes this screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Required by View.OnClickListener; every click in this screen is handled by its own anonymous
     * listener instead.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Binds each MusicInfoItem to a singger_sort_list_item row showing a round avatar and the
     * artist name.
     */
    class ListAdapter extends CustomAdapter<MusicInfoItem> {

        @Override
        public CustomAdapter.CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The row is inflated with no parent and attachToRoot false, so it is returned
            // detached for the holder to wrap.
            return new ViewHolder(LayoutInflater.from(SingerSortListActivity.this).inflate(R.layout.singger_sort_list_item,null,false));
        }

        @Override
        public void onBindViewHolder(CustomAdapter.CustomViewHolder viewHolder, final int i) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.name.setText(getItem(i).getArtist());
            final String imageurl = getItem(i).getImgUrl();

            // Glide runs only for a non-empty URL. It shows a 10% thumbnail first, uses
            // music_bg_blue while loading and on error, skips the fade, and caches both the source
            // and the transformed image on disk.
            if (!TextUtils.isEmpty(imageurl)) {
                Glide.with(SingerSortListActivity.this).load(imageurl)
                        .thumbnail(0.1f).placeholder(R.drawable.music_bg_blue).error(R.drawable.music_bg_blue).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.headImg);
            }

            // Tapping the row container passes the item's URL, type, title and image URL to the
            // model's openLinkByType with the model's fragment manager. The final index i lets the
            // listener read the item at the bound position.
            holder.singer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnlineRecomandModel.getInstance().openLinkByType(OnlineRecomandModel.getInstance().getFragmentManager(), getApplicationContext(), getItem(i).getUrl(), getItem(i).getItemType(), true,getItem(i).getImgTitle(),imageurl);
                }
            });
        }

        /**
         * Looks up the row's views once so binding does not repeat findViewById.
         */
        class ViewHolder extends CustomAdapter.CustomViewHolder {
            private CircleImageView headImg;
            private TextView name;
            private LinearLayout singer;

            public ViewHolder(View itemView) {
                super(itemView);
                singer = itemView.findViewById(R.id.singer);
                headImg = itemView.findViewById(R.id.head_img);
                name = itemView.findViewById(R.id.name);
            }
        }
    }

}
