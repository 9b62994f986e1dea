/*
 * Builds a music home page from a shared recommendation model: a picture banner, five grids
 * (playlists, daily songs, artists, hot lists, FM entries), plus interstitial and banner ads.
 * initViews binds the views and adapters, calls initData once, and registers a model callback that
 * reruns initData after each model load. initData draws up to six random entries per section from
 * OnlineRecomandModel and ends by starting loadBannerData. A pull-to-refresh downloads fresh JSON
 * on ThreadUtil's network thread and then reruns initData. The model callback set in initViews is
 * cleared again in onDestroyView.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.BaseFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.ChannelPlayListHelper;
import com.alrovo.freemusicmtv.tubemusicplayer.DataLoadingCallback;
import com.alrovo.freemusicmtv.tubemusicplayer.FireBaseManager;
import com.alrovo.freemusicmtv.tubemusicplayer.HotListActivity;
import com.alrovo.freemusicmtv.tubemusicplayer.OnlineRecomandModel;
import com.alrovo.freemusicmtv.tubemusicplayer.RankFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.ShellConfig;
import com.alrovo.freemusicmtv.tubemusicplayer.SingerSortListActivity;
import com.alrovo.freemusicmtv.tubemusicplayer.SongSortListActivity;
import com.alrovo.freemusicmtv.tubemusicplayer.TodayActivity;
import com.alrovo.freemusicmtv.tubemusicplayer.adapter.CustomAdapter;
import com.alrovo.freemusicmtv.tubemusicplayer.fragments.fm.FMFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.util.FMSharePreferenceUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.util.NavigationHelper;
import com.alrovo.freemusicmtv.tubemusicplayer.util.NetworkUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.util.SharedPreferencesUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThreadUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.CommonInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.GlideImageLoader;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.GridViewCannotScroll;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfo;

/**
 * Also acts as the click listener for the header and "more" views and as the item listener for the
 * hot-list grid, so onClick and onItemClick below receive those events.
 */
public class RecommendFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Header buttons; initViews registers each with this fragment, and onClick tells them apart by
     * view id.
     */
    private TextView mNewsong;
    private TextView mRank;
    private TextView mSinger;
    private TextView mGedan;
    private TextView sort;
    /**
     * Shows today's date as text; inside initViews a later local long of the same name hides this
     * field for the rest of that method.
     */
    private TextView time;
    /**
     * "More" links for the playlist and artist sections; both lead to the same activities as the
     * matching header buttons.
     */
    private TextView moreGedan;
    private TextView moreSinger;
    private TextView mToday;

    private TextView moreFm;
    /**
     * Grids placed inside the pull-to-refresh ScrollView; initViews gives each its own adapter and
     * item listener.
     */
    private GridViewCannotScroll mGedanGridView;
    private GridViewCannotScroll mSingerGridView;
    private GridViewCannotScroll mTodayGridView;
    private GridViewCannotScroll mFmGridView;
    /**
     * Hot-list grid; unlike the other grids, its taps go to this fragment's onItemClick.
     */
    private GridViewCannotScroll gridView;

    /**
     * Picture carousel; it starts with ten empty slots and is filled by loadBannerData.
     */
    private Banner mBanner;
    private MaterialRefreshLayout materialRefreshLayout;
    private ScrollView scrollView;
    /**
     * Thumbnail URLs most recently shown in the banner, replaced on the UI thread by each
     * loadBannerData run.
     */
    private List<String> images;

    private gedanListAdapter mGedanAdapter;
    private singerListAdapter mSingerAdapter;
    private todayListAdapter mTodayAdapter;
    private ListAdapter adapter;
    private fmListAdapter mFmAdapter;
    /**
     * Holds whatever list getPlayTrackList returns; initData appends its random picks to it, and
     * the playlist grid draws on it when the channel helper returns fewer than six items.
     */
    private List<MusicInfoItem> mPlayList;
    /**
     * Random daily picks, rebuilt on each initData call and shown when getNewDailySong delivers
     * nothing.
     */
    private List<MusicInfoItem> todayPlayList;
    /**
     * Field-by-field copies of up to six randomly chosen artists, rebuilt by each initData call.
     */
    private List<CommonInfoItem> singerPlayList;

    /**
     * Copies of up to six randomly chosen FM entries, rebuilt by each initData call.
     */
    private List<MusicInfoItem> fmPlayList;

    /**
     * Full-screen ad created anew each time the views are built; the time stored under
     * ad_time_in_style limits how often it is loaded and shown.
     */
    private InterstitialAd mInterstitialAd;


    public String dataJson = "{\n" +
                "  \"musicdata\": {\n" +
                "    \"top\": {\n" +
                "      \"result\": [\n" +
                "        {\n" +
                "          \"desc\": \"\",\n" +
                "          \"itemid\": \"13251909\",\n" +
                "          \"title\": \"失恋是一场重症感冒，但总有痊愈的那一天\",\n" +
                "          \"url\": \"https://www.youtube.com/channel/UCaO6TYtlC8U5ttz62hTrZgg\",\n" +
                "          \"type\": \"lebo\",\n" +
                "          \"channelid\": \"11373552\",\n" +
                "          \"pic\": \"http://business.cdn.qianqian.com/qianqian/pic/bos_client_4720389bb6d30da36e7b1b08d93bb006.jpg\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"desc\": \"都市情感\",\n" +
                "          \"itemid\": \"13243961\",\n" +
                "          \"title\": \"我不喜欢这样做，但我喜欢你\",\n" +
                "          \"url\": \"https://www.youtube.com/channel/UCaO6TYtlC8U5ttz62hTrZgg\",\n" +
                "          \"type\": \"lebo\",\n" +
                "          \"channelid\": \"11373553\",\n" +
                "          \"pic\": \"http://business.cdn.qianqian.com/qianqian/pic/bos_client_f3014c6dcaff79018e70bfdd777df338.jpg\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"desc\": \"音乐\",\n" +
                "          \"itemid\": \"13242582\",\n" +
                "          \"title\": \"张学友：众生喧哗 我只歌唱\",\n" +
                "          \"url\": \"https://www.youtube.com/channel/UCaO6TYtlC8U5ttz62hTrZgg\",\n" +
                "          \"type\": \"lebo\",\n" +
                "          \"channelid\": \"11373552\",\n" +
                "          \"pic\": \"http://business.cdn.qianqian.com/qianqian/pic/bos_client_bc667f25cdaf61def73f026504d27c76.jpg\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"desc\": \"音乐\",\n" +
                "          \"itemid\": \"13250375\",\n" +
                "          \"title\": \"薛之谦：歌手到段子手的谦言万语\",\n" +
                "          \"url\": \"12755694\",\n" +
                "          \"type\": \"lebo\",\n" +
                "          \"channelid\": \"11373552\",\n" +
                "          \"pic\": \"http://business.cdn.qianqian.com/qianqian/pic/bos_client_e640b636cce515149022075139aa94fa.jpg\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"desc\": \"音乐\",\n" +
                "          \"itemid\": \"13217597\",\n" +
                "          \"title\": \"慢成一首歌\",\n" +
                "          \"url\": \"https://www.youtube.com/channel/UCaO6TYtlC8U5ttz62hTrZgg\",\n" +
                "          \"type\": \"lebo\",\n" +
                "          \"channelid\": \"11373552\",\n" +
                "          \"pic\": \"http://business.cdn.qianqian.com/qianqian/pic/bos_client_1d256ad139d9bf82d608c79cd3f14e15.jpg\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"desc\": \"音乐\",\n" +
                "          \"itemid\": \"13232318\",\n" +
                "          \"title\": \"陈学冬生日特辑：暖男偶像，很幸运遇见你\",\n" +
                "          \"url\": \"https://www.youtube.com/channel/UCaO6TYtlC8U5ttz62hTrZgg\",\n" +
                "          \"type\": \"lebo\",\n" +
                "          \"channelid\": \"11373552\",\n" +
                "          \"pic\": \"http://business.cdn.qianqian.com/qianqian/pic/bos_client_e7bf5bd5fe8f6a242b3f705304f8def6.jpg\"\n" +
                "        }\n" +
                "      ]\n" +
                "    },\n" +
                "    \"playalbum\": {\n" +
                "      \"result\": [\n" +
                "        {\n" +
                "          \"desc\": \"明星私房歌 | 听偶像听过的歌\",\n" +
                "          \"pic\": \"http://business.cdn.qianqian.com/qianqian/pic/bos_client_146918335981f4d0f33ebd0261c12681bf82c1f000.jpg\",\n" +
                "          \"url\": \"https://www.youtube.com/channel/UCaO6TYtlC8U5ttz62hTrZgg\",\n" +
                "          \"type\": 4,\n" +
                "          \"title\": \"方大同的私房歌单\",\n" +
                "          \"tip_type\": 0,\n" +
                "          \"author\": \"\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"desc\": \"爱豆SHOW | 开刊期\",\n" +
                "          \"pic\": \"http://business.cdn.qianqian.com/qianqian/pic/bos_client_1468231547f51e804463498f2cf4d4a823e808695c.jpg\",\n" +
                "          \"url\": \"https://www.youtube.com/channel/UCaO6TYtlC8U5ttz62hTrZgg\",\n" +
                "          \"type\": 4,\n" +
                "          \"title\": \"可以的，这很男团！\",\n" +
                "          \"tip_type\": 0,\n" +
                "          \"author\": \"\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"desc\": \"音乐大人物 | 带给你绝妙的音乐，独特的故事\",\n" +
                "          \"pic\": \"http://business.cdn.qianqian.com/qianqian/pic/bos_client_1468896128f750868760c30071cbf24e6112df5de3.jpg\",\n" +
                "          \"url\": \"https://www.youtube.com/channel/UCaO6TYtlC8U5ttz62hTrZgg\",\n" +
                "          \"type\": 4,\n" +
                "          \"title\": \"专访SNH48 |互拼立FLAG，总决选拉票各出奇招\",\n" +
                "          \"tip_type\": 0,\n" +
                "          \"author\": \"\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"desc\": \"百度音乐新歌榜 | 每周揭晓潮流新歌TOP10！\",\n" +
                "          \"pic\": \"http://business.cdn.qianqian.com/qianqian/pic/bos_client_14696963414942b616c4aa45ab2bddccea67d66e87.jpg\",\n" +
                "          \"url\": \"https://www.youtube.com/channel/UCaO6TYtlC8U5ttz62hTrZgg\",\n" +
                "          \"type\": 0,\n" +
                "          \"title\": \"李宇春《千年游》空降榜单 干净声线演绎中国风\",\n" +
                "          \"tip_type\": 0,\n" +
                "          \"author\": \"\"\n" +
                "        }\n" +
                "      ]\n" +
                "    },\n" +
                "    \"artist\": {\n" +
                "      \"result\": [\n" +
                "        {\n" +
                "          \"pic_big\": \"http://musicdata.baidu.com/data2/pic/08df0af1b5428ff1898a680beb03e0e7/267994979/267994979.jpg\",\n" +
                "          \"title\": \"逍遥\",\n" +
                "          \"url\": \"https://www.youtube.com/channel/UCaO6TYtlC8U5ttz62hTrZgg\",\n" +
                "          \"author\": \"王青\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"pic_big\": \"http://musicdata.baidu.com/data2/pic/4a74b7efc02ffadbf4c69417b2831cf4/267774857/267774857.jpg\",\n" +
                "          \"title\": \"Black White （AB）\",\n" +
                "          \"url\": \"https://www.youtube.com/channel/UCaO6TYtlC8U5ttz62hTrZgg\",\n" +
                "          \"author\": \"黄子韬\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"pic\": \"http://musicdata.baidu.com/data2/pic/630f5210265d5ce1e371132f38de1f6a/267870200/267870200.jpg\",\n" +
                "          \"title\": \"爱为你出发\",\n" +
                "          \"url\": \"https://www.youtube.com/channel/UCaO6TYtlC8U5ttz62hTrZgg\",\n" +
                "          \"author\": \"冯建宇\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"pic\": \"http://musicdata.baidu.com/data2/pic/630f5210265d5ce1e371132f38de1f6a/267870200/267870200.jpg\",\n" +
                "          \"title\": \"爱为你出发\",\n" +
                "          \"url\": \"https://www.youtube.com/channel/UCaO6TYtlC8U5ttz62hTrZgg\",\n" +
                "          \"author\": \"MOON\"\n" +
                "        }\n" +
                "        ,\n" +
                "        {\n" +
                "          \"pic\": \"http://musicdata.baidu.com/data2/pic/630f5210265d5ce1e371132f38de1f6a/267870200/267870200.jpg\",\n" +
                "          \"title\": \"爱为你出发\",\n" +
                "          \"url\": \"https://www.youtube.com/channel/UCaO6TYtlC8U5ttz62hTrZgg\",\n" +
                "          \"author\": \"TWIC\"\n" +
                "        }\n" +
                "      ]\n" +
                "    }\n" +
                "  }\n" +
                "}";

    /**
     * Sets the action bar title only when the host activity and its bar exist, then inflates the
     * layout without attaching it to the container; the views are bound later in initViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Music J");
        }
        return inflater.inflate(R.layout.fragment_recommend, container, false);
    }

    /**
     * Restores the title each time this page becomes visible; hiding the page leaves the title as
     * it is.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Music J");
        }
    }

    /**
     * The model outlives this page, so its callback is dropped with the views; initViews sets it
     * again when the views are made anew.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OnlineRecomandModel.getInstance().setCallback(null);
    }

    /**
     * Binds every view, fills the sections once through initData, registers the model callback
     * that refills them, and starts both ad loads. It calls getParentFragment() for a fragment
     * manager, so this page must sit inside a parent fragment; without one that call returns null
     * and the next call on it throws.
     */
    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        mBanner = rootView.findViewById(R.id.banner);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerStyle(5);
        // Auto-advances every 3000 ms, that is, three seconds per slide.
        mBanner.setDelayTime(3000);
        // Ten empty images and titles give the banner its slots before any data arrives; ten also
        // matches the cap loadBannerData applies to playlist items.
        List<String> temps = new ArrayList<>();
        List<String> tempstitle = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            temps.add("");
            tempstitle.add("");
        }
        mBanner.update(temps, tempstitle);


        materialRefreshLayout = rootView.findViewById(R.id.refresh);
        scrollView = rootView.findViewById(R.id.contentview);
        // Pull-to-refresh downloads the recommendation JSON, updates the model and then refills
        // every section.
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // The fragment may have no activity when the refresh fires; the reference is then
                // taken from FireBaseManager's context, which is cast and so must be an
                // AppCompatActivity.
                if (activity == null) {
                    activity = (AppCompatActivity) FireBaseManager.getInstance().getContext();
                }
                ThreadUtil.post(ThreadUtil.THREAD_NETWORK, new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the network thread. A null result leaves the stored JSON and the
                        // model as they were; otherwise the text is saved to shared preferences
                        // under recjson, placed in ShellConfig, and the model rebuilds its
                        // subscribed data from it.
                        String data = NetworkUtil.getFromURL("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Music_FM_V4.json?alt=media&token=YOUR_TOKEN");
                        if (data != null) {
                            SharedPreferencesUtil.putStringValue("recjson", data);
                            ShellConfig.sRecmandJson = data;
                            OnlineRecomandModel.getInstance().initSubcribbeData();
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // Runs even when the download failed, so the grids are reshuffled from
                        // whatever the model already holds; the spinner is then stopped and the
                        // refresh toast shown.
                        initData();
                        if (materialRefreshLayout != null) {
                            materialRefreshLayout.finishRefresh();
                            Toast.makeText(FireBaseManager.getInstance().getContext(), FireBaseManager.getInstance().getContext().getString(R.string.flash_tip), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            // Load-more is not handled, so the load-more gesture has no effect.
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }
        });
        // Each header and "more" view sends its clicks to onClick.
        mNewsong = rootView.findViewById(R.id.newsong);
        mNewsong.setOnClickListener(this);
        mRank = rootView.findViewById(R.id.rangk);
        mRank.setOnClickListener(this);
        mSinger = rootView.findViewById(R.id.singer);
        mSinger.setOnClickListener(this);
        mGedan = rootView.findViewById(R.id.gedan);
        mGedan.setOnClickListener(this);
        sort = rootView.findViewById(R.id.sort);
        sort.setOnClickListener(this);
        mToday = rootView.findViewById(R.id.today_more);
        mToday.setOnClickListener(this);
        moreFm = rootView.findViewById(R.id.fm_more);
        moreFm.setOnClickListener(this);
        moreGedan = rootView.findViewById(R.id.gedan_more);
        moreSinger = rootView.findViewById(R.id.singer_more);
        moreGedan.setOnClickListener(this);
        moreSinger.setOnClickListener(this);
        mGedanGridView = rootView.findViewById(R.id.gedan_gridview);
        mGedanAdapter = new gedanListAdapter();
        mGedanGridView.setAdapter(mGedanAdapter);
        // Only this grid has its column count set in code.
        mGedanGridView.setNumColumns(2);

        // A tap passes the tapped item's URL, type, title and picture to openLinkByType, together
        // with the parent fragment's manager and this context.
        mGedanGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OnlineRecomandModel.getInstance().openLinkByType(getParentFragment().getFragmentManager(), getContext(), mGedanAdapter.getItem(position).getUrl(), mGedanAdapter.getItem(position).getItemType(), false, mGedanAdapter.getItem(position).getImgTitle(), mGedanAdapter.getItem(position).getImgUrl());
            }
        });

        mSingerGridView = rootView.findViewById(R.id.singer_gridview);
        mSingerAdapter = new singerListAdapter();
        mSingerGridView.setAdapter(mSingerAdapter);
        mSingerGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Artist items expose public fields instead of getters, but the same four values
                // are passed on as in the other grids.
                OnlineRecomandModel.getInstance().openLinkByType(getParentFragment().getFragmentManager(), getContext(), mSingerAdapter.getItem(position).url, mSingerAdapter.getItem(position).itemType, false, mSingerAdapter.getItem(position).title, mSingerAdapter.getItem(position).imageUrl);
            }
        });
        mTodayGridView = rootView.findViewById(R.id.today_gridview);
        mTodayAdapter = new todayListAdapter();
        mTodayGridView.setAdapter(mTodayAdapter);
        mTodayGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the today adapter's current list, which is either the fresh
                // daily songs or the random fallback picks.
                OnlineRecomandModel.getInstance().openLinkByType(getParentFragment().getFragmentManager(), getContext(), mTodayAdapter.getItem(position).getUrl(), mTodayAdapter.getItem(position).getItemType(), false, mTodayAdapter.getItem(position).getImgTitle(), mTodayAdapter.getItem(position).getImgUrl());
            }
        });


        mFmGridView = rootView.findViewById(R.id.fm_gridview);
        mFmAdapter = new fmListAdapter();
        mFmGridView.setAdapter(mFmAdapter);
        mFmGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // FM taps go through the same openLinkByType path as the other grids.
                OnlineRecomandModel.getInstance().openLinkByType(getParentFragment().getFragmentManager(), getContext(), mFmAdapter.getItem(position).getUrl(), mFmAdapter.getItem(position).getItemType(), false, mFmAdapter.getItem(position).getImgTitle(), mFmAdapter.getItem(position).getImgUrl());
            }
        });
        gridView = rootView.findViewById(R.id.gridview);
        adapter = new ListAdapter();
        gridView.setAdapter(adapter);
        // The hot grid's taps are handled by onItemClick.
        gridView.setOnItemClickListener(this);


        // Formats today's date in the default time zone as zero-padded year, month and day joined
        // by dashes.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String dateText = formatter.format(curDate);
        time = rootView.findViewById(R.id.time);
        time.setText(dateText);

        // First fill from whatever the model holds now; it must come after every adapter is
        // created because initData writes to each of them.
        initData();

        // Gives the shared model the parent's fragment manager and a callback, so each completed
        // model load reruns initData; onDestroyView removes the callback again.
        OnlineRecomandModel.getInstance().setFragmentManager(getParentFragment().getFragmentManager());
        OnlineRecomandModel.getInstance().setCallback(new DataLoadingCallback() {
            @Override
            public void onLoadFinish() {
                initData();
            }
        });

        mInterstitialAd = new InterstitialAd(getActivity());
        // Last show time in milliseconds, read once per view creation; when nothing is stored it
        // is 0, so both time checks below pass.
        final long time = FMSharePreferenceUtil.getLongValue("ad_time_in_style", 0);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // show at most once per hour
                if (System.currentTimeMillis() - time >= (60 * 60 * 1000)) {
                    // showAds stores the new show time, so the next view creation measures its
                    // gaps from this moment.
                    showAds();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Failures are only logged; no retry is scheduled here.
                Log.i(TAG, "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }

        });
        // Loads the interstitial only after more than 40 minutes since the last show, and
        // onAdLoaded then requires a full hour. For example, a last show 50 minutes ago passes
        // here (50 > 40) but onAdLoaded skips showing (50 < 60); after 70 minutes both checks
        // pass.
        if ((System.currentTimeMillis() - time) > ((40 * 60 * 1000))) {

            Bundle extras = new Bundle();
            // Caps ad content at the T rating through the AdMob network extras bundle.
            extras.putString("max_ad_content_rating", "T");

// Builds the ad request with the network extras by platform.
            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mInterstitialAd.loadAd(request);
        }
        // Home-page banner ad: it stays hidden until an ad loads and is reloaded with the same
        // request after the user leaves or closes it.
        final AdView adView = rootView.findViewById(R.id.adView_homepage);

        Bundle extras = new Bundle();
        // Same content-rating cap as the interstitial, in a separate bundle for this request.
        extras.putString("max_ad_content_rating", "T");

// Builds the ad request with the network extras by platform.
        final AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // The view becomes visible only once a fill succeeds; a failed load leaves it as
                // the layout set it.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                adView.loadAd(adRequest);
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                adView.setVisibility(View.GONE);
                // The banner is hidden first and then reloaded, and onAdLoaded shows it again when
                // the new ad arrives.
                adView.loadAd(adRequest);
            }
        });
    }

    /**
     * Fetches the banner playlist on the network thread and posts its first ten entries to the
     * banner on the UI thread. The URL is the "url" value of the model's top banner JSON, or a
     * fixed playlist when the model has none; a missing key yields an empty string, which is
     * passed on as it is. IOException and ExtractionException are only printed, so the banner
     * keeps what it showed before, which on the first run is the ten empty slots.
     */
    private void loadBannerData() {
        ThreadUtil.post(ThreadUtil.THREAD_NETWORK, new Runnable() {
            @Override
            public void run() {
                // Skips the whole fetch while the banner view is not bound.
                if (mBanner != null) {
                    JSONObject jsonObject = OnlineRecomandModel.getInstance().getTopBannerMusicList();
                    String url = "https://www.youtube.com/playlist?list=PLFgquLnL59alxIWnf4ivu5bjPeHSlsUe9";
                    if (jsonObject == null) {
                        url = "https://www.youtube.com/playlist?list=PLFgquLnL59alxIWnf4ivu5bjPeHSlsUe9";
                    } else {
                        url = jsonObject.optString("url");
                    }
                    try {
                        // Blocking extraction of the playlist page, which is why this work runs on
                        // the network thread.
                        PlaylistInfo playlistInfo = PlaylistInfo.getInfo(url);
                        Log.i(TAG, "runa: "+url);
                        List<InfoItem> infoItems = playlistInfo.getRelatedStreams();
                        final List<InfoItem> showinfoItems = new ArrayList<>();
                        int size = 0;
                        // Copies at most ten items in playlist order; for example, a 25-item
                        // playlist yields items 0 to 9, while a 4-item playlist yields all four.
                        for (InfoItem item : infoItems) {
                            if (size < 10) {
                                showinfoItems.add(item);
                                size++;
                            } else {
                                break;
                            }
                        }

                        // Banner views may only be changed on the UI thread, so the update is
                        // posted there.
                        ThreadUtil.post(ThreadUtil.THREAD_UI, new Runnable() {
                            @Override
                            public void run() {
                                images = new ArrayList<>();
                                List<String> titles = new ArrayList<>();
                                for (InfoItem info : showinfoItems) {
                                    images.add(info.getThumbnailUrl());
                                    titles.add(info.getName());
                                }
                                mBanner.update(images, titles);
                                // The listener keeps this run's list, so each banner position maps
                                // to the item whose picture is shown at that position.
                                mBanner.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        if (showinfoItems != null) {
                                            // Position indexes showinfoItems; entries with an
                                            // empty URL are ignored on tap.
                                            String songsUrl = showinfoItems.get(position).getUrl();
                                            if (!TextUtils.isEmpty(songsUrl)) {
                                                NavigationHelper.openVideoDetail(getActivity(), 0, songsUrl);
                                            }
                                        }
                                    }
                                });
                            }
                        });

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ExtractionException e) {
                        e.printStackTrace();
                    }


                }
            }
        });

    }

    /**
     * Shows the loaded interstitial and stores the current time under ad_time_in_style, the key
     * both time gates in initViews read on the next view creation.
     */
    private void showAds() {

        mInterstitialAd.show();
        FMSharePreferenceUtil.putLongValue("ad_time_in_style", System.currentTimeMillis());
    }

    /**
     * Asks the model to initialize, then fills each section. For the track, daily, artist, hot and
     * FM lists it picks min(6, list size) distinct random indexes by drawing into a HashMap until
     * it holds that many keys, so a repeated draw only costs another try. Daily, artist and FM
     * sections with no data keep their previous contents, the hot grid falls back to three fixed
     * playlists, and the playlist grid is always fed by the channel helper. It ends by starting
     * loadBannerData.
     */
    private void initData() {
        OnlineRecomandModel.getInstance().initData();

        // Per-section cap on grid entries.
        final int showSize = 6;
        int size = 0;
        if (OnlineRecomandModel.getInstance().getPlayTrackList() != null) {
            mPlayList = OnlineRecomandModel.getInstance().getPlayTrackList();
            size = mPlayList.size();
        }
        // With 10 tracks, draws continue until six distinct indexes in 0..9 are held; with 4
        // tracks the target is min(6, 4) = 4, so every index is chosen. The picks are then visited
        // in HashMap order, not in draw order.
        if (size > 0) {
            HashMap<Integer, Integer> set = new HashMap<>();
            Random random = new Random();
            int setLength = 0;
            while (setLength < Math.min(showSize, size)) {
                int temp = random.nextInt(size);
                set.put(temp, temp);
                setLength = set.size();
            }
            int i = 0;

            for (Map.Entry<Integer, Integer> entry : set.entrySet()) {
                i = entry.getKey();
                if (mPlayList != null) {
                    String url = mPlayList.get(i).getUrl();
                    String imageUrl = mPlayList.get(i).getImgUrl();
                    String title = mPlayList.get(i).getImgTitle();
                    String itemType = mPlayList.get(i).getItemType();
                    MusicInfoItem musicInfoItem = new MusicInfoItem();
                    musicInfoItem.setUrl(url);
                    musicInfoItem.setImgUrl(imageUrl);
                    musicInfoItem.setImgTitle(title);
                    musicInfoItem.setItemType(itemType);
                    // Each pick is copied into a new item and added to the end of mPlayList, so
                    // after the loop the list holds its earlier entries followed by the copies.
                    mPlayList.add(musicInfoItem);
                }
            }
        }


        // The playlist grid is filled asynchronously from ChannelPlayListHelper, and its adapter
        // update is posted to the UI thread.
        ChannelPlayListHelper helper = new ChannelPlayListHelper();
        helper.fetchData(new ChannelPlayListHelper.ChannelPlaylistCallback() {
            @Override
            public void onData(final List<MusicInfoItem> items) {
                ThreadUtil.post(ThreadUtil.THREAD_UI, new Runnable() {
                    @Override
                    public void run() {
                        int num = 0;
                        List<MusicInfoItem> newitems = new ArrayList<>();
                        List<MusicInfoItem> tempitems = new ArrayList<>();
                        // Six or more helper items are used alone, and fewer are topped up with
                        // mPlayList. For example, 4 helper items and 10 tracks give 14 candidates,
                        // of which the 4 helper items and the first 2 tracks are shown; a null
                        // helper list shows the first six tracks.
                        if (items != null && items.size() >= 6) {
                            tempitems.addAll(items);
                        } else {
                            if (items != null) {
                                tempitems.addAll(items);
                            }
                            if (tempitems != null && mPlayList != null) {
                                tempitems.addAll(mPlayList);
                            }
                        }
                        // Keeps the first six candidates in their current order.
                        for (MusicInfoItem item : tempitems) {
                            if (num >= (6)) {
                                break;
                            }
                            newitems.add(item);
                            num++;
                        }
                        mGedanAdapter.setData(newitems);

                    }
                });

            }
        });


        // The daily section is only touched when the model has daily songs; otherwise the today
        // grid keeps its previous contents.
        int dailysize = 0;
        if (OnlineRecomandModel.getInstance().getDayliSong() != null) {
            dailysize = OnlineRecomandModel.getInstance().getDayliSong().size();
        }
        if (dailysize > 0) {
            HashMap<Integer, Integer> set = new HashMap<>();
            Random random = new Random();
            int setLength = 0;
            while (setLength < Math.min(showSize, dailysize)) {
                int temp = random.nextInt(dailysize);
                set.put(temp, temp);
                setLength = set.size();
            }
            int i = 0;
            // Fresh fallback list for this call, copied field by field from the model's daily
            // songs.
            todayPlayList = new ArrayList<>();
            for (Map.Entry<Integer, Integer> entry : set.entrySet()) {
                i = entry.getKey();
                if (OnlineRecomandModel.getInstance().getDayliSong() != null) {
                    String url = OnlineRecomandModel.getInstance().getDayliSong().get(i).getUrl();
                    String imageUrl = OnlineRecomandModel.getInstance().getDayliSong().get(i).getImgUrl();
                    String title = OnlineRecomandModel.getInstance().getDayliSong().get(i).getImgTitle();
                    String type = OnlineRecomandModel.getInstance().getDayliSong().get(i).getItemType();
                    MusicInfoItem musicInfoItem = new MusicInfoItem();
                    musicInfoItem.setUrl(url);
                    musicInfoItem.setImgUrl(imageUrl);
                    musicInfoItem.setImgTitle(title);
                    musicInfoItem.setItemType(type);
                    todayPlayList.add(musicInfoItem);
                }
            }

            // Requested only when daily songs exist; a non-empty result, cut to its first six
            // entries, replaces the random picks on screen.
            OnlineRecomandModel.getInstance().getNewDailySong(new OnlineRecomandModel.onResultCallback<List<MusicInfoItem>>() {
                @Override
                public void onData(List<MusicInfoItem> data) {
                    int index = 0;
                    List<MusicInfoItem> topdata = new ArrayList<>();
                    if (data != null && data.size() > 0) {
                        for (MusicInfoItem item : data) {
                            if (index >= showSize) {
                                break;
                            } else {
                                topdata.add(item);
                                index++;
                            }
                        }
                        mTodayAdapter.setData(topdata);
                    } else {
                        // An empty or null result shows the random daily picks built above.
                        mTodayAdapter.setData(todayPlayList);
                    }

                }
            });
        }

        int artistSize = 0;
        if (OnlineRecomandModel.getInstance().getArtistList() != null) {
            artistSize = OnlineRecomandModel.getInstance().getArtistList().size();
        }
        // Artist entries are copied field by field into new CommonInfoItem objects before display,
        // so the adapter never holds the model's own items.
        if (artistSize > 0) {
            HashMap<Integer, Integer> set = new HashMap<>();
            Random random = new Random();
            int setLength = 0;
            while (setLength < Math.min(showSize, artistSize)) {
                int temp = random.nextInt(artistSize);
                set.put(temp, temp);
                setLength = set.size();
            }
            int i = 0;

            singerPlayList = new ArrayList<>();
            for (Map.Entry<Integer, Integer> entry : set.entrySet()) {
                i = entry.getKey();
                if (OnlineRecomandModel.getInstance().getArtistList() != null) {
                    String url = OnlineRecomandModel.getInstance().getArtistList().get(i).url;
                    String imageUrl = OnlineRecomandModel.getInstance().getArtistList().get(i).imageUrl;
                    String title = OnlineRecomandModel.getInstance().getArtistList().get(i).title;
                    String itemtype = OnlineRecomandModel.getInstance().getArtistList().get(i).itemType;
                    CommonInfoItem musicInfoItem = new CommonInfoItem();
                    musicInfoItem.url = url;
                    musicInfoItem.imageUrl = imageUrl;
                    musicInfoItem.title = title;
                    musicInfoItem.itemType = itemtype;
                    singerPlayList.add(musicInfoItem);
                }
            }
            mSingerAdapter.setData(singerPlayList);
        }


        // The hot grid shows the model's top-index items themselves, not copies.
        List<CommonInfoItem> infoItems = new ArrayList<>();
        int hotsize = 0;
        List<CommonInfoItem> topList = OnlineRecomandModel.getInstance().getTopIndex();
        if (topList != null) {
            hotsize = topList.size();
        }
        if (hotsize > 0) {
            HashMap<Integer, Integer> set = new HashMap<>();
            Random random = new Random();
            int setLength = 0;
            while (setLength < Math.min(showSize, hotsize)) {
                int temp = random.nextInt(hotsize);
                set.put(temp, temp);
                setLength = set.size();
            }
            int i = 0;
            for (Map.Entry<Integer, Integer> entry : set.entrySet()) {
                i = entry.getKey();
                infoItems.add(topList.get(i));
            }
            adapter.setData(infoItems);
        } else {
            // With no top-index data, three fixed playlist entries are shown, so after initData
            // the hot grid always has at least one entry.
            CommonInfoItem jpop = new CommonInfoItem();
            jpop.imageUrl = "https://i.ytimg.com/vi/sr--GVIoluU/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLCEzy53vwUiIKxSZhcpyk55oLu_0Q";
            jpop.itemType = "playlist";
            jpop.title = "J-POP 日本公信榜 ";
            jpop.url = "https://www.youtube.com/playlist?list=PL3oW2tjiIxvR7G-KlC-r14_2CkPnxMwZt";
            infoItems.add(jpop);

            CommonInfoItem kpop = new CommonInfoItem();
            kpop.imageUrl = "https://lh3.googleusercontent.com/a-/ACSszfFWUhB2zE-Obp4xI-SGhPVq91MjCZNLaXzmOg=s176-c-k-c0x00ffffff-no-rj-mo";
            kpop.itemType = "playlist";
            kpop.title = "K-POP 韩国";
            kpop.url = "https://www.youtube.com/playlist?list=PLsyOSbh5bs167CNITCeKwDG-1OofQcINS";
            infoItems.add(kpop);

            CommonInfoItem cpop = new CommonInfoItem();
            cpop.imageUrl = "https://i.ytimg.com/vi/qIF8xvSA0Gw/hqdefault.jpg?sqp=-oaymwEZCPYBEIoBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLDDDIcQGyUV25RO6hoXEkwrhTPJrA";
            cpop.itemType = "playlist";
            cpop.title = "C-POP 华语榜";
            cpop.url = "https://www.youtube.com/playlist?list=PLsyOSbh5bs15OXJIigNdRgK0za-JXwhz1";
            infoItems.add(cpop);
            adapter.setData(infoItems);

        }
        // Redraws the hot grid for whichever list was set above.
        adapter.notifyDataSetChanged();


        int fmSize = 0;
        if (OnlineRecomandModel.getInstance().getFMList() != null) {
            fmSize = OnlineRecomandModel.getInstance().getFMList().size();
        }
        // The FM section is filled the same way as the artist section; with no FM data, the FM
        // grid keeps its previous contents.
        if (fmSize > 0) {
            HashMap<Integer, Integer> set = new HashMap<>();
            Random random = new Random();
            int setLength = 0;
            while (setLength < Math.min(showSize, fmSize)) {
                int temp = random.nextInt(fmSize);
                set.put(temp, temp);
                setLength = set.size();
            }
            int i = 0;

            fmPlayList = new ArrayList<>();
            for (Map.Entry<Integer, Integer> entry : set.entrySet()) {
                i = entry.getKey();
                if (OnlineRecomandModel.getInstance().getFMList() != null) {
                    String url = OnlineRecomandModel.getInstance().getFMList().get(i).getUrl();
                    String imageUrl = OnlineRecomandModel.getInstance().getFMList().get(i).getImgUrl();
                    String title = OnlineRecomandModel.getInstance().getFMList().get(i).getImgTitle();
                    String itemtype = OnlineRecomandModel.getInstance().getFMList().get(i).getItemType();
                    MusicInfoItem musicInfoItem = new MusicInfoItem();
                    musicInfoItem.setUrl(url);
                    musicInfoItem.setImgUrl(imageUrl);
                    musicInfoItem.setImgTitle(title);
                    musicInfoItem.setItemType(itemtype);
                    fmPlayList.add(musicInfoItem);
                }
            }
            mFmAdapter.setData(fmPlayList);
            mFmAdapter.notifyDataSetChanged();
        }


        // The banner fetch is started last and runs on its own thread, after every grid has been
        // given its new data or its async request.
        loadBannerData();
    }


    /**
     * Dispatches header and "more" taps by view id. The rank and FM ids swap a fragment into
     * fragment_holder and add the change to the back stack, so Back returns here. The other ids
     * start separate activities; singer and singer_more open the same screen, as do gedan and
     * gedan_more.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newsong:
                // Opens the model's top banner entry using its url, title and itemType keys, or a
                // fixed playlist when the model has no such entry; no picture URL is passed in
                // either case.
                JSONObject jsonObject = OnlineRecomandModel.getInstance().getTopBannerMusicList();
                if (jsonObject == null) {
                    String songsUrl = "https://www.youtube.com/playlist?list=PL3oW2tjiIxvQYJk_KgmzHu3yn1I0pELui";
                    String title = "J-POP 最新 ヒットチャート 新曲 メドレー";
                    String type = "playlist";
                    OnlineRecomandModel.getInstance().openLinkByType(getParentFragment().getFragmentManager(), getContext(), songsUrl, type, false, title, null);
                } else {
                    String songsUrl = jsonObject.optString("url");
                    String title = jsonObject.optString("title");
                    String type = jsonObject.optString("itemType");
                    OnlineRecomandModel.getInstance().openLinkByType(getParentFragment().getFragmentManager(), getContext(), songsUrl, type, false, title, null);
                }

                break;
            case R.id.rangk:
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                final RankFragment rankFragment = new RankFragment();
                // replace removes whatever fragment_holder currently shows, and
                // addToBackStack(null) lets Back undo the swap.
                fragmentManager.beginTransaction().replace(R.id.fragment_holder, rankFragment)
                        .addToBackStack(null).commit();

                break;
            case R.id.singer:
                getActivity().startActivity(new Intent(getActivity(), SingerSortListActivity.class));

                break;
            case R.id.gedan:
                getActivity().startActivity(new Intent(getActivity(), HotListActivity.class));

                break;
            case R.id.sort:
                getActivity().startActivity(new Intent(getActivity(), SongSortListActivity.class));

                break;
            case R.id.singer_more:
                getActivity().startActivity(new Intent(getActivity(), SingerSortListActivity.class));
                break;
            case R.id.gedan_more:
                Intent intent = new Intent(getActivity(), HotListActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.today_more:
                getActivity().startActivity(new Intent(getActivity(), TodayActivity.class));
                break;

            case R.id.fm_more:
                FragmentManager fmFragmentManager = getActivity().getSupportFragmentManager();
                final FMFragment fmFragment = new FMFragment();
                fmFragmentManager.beginTransaction().replace(R.id.fragment_holder, fmFragment)
                        .addToBackStack(null).commit();
                // commit schedules the transaction instead of running it at once, so this call
                // reaches FMFragment before it is attached.
                fmFragment.showTitlebar();

                break;
        }

    }


    /**
     * Handles taps in the hot grid, the only grid given this fragment as item listener; position
     * indexes the adapter's current list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter != null) {
            String url = adapter.getItem(position).url;
            String title = adapter.getItem(position).title;
            String itemType = adapter.getItem(position).itemType;
            String picUrl = adapter.getItem(position).imageUrl;
            OnlineRecomandModel.getInstance().openLinkByType(getParentFragment().getFragmentManager(), getContext(), url, itemType, false, title, picUrl);
        }
    }

    /**
     * Artist cells use the artist item layout; titles are trimmed before display.
     */
    class singerListAdapter extends CustomAdapter<CommonInfoItem> {

        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.play_list_item_artist, null, false));
        }

        @Override
        public void onBindViewHolder(CustomViewHolder customHolder, int position) {
            ViewHolder viewHolder = (ViewHolder) customHolder;

            CommonInfoItem item = getItem(position);
            // An empty image URL starts no load, so the image view keeps whatever it already
            // shows. Otherwise Glide loads a 10% thumbnail first, shows the blue drawable while
            // loading and on failure, and caches both the source and the resized image on disk.
            if (!TextUtils.isEmpty(item.imageUrl)) {
                Glide.with(activity).load(item.imageUrl)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.music_bg_blue)
                        .error(R.drawable.music_bg_blue)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.imageView);
            }
            if (!TextUtils.isEmpty(item.title)) {
                viewHolder.title.setText(item.title.trim());
            }
        }


        /**
         * Holds the cell's picture and title views, looked up once for each inflated cell.
         */
        class ViewHolder extends CustomViewHolder {
            private ImageView imageView;
            private TextView title;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.play_item_img);
                title = itemView.findViewById(R.id.play_item_title);
            }
        }

    }


    /**
     * Hot-grid cells; unlike the other adapters, this one shows titles without trimming them.
     */
    class ListAdapter extends CustomAdapter<CommonInfoItem> {

        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the item root's layout_ attributes are not applied.
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.play_list_item, null, false));
        }

        @Override
        public void onBindViewHolder(CustomViewHolder customHolder, int position) {
            ViewHolder viewHolder = (ViewHolder) customHolder;

            CommonInfoItem item = getItem(position);
            if (!TextUtils.isEmpty(item.imageUrl)) {
                Glide.with(activity).load(item.imageUrl)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.music_bg_blue)
                        .error(R.drawable.music_bg_blue)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.imageView);
            }
            if (!TextUtils.isEmpty(item.title)) {
                viewHolder.title.setText(item.title);
            }
        }


        class ViewHolder extends CustomViewHolder {
            private ImageView imageView;
            private TextView title;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.play_item_img);
                title = itemView.findViewById(R.id.play_item_title);
            }
        }

    }


    /**
     * FM cells; reads MusicInfoItem through its getters and trims titles before display.
     */
    class fmListAdapter extends CustomAdapter<MusicInfoItem> {

        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.play_list_item, null, false));
        }

        @Override
        public void onBindViewHolder(CustomViewHolder customHolder, int position) {
            ViewHolder viewHolder = (ViewHolder) customHolder;


            MusicInfoItem item = getItem(position);
            // An empty image URL skips the Glide request, leaving the image view as it already is.
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                Glide.with(activity).load(item.getImgUrl())
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.music_bg_blue)
                        .error(R.drawable.music_bg_blue)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.imageView);
            }
            if (!TextUtils.isEmpty(item.getImgTitle())) {
                viewHolder.title.setText(item.getImgTitle().trim());
            }
        }


        class ViewHolder extends CustomViewHolder {
            private ImageView imageView;
            private TextView title;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.play_item_img);
                title = itemView.findViewById(R.id.play_item_title);
            }
        }

    }

    /**
     * Playlist-grid cells, filled with the first six helper or track items chosen in initData.
     */
    class gedanListAdapter extends CustomAdapter<MusicInfoItem> {

        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.play_list_item, null, false));
        }

        @Override
        public void onBindViewHolder(CustomViewHolder customHolder, int position) {
            ViewHolder viewHolder = (ViewHolder) customHolder;


            MusicInfoItem item = getItem(position);
            // Uses the same Glide settings as the other adapters: a thumbnail first, the blue
            // drawable as placeholder and on error, and full disk caching.
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                Glide.with(activity).load(item.getImgUrl())
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.music_bg_blue)
                        .error(R.drawable.music_bg_blue)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.imageView);
            }
            if (!TextUtils.isEmpty(item.getImgTitle())) {
                viewHolder.title.setText(item.getImgTitle().trim());
            }
        }


        class ViewHolder extends CustomViewHolder {
            private ImageView imageView;
            private TextView title;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.play_item_img);
                title = itemView.findViewById(R.id.play_item_title);
            }
        }

    }

    /**
     * Today-grid cells, showing either the fresh daily songs or the random fallback picks.
     */
    class todayListAdapter extends CustomAdapter<MusicInfoItem> {

        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.play_list_item, null, false));
        }

        @Override
        public void onBindViewHolder(CustomViewHolder customHolder, int position) {
            ViewHolder viewHolder = (ViewHolder) customHolder;


            MusicInfoItem item = getItem(position);
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                Glide.with(activity).load(item.getImgUrl())
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.music_bg_blue)
                        .error(R.drawable.music_bg_blue)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.imageView);
            }
            // A title is written only when it is non-empty, so an empty title leaves the text view
            // as it already is.
            if (!TextUtils.isEmpty(item.getImgTitle())) {
                viewHolder.title.setText(item.getImgTitle().trim());
            }
        }


        class ViewHolder extends CustomViewHolder {
            private ImageView imageView;
            private TextView title;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.play_item_img);
                title = itemView.findViewById(R.id.play_item_title);
            }
        }

    }
}
