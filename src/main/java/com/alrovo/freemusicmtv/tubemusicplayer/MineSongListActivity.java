/*
 * Shows one of the user's saved song lists in a screen with its own title bar and a scrolling
 * list: the liked songs, the play history or a named playlist. onCreate builds the views, reads
 * the list name and kind from the launching intent, then loads the matching songs from
 * FMPlaylistManager into PlaylistAdapter. The adapter puts a header row at position 0, whose
 * buttons play the whole list on the main, popup or background player, and one row per song after
 * it. Each song row opens the song when tapped, and its more button offers a panel of play,
 * enqueue and delete actions. The list is read again on every restart.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.info_list.PanelItem;
import com.alrovo.freemusicmtv.tubemusicplayer.info_list.PanelItemDataBuilder;
import com.alrovo.freemusicmtv.tubemusicplayer.info_list.PanelManager;
import com.alrovo.freemusicmtv.tubemusicplayer.info_list.onPanelItemClickListener;
import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager;
import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager.PlaylistItem;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlaylistPlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.SinglePlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.util.DensityUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.util.Localization;
import com.alrovo.freemusicmtv.tubemusicplayer.util.NavigationHelper;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThemeHelper;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.StreamType;

public class MineSongListActivity extends AppCompatActivity {

    /**
     * Alias of this activity, passed where an activity rather than the application context is
     * used, such as row inflation and popup playback.
     */
    private MineSongListActivity mContext;
    private RecyclerView itemsList;
    /**
     * The header views below are assigned only in getListHeader, which runs when the adapter
     * creates the header row. They stay null until then and are replaced if that row is created
     * again.
     */
    private View headerRootLayout;
    private ImageView topBg;
    private ImageView album;
    private TextView headerTitleView;
    private TextView headerStreamCount;
    private View playlistCtrl;
    private View headerPlayAllButton;
    private View headerPopupButton;
    private View headerBackgroundButton;
    /**
     * List kind from the "listtype" extra. "love" and "history" select the built-in lists, and any
     * other value means a named playlist looked up by mPlaylistName.
     */
    private String type;
    private TextView title;
    private ImageView back;
    /**
     * Name from the "listname" extra. It is shown in the title bar and header, and it is the key
     * for named playlists when loading, deleting and sorting.
     */
    private String mPlaylistName;
    private ImageView edit;
    private PlaylistAdapter adapter;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that views created afterwards pick it up.
        ThemeHelper.setTheme(this);
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.dark_youtube_primary_color));
        }

        mContext = this;
        // initView must run first because getIntentData writes into the title view and initData
        // sets the adapter on the list that initView creates; initData in turn needs type from
        // getIntentData.
        initView();
        getIntentData();
        initData();
    }

    private void getIntentData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // Without extras nothing is read, and type and mPlaylistName keep whatever values they
            // had.
            if (mIntent.getExtras() != null) {
                String name = mIntent.getExtras().getString("listname");
                type = mIntent.getExtras().getString("listtype");
                mPlaylistName = name;

                title.setText(name);
            }
        }
    }

    private void initData() {
        // The list is fetched afresh and a new adapter is set each time, so calling this again
        // from onRestart replaces the rows instead of adding to them.
        List<PlaylistItem> playlistItems = null;

        if (type.equals("love")) {
            playlistItems = FMPlaylistManager.getInstance().getLovePlayList();
        } else if (type.equals("history")) {
            playlistItems = FMPlaylistManager.getInstance().getLastPlayList();
        } else {
            playlistItems = FMPlaylistManager.getInstance().getPlayListByName(mPlaylistName);
        }
        adapter = new PlaylistAdapter(playlistItems);
        // With stable ids turned on, getItemId supplies each row's id, and here that id is simply
        // the adapter position.
        adapter.setHasStableIds(true);
        itemsList.setAdapter(adapter);
    }

    /**
     * Builds the screen in code: a vertical LinearLayout holding a title bar on top and the
     * inflated playlist layout below it.
     */
    private void initView() {
        LayoutInflater inflate = getLayoutInflater();
        LinearLayout contentLinearLayout = new LinearLayout(this);
        contentLinearLayout.setOrientation(LinearLayout.VERTICAL);

        //full list
        RelativeLayout contentLayout = (RelativeLayout) inflate.inflate(R.layout.fragment_playlist, null, false);
        itemsList = contentLayout.findViewById(R.id.items_list);
        itemsList.setLayoutManager(getListLayoutManager());

        //标题栏
        RelativeLayout topLayout = new RelativeLayout(this);
        topLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(getApplicationContext(), 60)));
        topLayout.setBackgroundColor(getResources().getColor(R.color.dark_youtube_primary_color));

        title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // The title fills the whole bar so its centered text sits in the middle, while the back
        // and sort icons are pinned to the left and right edges with a small margin.
        title.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        back = new ImageView(this);
        int margin = DensityUtil.dp2px(getApplicationContext(), 6);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backParams.leftMargin = margin;
        back.setLayoutParams(backParams);
        back.setImageDrawable(getResources().getDrawable(R.mipmap.back));

        edit = new ImageView(this);
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        editParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        editParams.addRule(RelativeLayout.CENTER_VERTICAL);
        editParams.rightMargin = margin;
        edit.setLayoutParams(editParams);
        edit.setImageDrawable(getResources().getDrawable(R.mipmap.sort_bg));
        topLayout.addView(edit);
        topLayout.addView(back);
        topLayout.addView(title);

        contentLinearLayout.addView(topLayout);
        contentLinearLayout.addView(contentLayout);

        setContentView(contentLinearLayout);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts the sort screen by class name with the same two extras this activity received, so
        // it works on the same list. Changes made there appear when onRestart reloads the list.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("listname", mPlaylistName);
                intent.putExtra("listtype", type);
                intent.setClassName(MineSongListActivity.this, "com.alrovo.freemusicmtv.tubemusicplayer.SortPlayListSongActivity");
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open, 0);
            }
        });
    }

    protected RecyclerView.LayoutManager getListLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Inflates the header row and keeps references to its views in fields so that onBindViewHolder
     * can fill them in. Each call creates a new header view.
     */
    protected View getListHeader() {
        headerRootLayout = getLayoutInflater().inflate(R.layout.playlist_header_person, null, false);
        topBg = headerRootLayout.findViewById(R.id.top_bg);
        album = headerRootLayout.findViewById(R.id.album);
        headerTitleView = headerRootLayout.findViewById(R.id.playlist_title_view);
        headerStreamCount = headerRootLayout.findViewById(R.id.playlist_stream_count);

        playlistCtrl = headerRootLayout.findViewById(R.id.playlist_control);

        headerPlayAllButton = headerRootLayout.findViewById(R.id.playlist_ctrl_play_all_button);
        headerPopupButton = headerRootLayout.findViewById(R.id.playlist_ctrl_play_popup_button);
        headerBackgroundButton = headerRootLayout.findViewById(R.id.playlist_ctrl_play_bg_button);

        return headerRootLayout;
    }

    /**
     * Builds a panel of six actions for one song and shows it through PanelManager. The itemId
     * strings set here are what the click listener compares to choose the action.
     */
    protected void showStreamDialog(final PlaylistItem item) {
        final Context context = getApplicationContext();

        // Returns without a panel when there is no context or resources to read the labels from.
        if (context == null || context.getResources() == null) return;

        PanelItemDataBuilder builder = new PanelItemDataBuilder();

        PanelItem item1 = new PanelItem();
        item1.itemId = "startPlayHere";
        item1.itemName = context.getResources().getString(R.string.start_here_on_main);
        item1.itemIconId = R.drawable.play_now;
        item1.itemDetail = "";
        builder.addItem(item1);

        PanelItem item2 = new PanelItem();
        item2.itemId = "startPlayHerePopup";
        item2.itemName = context.getResources().getString(R.string.start_here_on_popup);
        item2.itemIconId = R.drawable.popup_video_now;
        item2.itemDetail = "";
        builder.addItem(item2);

        PanelItem item3 = new PanelItem();
        item3.itemId = "playPopUp";
        item3.itemName = context.getResources().getString(R.string.enqueue_on_popup);
        item3.itemIconId = R.drawable.popup_video_later;
        item3.itemDetail = "";
        builder.addItem(item3);

        PanelItem item4 = new PanelItem();
        item4.itemId = "startPlayHereBackground";
        item4.itemName = context.getResources().getString(R.string.start_here_on_background);
        item4.itemIconId = R.drawable.play_music_now;
        item4.itemDetail = "";
        builder.addItem(item4);

        PanelItem item5 = new PanelItem();
        item5.itemId = "playBackground";
        item5.itemName = context.getResources().getString(R.string.enqueue_on_background);
        item5.itemIconId = R.drawable.play_music_later;
        item5.itemDetail = "";
        builder.addItem(item5);

        PanelItem item6 = new PanelItem();
        item6.itemId = "del";
        item6.itemName = context.getResources().getString(R.string.delete);
        item6.itemIconId = R.drawable.del_item_primary;
        item6.itemDetail = "";
        builder.addItem(item6);

        builder.setPanelTitle(item.title);

        builder.setPanelItemListener(new onPanelItemClickListener<PanelItem>() {
            @Override
            public void onItemClick(PanelItem panelItem) {
                String itemId = panelItem.itemId;
                // A song no longer in the list makes indexOf return -1, which is raised to 0, so
                // playback then starts from the first song.
                int index = Math.max(adapter.getIndexByItem(item), 0);
                // The enqueue actions send only this song, as a SinglePlayQueue built from this
                // item. The start-here actions send the whole list, starting at index.
                StreamInfoItem streamInfoItem = new StreamInfoItem(0,
                        item.url, item.title, StreamType.VIDEO_STREAM);
                streamInfoItem.setDuration(item.duration);
                streamInfoItem.setUploaderName(item.uploader);
                streamInfoItem.thumbnail_url = item.picUrl;

                if (itemId == "playBackground") {
                    NavigationHelper.enqueueOnBackgroundPlayer(context, new SinglePlayQueue(streamInfoItem));
                } else if (itemId == "playPopUp") {
                    NavigationHelper.enqueueOnPopupPlayer(mContext, new SinglePlayQueue(streamInfoItem));
                } else if (itemId == "startPlayHere") {
                    NavigationHelper.playOnMainPlayer(context, getPlayQueue(item, index));
                } else if (itemId == "startPlayHereBackground") {
                    NavigationHelper.playOnBackgroundPlayer(context, getPlayQueue(item, index));
                } else if (itemId == "startPlayHerePopup") {
                    NavigationHelper.playOnPopupPlayer(mContext, getPlayQueue(item, index));
                } else if (itemId == "del") {
                    delItem(index, item);
                }
            }
        });
        new PanelManager(this, builder).show();
    }

    /**
     * Removes the song by its url from the stored list that matches type. It then drops the song
     * from the adapter's list at index and redraws every row, which also refreshes the song count
     * in the header.
     */
    private void delItem(int index, PlaylistItem item) {
        if (type.equals("love")) {
            FMPlaylistManager.getInstance().removeLoveItem(item.url);
        } else if (type.equals("history")) {
            FMPlaylistManager.getInstance().removeHistoryItem(item.url);
        } else {
            FMPlaylistManager.getInstance().removePlaylistSongItem(item.url, mPlaylistName);
        }

        adapter.getPlaylist().remove(index);
        adapter.notifyDataSetChanged();
    }

    /**
     * Converts every song in the adapter's list into a StreamInfoItem and wraps them all in a
     * PlaylistPlayQueue that starts at index, so the player can go on through the rest of the
     * list. For example, with five songs and index 2, the queue holds all five songs and begins at
     * the third.
     */
    public PlayQueue getPlayQueue(PlaylistItem playlistItem, int index) {
        List<PlaylistItem> items = adapter.getPlaylist();
        List<InfoItem> infoItems = new ArrayList<>();
        PlaylistItem item = null;

        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);

            StreamInfoItem newItem = new StreamInfoItem(0, item.url, item.title, StreamType.VIDEO_STREAM);
            newItem.setThumbnailUrl(item.picUrl);
            newItem.setUploaderName(item.uploader);
            newItem.setDuration(item.duration);

            infoItems.add(newItem);
        }

        // playlistItem only supplies the queue's url. When it is null, as when the header buttons
        // find an empty list, no queue is returned and the callers skip playback.
        if (playlistItem == null) return null;

        return new PlaylistPlayQueue(0, playlistItem.url, "", infoItems, index);
    }

    /**
     * Reloads the list whenever the activity comes back to the front, for example after the sort
     * screen closes.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    /**
     * Adapter over the song list with one added header row: adapter position 0 is the header and
     * position p shows playlist entry p - 1. With three songs, getItemCount is 4 and position 2
     * shows playlist.get(1).
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The constructor overwrites this initial list with its argument, which may be null;
         * getItemCount and getItem treat a null list as having no songs.
         */
        private List<PlaylistItem> playlist = new ArrayList<>();

        public PlaylistAdapter(
                List<PlaylistItem> playlist) {
            this.playlist = playlist;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final RecyclerView.ViewHolder holder;
            // View types come from getItemViewType, which returns 1 for songs and 0 for the
            // header; any other value throws.
            if (viewType == 1) {
                holder = new VHItem(LayoutInflater.from(mContext).inflate(R.layout.list_stream_item, parent, false));
            } else if (viewType == 0) {
                holder = new VHHeader(getListHeader());
            } else {
                throw new RuntimeException("there is no type that matches the type " + viewType
                        + " + make sure your using types correctly");
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof VHItem) {
                // Song rows start at position 1, so the position - 1 that getItem uses is never
                // negative here.
                final PlaylistItem item = getItem(position);

                if (item == null) return;

                ((VHItem) holder).songArtist.setText(item.uploader);
                ((VHItem) holder).songTitle.setText(item.title);
                Glide.with(MineSongListActivity.this)
                        .load(item.picUrl)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.music_bg_blue)
                        .error(R.drawable.music_bg_blue)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(((VHItem) holder).musicPicView);

                ((VHItem) holder).getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the song through OnlineRecomandModel with its url, item type,
                        // title and picture. The position is the one captured when the row was
                        // bound, and the item at it is read when the click happens.
                        OnlineRecomandModel.getInstance().openLinkByType(OnlineRecomandModel.getInstance().getFragmentManager(),
                                getApplicationContext(), getItem(position).url, getItem(position).itemType, true,
                                getItem(position).title,getItem(position).picUrl);
                    }
                });

                ((VHItem) holder).itemMoreButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Opens the action panel for this row's song.
                        showStreamDialog(getItem(position));
                    }
                });

                // A recycled row may have been hidden for a song without duration, so it is shown
                // again here.
                if (item.duration > 0) {
                    ((VHItem) holder).itemDurationView.setText(Localization.getDurationString(item.duration));
                    ((VHItem) holder).itemDurationView.setVisibility(View.VISIBLE);
                } else {
                    ((VHItem) holder).itemDurationView.setVisibility(View.GONE);
                }
            } else if (holder instanceof VHHeader) {
                // The count label uses the plural resource, with the list size both choosing the
                // form and filling in the number.
                headerStreamCount.setText(getResources().getQuantityString(R.plurals.videos,
                        playlist.size(), playlist.size()));
                Glide.with(MineSongListActivity.this).load("")
                        .placeholder(R.mipmap.playlist_album_cover)
                        .bitmapTransform(new BlurTransformation(MineSongListActivity.this.getApplicationContext(), 25), new CenterCrop(MineSongListActivity.this.getApplicationContext()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(album);
                // The top background is the first song's picture, blurred and center-cropped.
                // getItem(1) is null on an empty list, and picUrl then keeps its initial value.
                String picUrl = "";
                if (playlist != null) {
                    PlaylistItem item = getItem(1);
                    if (item != null) {
                        picUrl = item.picUrl;
                    }
                }
                Glide.with(MineSongListActivity.this).load(picUrl)
                        .placeholder(R.mipmap.play_controller_bg_def)
                        .bitmapTransform(new BlurTransformation(MineSongListActivity.this.getApplicationContext(), 25), new CenterCrop(MineSongListActivity.this.getApplicationContext()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(topBg);
                headerStreamCount.setText(getResources().getQuantityString(R.plurals.videos, playlist.size(), playlist.size()));
                headerTitleView.setText(mPlaylistName);

                // Each header button plays the whole list from the first song: getItem(1) is the
                // first entry and index 0 starts the queue there. An empty list yields a null
                // queue, so the click does nothing.
                headerPlayAllButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        PlayQueue playlistPlayQueue = getPlayQueue(getItem(1), 0);
                        if (playlistPlayQueue != null) {
                            NavigationHelper.playOnMainPlayer(MineSongListActivity.this, playlistPlayQueue);
                        }
                    }
                });
                headerPopupButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        PlayQueue playlistPlayQueue = getPlayQueue(getItem(1), 0);
                        if (playlistPlayQueue != null) {
                            NavigationHelper.playOnPopupPlayer(MineSongListActivity.this, playlistPlayQueue);
                        }
                    }
                });
                headerBackgroundButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        PlayQueue playlistPlayQueue = getPlayQueue(getItem(1), 0);
                        if (playlistPlayQueue != null) {
                            NavigationHelper.playOnBackgroundPlayer(MineSongListActivity.this, playlistPlayQueue);
                        }
                    }
                });
            }
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the stable id, so ids follow row positions rather than
            // particular songs.
            return position;
        }

        @Override
        public int getItemCount() {
            // Adds one row for the header, which is counted even when there is no list.
            return playlist == null ? 1 : playlist.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return isPositionHeader(position) ? 0 : 1;
        }

        /**
         * Returns -1 when the item is not in the list, using PlaylistItem equality through
         * List.indexOf.
         */
        public int getIndexByItem(PlaylistItem item) {
            return playlist.indexOf(item);
        }

        /**
         * Returns the adapter's own list rather than a copy, so removals made by delItem change
         * what the adapter shows.
         */
        public List<PlaylistItem> getPlaylist() {
            return playlist;
        }

        private boolean isPositionHeader(int position) {
            return position == 0;
        }

        /**
         * Maps an adapter position to a playlist entry by subtracting one for the header. It
         * returns null for a null or empty list, so position 0 must never be passed on a non-empty
         * list.
         */
        private PlaylistItem getItem(int position) {
            if (playlist == null || playlist.size() <= 0) {
                return null;
            } else {
                return playlist.get(position - 1);
            }
        }

        class VHHeader extends RecyclerView.ViewHolder {
            public VHHeader(View itemView) {
                super(itemView);
            }
        }

        /**
         * Holds the views of one song row, looked up once when the row is created so that binding
         * does not search the layout again.
         */
        class VHItem extends RecyclerView.ViewHolder {
            ImageView itemMoreButton;
            ImageView musicPicView;
            TextView songTitle;
            TextView songArtist;
            private final TextView itemDurationView;

            public VHItem(View itemView) {
                super(itemView);
                itemMoreButton = itemView.findViewById(R.id.itemMoreButton);
                musicPicView = itemView.findViewById(R.id.itemThumbnailView);
                songTitle = itemView.findViewById(R.id.itemVideoTitleView);
                songArtist = itemView.findViewById(R.id.itemUploaderView);
                itemDurationView = itemView.findViewById(R.id.itemDurationView);
            }

            public View getItemView() {
                return itemView;
            }
        }
    }
}
