package com.alrovo.freemusicmtv.tubemusicplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueueItem;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.SinglePlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.util.FMSharePreferenceUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.util.NavigationHelper;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThreadUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.CommonInfoItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfo;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamType;

public class OnlineRecomandModel {
    private ArrayList<CommonInfoItem> mArtistList;
    private ArrayList<MusicInfoItem> mDayliSong;

    private HashMap<String, MusicInfoItem> mMusicLists;

    private HashMap<String, MusicInfoItem> mSingerMaps;

    private JSONObject mTopBannerMusicList,mRecommandMusicList;

    private ArrayList<MusicInfoItem> mFMList,mPlayTrackList;

    private ArrayList<CommonInfoItem> mTopIndex;
    private FragmentManager mFragment;

    JSONArray top;
    public JSONArray getTop(){
        return  top;
    }
    private JSONArray mSearchWords;
    public JSONArray getSearchlist(){
        return  mSearchWords;
    }

    /**
     * The fixed channel list is parsed off the main thread. If parsing fails,
     * ShellConfig.subJsonArray keeps its previous value.
     */
    public  void initSubcribbeData(){

        new Thread(new Runnable() {
            @Override
            public void run() {
                String s = "[\"https://www.youtube.com/user/jypentertainment\",\"https://www.youtube.com/channel/UCsEonk9fs_9jmtw9PwER9yg\",\"https://www.youtube.com/channel/UCzgxx_DM2Dcb9Y1spb9mUJA\",\"https://www.youtube.com/user/warnermusicjapan\",\"https://m.youtube.com/channel/UCHJwhNUrK4ifZsIsvfW8vbw/playlists\"]";
                if (s!=null){
                    JSONArray lists=null;
                    try {
                        lists=  new JSONArray(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (lists!=null){
                        Log.i("","run lists: "+lists.toString());



                        ShellConfig.subJsonArray=lists;
                    }
                }
            }
        }).start();

    }


    public void openLinkByType(FragmentManager fragmentManager, Context context, final String url, final String itemType, boolean isOnlineList, String title, String imgUrl) {

        if (itemType.equals("channel")) {

            if (isOnlineList){
                NavigationHelper.openChannel(context,0,url,true);
            }

            else {
                NavigationHelper.openChannel(context,0, url);}

        } else if (itemType.equals("stream")) {


            // A stream item is wrapped in a minimal StreamInfo built from the url, title and
            // thumbnail only.
            boolean isVOnline = FMSharePreferenceUtil.getBooleanValue("is_video_mode", ShellConfig.DEFAULT_PLAY_MODE);

            StreamInfo streamInfo = new StreamInfo(
                    0,
                    url,
                    StreamType.VIDEO_STREAM,
                    "",
                    title, 1
            );

            streamInfo.setThumbnailUrl(imgUrl);

            PlayQueue queue = FMPlaylistManager.getInstance().getPlayQueue();
            if (queue != null) {



                boolean is_contain=false;
                int i=0;
                List<PlayQueueItem> streamInfos = queue.getStreams();


                // Index i counts every entry, null ones included, so on a match it is the position
                // of that url in getStreams() and can be passed straight to remove.
                for (PlayQueueItem item : streamInfos) {

                    if (item!=null && item.getUrl().equals(url)){
                        is_contain=true;
                        break;
                    }
                    i++;

                }

                if (!is_contain) {
                    queue.append(new PlayQueueItem(streamInfo));
                    int position = queue.size() - 1;
                    // This guard keeps setIndex from ever receiving a negative index, whatever
                    // size() reports after the append.
                    if (position < 0) {
                        position = 0;
                    }
                    // The newly appended stream is always made the current item, so playback
                    // starts on what was just tapped.
                    queue.setIndex(position);

                } else {
                    //删除再添加-位置重新计算

                    queue.remove(i);
                    queue.append(new PlayQueueItem(streamInfo));

                    int position = queue.size() - 1;
                    if (position < 0) {
                        position = 0;
                    }
                    queue.setIndex(position);
                }

                // Video mode hands the queue to the popup player using the activity held by
                // FireBaseManager rather than the passed context. Audio mode plays in the
                // background and also opens the full player screen.
                if (isVOnline) {

                    NavigationHelper.playOnPopupPlayer(FireBaseManager.getInstance().getmActivity(), queue);


                }

                else  {
                    NavigationHelper.playOnBackgroundPlayer(context, queue);
                    openMusicActivity(context, url, title, imgUrl);
                }



            } else {
                PlayQueue ques = new SinglePlayQueue(streamInfo);



                if (isVOnline) {
                    NavigationHelper.playOnPopupPlayer(FireBaseManager.getInstance().getmActivity(), ques);
                }

                else {
                    NavigationHelper.playOnBackgroundPlayer(context, ques);

                    openMusicActivity(context, url, title, imgUrl);
                }


            }



        } else if (itemType.equals("playlist")) {
            NavigationHelper.openPlaylistFragment(fragmentManager, 0, url,title);
        } else if (itemType.equals("search")) {
            NavigationHelper.openSearchFragment(fragmentManager, 0, title);
        } else if (itemType.equals("link")) {
        }
    }
    private void openMusicActivity(Context context, String url, String title, String imgUrl) {

        Intent intent =new Intent(context, PlayMusicActivity.class);
        intent.putExtra("title" , title);
        intent.putExtra("picUrl" , imgUrl);
        intent.putExtra("url" , url);

        // Below API 24 the activity is started with FLAG_ACTIVITY_NEW_TASK, so a context that is
        // not an Activity can still launch it there.
        if(Build.VERSION.SDK_INT < 24) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity( intent);
        // The open animation can only be set on an Activity, so other contexts skip it.
        if(context instanceof Activity) {
            ((Activity) context).overridePendingTransition(com.music.freemusic.alrovo.musicbox.musicplayer.musicj.R.anim.activity_open,0);
        }

    }

    private DataLoadingCallback mCallback;

    public void setCallback(DataLoadingCallback callback) {
        mCallback = callback;
    }

    public DataLoadingCallback getmCallback() {
        return mCallback;
    }

    /**
     * INSTANCE is created only when Holder is first touched, and the JVM's class initialization
     * makes that happen once.
     */
    private static class Holder {
        private static final OnlineRecomandModel INSTANCE = new OnlineRecomandModel();
    }

    public ArrayList<CommonInfoItem> getArtistList() {
        return mArtistList;
    }

    public ArrayList<MusicInfoItem> getDayliSong(){
        return mDayliSong;
    }


    public ArrayList<MusicInfoItem> getPlayTrackList() {
        return mPlayTrackList;
    }


    public ArrayList<CommonInfoItem> getTopIndex() {
        return mTopIndex;
    }

    public HashMap<String, MusicInfoItem> getMusicLists() {
        return mMusicLists;
    }
    public HashMap<String, MusicInfoItem> getSingerLists() {
        return mSingerMaps;
    }

    public ArrayList<MusicInfoItem> getFMList() {
        return mFMList;
    }

    private ArrayList<String> mCountryFilterList, mSexyFilterList, mMusicStyleFilterList;

    public ArrayList<String> getCountryFilterList() {
        return mCountryFilterList;
    }

    public ArrayList<String> getSexyFilterList() {
        return mSexyFilterList;
    }

    public ArrayList<String> getMusicStyleFilterList() {
        return mMusicStyleFilterList;
    }

    public void setFragment(FragmentManager fragment) {
        this.mFragment = fragment;
    }

    public FragmentManager getFragment() {
        return mFragment;
    }

    public JSONObject getTopBannerMusicList() {
        return mTopBannerMusicList;
    }

    public JSONObject getRecommandMusicList() {
        return mRecommandMusicList;
    }

    public interface onResultCallback<T> {
        void onData(T t);
    }

    /**
     * Daily songs are read from one fixed playlist url through the same loader as any other
     * playlist.
     */
    public void getNewDailySong(onResultCallback<List<MusicInfoItem>> callback){
        getMusicInfoByUrl("https://www.youtube.com/playlist?list=PLleF72BAdDPZeHLGvCy72jjgKZjFKS_wJ",callback);
    }

    List<InfoItem> infoItems;

    /**
     * The first runnable fetches the playlist and stores its streams in infoItems. The second maps
     * them to MusicInfoItem. A failed fetch sets infoItems to null, so the callback is then never
     * called.
     */
    public void getMusicInfoByUrl (final String url, final onResultCallback<List<MusicInfoItem>> callback) {

        ThreadUtil.post(0, new Runnable() {
            @Override
            public void run() {
                PlaylistInfo playlistInfo = null;
                try {
                    playlistInfo = PlaylistInfo.getInfo(url);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ExtractionException e) {
                    e.printStackTrace();
                }

                Log.i("","runa: "+url);
                infoItems = playlistInfo != null ? playlistInfo.getRelatedStreams() : null;
            }
        }, new Runnable() {
            @Override
            public void run() {
                // A null callback also skips the mapping, so no result is delivered at all.
                if (callback != null && infoItems != null) {
                    List<MusicInfoItem> showinfoItems = new ArrayList<>();

                    for (InfoItem infoItem :  infoItems) {
                        MusicInfoItem musicInfoItem = new MusicInfoItem();
                        musicInfoItem.setImgTitle(infoItem.name);
                        musicInfoItem.setImgUrl(infoItem.thumbnail_url);
                        // Every entry is tagged "stream", so openLinkByType will play it rather
                        // than open it as a channel or playlist.
                        musicInfoItem.setItemType("stream");
                        musicInfoItem.setUrl(infoItem.url);

                        showinfoItems.add(musicInfoItem);
                    }

                    callback.onData(showinfoItems);
                }
            }
        });


    }


}
