/*
 * Shows a two-column grid of music items with a spinner. The grid first shows the recommended
 * track list, then is refilled once channel playlist data arrives, and only then is the spinner
 * hidden. onCreate sets the theme, builds views in initView and then calls initData; this order
 * matters because initData fills the adapter that initView creates. Tapping a cell hands the
 * item's URL, type, title and image to OnlineRecomandModel.openLinkByType.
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
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThreadUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.GridViewCannotScroll;

import java.util.ArrayList;
import java.util.List;

import org.quanqi.circularprogress.CircularProgressView;

public class HotListActivity extends AppCompatActivity {

    private CircularProgressView load;
    private GridViewCannotScroll gridView;
    private ListAdapter adapter;
    private ImageView back;

    @SuppressLint("NewApi") @Override protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the inflated layout uses the chosen
        // theme.
        ThemeHelper.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotlist);
        // Window.setStatusBarColor exists only from API 21, so older devices keep the default
        // status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.dark_youtube_primary_color));
        }
        initView();
        initData();
    }

    private void initData() {
        // Called before getPlayTrackList is read, both below and in the callback.
        OnlineRecomandModel.getInstance().initData();

        ChannelPlayListHelper channelPlayListHelper = new ChannelPlayListHelper();
        channelPlayListHelper.fetchData(new ChannelPlayListHelper.ChannelPlaylistCallback() {
            @Override public void onData(final List<MusicInfoItem> items) {
                // The callback may arrive off the UI thread; THREAD_UI is used here
                // to touch the adapter and progress view, and the merged list puts channel items
                // before the recommended tracks.
                ThreadUtil.post(ThreadUtil.THREAD_UI, new Runnable() {
                    @Override public void run() {
                        // A new list is built rather than adding to the callback's list; for
                        // example, 3 channel items and 5 tracks give 8 cells.
                        final List<MusicInfoItem> newitems = new ArrayList<MusicInfoItem>();
                        newitems.addAll(items);
                        newitems.addAll(OnlineRecomandModel.getInstance().getPlayTrackList());
                        adapter.setData(newitems);
                        // The spinner is hidden only here, so it stays visible until the channel
                        // callback runs.
                        load.setVisibility(View.GONE);
                    }
                });
            }
        });
        // Runs right after the fetch starts, so the grid shows the recommended tracks at once; the
        // callback later replaces them with the merged list.
        adapter.setData(OnlineRecomandModel.getInstance().getPlayTrackList());
    }

    private void initView() {
        load = findViewById(R.id.load_hostplaylist);
        gridView = findViewById(R.id.gridview);
        gridView.setNumColumns(2);
        adapter = new ListAdapter();
        gridView.setAdapter(adapter);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        // Shown while data loads; initData's callback hides it.
        load.setVisibility(View.VISIBLE);

    }

    /**
     * Binds MusicInfoItem entries to big playlist cells, showing each item's title and cover
     * image.
     */
    class ListAdapter extends CustomAdapter<MusicInfoItem> {
        @Override public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(HotListActivity.this)
                    .inflate(R.layout.play_list_item_big, null));
        }

        @Override public void onBindViewHolder(CustomViewHolder holder, final int position) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final MusicInfoItem infoItem = getItem(position);
            // trim requires a non-null title.
            viewHolder.title.setText(infoItem.getImgTitle().trim());
            // Cover loading is skipped for an empty or null URL. Otherwise a 10% thumbnail loads
            // first, with the same blue drawable as placeholder and error image, and all disk
            // caching is enabled.
            if (!TextUtils.isEmpty(infoItem.getImgUrl())) {
                Glide.with(HotListActivity.this)
                        .load(infoItem.getImgUrl()).thumbnail(0.1f).placeholder(R.drawable.music_bg_blue).error(R.drawable.music_bg_blue).dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.img);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // The item is re-read by position at click time, and its type must be non-null
                    // for equals. Finishing first closes this screen, but openLinkByType below
                    // still runs because finish does not return from onClick.
                    if (getItem(position).getItemType().equals("playlist")) {
                        finish();
                    }
                    OnlineRecomandModel.getInstance().openLinkByType(
                            OnlineRecomandModel.getInstance().getFragmentManager(),
                            getApplicationContext(),
                            getItem(position).getUrl(),
                            getItem(position).getItemType(),
                            true,
                            getItem(position).getImgTitle(),
                            getItem(position).getImgUrl());
                }
            });

        }

        /**
         * Holds the cover image and title views found once when the cell is inflated.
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
