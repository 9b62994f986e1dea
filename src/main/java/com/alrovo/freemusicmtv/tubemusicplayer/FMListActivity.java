/*
 * Shows the FM playlist list from OnlineRecomandModel in a grid, loads cover images with Glide,
 * and opens an item through OnlineRecomandModel.openLinkByType when it is tapped. onCreate applies
 * the theme, builds the views and the adapter, and then fills the adapter. The back view only
 * finishes the activity.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.adapter.CustomAdapter;
import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThemeHelper;

public class FMListActivity extends AppCompatActivity {

    private GridView gridView;
    private ListAdapter adapter;
    private ImageView back;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the inflated layout
        // picks it up.
        ThemeHelper.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotlist);
        // Window.setStatusBarColor exists only from API 21, hence the version check that the
        // NewApi suppression relies on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.dark_youtube_primary_color));
        }


        // initView must run first because initData writes into the adapter that initView creates.
        initView();
        initData();
    }

    private void initData() {
        // The model is initialised before its FM list is read, so getFMList sees prepared data.
        OnlineRecomandModel.getInstance().initData();
        adapter.setData(OnlineRecomandModel.getInstance().getFMList());
    }

    private void initView() {
        gridView = findViewById(R.id.gridview);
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


    class ListAdapter extends CustomAdapter<MusicInfoItem> {


        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so the layout params of the XML root are not
            // applied here.
            return new ViewHolder(LayoutInflater.from(FMListActivity.this).inflate(R.layout.play_list_item, null, false));
        }

        @Override
        public void onBindViewHolder(CustomViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.title.setText(getItem(position).getImgTitle());
            String imageurl = getItem(position).getImgUrl();
            // Rows with no image address skip Glide entirely and load nothing.
            if (!TextUtils.isEmpty(imageurl)) {
                // Glide first shows a thumbnail at a tenth of full size, uses the blue music
                // drawable both while loading and on failure, and caches every version of the
                // image on disk.
                Glide.with(FMListActivity.this)
                        .load(imageurl)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.music_bg_blue)
                        .error(R.drawable.music_bg_blue)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.img);
            }

            // The url is captured when the row is bound, while the type, title and image are read
            // from getItem(position) when the click happens.
            final String url = getItem(position).getUrl();
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The application context is passed here rather than the activity.
                    OnlineRecomandModel.getInstance().openLinkByType(OnlineRecomandModel.getInstance().getFragmentManager(), getApplicationContext(), url, getItem(position).getItemType(), true, getItem(position).getImgTitle(), getItem(position).getImgUrl());
                }
            });
        }

        class ViewHolder extends CustomViewHolder {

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
