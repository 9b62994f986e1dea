/*
 * Shows songs and playlists from the shared OnlineRecomandModel, filtered three ways: by country,
 * by the model's "sexy" category and by music style. Each filter is a row of tappable chips above
 * a grid inside a ScrollView. onCreate builds the views, then initData reads the three filter
 * lists, puts an "All" chip first in each row, and wires every chip to update countryName,
 * sexyName or styleName and run initFilterData again. initFilterData rebuilds musiclist from the
 * model's map, shows a toast when nothing matches, and gives the list to the grid adapter. Tapping
 * a cell asks the model to open that item's link.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.adapter.CustomAdapter;
import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThemeHelper;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.HorizonFilterItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SongSortListActivity extends AppCompatActivity implements View.OnClickListener {


    private LinearLayout mCountry;
    private LinearLayout mSexy;
    private LinearLayout mStyle;
    private TextView mSortName;
    private List<String> countryList;
    private List<String> sexyList;
    private ImageView back;
    private GridView gridView;
    private ListAdapter adapter;
    private HashMap<String, MusicInfoItem> mMusicLists;
    private List<MusicInfoItem> musiclist;
    private TextView title;
    private String countryName;
    private String sexyName;
    private ScrollView scrollView;
    private List<String> styleList;
    private String styleName;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // ThemeHelper.setTheme runs before super.onCreate and setContentView, so any theme it
        // applies is already set when the layout is inflated.
        ThemeHelper.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_sort_list);


        // Window.setStatusBarColor exists only from Lollipop on, so the call is version-guarded
        // and the NewApi lint warning is suppressed.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(getResources().getColor(R.color.dark_youtube_primary_color));
        }

        // initView must come first: it creates the grid adapter and finds the three chip rows that
        // initData fills and that initFilterData depends on.
        initView();
        initData();
    }

    private void initData() {
        // The model is initialized before its three filter lists and its music map are read.
        OnlineRecomandModel.getInstance().initData();
        countryList = OnlineRecomandModel.getInstance().getCountryFilterList();

        sexyList = OnlineRecomandModel.getInstance().getSexyFilterList();

        styleList = OnlineRecomandModel.getInstance().getMusicStyleFilterList();



        // region list
        countryList.add(0, "All");
        // "All" is inserted at index 0 just above, so the first chip matches every country. Only
        // that chip starts highlighted, and it seeds countryName.
        for (int i = 0; i < countryList.size(); i++) {
            final HorizonFilterItemView layout = new HorizonFilterItemView(this);
            if(i==0) {
                countryName = countryList.get(i);
                layout.setItemInfo(countryName, countryName,true);
            }else {
                layout.setItemInfo(countryList.get(i), countryList.get(i),false);
            }
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setPadding(10, 0, 17, 0);
            layout.setTag(i);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On tap, this chip's title becomes the country, the whole row is
                    // un-highlighted and then this chip is highlighted, and the grid is refiltered
                    // with the current sex and style choices.
                    countryName = layout.getTitle();

                    for (int j=0;j<mCountry.getChildCount();j++){
                        HorizonFilterItemView ll = (HorizonFilterItemView) mCountry.getChildAt(j);
                        ll.setTextCol(false);
                    }
                    layout.setTextCol(true);
                    initFilterData(countryName, sexyName, styleName);
                }
            });
            mCountry.addView(layout);
        }

        // sexy list
        sexyList.add(0, "All");
        // The sex row is built the same way: "All" at index 0 is highlighted and seeds sexyName.
        for (int i = 0; i < sexyList.size(); i++) {
            final HorizonFilterItemView layout = new HorizonFilterItemView(this);
            if(i==0) {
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
                    sexyName = layout.getTitle();

                    for (int j=0;j<mSexy.getChildCount();j++){
                        HorizonFilterItemView ll = (HorizonFilterItemView) mSexy.getChildAt(j);
                        ll.setTextCol(false);
                    }
                    layout.setTextCol(true);
                    initFilterData(countryName, sexyName, styleName);
                }
            });
            mSexy.addView(layout);
        }

        // style list
        styleList.add(0, "All");
        // The style row follows the same pattern. styleName must be seeded here before the call
        // below, because all three names are passed to initFilterData.
        for (int i = 0; i < styleList.size(); i++) {
            final HorizonFilterItemView layout = new HorizonFilterItemView(this);
            if(i==0) {
                styleName = styleList.get(i);
                layout.setItemInfo(styleName, styleName,true);
            }else {
                layout.setItemInfo(styleList.get(i), styleList.get(i),false);
            }
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setPadding(10, 0, 17, 0);
            layout.setTag(i);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changing the style keeps the current country and sex selections; only
                    // styleName is replaced before refiltering.
                    styleName = layout.getTitle();

                    for (int j=0;j<mStyle.getChildCount();j++){
                        HorizonFilterItemView ll = (HorizonFilterItemView) mStyle.getChildAt(j);
                        ll.setTextCol(false);
                    }
                    layout.setTextCol(true);
                    initFilterData(countryName, sexyName, styleName);
                }
            });
            mStyle.addView(layout);
        }

        // The first pass runs with every filter set to "All", so every entry in the model's music
        // map is listed.
        initFilterData(countryName, sexyName, styleName);


    }

    private void initFilterData(String countryName, String sexyName, String styleName) {

        // The header joins the three choices, for example "All-All-All" at start.
        mSortName.setText(countryName+"-"+sexyName+"-"+styleName);

        mMusicLists = OnlineRecomandModel.getInstance().getMusicLists();
        musiclist = new ArrayList<>();
        // An entry must pass all three tests, and each test also passes when its choice is "All".
        // For example, ("All", "All", "Rock") keeps only items whose getMusicStyle equals "Rock"
        // (case sensitive). Order follows HashMap iteration, which is unspecified.
        for(String key : mMusicLists.keySet()){
            if(mMusicLists.get(key).getCountry().equals(countryName) || countryName.equals("All"))
            {
                if(mMusicLists.get(key).getSexy().equals(sexyName) || sexyName.equals("All"))
                {
                    if(mMusicLists.get(key).getMusicStyle().equals(styleName) || styleName.equals("All"))
                    {
                        musiclist.add(mMusicLists.get(key));
                    }
                }
            }
        }
        // When nothing matches, the edit_song string is shown as a short toast. The empty list is
        // still passed to the adapter below, which clears the grid.
        if(musiclist.size()<=0){
            Toast.makeText(this, getString(R.string.edit_song),Toast.LENGTH_SHORT).show();
        }
        adapter.setData(musiclist);
    }

    private void initView() {

        scrollView = findViewById(R.id.scrollview);
        scrollView.setFocusable(true);
        mCountry = findViewById(R.id.country);

        mSexy = findViewById(R.id.sexy);
        mStyle = findViewById(R.id.style);

        mSortName = findViewById(R.id.sort_name);
        title = findViewById(R.id.title);

        gridView = findViewById(R.id.gridview);
        gridView.setFocusable(false);
        adapter = new ListAdapter();
        gridView.setAdapter(adapter);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onClick(View view) {
    }

    /**
     * Binds each MusicInfoItem to a play_list_item grid cell showing a cover image and a title.
     */
    class ListAdapter extends CustomAdapter<MusicInfoItem> {

        @Override
        public CustomAdapter.CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The cell is inflated with no parent and attachToRoot false, so it is returned
            // detached for the holder to wrap.
            return new ViewHolder(LayoutInflater.from(SongSortListActivity.this).inflate(R.layout.play_list_item,null,false));
        }

        @Override
        public void onBindViewHolder(CustomAdapter.CustomViewHolder viewHolder, final int i) {
            final ViewHolder holder = (ViewHolder) viewHolder;


            // Cells show the item's image title rather than the artist. The text color is set on
            // every bind so that each recycled cell uses lightblack.
            holder.title.setText(getItem(i).getImgTitle());
            holder.title.setTextColor(getResources().getColor(R.color.lightblack));
            final String imageurl = getItem(i).getImgUrl();
            // Glide runs only for a non-empty URL. It shows a 10% thumbnail first, uses
            // music_bg_blue while loading and on error, skips the fade, and caches both the source
            // and the transformed image on disk.
            if (!TextUtils.isEmpty(imageurl)) {
                Glide.with(SongSortListActivity.this).load(imageurl)
                        .thumbnail(0.1f).placeholder(R.drawable.music_bg_blue).error(R.drawable.music_bg_blue).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
            }
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For a "playlist" item the screen is finished first. finish does not return
                    // from this method, so openLinkByType below still runs for every item type,
                    // using the model's fragment manager and the final index i.
                    if(getItem(i).getItemType().equals("playlist")){
                        finish();
                    }
                    OnlineRecomandModel.getInstance().openLinkByType(OnlineRecomandModel.getInstance().getFragmentManager(), getApplicationContext(), getItem(i).getUrl(), getItem(i).getItemType(), true,getItem(i).getImgTitle(),imageurl);
                }
            });

        }

        /**
         * Looks up the cell's image and title views once so binding does not repeat findViewById.
         */
        class ViewHolder extends CustomAdapter.CustomViewHolder {
            ImageView img;
            TextView title;

            public ViewHolder(View itemView) {
                super(itemView);
                img = itemView.findViewById(R.id.play_item_img);
                title = itemView.findViewById(R.id.play_item_title);
            }
        }
    }

}
