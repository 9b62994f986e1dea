/*
 * Fetches a channel's playlist listing as JSON on a background network thread, turns each playlist
 * entry into a MusicInfoItem of type "playlist", and hands the list to a ChannelPlaylistCallback.
 * fetchData only delegates to requetData, which posts the work through ThreadUtil and filters each
 * entry with isMatch. isMatch compares a tag at the end of the playlist title with the content
 * country saved in default shared preferences. It reaches those preferences through the context
 * FireBaseManager holds, so FireBaseManager.init must have run before any filtering happens.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.util.NetworkUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拉取频道的播放列表
 */
public class ChannelPlayListHelper {

    public void fetchData(ChannelPlaylistCallback playlistCallback) {
        requetData(playlistCallback);
    }

    private void requetData(ChannelPlaylistCallback playlistCallback) {

        // The request and the parsing run on ThreadUtil's network thread, so onData is called from
        // that thread, not from the caller's.
        ThreadUtil.post(ThreadUtil.THREAD_NETWORK, new Runnable() {
            @Override
            public void run() {
                List<MusicInfoItem> musicitems = new ArrayList<>();
                String conent = NetworkUtil.getFromURL("https://www.googleapis.com/youtube/v3/playlists?part=snippet&channelId=YOUR_CHANNEL_ID&key=YOUR_API_KEY&maxResults=50");
                // An empty or missing response still calls onData, with an empty list.
                if (!TextUtils.isEmpty(conent)) {
                    try {
                        JSONArray items = new JSONObject(conent).optJSONArray("items");
                        // A response without an "items" array makes no loop passes and delivers an
                        // empty list.
                        for (int i = 0; items != null && i < items.length(); i++) {
                            MusicInfoItem musicInfoItem = new MusicInfoItem();
                            JSONObject playlist = items.optJSONObject(i);

                            String playlistId = playlist.optString("id");
                            String listtitle = playlist.optJSONObject("snippet").optString("title");
                            String listurl = playlist.optJSONObject("snippet").optJSONObject("thumbnails").optJSONObject("medium").optString("url");

                                Log.i("playlistfm", "run: playid="+listtitle+listurl+playlistId);
                            // Only titles that pass the country filter become items; e.g. with
                            // country US, "Pop*E" is kept and "Pop*J" is dropped.
                            if (isMatch(listtitle)) {
                                // The item url is built from the playlist id, while the title and
                                // the medium thumbnail address come from the snippet object.
                                musicInfoItem.setUrl("https://www.youtube.com/playlist?list=" + playlistId);
                                musicInfoItem.setImgUrl(listurl);
                                musicInfoItem.setImgTitle(listtitle);
                                musicInfoItem.setItemType("playlist");
                                musicitems.add(musicInfoItem);
                            }
                        }

                        playlistCallback.onData(musicitems);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a parse error the items gathered before the failure are still
                        // delivered, so the caller gets a partial list rather than no call at all.
                        playlistCallback.onData(musicitems);
                    }
                } else {
                    playlistCallback.onData(musicitems);
                }

            }
        });
    }

    /**
     * 播单筛选规则 ：
     * 取播单名字中最后一个“*”之后的部分作为标识（“*”不能在名字开头），
     * 根据设置的内容国家判断标识中是否包含对应字母：
     * US/UK/EN/PH/RU/GS/GD ->E,
     * HK/CN ->H,
     * TW ->T,
     * SG ->S,
     * JP/JA/JW ->J,
     * MY/TH/ID/IN ->M 。
     * 名字中没有“*”，或国家、标识为空时视为匹配。
     *
     * @param listtitle 播单名字
     * @return 是否匹配
     */
    private boolean isMatch(String listtitle) {
        boolean matched = false;
        if (TextUtils.isEmpty(listtitle)) {
            return matched;
        }

        // Titles without any "*" carry no tag and always match.
        if (listtitle.contains("*")) {
            int startIndex = listtitle.lastIndexOf("*");
            // A title whose only "*" is at index 0, such as "*Hits", is rejected; lastIndexOf also
            // means "A*B*eh" uses "eh" as its tag.
            if (startIndex <= 0) {
                return matched;
            }
            int endIndex = listtitle.length();
            if (endIndex <= startIndex) {
                return matched;
            }

            // The country is read from preferences again on every call, falling back to the
            // default_country_value resource when none is saved.
            String contentCountry = PreferenceManager.getDefaultSharedPreferences(FireBaseManager.getInstance().getContext()).getString(FireBaseManager.getInstance().getContext().getString(R.string.content_country_key), FireBaseManager.getInstance().getContext().getString(R.string.default_country_value));

            // The tag is what follows the last "*", e.g. "Hits*eh" gives "eh"; "Hits*" gives an
            // empty tag, which matches.
            String data = listtitle.substring(startIndex + 1, endIndex);

            if (TextUtils.isEmpty(contentCountry) || TextUtils.isEmpty(data)) {
                return true;
            }
            // Upper-casing both sides makes "eh" match country "us" through the letter E.
            data = data.toUpperCase();
            contentCountry = contentCountry.toUpperCase();

            //1标识类字属于UK US EN PH RU GD GS类 可判断是否包含E
            if (contentCountry.equals("US") || contentCountry.equals("UK") || contentCountry.equals("EN") || contentCountry.equals("PH") || contentCountry.equals("RU") || contentCountry.equals("GS") || contentCountry.equals("GD")) {
                if (data.contains("E")) {
                    matched = true;
                }
            } else if (contentCountry.equals("HK") || contentCountry.equals("CN")) { //2.可判断是否包含H
                if (data.contains("H")) {
                    matched = true;
                }
            } else if (contentCountry.equals("TW")) { //3.可判断是否包含T
                if (data.contains("T")) {
                    matched = true;
                }

            } else if (contentCountry.equals("SG")) {  //4.可判断是否包含S
                if (data.contains("S")) {
                    matched = true;
                }
            } else if (contentCountry.equals("JP") || contentCountry.equals("JA") || contentCountry.equals("JW")) { //5.可判断是否包含J
                if (data.contains("J")) {
                    matched = true;
                }
            } else if (contentCountry.equals("MY") || contentCountry.equals("TH") || contentCountry.equals("ID") || contentCountry.equals("IN")) { //6.可判断是否包含M
                if (data.contains("M")) {
                    matched = true;
                }
            }

        } else {
            matched = true;
        }
        // A country outside every group, such as "DE", leaves matched false, so any non-empty tag
        // rejects the playlist.
        return matched;
    }

    /**
     * Receives the filtered list once per fetch on the paths above; an empty list means either
     * nothing matched or nothing arrived.
     */
    public interface ChannelPlaylistCallback {
        public void onData(List<MusicInfoItem> musicInfoItems);
    }

}
