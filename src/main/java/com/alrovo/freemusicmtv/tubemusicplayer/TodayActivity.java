/*
 * Shows a grid of recommended items. On create it applies the theme and binds the views with an
 * empty ListAdapter, then asks the OnlineRecomandModel singleton for the day's new songs. When the
 * callback returns, the new songs are placed before the model's earlier daily list, the adapter
 * receives the merged list and the progress spinner is hidden. Tapping a cell hands its url, type,
 * title and image to the model's openLinkByType, and closes this screen first when the item is a
 * playlist.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.adapter.CustomAdapter;
import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThemeHelper;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.GridViewCannotScroll;

import java.util.ArrayList;
import java.util.List;

import org.quanqi.circularprogress.CircularProgressView;

public class TodayActivity extends AppCompatActivity {
    private GridViewCannotScroll gridView;
    private ListAdapter adapter;
    private TextView title;
    private ImageView back;
    /**
     * Spinner shown while the recommendation request runs and hidden when its callback fires.
     */
    private CircularProgressView load;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views pick it
        // up.
        ThemeHelper.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotlist);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.dark_youtube_primary_color));
        }
        // initView must come before initData, which shows the load view and fills the adapter
        // created there.
        initView();
        initData();

    }

    private void initData() {
        load.setVisibility(View.VISIBLE);
        // The model's initData is called before the daily-song request, each time this screen is
        // created.
        OnlineRecomandModel.getInstance().initData();
        OnlineRecomandModel.getInstance().getNewDailySong(new OnlineRecomandModel.onResultCallback<List<MusicInfoItem>>() {
            @Override
            public void onData(List<MusicInfoItem> data) {
                // The older daily songs are read from the model when the callback fires. For
                // example, 5 new and 20 old items give 25 cells, with the 5 new ones first.
                ArrayList<MusicInfoItem> dayliSongold = OnlineRecomandModel.getInstance().getDayliSong();
                ArrayList<MusicInfoItem> finalList= new ArrayList<MusicInfoItem>();
                finalList.addAll(data);
                finalList.addAll(dayliSongold);

                if (adapter != null) {
                    adapter.setData(finalList);
                }
                load.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        load = findViewById(R.id.load_hostplaylist);
        title = findViewById(R.id.title);
        title.setText(getString(R.string.recommendation));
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


    /**
     * Binds MusicInfoItem objects to play_list_item cells through CustomAdapter's getItem and
     * setData.
     */
    class ListAdapter extends CustomAdapter<MusicInfoItem> {


        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the root layout parameters from the XML are not
            // applied and the grid supplies its own.
            return new ViewHolder(LayoutInflater.from(TodayActivity.this).inflate(R.layout.play_list_item, null, false));
        }


        @Override
        public void onBindViewHolder(final CustomViewHolder holder, final int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.title.setText(getItem(position).getImgTitle());
            final String imageurl =getItem(position).getImgUrl();
            // An empty or null url skips Glide entirely, leaving whatever the image view already
            // holds.
            if (!TextUtils.isEmpty(imageurl)) {
                // thumbnail(0.1f) first shows a version at a tenth of the size; the same drawable
                // stands in while loading and on failure, and ALL caches both source and resized
                // images on disk.
                Glide.with(TodayActivity.this).load(imageurl).thumbnail(0.1f)
                        .placeholder(R.drawable.music_bg_blue)
                        .error(R.drawable.music_bg_blue)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.img);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A playlist item closes this screen before the link opens, so going back from
                    // the playlist skips it; other types keep it on the stack.
                    if (getItem(position).getItemType().equals("playlist")) {
                        finish();
                    }
                    // The application context and the model's FragmentManager are passed rather
                    // than this activity, which for a playlist is already finishing.
                    OnlineRecomandModel.getInstance().openLinkByType(OnlineRecomandModel.getInstance().getFragmentManager(), getApplicationContext(), getItem(position).getUrl(), getItem(position).getItemType(), true, getItem(position).getImgTitle(), imageurl);

                }
            });

        }

        /**
         * Holds the cover image and title views, looked up once for each inflated cell.
         */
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
