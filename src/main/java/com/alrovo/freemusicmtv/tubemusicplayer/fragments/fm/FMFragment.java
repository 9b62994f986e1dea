/*
 * Shows the FM screen: a grid of recommended items, three banner tiles (random song, topic,
 * radio), a banner ad and an optional title bar. initView builds the adapter, banners, ad listener
 * and click handlers; onResume then reloads the grid from OnlineRecomandModel and requests an ad,
 * so it relies on initView having run first. Binding and tapping grid rows share mIndicatorList
 * and mPlayingUrl, which keep the play indicator on the last tapped item across recycling.
 * mIsNeedShowTitleBar is applied to the title bar only when initView runs, while hideTitlebar also
 * hides it at once.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.fragments.fm;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.BaseFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.OnlineRecomandModel;
import com.alrovo.freemusicmtv.tubemusicplayer.PlayMusicActivity;
import com.alrovo.freemusicmtv.tubemusicplayer.adapter.CustomAdapter;
import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueueItem;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlaylistPlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.SinglePlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.util.DensityUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.util.FMSharePreferenceUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.util.NavigationHelper;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.CircleImageView;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.RoundCornerDrawable;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.RoundImageView;
import com.alrovo.radio.MainActivity;
import com.taishi.library.Indicator;

import java.util.ArrayList;

import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;

public class FMFragment extends BaseFragment {

    /**
     * Indicators currently shown as playing. Each tap clears this list and adds only the tapped
     * row, so it holds at most one entry afterwards; a row bound to the tapped item is added again.
     */
    private ArrayList<Indicator> mIndicatorList = new ArrayList<Indicator>();
    // Url of the last tapped item, so a recycled row shows the play state only for that item.
    private String mPlayingUrl;
    /**
     * Starts hidden and becomes visible only when an ad has loaded.
     */
    private AdView adView;
    private boolean mIsNeedShowTitleBar;

    /**
     * Binds MusicInfoItem rows to grid cells; the click handler captures the bound position and
     * reads the item again through getItem when tapped.
     */
    class ListAdapter extends CustomAdapter<MusicInfoItem> {
        class ViewHolder extends CustomAdapter.CustomViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
                img = itemView.findViewById(R.id.play_item_img);
                title = itemView.findViewById(R.id.play_item_title);
                indicator = itemView.findViewById(R.id.play_state);
            }

            CircleImageView img;
            TextView title;
            Indicator indicator;

        }

        /**
         * A row shows the indicator only if its url equals mPlayingUrl; while no row has been
         * tapped that field is null, so every row starts hidden.
         */
        @Override
        public void onBindViewHolder(CustomAdapter.CustomViewHolder holder, final int position) {
            final ViewHolder itemHolder = (ViewHolder) holder;
            itemHolder.title.setText(getItem(position).getImgTitle());
            boolean playing = getItem(position).getUrl().equals(mPlayingUrl);
            itemHolder.indicator.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
            if (playing) {
                // Recorded so that the next tap can hide this indicator; otherwise a re-bound
                // playing row would keep showing it after another item is tapped.
                mIndicatorList.add(itemHolder.indicator);
            }

            final String imageurl = getItem(position).getImgUrl();
            // TextUtils.isEmpty covers both null and empty, so neither URL reaches Glide; such an
            // item shows the placeholder instead of a recycled row's picture.
            if (!TextUtils.isEmpty(imageurl)) {
                // A 10%-size thumbnail is shown while the full image loads; the same drawable
                // serves as placeholder and error image.
                Glide.with(getActivity())
                        .load(imageurl)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.music_bg_blue)
                        .error(R.drawable.music_bg_blue)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(itemHolder.img);
            } else {
                // Cancels any load still pending on the recycled view so it cannot later replace
                // the placeholder.
                Glide.clear(itemHolder.img);
                itemHolder.img.setImageResource(R.drawable.music_bg_blue);
            }

            final String url = getItem(position).getUrl();
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Playlist items are played here directly; every other type is handed to
                    // OnlineRecomandModel.openLinkByType with the application context.
                    if (getItem(position).getItemType().equals("playlist")) {
                        PlaylistInfoItem playlistInfoItem = new PlaylistInfoItem(0, getItem(position).getUrl(), getItem(position).getImgTitle());
                        PlayQueue playQueue = new PlaylistPlayQueue(playlistInfoItem);

                        // The background player is started before PlayMusicActivity opens, and the
                        // activity receives title, picture url and url as extras.
                        NavigationHelper.playOnBackgroundPlayer(getActivity(), playQueue);
                        Intent intent = new Intent(getActivity(), PlayMusicActivity.class);
                        intent.putExtra("title", getItem(position).getImgTitle());
                        intent.putExtra("picUrl", getItem(position).getImgUrl());
                        intent.putExtra("url", url);
                        // FLAG_ACTIVITY_NEW_TASK is added only below Android N (API 24).
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.activity_open, 0);
                    } else {
                        OnlineRecomandModel.getInstance().openLinkByType(OnlineRecomandModel.getInstance().getFragmentManager(), getActivity().getApplicationContext(), url,
                                getItem(position).getItemType(), true, getItem(position).getImgTitle(), getItem(position).getImgUrl());
                    }
                    // Order matters: hide every tracked indicator, empty the list, then show and
                    // track only the tapped row and store its url for later binds.
                    for (Indicator indicator : mIndicatorList) {
                        indicator.setVisibility(View.INVISIBLE);
                    }
                    if (mIndicatorList.size() > 0) {
                        mIndicatorList.removeAll(mIndicatorList);
                    }

                    itemHolder.indicator.setVisibility(View.VISIBLE);
                    mIndicatorList.add(itemHolder.indicator);
                    mPlayingUrl = url;

                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.play_list_item_fm, null, false));
        }
    }

    private ListAdapter adapter;
    private ImageView back;
    private GridView gridView;
    private View mTitleBar;

    /**
     * Sets the action bar title to "FM" when the view is created, skipped if there is no activity
     * or action bar.
     */
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("FM");
        }
        return inflater.inflate(R.layout.fragment_fm, container, false);
    }

    /**
     * Sets the title again each time the fragment becomes visible to the user, since creating the
     * view happens only once while visibility can change many times.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (activity != null && activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setTitle("FM");
            }
        }
    }

    /**
     * Calls the base setup first, then wires this screen's views.
     */
    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        initView(rootView);
    }


    private int mHadTryNum = 0;

    /**
     * Reloads the grid on every resume, then requests a banner ad whose network extras cap the ad
     * content rating at "T"; adView and adapter must already exist.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "T");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only sets the flag; the title bar becomes visible the next time initView runs.
     */
    public void showTitlebar() {
        mIsNeedShowTitleBar = true;
    }

    /**
     * Unlike showTitlebar, this also hides the bar immediately; mTitleBar must already be set by
     * initView.
     */
    public void hideTitlebar() {
        mIsNeedShowTitleBar = false;
        mTitleBar.setVisibility(View.GONE);
    }

    /**
     * The model's initData is called before its FM list is read and given to the adapter.
     */
    private void initData() {
        OnlineRecomandModel.getInstance().initData();
        adapter.setData(OnlineRecomandModel.getInstance().getFMList());
    }

    /**
     * Must run before onResume and initData, which use the adapter and adView created here.
     */
    private void initView(final View rootView) {
        gridView = rootView.findViewById(R.id.gridview);
        adapter = new ListAdapter();
        gridView.setAdapter(adapter);
        gridView.setFocusable(false);
        back = rootView.findViewById(R.id.back);
        mTitleBar = rootView.findViewById(R.id.fm_titlebar);

        RoundImageView listen = rootView.findViewById(R.id.ramdonlisten);
        listen.setRoundMode(15);
        // Each banner gets the same 6 dp rounded-corner clip with a white stroke; only the source
        // drawable differs.
        Drawable drawable = RoundCornerDrawable.with(getResources()
                .getDrawable(R.drawable.banner_e))
                .roundCorner(DensityUtil.dp2px(getContext(), 6))
                .clipMode(RoundCornerDrawable.ClipMode.ROUND)
                .strokeColor(Color.WHITE)
                .build();
        listen.setBackgroundDrawable(drawable);
        RelativeLayout topic = rootView.findViewById(R.id.topic_fm);
        RelativeLayout radio = rootView.findViewById(R.id.radio_fm);
        Drawable topicbg = RoundCornerDrawable.with(getResources()
                .getDrawable(R.drawable.banner_d))
                .roundCorner(DensityUtil.dp2px(getContext(), 6)).clipMode(RoundCornerDrawable.ClipMode.ROUND)
                .strokeColor(Color.WHITE)
                .build();
        topic.setBackgroundDrawable(topicbg);
        Drawable radiobg = RoundCornerDrawable.with(getResources()
                .getDrawable(R.drawable.banner_b))
                .roundCorner(DensityUtil.dp2px(getContext(), 6))
                .clipMode(RoundCornerDrawable.ClipMode.ROUND)
                .strokeColor(Color.WHITE)
                .build();
        radio.setBackgroundDrawable(radiobg);


        adView = rootView.findViewById(R.id.adView);
        // Hidden until onAdLoaded, so no empty ad slot is shown while a request is pending or
        // after it fails.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i(TAG, "onAdLoaded: ");
                // Code to be executed when an ad finishes loading.
                adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(errorCode);
                Log.i(TAG, "onAdFailedToLoad: " + errorCode);
            }

            // After the user returns from an ad, the banner is hidden and a new request is sent
            // with the same rating extras; it reappears through onAdLoaded.
            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
                super.onAdClosed();
                adView.setVisibility(View.GONE);
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "T");
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                adView.loadAd(adRequest);
            }

            // A click also triggers a fresh ad request, without hiding the current banner.
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                super.onAdClicked();
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "T");
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                adView.loadAd(adRequest);

            }
        });
        // Plays a random song from FMPlaylistManager: the link opens as type "stream" through the
        // model, and a one-item queue starts in the background player.
        listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayQueueItem item = FMPlaylistManager.getInstance().getRamdonMusic();
                // No song among the recommendations: nothing to play.
                if (item == null) {
                    return;
                }
                PlayQueue playQueue = new SinglePlayQueue(item);
                OnlineRecomandModel.getInstance().openLinkByType(getFragmentManager(), getActivity(), item.getUrl(), "stream",
                        true, item.getTitle(), item.getThumbnailUrl());
                NavigationHelper.playOnBackgroundPlayer(getActivity(), playQueue);

            }
        });
        topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long radioTime = FMSharePreferenceUtil.getLongValue("use_radio_time", 0);
                if ((System.currentTimeMillis() - radioTime) < 60 * 60 * 1000L) {
                } else {
                }
                // The radio screen opens whatever the elapsed time since "use_radio_time".
                openRadioWindow();
            }
        });

        // Applies the flag set by showTitlebar or hideTitlebar before the view was built.
        mTitleBar.setVisibility(mIsNeedShowTitleBar ? View.VISIBLE : View.GONE);
        // Hides the title bar first and resets the flag, then passes the back press to the
        // activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTitlebar();
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Opens the radio MainActivity with an explicit intent started from this fragment.
     */
    private void openRadioWindow() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MainActivity.class);
        startActivity(intent);
    }
}
