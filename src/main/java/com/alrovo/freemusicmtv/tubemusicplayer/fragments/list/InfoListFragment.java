/*
 * Loads one extractor result for the screen type and URL in its arguments and shows it as a header
 * above a list. load() posts fetch() to the network thread, which fills the m* fields, and a
 * second runnable then marks the result loaded and shows it if a view exists. Because those fields
 * outlive the view, a screen coming back from the back stack shows the kept result instead of
 * fetching again. Item taps go to OnlineRecomandModel.openLinkByType with a type string from
 * itemType; the play button appears only for a video detail and starts the main player with a
 * one-item queue.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.fragments.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrovo.freemusicmtv.tubemusicplayer.BaseFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.OnlineRecomandModel;
import com.alrovo.freemusicmtv.tubemusicplayer.adapter.CustomAdapter;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.SinglePlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.util.Localization;
import com.alrovo.freemusicmtv.tubemusicplayer.util.NavigationHelper;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThreadUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.channel.ChannelInfo;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfo;
import org.schabi.newpipe.extractor.search.SearchInfo;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

/**
 * One screen of the main window for a channel, a playlist, search results or a video's detail:
 * a header and the items the extractor returns. A tap on an item opens it by its type.
 */
public class InfoListFragment extends BaseFragment {

    /**
     * Values for the screen argument; fetch compares against them, and an unknown value fetches
     * nothing, ending in the empty message.
     */
    public static final String CHANNEL = "channel";
    public static final String PLAYLIST = "playlist";
    public static final String SEARCH = "search";
    public static final String VIDEO_DETAIL = "video_detail";

    private static final String ARG_SCREEN = "screen";
    private static final String ARG_SERVICE_ID = "service_id";
    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";

    /**
     * url is the channel, playlist or video address; for SEARCH, title is the query.
     */
    public static InfoListFragment newInstance(String screen, int serviceId, String url, String title) {
        // Kept as arguments so that a fragment recreated by the framework gets the same screen
        // back.
        Bundle args = new Bundle();
        args.putString(ARG_SCREEN, screen);
        args.putInt(ARG_SERVICE_ID, serviceId);
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        InfoListFragment fragment = new InfoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String mScreen;
    private int mServiceId;
    private String mUrl;

    // What was loaded; kept while the fragment waits on the back stack without a view.
    private boolean mLoading, mLoaded, mFailed;
    /**
     * Starts as the title argument (the query for SEARCH); channels and videos replace it with the
     * fetched name, playlists only when that name is not empty.
     */
    private String mTitle;
    private String mSubtitle;
    private String mImageUrl;
    /**
     * Set only for VIDEO_DETAIL; whether it is null decides if the play button shows.
     */
    private StreamInfo mStreamInfo;
    /**
     * Replaced wholesale by fetch; showResult treats null like an empty list.
     */
    private List<InfoItem> mItems = new ArrayList<>();

    private View mHeader;
    private ImageView mThumbnail;
    private TextView mTitleView, mSubtitleView, mMessage;
    private View mPlay, mProgress;
    private ItemAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance, since the arguments are read without a null
        // check.
        mScreen = getArguments().getString(ARG_SCREEN);
        mServiceId = getArguments().getInt(ARG_SERVICE_ID);
        mUrl = getArguments().getString(ARG_URL);
        mTitle = getArguments().getString(ARG_TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info_list, container, false);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        mHeader = rootView.findViewById(R.id.info_header);
        mThumbnail = rootView.findViewById(R.id.info_thumbnail);
        mTitleView = rootView.findViewById(R.id.info_title);
        mSubtitleView = rootView.findViewById(R.id.info_subtitle);
        mPlay = rootView.findViewById(R.id.info_play);
        mProgress = rootView.findViewById(R.id.info_progress);
        mMessage = rootView.findViewById(R.id.info_message);
        ListView list = rootView.findViewById(R.id.info_list);
        mAdapter = new ItemAdapter();
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InfoItem item = mAdapter.getItem(position);
                OnlineRecomandModel.getInstance().openLinkByType(getFragmentManager(), getContext(), item.getUrl(),
                        itemType(item), false, item.getName(), item.getThumbnailUrl());
            }
        });
        mPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStreamInfo != null) {
                    NavigationHelper.playOnMainPlayer(getContext(), new SinglePlayQueue(mStreamInfo));
                }
            }
        });

        // mLoaded survives the back stack, so a new view shows the kept result; while a load is
        // still running, its completion fills the new view and no second fetch starts.
        if (mLoaded) {
            showResult();
        } else if (!mLoading) {
            load();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, e.g. after a screen above it is popped, putting
        // back the up arrow and title that other screens change.
        showTitle();
    }

    private void showTitle() {
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setTitle(mTitle);
        }
    }

    /**
     * Fetches off the main thread, then shows the result if the view still exists.
     */
    private void load() {
        // Set before posting so an initViews in the meantime does not start a second fetch.
        mLoading = true;
        ThreadUtil.post(ThreadUtil.THREAD_NETWORK, new Runnable() {
            @Override
            public void run() {
                try {
                    fetch();
                } catch (IOException | ExtractionException e) {
                    // The exception stops here, so the first runnable ends normally and mFailed
                    // later selects the error text.
                    Log.e(TAG, "load " + mScreen + " " + mUrl, e);
                    mFailed = true;
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                mLoading = false;
                // Set even after a failure, so a later view shows the error rather than fetching
                // again.
                mLoaded = true;
                // The user may have left during the fetch; with no view, the result waits for the
                // next initViews.
                if (getView() != null) {
                    showResult();
                    showTitle();
                }
            }
        });
    }

    /**
     * Only the branch matching mScreen runs; fields it does not set keep their earlier values,
     * e.g. a search keeps mTitle as the query and has no image, subtitle or stream.
     */
    private void fetch() throws IOException, ExtractionException {
        if (CHANNEL.equals(mScreen)) {
            ChannelInfo info = ChannelInfo.getInfo(mUrl);
            mTitle = info.getName();
            mImageUrl = info.getAvatarUrl();
            mItems = info.getRelatedStreams();
        } else if (PLAYLIST.equals(mScreen)) {
            PlaylistInfo info = PlaylistInfo.getInfo(mUrl);
            if (!TextUtils.isEmpty(info.getName())) {
                mTitle = info.getName();
            }
            mItems = info.getRelatedStreams();
        } else if (SEARCH.equals(mScreen)) {
            mItems = SearchInfo.getInfo(mServiceId, mTitle).getRelatedItems();
        } else if (VIDEO_DETAIL.equals(mScreen)) {
            StreamInfo info = StreamInfo.getInfo(mUrl);
            mStreamInfo = info;
            mTitle = info.getName();
            mImageUrl = info.getThumbnailUrl();
            mSubtitle = detail(info.getUploaderName(), info.getDuration());
            mItems = info.getRelatedStreams();
        }
    }

    /**
     * Called only when a view exists; it sets every part of the header again, so a recreated view
     * gets the same picture.
     */
    private void showResult() {
        mProgress.setVisibility(View.GONE);
        mHeader.setVisibility(View.VISIBLE);
        mTitleView.setText(mTitle);
        mSubtitleView.setText(mSubtitle);
        mSubtitleView.setVisibility(TextUtils.isEmpty(mSubtitle) ? View.GONE : View.VISIBLE);
        mPlay.setVisibility(mStreamInfo != null ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(mImageUrl)) {
            mThumbnail.setVisibility(View.VISIBLE);
            Glide.with(this).load(mImageUrl)
                    .placeholder(R.drawable.music_bg_blue)
                    .error(R.drawable.music_bg_blue)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mThumbnail);
        }
        mAdapter.setData(mItems);
        // An error takes precedence; otherwise an empty or null list shows the empty text.
        if (mFailed || mItems == null || mItems.isEmpty()) {
            mMessage.setText(mFailed ? R.string.info_error : R.string.info_empty);
            mMessage.setVisibility(View.VISIBLE);
        } else {
            mMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the extractor's type to the strings openLinkByType takes; STREAM and any other type
     * become "stream".
     */
    private static String itemType(InfoItem item) {
        switch (item.getInfoType()) {
            case PLAYLIST:
                return "playlist";
            case CHANNEL:
                return "channel";
            default:
                return "stream";
        }
    }

    // "uploader · 3:25"; either part may be missing.
    private static String detail(String uploader, long duration) {
        // Zero or negative durations are dropped, so ("Band", 0) gives "Band" and ("", 0) gives
        // null, which leaves the TextView empty.
        String time = duration > 0 ? Localization.getDurationString(duration) : null;
        if (TextUtils.isEmpty(uploader)) {
            return time;
        }
        return time == null ? uploader : uploader + " · " + time;
    }

    class ItemAdapter extends CustomAdapter<InfoItem> {

        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.info_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(CustomViewHolder customHolder, int position) {
            ViewHolder holder = (ViewHolder) customHolder;
            InfoItem item = getItem(position);
            holder.title.setText(item.getName());
            // Streams show uploader and duration; other items show only a type label.
            if (item instanceof StreamInfoItem) {
                StreamInfoItem stream = (StreamInfoItem) item;
                holder.detail.setText(detail(stream.getUploaderName(), stream.getDuration()));
            } else {
                // Any non-stream item that is not a channel is labelled as a playlist.
                holder.detail.setText(item.getInfoType() == InfoItem.InfoType.CHANNEL
                        ? R.string.info_type_channel : R.string.info_type_playlist);
            }
            // Glide bound to the fragment ties loads to its lifecycle; the placeholder replaces a
            // reused row's old image until the new one arrives.
            Glide.with(InfoListFragment.this).load(item.getThumbnailUrl())
                    .placeholder(R.drawable.music_bg_blue)
                    .error(R.drawable.music_bg_blue)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.thumbnail);
        }

        /**
         * Looks up the three views once per row view; CustomAdapter finds it again through the
         * row's tag.
         */
        class ViewHolder extends CustomViewHolder {
            ImageView thumbnail;
            TextView title, detail;

            ViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.info_item_thumbnail);
                title = itemView.findViewById(R.id.info_item_title);
                detail = itemView.findViewById(R.id.info_item_detail);
            }
        }
    }
}
