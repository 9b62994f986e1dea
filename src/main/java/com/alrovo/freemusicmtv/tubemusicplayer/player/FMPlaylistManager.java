/*
 * Keeps the app's saved song lists in SharedPreferences and tracks the current player. Each list
 * lives in its own preference file keyed by song URL, and each value is a ``-joined record of
 * title, URL, thumbnail, insert time, duration and uploader; the insert methods write these
 * records and parseSpData turns a file back into PlaylistItem objects sorted by insert time. One
 * shared instance, created on the first getInstance call, also polls the registered BasePlayer
 * every 500 ms and reports play-state and queue changes to a single onPlaylistChangeListener. The
 * last queue is saved as Gson JSON and rebuilt by initLastLocalMusic so that
 * playLastPlayingLocalMusic can resume it. initContext must run before the methods that write
 * records or show toasts, since they use mContext.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.FireBaseManager;
import com.alrovo.freemusicmtv.tubemusicplayer.OnlineRecomandModel;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueueItem;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlaylistPlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.SinglePlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.util.FMSharePreferenceUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.util.NavigationHelper;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThreadUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.StreamType;

public class FMPlaylistManager {
    private HashMap<String, String> mHashMap = new HashMap<String, String>();
    private Context mContext;
    private PlayQueue mPlayQueue;
    /**
     * Kept apart from mPlayQueue: only setLatestPlayQueue changes it, while setPlayQueue changes
     * mPlayQueue.
     */
    private PlayQueue latestPlayQueue;
    private BasePlayer mBasePlayer;
    public boolean mIsHadPlayerList = false;
    /**
     * The last play state the polling runnable saw; the listener is called only when a new reading
     * differs from it.
     */
    public boolean mIsPlaying = false;

    /**
     * Lazy holder: the JVM creates INSTANCE on first access to Holder, which is the first
     * getInstance call, and class initialisation makes that creation happen once.
     */
    private static class Holder {
        private static final FMPlaylistManager INSTANCE = new FMPlaylistManager();
    }

    /**
     * Built by initLastLocalMusic from the saved JSON; stays null until a parse succeeds.
     */
    private PlaylistPlayQueue lastPlayingQueue;
    private List<PlaylistItem> lovePlayList;

    /**
     * Set both from the restored queue's current entry and from getRamdonMusic's pick;
     * playLastPlayingLocalMusic falls back to it.
     */
    private PlayQueueItem lastPlayQueueItem;

    public void setHadPlayerList(boolean isHadPlayerList) {
        mIsHadPlayerList = isHadPlayerList;
    }

    public void setIsPlaying(boolean isPlaying){
    }
    public void setLatestPlayQueue(PlayQueue playQueue) {
        latestPlayQueue = playQueue;
    }

    /**
     * Rereads the preference file on every call, so changes made through insertLoveItem or
     * removeLoveItem show up on the next call; the result also replaces the lovePlayList field.
     */
    public List<PlaylistItem> getLovePlayList() {
        List<PlaylistItem> data = new ArrayList<>();
        SharedPreferences sp = FMSharePreferenceUtil.getSharedPreferences("94A22557030789F5935E4B9024F0CA90");
        parseSpData(data, sp);
        lovePlayList = data;
        return lovePlayList;
    }

    /**
     * listName is used directly as the preference file name, the same name that insertListItem and
     * removePlaylistSongItem take.
     */
    public List<PlaylistItem> getPlayListByName(String listName) {
        List<PlaylistItem> data = new ArrayList<>();
        SharedPreferences sp = FMSharePreferenceUtil.getSharedPreferences(listName);
        parseSpData(data, sp);
        return data;
    }

    public static FMPlaylistManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Private so that only Holder creates the instance; the polling loop starts here, before any
     * player or listener is set, and the runnable handles both being null.
     */
    private FMPlaylistManager() {
        startTrackPlayState();
    }

    public void initContext(Context context) {
        mContext = context;
    }

    public void setPlaylistChangeCallback(onPlaylistChangeListener callback) {
        mCallback = callback;
    }

    /**
     * The URL is the preference key, so inserting a song that is already present overwrites it
     * with a new id and moves it to the newest position when sorted. Example: title A, url u,
     * thumbnail t, time 5000, duration 240 and uploader B are stored as A``u``t``5000``240``B.
     */
    public void insertItem(String title, String url, String picurl, long duration, String uploader) {
        long id = System.currentTimeMillis();
        String val = title + "``" + url + "``" + picurl + "``" + id + "``" + duration + "``" + uploader;
        FMSharePreferenceUtil.putStringValue(mContext, "84F4D89B764EC5DF3F82AFBBA6FE7DA1", String.valueOf(url), val);
    }

    /**
     * Uses the same record format and key rule as insertItem, writes to the file that
     * getLovePlayList and isFavUrl read, then shows a confirmation toast.
     */
    public void insertLoveItem(String title, String url, String picurl, long duration, String uploader) {
        long id = System.currentTimeMillis();
        String val = title + "``" + url + "``" + picurl + "``" + id + "``" + duration + "``" + uploader;
        FMSharePreferenceUtil.putStringValue(mContext, "94A22557030789F5935E4B9024F0CA90", String.valueOf(url), val);
        Toast.makeText(mContext, mContext.getString(R.string.has_collected), Toast.LENGTH_SHORT).show();
    }

    public void insertListItem(String listname, String title, String url, String picurl, long duration, String uploader) {
        long id = System.currentTimeMillis();
        String val = title + "``" + url + "``" + picurl + "``" + id + "``" + duration + "``" + uploader;
        FMSharePreferenceUtil.putStringValue(mContext, listname, String.valueOf(url), val);
    }

    /**
     * Copies only these five values from the queue item into a record; the record also gets a
     * fresh time-based id.
     */
    public void addSongToMePlayList(String listname, PlayQueueItem playQueueItem) {
        String url = playQueueItem.getUrl();
        String title = playQueueItem.getTitle();
        String picurl = playQueueItem.getThumbnailUrl();
        String uploader = playQueueItem.getUploader();
        long duration = playQueueItem.getDuration();
        insertListItem(listname, title, url, picurl, duration, uploader);
    }

    /**
     * Removes by URL key from the file insertLoveItem writes; commit writes synchronously, so a
     * following getLovePlayList sees the removal.
     */
    public void removeLoveItem(String url) {
        SharedPreferences sp = FMSharePreferenceUtil.getSharedPreferences("94A22557030789F5935E4B9024F0CA90");
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(url);
            editor.commit();
        }
        Toast.makeText(mContext, mContext.getString(R.string.has_removed), Toast.LENGTH_SHORT).show();
    }

    public void removeHistoryItem(String url) {
        SharedPreferences sp = FMSharePreferenceUtil.getSharedPreferences("84F4D89B764EC5DF3F82AFBBA6FE7DA1");
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(url);
            editor.commit();
        }
        Toast.makeText(mContext, mContext.getString(R.string.has_removed), Toast.LENGTH_SHORT).show();
    }

    public void removePlaylistSongItem(String url, String key) {
        SharedPreferences sp = FMSharePreferenceUtil.getSharedPreferences(key);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(url);
            editor.commit();
        }
        Toast.makeText(mContext, mContext.getString(R.string.deleted), Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes the entry named key from the preference file "playlistfile"; the songs stored in
     * that list's own file are not touched here.
     */
    public void removePlaylist(String key) {
        SharedPreferences sp = FMSharePreferenceUtil.getSharedPreferences("playlistfile");
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            editor.commit();
        }
    }

    /**
     * Polling loop: each tick compares the player's state with mIsPlaying, notifies the listener
     * only on a change, then reposts itself, so once started it keeps running.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mBasePlayer != null) {
                boolean isPlaying = mBasePlayer.isPlaying();
                // Example: if mIsPlaying is false and the player is now playing,
                // onPlayStateChange(true) fires once; later ticks with the same state stay silent.
                if (isPlaying != mIsPlaying){
                    if (mCallback != null){
                        mCallback.onPlayStateChange(isPlaying);
                        Log.i("fmfm", "startTrackPlayState: "+mIsPlaying);
                    }
                }
                mIsPlaying = isPlaying;
            } else if (mCallback != null) {
                mCallback.onPlayStateChange(false);
            }
            // Reposting at the end keeps the 500 ms cadence going; without it the state would be
            // checked only once.
            startTrackPlayState();
        }
    };


    public void startTrackPlayState() {
        ThreadUtil.postDelayed(ThreadUtil.THREAD_UI, runnable, 500);
    }


    public interface onPlaylistChangeListener {
        void onDataChange();

        void onPlayStateChange(boolean isPlaying);
    }

    /**
     * change decides whether the listener hears onDataChange; the queue and player are stored
     * either way, and this player becomes the one the polling loop reads.
     */
    public void setPlayQueue(PlayQueue playQueue, boolean change, BasePlayer basePlayer) {
        mPlayQueue = playQueue;
        mBasePlayer = basePlayer;
        if (mCallback != null && change) {
            mCallback.onDataChange();
        }
    }

    public PlayQueue getPlayQueue() {
        return mPlayQueue;
    }

    public PlayQueue getLatestPlayQueue() {
        return latestPlayQueue;
    }

    /**
     * Only one listener is held; a later setPlaylistChangeCallback replaces the earlier one.
     */
    private onPlaylistChangeListener mCallback;

    public void setBasePlayer(BasePlayer player) {
        mBasePlayer = player;
    }

    /**
     * Returns null unless the wrapped player is a SimpleExoPlayer, so callers get null both when
     * no player is set and when it wraps another kind of player.
     */
    public BasePlayer getBasePlayer() {
        if (mBasePlayer != null && mBasePlayer.getPlayer() instanceof SimpleExoPlayer) {
            return mBasePlayer;
        }
        return null;
    }

    /**
     * Reads the file that insertItem writes and removeHistoryItem edits.
     */
    public List<PlaylistItem> getLastPlayList() {
        List<PlaylistItem> data = new ArrayList<>();
        SharedPreferences sp = FMSharePreferenceUtil.getSharedPreferences("84F4D89B764EC5DF3F82AFBBA6FE7DA1");
        parseSpData(data, sp);
        return data;
    }

    /**
     * Adds one PlaylistItem per non-empty stored value, then sorts the whole list by id in
     * ascending order, oldest insert first; the explicit Comparator here means
     * PlaylistItem.compareTo is not used.
     */
    private void parseSpData(List<PlaylistItem> data, SharedPreferences sp) {
        if (sp != null) {
            Map<String, String> datas = (HashMap<String, String>) sp.getAll();
            Set<Map.Entry<String, String>> entries = datas.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String value = entry.getValue();
                if (value == null || value.length() == 0) {
                    continue;
                }
                // Each value must hold at least five ``-separated fields, with time and duration
                // parseable as longs; a sixth field, when present, is the uploader, so records
                // without one parse with an empty uploader.
                String[] fields = value.split("``");
                String title = fields[0];
                String url = fields[1];
                String picurl = fields[2];
                String time = fields[3];
                String duration = fields[4];
                String uploader = "";
                if (fields.length >= 6) {
                    uploader = fields[5];
                }
                PlaylistItem playlistItem = new PlaylistItem();
                playlistItem.title = title;
                playlistItem.url = url;
                playlistItem.id = Long.parseLong(time);
                playlistItem.picUrl = picurl;
                playlistItem.duration = Long.parseLong(duration);
                playlistItem.uploader = uploader;
                Log.v("---------parse", title);
                data.add(playlistItem);
            }
        }

        // Runs even when sp is null, sorting whatever data already holds.
        Collections.sort(data, new Comparator<PlaylistItem>() {
            @Override
            public int compare(PlaylistItem lhs, PlaylistItem rhs) {
                long lhsv = lhs.id;
                long rhsv = rhs.id;
                if (lhsv < rhsv) {
                    return -1;
                } else if (lhsv == rhsv) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
    }


    /**
     * Serialises on the main thread. Gson field names must match the keys initLastLocalMusic
     * reads: streams, baseUrl, serviceId, queueIndex.
     */
    public void savePlayListToLocal(final PlayQueue playQueue) {
        ThreadUtil.post(ThreadUtil.THREAD_UI, new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                String json = gson.toJson(playQueue);
                FMSharePreferenceUtil.putStringValueSync(FireBaseManager.getInstance().getContext(), "last", "last_play_list", json);
            }
        });

    }

    /**
     * Reads the JSON saved by savePlayListToLocal, rebuilds it as a PlaylistPlayQueue and sets
     * lastPlayQueueItem to the entry at queueIndex. If the saved text is not a JSON object, the
     * JSONException is caught and lastPlayingQueue keeps its previous value.
     */
    public void initLastLocalMusic() {
        String lastData = FMSharePreferenceUtil.getStringValue(FireBaseManager.getInstance().getContext(), "last",
                "last_play_list", "");
        List<InfoItem> infoItemArrayList = new ArrayList<>();
        if (lastData != null) {
            try {
                JSONObject jsonObject = new JSONObject(lastData);
                JSONArray streamsArray = jsonObject.optJSONArray("streams");
                String baseUrl = jsonObject.optString("baseUrl");
                int serviceId = jsonObject.optInt("serviceId");
                // A missing key falls back to optInt's 0, so an absent queueIndex makes the first
                // stream the current one.
                int queueIndex = jsonObject.optInt("queueIndex");
                if (streamsArray != null) {
                    for (int i = 0; i < streamsArray.length(); i++) {
                        JSONObject streamObject = streamsArray.getJSONObject(i);
                        if (streamObject != null) {
                            int sId = streamObject.optInt("serviceId");
                            String url = streamObject.optString("url");
                            String name = streamObject.optString("title");
                            String thumbnailUrl = streamObject.optString("thumbnailUrl");
                            String uploader_name = streamObject.optString("uploader");
                            long duration = streamObject.optLong("duration");
                            // Every restored stream is typed AUDIO_STREAM, whatever type it had
                            // when it was saved.
                            StreamInfoItem infoItem = new StreamInfoItem(sId, url, name, StreamType.AUDIO_STREAM);
                            infoItem.setThumbnailUrl(thumbnailUrl);
                            infoItem.setUploaderName(uploader_name);
                            infoItem.setDuration(duration);
                            infoItemArrayList.add(infoItem);
                            // Example: queueIndex 2 with five streams makes the third stream
                            // lastPlayQueueItem; an index past the end sets nothing here. The
                            // StreamInfo takes the queue-level serviceId, not the per-stream sId.
                            if (queueIndex == i) {
                                StreamInfo info = new StreamInfo(serviceId, url, infoItem.getStreamType(), "", infoItem.getName(), 1);
                                info.thumbnail_url = infoItem.getThumbnailUrl();
                                info.uploader_name = infoItem.getUploaderName();
                                info.duration = infoItem.getDuration();
                                PlayQueueItem item = new PlayQueueItem(info);
                                setLastPlayQueueItem(item);
                            }
                        }
                    }
                }
                // Built even when streamsArray is absent, which gives an empty queue that
                // playLastPlayingLocalMusic treats the same as no queue.
                lastPlayingQueue = new PlaylistPlayQueue(serviceId, baseUrl, "", infoItemArrayList, queueIndex);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Plays the restored queue when it has items; otherwise it plays a one-item queue built from
     * lastPlayQueueItem, or from getRamdonMusic when that is null. The fallback branch uses
     * mContext, while the first branch uses FireBaseManager's context.
     */
    public void playLastPlayingLocalMusic() {
        if (lastPlayingQueue != null && lastPlayingQueue.size() > 0) {
            NavigationHelper.playOnBackgroundPlayer(FireBaseManager.getInstance().getContext(), lastPlayingQueue);
        } else {
            PlayQueueItem item = getLastPlayQueueItem();
            if (item == null) {
                item = getRamdonMusic();
            }
            PlayQueue queue = new SinglePlayQueue(item);
            NavigationHelper.playOnBackgroundPlayer(mContext, queue);
            Toast.makeText(mContext, "音楽をランダムに再生する,読み込みを開始する", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null or empty URL returns false without reading preferences; otherwise the result is true
     * only when the file insertLoveItem writes has that URL as a key.
     */
    public boolean isFavUrl(String url) {
        boolean contain = false;
        if (!TextUtils.isEmpty(url)) {
            SharedPreferences sp = FMSharePreferenceUtil.getSharedPreferences("94A22557030789F5935E4B9024F0CA90");
            if (sp != null) {
                contain = sp.contains(url);
            }
        }
        return contain;
    }

    public void setLastPlayQueueItem(PlayQueueItem playQueueItem) {
        lastPlayQueueItem = playQueueItem;
    }

    public PlayQueueItem getLastPlayQueueItem() {
        return lastPlayQueueItem;
    }

    /**
     * Picks a stream-type entry from OnlineRecomandModel's map, wraps it in a PlayQueueItem and
     * records it as lastPlayQueueItem; returns null when the map is null or empty or has no stream
     * entry.
     */
    public PlayQueueItem getRamdonMusic() {
        HashMap<String, MusicInfoItem> musicLists = OnlineRecomandModel.getInstance().getMusicLists();
        MusicInfoItem iteminfo = null;
        if (musicLists != null && !musicLists.isEmpty()) {
            Random random = new Random();
            // index counts every entry, but iteminfo changes only on "stream" entries, so the pick
            // is the last stream seen up to the break; with no stream entry there is no pick.
            int randomindex = random.nextInt(musicLists.size());
            // Example in iteration order: entries stream A, other B, stream C with randomindex 1.
            // Index 0 sets A, index 1 is not a stream so there is no break, and index 2 sets C, so
            // C is returned.
            Set<Map.Entry<String, MusicInfoItem>> entries = musicLists.entrySet();
            int index = 0;
            for (Map.Entry<String, MusicInfoItem> entry : entries) {
                if (entry.getValue().getItemType().equals("stream")) {
                    iteminfo = entry.getValue();
                    if (index == randomindex) {
                        break;
                    }
                }
                index++;
            }
            if (iteminfo == null) {
                return null;
            }

            StreamInfo info = new StreamInfo(0, iteminfo.getUrl(), StreamType.VIDEO_STREAM, "ll", iteminfo.getImgTitle(), 10);
            PlayQueueItem ramdonequeueItem = new PlayQueueItem(info);
            ramdonequeueItem.thumbnailUrl = iteminfo.getImgUrl();
            ramdonequeueItem.title = iteminfo.getImgTitle();
            setLastPlayQueueItem(ramdonequeueItem);
            return ramdonequeueItem;
        }
        return null;
    }

    /**
     * A non-static inner class, so each item holds a reference to the manager; parseSpData fills
     * its fields directly and leaves itemType at its default.
     */
    public class PlaylistItem implements Comparable<PlaylistItem> {
        // Orders items by id, newest first
        @Override
        public int compareTo(PlaylistItem another) {
            long thisval = this.id;
            long anotherval = another.id;
            return (thisval == anotherval ? 0 : (thisval > anotherval ? -1 : 1));
        }

        /**
         * The insert time in ms, taken from the record's fourth field and used as the sort key.
         */
        public long id = 0;
        public String title;
        public String url;
        public String picUrl;
        public String itemType = "stream";
        public long duration;
        public String uploader;
    }
}
