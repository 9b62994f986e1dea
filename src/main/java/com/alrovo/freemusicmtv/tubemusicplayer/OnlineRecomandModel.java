/*
 * Holds the app's recommendation catalogue in one process-wide instance and acts on its entries.
 * initData picks the JSON source: ShellConfig.sRecmandJson when it is set, otherwise the built-in
 * newDefData. buildLists then turns that document's MusicData object into maps and lists of
 * MusicInfoItem and CommonInfoItem, resolving the sections that hold bare ids against the
 * MusicList entries, and the getters hand out those collections until the next initData replaces
 * them. openLinkByType takes an entry's url and itemType and either opens a channel, playlist or
 * search screen, or puts the stream into the shared FMPlaylistManager queue and starts a player.
 * getMusicInfoByUrl fetches a playlist's streams on a network thread and reports them as stream
 * items, and initSubcribbeData publishes a fixed list of channel URLs into ShellConfig.
 */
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

/**
 * Every caller shares the one instance returned by getInstance(), so all of them see the same
 * fields. initData replaces those fields with newly built collections rather than editing the old
 * ones in place.
 */
public class OnlineRecomandModel {

    /**
     * The JVM initialises this nested class the first time getInstance() reads INSTANCE, so the
     * model is created lazily. The class-initialisation lock ensures the instance is created only
     * once, even when several threads call getInstance() at the same moment.
     */
    private static class Holder {

        /**
         * Created through the private constructor, which does no work, so every list stays null
         * until initData runs.
         */
        private final static OnlineRecomandModel INSTANCE = new OnlineRecomandModel();
    }
    /**
     * Built-in recommendation document, used whenever ShellConfig.sRecmandJson is null. Everything
     * sits under a top-level MusicData object. MusicList.items is the catalogue, with one object
     * per entry holding musicId, country, sexy, style, title, url, picUrl, itemType and artist.
     * TopNewSong, FMList, PlayTrackList and DayliSong each hold a jp.items array of musicId
     * strings that buildLists looks up in MusicList. TopIndex and ArtistList hold complete
     * objects. TopBannerMusicList and RecommandMusicList each hold a single jp object, and
     * FilterList holds plain string arrays. buildLists does not read the Translate section.
     */
    final String newDefData=
            "{" +
                    "\"MusicData\": {\n" +
                    "    \"TopBannerMusicList\" : {\n" +
                    "       \"jp\" : {\n" +
                    "          \"title\": \"\u71b1\u3044\u65b0\u66f2(daily update)\", \n" +
                    "           \"itemType\": \"playlist\", \n" +
                    "           \"url\": \"https://www.youtube.com/playlist?list=PLFgquLnL59alxIWnf4ivu5bjPeHSlsUe9\"\n" +
                    "       }\n" +
                    "   },\n" +
                    "    \"RecommandMusicList\" : {\n" +
                    "       \"jp\" : {\n" +
                    "          \"title\": \"\u71b1\u3044\u65b0\u66f2(daily update)\", \n" +
                    "           \"itemType\": \"playlist\", \n" +
                    "           \"url\": \"https://www.youtube.com/playlist?list=PLFgquLnL59alxIWnf4ivu5bjPeHSlsUe9\"\n" +
                    "       }\n" +
                    "   },\n" +
                    "     \"TopNewSong\" : {\n" +
                    "       \"jp\" : {\n" +
                    "          \"items\" : [\n" +
                    "               \"s300\",\n" +
                    "               \"s161\",\n" +
                    "               \"s162\",\n" +
                    "               \"s163\",\n" +
                    "               \"s164\",\n" +
                    "               \"s165\",\n" +
                    "               \"s166\",\n" +
                    "               \"s167\",\n" +
                    "               \"s168\",\n" +
                    "               \"s169\",\n" +
                    "               \"s171\",\n" +
                    "               \"s1\",\n" +
                    "               \"s87\",\n" +
                    "               \"s3\",\n" +
                    "               \"s4\",\n" +
                    "               \"s5\",\n" +
                    "               \"s6\",\n" +
                    "               \"s7\",\n" +
                    "               \"s8\",\n" +
                    "               \"s9\",\n" +
                    "               \"s62\",\n" +
                    "               \"s120\",\n" +
                    "               \"s121\",\n" +
                    "               \"s130\",\n" +
                    "               \"s149\"\n" +
                    "          ]\n" +
                    "     }\n" +
                    "   },\n" +
                    "     \"FMList\" : {\n" +
                    "       \"jp\" : {\n" +
                    "          \"items\" : [\n" +
                    "               \"f19\",\n" +
                    "               \"f20\",\n" +
                    "               \"f21\",\n" +
                    "               \"f1\",\n" +
                    "               \"f2\",\n" +
                    "               \"f3\",\n" +
                    "               \"f4\",\n" +
                    "               \"f5\",\n" +
                    "               \"f6\",\n" +
                    "               \"f7\",\n" +
                    "               \"f8\",\n" +
                    "               \"f9\",\n" +
                    "               \"f10\",\n" +
                    "               \"f11\",\n" +
                    "               \"f12\",\n" +
                    "               \"f13\",\n" +
                    "               \"f14\",\n" +
                    "               \"f15\",\n" +
                    "               \"f16\",\n" +
                    "               \"f17\",\n" +
                    "               \"f18\"\n" +
                    "          ]\n" +
                    "     }  \n" +
                    "   },\n" +
                    "     \"PlayTrackList\" : {\n" +
                    "       \"jp\" : {\n" +
                    "          \"items\" : [\n" +
                    "               \"p13\",\n" +
                    "               \"p14\",\n" +
                    "               \"p15\",\n" +
                    "               \"p16\",\n" +
                    "               \"p17\",\n" +
                    "               \"p18\",\n" +
                    "               \"p19\",\n" +
                    "               \"p20\",\n" +
                    "               \"p21\",\n" +
                    "               \"p22\",\n" +
                    "               \"p23\",\n" +
                    "               \"p10\",\n" +
                    "               \"p11\",\n" +
                    "               \"p12\",\n" +
                    "               \"p9\",\n" +
                    "               \"p1\",\n" +
                    "               \"p2\",\n" +
                    "               \"p3\",\n" +
                    "               \"p4\",\n" +
                    "               \"p5\",\n" +
                    "               \"p6\",\n" +
                    "               \"p7\",\n" +
                    "               \"p8\",\n" +
                    "               \"s33\",\n" +
                    "               \"s35\",\n" +
                    "               \"s36\",\n" +
                    "               \"s37\",\n" +
                    "               \"s38\",\n" +
                    "               \"s39\",\n" +
                    "               \"s61\",\n" +
                    "               \"s65\",\n" +
                    "               \"s66\",\n" +
                    "               \"s67\",\n" +
                    "               \"s68\",\n" +
                    "               \"s69\",\n" +
                    "               \"s70\",\n" +
                    "               \"s71\",\n" +
                    "               \"s72\",\n" +
                    "               \"s73\",\n" +
                    "               \"s74\",\n" +
                    "               \"s75\",\n" +
                    "               \"s76\",\n" +
                    "               \"c1\",\n" +
                    "               \"c2\",\n" +
                    "               \"c3\",\n" +
                    "               \"s86\",\n" +
                    "               \"s87\",\n" +
                    "               \"s88\",\n" +
                    "               \"s89\",\n" +
                    "               \"s90\",\n" +
                    "               \"s100\",\n" +
                    "               \"s101\",\n" +
                    "               \"s102\",\n" +
                    "               \"s103\",\n" +
                    "               \"s104\",\n" +
                    "               \"s105\",\n" +
                    "               \"s106\",\n" +
                    "               \"s107\",\n" +
                    "               \"s108\",\n" +
                    "               \"s109\",\n" +
                    "               \"s110\",\n" +
                    "               \"s111\"\n" +
                    "          ]\n" +
                    "     }\n" +
                    "   },\n" +
                    "     \"DayliSong\" : {\n" +
                    "       \"jp\" : {\n" +
                    "          \"items\" : [\n" +
                    "               \"s300\",\n" +
                    "               \"s172\",\n" +
                    "               \"s173\",\n" +
                    "               \"s174\",\n" +
                    "               \"s175\",\n" +
                    "               \"s152\",\n" +
                    "               \"s182\",\n" +
                    "               \"s153\",\n" +
                    "               \"s154\",\n" +
                    "               \"s186\",\n" +
                    "               \"s155\",\n" +
                    "               \"s156\",\n" +
                    "               \"s209\",\n" +
                    "               \"s210\",\n" +
                    "               \"s211\",\n" +
                    "               \"s240\",\n" +
                    "               \"s241\",\n" +
                    "               \"s149\",\n" +
                    "               \"s150\",\n" +
                    "               \"s81\",\n" +
                    "               \"s122\",\n" +
                    "               \"s123\",\n" +
                    "               \"s124\",\n" +
                    "               \"s52\",\n" +
                    "               \"s82\",\n" +
                    "               \"s54\",\n" +
                    "               \"s55\",\n" +
                    "               \"s84\",\n" +
                    "               \"s10\",\n" +
                    "               \"s11\",\n" +
                    "               \"s85\",\n" +
                    "               \"s13\",\n" +
                    "               \"s14\",\n" +
                    "               \"s15\",\n" +
                    "               \"s16\",\n" +
                    "               \"s17\",\n" +
                    "               \"s18\",\n" +
                    "               \"s19\",\n" +
                    "               \"s20\",\n" +
                    "               \"s21\",\n" +
                    "               \"s22\",\n" +
                    "               \"s23\",\n" +
                    "               \"s24\",\n" +
                    "               \"s25\",\n" +
                    "               \"s26\",\n" +
                    "               \"s27\",\n" +
                    "               \"s28\",\n" +
                    "               \"s29\",\n" +
                    "               \"s30\",\n" +
                    "               \"s31\",\n" +
                    "               \"s77\",\n" +
                    "               \"s78\",\n" +
                    "               \"s79\",\n" +
                    "               \"s125\",\n" +
                    "               \"s126\",\n" +
                    "               \"s127\",\n" +
                    "               \"s128\",\n" +
                    "               \"s129\"\n" +
                    "          ]\n" +
                    "     }\n" +
                    "   },\n" +
                    "     \"TopIndex\" : {\n" +
                    "       \"jp\" : {\n" +
                    "          \"items\" : [\n" +
                    "               {\n" +
                    "                   \"title\" : \"\u65e5\u672c\u516c\u4fe1\u699c ORICON\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/playlist?list=PL3oW2tjiIxvR7G-KlC-r14_2CkPnxMwZt\",\n" +
                    "                   \"picUrl\" : \"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRHqdgjG7ZDIXg1sLjWdwrDt8LgN047lD4Y5bZfYHqJIMir2D-8\",\n" +
                    "                   \"itemType\":\"playlist\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"Youtube-Music Japan\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/playlist?list=PLFgquLnL59alxIWnf4ivu5bjPeHSlsUe9\",\n" +
                    "                   \"picUrl\" : \"https://i.ytimg.com/vi/G6earlGo0b0/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLCCqDDhweCxDCCLx7AY8f7lODzung\",\n" +
                    "                   \"itemType\":\"playlist\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"Billboard 2018 : Top 50 Songs \",\n" +
                    "                   \"url\" : \"https://www.youtube.com/playlist?list=PLEEyQEShYtdXMwsWVT5Ir0phTE2ozGoKu\",\n" +
                    "                   \"picUrl\" : \"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQN_73L9-g575TYVl5wxF1SlDXy8AhzX5bEn5DR00YZAk3903U0Yw\",\n" +
                    "                   \"itemType\":\"playlist\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"ITunes Music\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/playlist?list=PLJhKEt4Hct7XRd_guwYOFvsIoJ2id7RJ4\",\n" +
                    "                   \"picUrl\" : \"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQi57Eq2HUfb6I_2aPshzYVb5imrU8jtF7ZV4UxBA2oETC9AFq0ww\",\n" +
                    "                   \"itemType\":\"playlist\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"UK Music\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/playlist?list=PL2vrmw2gup2Jre1MK2FL72rQkzbQzFnFM\",\n" +
                    "                   \"picUrl\" : \"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRPH4MM8mh7Y-LUu9mM2Sv9wXg0_m6b1VZghhz6UQ7hXkc92mfL\",\n" +
                    "                   \"itemType\":\"playlist\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"Korea Mnet Music\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/playlist?list=PLjUVzlcpeN4SJ2lulA2Xh9wQaQize4QlS\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-9fK5POkHesI/AAAAAAAAAAI/AAAAAAAAAAA/8yIimSrHtig/s288-mo-c-c0xffffffff-rj-k-no/photo.jpg\",\n" +
                    "                   \"itemType\":\"playlist\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"KKBox-\u83ef\u8a9e\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/playlist?list=PLUjVZgGkfjp9JVN_3SR6p0EpsbEbbrFTv\",\n" +
                    "                   \"picUrl\" : \"https://i.ytimg.com/vi/bu7nU9Mhpyo/hqdefault.jpg?sqp=-oaymwEZCPYBEIoBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLAPt_8Lj8NRV5PQ9ltdPBZeKWWm6Q\",\n" +
                    "                   \"itemType\":\"playlist\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"Musically\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/playlist?list=PLBhliVWNgGvy0W1Zg2G81-0gbrxFXv8V-\",\n" +
                    "                   \"picUrl\" : \"http://www.balgowan.bromley.sch.uk/wp/wp-content/uploads/2017/06/musically.png\",\n" +
                    "                   \"itemType\":\"playlist\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"KKBOX\u6b50\u7f8e\u55ae\u66f2\u6708\u699c(2018/03)\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/playlist?list=PLLEihQCqJba4Y9GtTTA4r7xFRVfHDPLo1\",\n" +
                    "                   \"picUrl\" : \"https://i.ytimg.com/vi/HCjNJDNzw8Y/hqdefault.jpg?sqp=-oaymwEZCPYBEIoBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLAqKDtaL9-1uGmG8EsVcPJ7c7506w\",\n" +
                    "                   \"itemType\":\"playlist\"\n" +
                    "               }\n" +
                    "          ]\n" +
                    "       }\n" +
                    "   },\n" +
                    "\n" +
                    "     \"ArtistList\" : {\n" +
                    "       \"jp\" : {\n" +
                    "          \"items\" : [\n" +
                    "               {\n" +
                    "                   \"title\" : \"AKB48.2018\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/channel/UCRBY2V6gZky4p4-aDDu_Q_g\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-M4A0qI09eDg/AAAAAAAAAAI/AAAAAAAAAAA/0AIsGjmWKoA/s176-c-k-no-mo-rj-c0xffffff/photo.jpg\\n\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"TWICE\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/channel/UCzgxx_DM2Dcb9Y1spb9mUJA\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-11I2mHp3vEc/AAAAAAAAAAI/AAAAAAAAAAA/qbcV_xsTCLQ/s176-c-k-no-mo-rj-c0xffffff/photo.jpg\\n\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"BLANKPINK\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/channel/UCOmHUn--16B90oW2L6FRR3A\",\n" +
                    "                   \"picUrl\" : \"https://i.ytimg.com/vi/Amq-qlqbjYA/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLBXe5pzUZmI2obdafy60gcHHydHgA\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"\u7c73\u6d25\u7384\u5e2b\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/08yakari\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-n5YouKUeI_I/AAAAAAAAAAI/AAAAAAAAAAA/PvQ8jh8EgzA/s176-c-k-no-mo-rj-c0xffffff/photo.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"\u9632\u5f48\u5c11\u5e74\u5718\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/BANGTANTV\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/hr4BaYsjOvQwvKyRPrD-xgD0gbj3qRdCfP7UeV4QwTQjqFEybfvKhjAE5FoLZjWRqMybJus5kWflwBGC=s176-nd-c-c0xffffffff-rj-k-no\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"ONEOKROCK\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/ONEOKROCKchannel\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-elySzkxnY1E/AAAAAAAAAAI/AAAAAAAAAAA/0MK-ilB58Vk/s176-c-k-no-mo-rj-c0xffffff/photo.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"Yoshihisa Hirano\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/channel/UCMq59nChYXlp-8tRvD7ER8A\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/wLeXNyfV1KJebz6d-n-4qqf0NAtOdGroFYrj-JFuvaEfczzv6zOZL1PnAPTEP_gmRMegLGpuGUdE9CseFZM=s176-nd-c-c0xffffffff-rj-k-no\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"\u30e2\u30fc\u30cb\u30f3\u30b0\u5a18\u3002 \u201918\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/morningmusumechannel\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-Y2vEC0Ropro/AAAAAAAAAAI/AAAAAAAAAAA/wCfeHbVwKw4/s176-c-k-no-mo-rj-c0xffffff/photo.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"AKB48\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/AKB48\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-9725XdkVLbU/AAAAAAAAAAI/AAAAAAAAAAA/gb9gO43mzDY/s176-c-k-no-mo-rj-c0xffffff/photo.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"\u4e43\u6728\u574246\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/channel/UCov14bMqiBPdPLFuHQ_K-eg\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/xBpFznFu_Urk1NAkuqHpO1m1YAIEzKbDV5YMB66bXj3jYuG9QYZ8HbRaZjh86HXLEV055YdV-fBdlq3POA=s176-nd-c-c0xffffffff-rj-k-no\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"\u5b87\u591a\u7530\u5149\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/channel/UCfDndVwpf3tOF-vDmFQveog\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/d_cGylpqA4jW-NMZaccqAW2dOZ845PHJgrSV1TVu7U_KFPa0kONZ_d-bJ2Fgd1zrwaz6upf6bYQI2ywzBw=s176-nd-c-c0xffffffff-rj-k-no\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"radwimpsstaff\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/channel/UCT418-ChE6rgGuQlqzFsKZA\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-NYKO2rD5eQg/AAAAAAAAAAI/AAAAAAAAAAA/Oxzn-ofFV_8/s176-c-k-no-mo-rj-c0xffffff/photo.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"jypentertainment\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/jypentertainment\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-AsxbpxU0yYY/AAAAAAAAAAI/AAAAAAAAAAA/fn7jpICg8xQ/s176-c-k-no-mo-rj-c0xffffff/photo.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"daoko_jp\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/channel/UCIzc1_X3OAFquArF3EOVeWw\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-FQJMVROY_us/AAAAAAAAAAI/AAAAAAAAAAA/N3Np-6kC9k4/s176-c-k-no-mo-rj-c0xffffff/photo.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"\u521d\u97f3\u672a\u6765\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/happy9344\",\n" +
                    "                   \"picUrl\" : \"http://5b0988e595225.cdn.sohucs.com/images/20180215/c121c08999514685ab3c1f2ab137c623.jpeg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"\u82b1\u6fa4\u9999\u83dc\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/kanahanazawaSMEJ\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-KKp_eqNCIOY/AAAAAAAAAAI/AAAAAAAAAAA/8j_eTQ5g1w0/s288-mo-c-c0xffffffff-rj-k-no/photo.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"\u9ad8\u6a4b\u512a\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/takahashiyu\",\n" +
                    "                   \"picUrl\" : \"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSq8TrYtjXe_LMkR-rAP5P-j5DgDm8b1kEVPRLJoqY7FB26M7P2\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"\u5009\u6728\u9ebb\u8863\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/MaiKuraki\",\n" +
                    "                   \"picUrl\" : \"http://photocdn.sohu.com/20110425/Img306418281.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"\u9e7f\u4e43\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/bambinoonico\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-Rnrddxq92E4/AAAAAAAAAAI/AAAAAAAAAAA/deebvI0Z5f8/s288-mo-c-c0xffffffff-rj-k-no/photo.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"\u6d5c\u5d0e\u3042\u3086\u307f\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/ayu\",\n" +
                    "                   \"picUrl\" : \"https://img.barks.jp/image/review/1000142433/1.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"GARNiDELiA\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/HeadphoneTokyo\",\n" +
                    "                   \"picUrl\" : \"http://asianbeat.com/files/2014/12/f547c22e756b4b.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"\u30ef\u30eb\u30ad\u30e5\u30fc\u30ec\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/channel/UClLAgGDw-ysVNYbI09D-Oag\",\n" +
                    "                   \"picUrl\" : \"https://news-img.dwango.jp/wp-content/uploads/2016/06/walkure-for-web.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"Silent Siren\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/channel/UCUUapdKYbcEBk5CTjRNWLLQ\",\n" +
                    "                   \"picUrl\" : \"http://tokyogirlsupdate.com/wp/wp-content/uploads/2013/03/Silent_siren_start1-600x437.jpeg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"\u624b\u5d8c\u8475\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/MusicTeshima\",\n" +
                    "                   \"picUrl\" : \"https://cdnx.natalie.mu/media/news/music/2016/0314/teshimaaoi_art20160315_fixw_730_hq.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"TaylorSwiftVEVO\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/TaylorSwiftVEVO\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-PS6pgnf-7pY/AAAAAAAAAAI/AAAAAAAAAAA/QCBjV6iZUBI/s288-mo-c-c0xffffffff-rj-k-no/photo.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"UNIVERSAL MUSIC TAIWAN\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/universaltwn\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-UO5TDB0Ef5I/AAAAAAAAAAI/AAAAAAAAAAA/EnJH46WqrK4/s288-mo-c-c0xffffffff-rj-k-no/photo.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"ibighit\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/ibighit\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-rl5F2klaWOs/AAAAAAAAAAI/AAAAAAAAAAA/3CyshXUOuIc/s288-mo-c-c0xffffffff-rj-k-no/photo.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"SMTOWN\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/channel/UCEf_Bc-KVd7onSeifS3py9g\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-0AMidEDdJHA/AAAAAAAAAAI/AAAAAAAAAAA/I3JAblk9mv0/s288-mo-c-c0xffffffff-rj-k-no/photo.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"1MILLION Dance Studio\\n\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/channel/UCw8ZhLPdQ0u_Y-TLKd61hGA\",\n" +
                    "                   \"picUrl\" : \"https://i.ytimg.com/vi/iGm7q4DoBqU/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLDVLJmCz1N0o_oWh2GALbFNDRouMw\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"KatyPerryVEVO \",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/KatyPerryVEVO\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-NhxJe9XKyV8/AAAAAAAAAAI/AAAAAAAAAAA/XkSb5PFaHP8/s288-mo-c-c0xffffffff-rj-k-no/photo.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"James Corden\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/user/TheLateLateShow\",\n" +
                    "                   \"picUrl\" : \"https://yt3.ggpht.com/-rt3CHrjtobI/AAAAAAAAAAI/AAAAAAAAAAA/Bcmdk1F2-kY/s288-mo-c-c0xffffffff-rj-k-no/photo.jpg\",\n" +
                    "                   \"itemType\":\"channel\"\n" +
                    "               }\n" +
                    "          ]\n" +
                    "       }\n" +
                    "   },\n" +
                    "    \"MusicList\":{\n" +
                    "        \"items\":[\n" +
                    "            {\n" +
                    "                \"musicId\": \"s1\",\n" +
                    "                \"country\": \"usa\",\n" +
                    "                \"sexy\":\"women\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Stay High - Tove Lo - Against The Current Cover\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=ARO82lUakMw\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/ARO82lUakMw/maxresdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s2\",\n" +
                    "                \"country\": \"usa\",\n" +
                    "                \"sexy\":\"women\", \n" +
                    "                \"style\":\"rock\", \n" +
                    "                \"title\":\"Wherever You Are ~ ONE OK ROCK\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=Q0B1v9qjtCw\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/Q0B1v9qjtCw/hqdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"ONE OK ROCK\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s3\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"women\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Marshmello & Anne-Marie - FRIENDS [Alternative Music Video]\\n\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=X-x7eZOdBFM\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/X-x7eZOdBFM/maxresdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s4\",\n" +
                    "                \"country\": \"korea\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"TWICE\u300cCandy Pop\u300dMusic Video\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=wQ_POfToaVY\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/wQ_POfToaVY/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLCu6WXvjkwpGsgrm0fmScyDo9jUzQ\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s5\",\n" +
                    "                \"country\": \"china\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Mayday\u300cDo You Ever Shine?\u300dMUSIC VIDEO\\n\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=UcKtBSlfpRU\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/UcKtBSlfpRU/hqdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s6\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u3010MV full\u3011 \u604b\u3059\u308b\u30d5\u30a9\u30fc\u30c1\u30e5\u30f3\u30af\u30c3\u30ad\u30fc / AKB48[\u516c\u5f0f]\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=dFf4AgBNR1E\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/dFf4AgBNR1E/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLBDU62Fh91UUyAWkUR9Wxt6Y_ykfg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s7\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u3010\u7206\u7b11\uff01\u9ad8\u6821\u751f\u7de83\u3011\u672c\u6c17\u3067\u9752\u6625\u306e1\u30da\u30fc\u30b8\u3092\u6b8b\u305d\u3046\u3068\u3059\u308b\u9ad8\u6821\u751f\u304c\u7b11\u3048\u308bwww\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=QIiXb74M5eI\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/QIiXb74M5eI/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLDXQtSE1kb3Ycs7skCPrbbyiiVXKQ\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s8\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"MACO\u300cSweet Memory\u300dMusic Video\u301c\u30a2\u30eb\u30d0\u30e0\u300c\u30e1\u30c8\u30ed\u30ce\u30fc\u30e0\u300d\u767a\u58f2\u4e2d\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=A7XyqSc0VDE\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/A7XyqSc0VDE/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLCAWkHRemtJucc7sw99KqHjB5phVg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s9\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u30d5\u30ec\u30c7\u30ea\u30c3\u30af\u300c\u30aa\u30c9\u30eb\u30fc\u30d7\u300dMusic Video | Frederic \\\"oddloop\\\"\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=PCp2iXA1uLE\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/PCp2iXA1uLE/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLDaiWf-KJD5bZk0flGRGjMkpSntbw\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s10\",\n" +
                    "                \"country\": \"korea\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"[MV] SEVENTEEN(\uc138\ube10\ud2f4) _ THANKS(\uace0\ub9d9\ub2e4)\\n\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=ShEU4Ab0zxU\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/ShEU4Ab0zxU/maxresdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s11\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"CHiCO with HoneyWorks \u300e\u4e16\u754c\u306f\u604b\u306b\u843d\u3061\u3066\u3044\u308b\u300f(Covered by \u30b3\u30d0\u30bd\u30ed & \u672a\u6765(\u30b6\u30fb\u30d5\u30fc\u30d1\u30fc\u30ba))\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=_1enDIXa4c0\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/_1enDIXa4c0/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLBabgWtnSpzmrXS2Fv5RzECW0WaCw\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s12\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u3010\u65e5\u6587\u7248\u3011\u5c0f\u5e78\u904b Hebe Tien\u3010Sanyuan_TAIWAN\u3011\u300aA Little Happiness\u300b\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=3SES54Ly0zo\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/3SES54Ly0zo/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLBMmO7S_dIyKoyVcSHmgWH6u3_C_Q\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s13\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Tokyo Bon \u6771\u4eac\u76c6\u8e0a\u308a2020 (Makudonarudo) Namewee \u9ec3\u660e\u5fd7 ft. Meu Ninomiya \u4e8c\u5bae\u82bd\u751f @\u4e9e\u6d32\u901a\u54032018\u5c08\u8f2f\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=FzQu_c0DaXo\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/FzQu_c0DaXo/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLC-AGj0yZD-mYdB8ZHwOOfKQSmOTQ\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s14\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"women\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Nightcore - Akane Sasu \u300eAimer\u300f\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=vSLLpuLWEPk\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/vSLLpuLWEPk/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLCYsRuOVVU4OqSqR8vaanYFk9ADwA\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s15\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"women\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u3010\u51e0\u679d\u3011panama \u5b8c\u6574\u7248 seve\u2764\ufe0f\u7ae5\u989c\u5de8\u4e73\u7248c\u54e9c\u54e9\uff1f\uff1f\u4e0d\u5b58\u5728\u7684 \u26a1\ufe0f\u672c\u4f53\u95ea\u73b0\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=Nq12uSb_arw\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/Nq12uSb_arw/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLAeturh3007DnGnzE7sX16EF_-0SQ\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s16\",\n" +
                    "                \"country\": \"korea\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"BLACKPINK - \ubd88\uc7a5\ub09c (PLAYING WITH FIRE) + \ub9c8\uc9c0\ub9c9\ucc98\ub7fc (AS IF IT\u2019S YOUR LAST) in 2018 Golden Disc Awards\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=gDnCr0HaDXg\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/gDnCr0HaDXg/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLClVISkFt9iEJ5esjN7y2wUCOUMQw\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s17\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"women\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u6e21\u6708\u6a4b \u301c\u541b \u60f3\u3075\u301c\uff0f\u5009\u6728\u9ebb\u8863\uff08Cover\uff09\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=bxNd3fJRHTs\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/bxNd3fJRHTs/maxresdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s18\",\n" +
                    "                \"country\": \"china\",\n" +
                    "                \"sexy\":\"women\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"beauty\u300a\u65c5\u884c\u7684\u610f\u4e49\u300bguitar cover by \u90d1\u6e6b\u6cd3\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=uW-bNcDRfdg\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/uW-bNcDRfdg/maxresdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s19\",\n" +
                    "                \"country\": \"usa\",\n" +
                    "                \"sexy\":\"women\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Utada Hikaru - First Love\\n\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=wgN-qN7Au-Q\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/wgN-qN7Au-Q/hqdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s20\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Uchiage Hanabi / DAOKO \u00d7 Kenshi Yonezu (Covered by KOBASOLO & Harutya & Ryo Irai)\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=qBIxl_6tFfo\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/qBIxl_6tFfo/maxresdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s21\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"man\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u524d\u524d\u524d\u4e16 - Movie Version (\u65b0\u6d77\u8aa0\u52d5\u756b\u96fb\u5f71<\u4f60\u7684\u540d\u5b57\u3002>\u4e3b\u984c\u66f2)Radwimps\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=sqBhbAQyx-w\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/sqBhbAQyx-w/maxresdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s22\",\n" +
                    "                \"country\": \"usa\",\n" +
                    "                \"sexy\":\"women\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Andra - Love Can Save It All (Official Video)\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=DBcVPsTmG5I&index=51&list=PL3oW2tjiIxvQ98ZTLhBh5soCbE1mC3uAT\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/DBcVPsTmG5I/hqdefault.jpg?sqp=-oaymwEZCPYBEIoBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLB8qkYawy0Q934l3AyArah6CqZqXw\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s23\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"man\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u5176\u5b9e\u90fd\u6ca1\u6709-\u65b0\u6d77\u8bda\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=YvaYY4ASQ-A\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/YvaYY4ASQ-A/maxresdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s24\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"women\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u6b05\u574246 - Keyakizaka46 Beauty Ranking\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=CvXPH85Lerk\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/CvXPH85Lerk/hqdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s25\",\n" +
                    "                \"country\": \"korea\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"SUPER JUNIOR-D&E / \u300cIF YOU\u300d\uff08Mobile Concept Video)\\n\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=ryxWUHZDJwI\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/ryxWUHZDJwI/maxresdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s26\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"women\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Perfume\u3000\u300cTOKYO GIRL\u300d\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=K7tNcoDVUlQ\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/K7tNcoDVUlQ/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLBozGBzBXIo4CVuopLPgfiEdEIKlw\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s27\",\n" +
                    "                \"country\": \"usa\",\n" +
                    "                \"sexy\":\"women\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Hailee Steinfeld - Capital Letters (Lyrics) ft. BloodPop\u00ae\\n\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=ahUoge1QrJM\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/ahUoge1QrJM/maxresdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s28\",\n" +
                    "                \"country\": \"usa\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Rihanna - Your Love (Lyric Video Fifty Shades Freed)\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=wtT3qs96yb0\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/wtT3qs96yb0/maxresdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s29\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\",\n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Camila Cabello - Havana (Audio) ft. Young Thug\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=HCjNJDNzw8Y\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/HCjNJDNzw8Y/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLBmv4zoS55l2Emb14iMNwEXKrBiyA\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" + new String("") +
                    "            {\n" +
                    "                \"musicId\": \"s30\",\n" +
                    "                \"country\": \"usa\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\\\"Beauty And A Beat\\\" - Justin Bieber (Alex Goot, Kurt Schneider, and Chrissy Costanza Cover)\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=n-BXNXvTvV4\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/n-BXNXvTvV4/hqdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s31\",\n" +
                    "                \"country\": \"korea\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Red Velvet (\ub808\ub4dc\ubca8\ubcb3) - Bad Boy [Color Coded Lyrics] (HAN|ROM|ENG)\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=I34kazKG8-0\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/I34kazKG8-0/maxresdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s32\",\n" +
                    "                \"country\": \"korea\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"BIGBANG - 'FLOWER ROAD (\uaf43\uae38)' Lyrics [Color Coded Han|Rom|Eng]\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=FVov_pxYRC4\",\n" +
                    "                \"picUrl\":\"http://www.qhacer.com.mx/sites/default/files/styles/632x402/public/field/image/corea.jpg?itok=9pLdXfuu\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s33\",\n" +
                    "                \"country\": \"korea\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"TWICE\u300cOne More Time\u300dMusic Video\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=HuoOEry-Yc4\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/W5YHrjoN4qU/maxresdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s34\",\n" +
                    "                \"country\": \"korea\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"[MV] \uc528\uc2a4\ud0c0(SISTAR) - LONELY\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=KbXV2R_Yd1E\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/KbXV2R_Yd1E/maxresdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s35\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Darling in the FranXX OP/Opening Full\u300cKISS OF DEATH - Mika Nakashima x Hyde\u300dCover by Kami\\n\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=mzJqxT1UGho\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/mzJqxT1UGho/maxresdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s36\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"E-girls / Pain, pain (Music Video) ~\u6b4c\u8a5e\u6709\u308a~\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=1aLBiFAU4bw\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/1aLBiFAU4bw/hqdefault.jpg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s37\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"man\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u7c73\u6d25\u7384\u5e2b MV\u300c \u7070\u8272\u3068\u9752\uff08 \uff0b\u83c5\u7530\u5c06\u6689 \uff09\u300d\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=gJX2iy6nhHc\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/gJX2iy6nhHc/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLByKg73amVmWTPQfvJYK-AjxlMcKg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s38\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"MV full\u3011\u30b8\u30e3\u30fc\u30d0\u30fc\u30b8\u30e3 / AKB48[\u516c\u5f0f]\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=IjFaR-qPr0M\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/IjFaR-qPr0M/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLDkkk-AI3nLpcVxhThgwiwrBIeRhg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s39\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"DAOKO \u00d7 \u7c73\u6d25\u7384\u5e2b\u300e\u6253\u4e0a\u82b1\u706b\u300fMUSIC VIDEO\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=-tKVN2mAKRI\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/-tKVN2mAKRI/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLDqGcAZe6PXn0128wKAqh9pM0ZYEQ\\n\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s40\",\n" +
                    "                \"country\": \"korea\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"BLACKPINK - '\ub9c8\uc9c0\ub9c9\ucc98\ub7fc (AS IF IT'S YOUR LAST)' M/V\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=Amq-qlqbjYA\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/Amq-qlqbjYA/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLBXe5pzUZmI2obdafy60gcHHydHgA\\n\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s41\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"gufeng\", \n" +
                    "                \"title\":\"\u5927\u6c5f\u6238\u6d6e\u4e16\u7d75\u6625\u753b\u96c6 \u4f5c\u696d\u7528BGM \u548c\u98a8\u30df\u30e5\u30fc\u30b8\u30c3\u30af japan Instrumental music \u4ed5\u4e8b\u7528\u3001\u52c9\u5f37\u3084\u8aad\u66f8\u7528\u306b\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=uIOfQnuvy7c\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/uIOfQnuvy7c/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLATCTN5nMDMk5TkWTzNxvkejsHKzw\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s42\",\n" +
                    "                \"country\": \"korea\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"TWICE Heart Shaker M/V\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=rRzxEiBLQCA\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/rRzxEiBLQCA/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLCcSgJNB3RTTnAm5yyj8mzGRwRUlA\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s43\",\n" +
                    "                \"country\": \"korea\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"[60FPS] Apink - Only One \uad50\ucc28\ud3b8\uc9d1(Stage Mix) @Show Music Core\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=suNUBMOuCM8\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/suNUBMOuCM8/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLCtgCkEiiiskejWzrY5jDVQRUFkug\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s44\",\n" +
                    "                \"country\": \"usa\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Jennifer Lopez - Ain't Your Mama - Choreography by Jojo Gomez\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=buEOo7eFlck\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/buEOo7eFlck/hqdefault.jpg?sqp=-oaymwEZCPYBEIoBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLCfW2iTlgcYi8WyuxMSY4BeUKPNMg\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s45\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u796dnine. (MATSURI NINE.) / \u300cHARE\u6674\u308c\u30ab\u30fc\u30cb\u30d0\u30eb\u300dMusic Video\uff08Short Ver.\uff09\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=TtTgwLUVg7M\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/TtTgwLUVg7M/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLBnYyUiWiDBoiMW7PT_jKL92BDu_w\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"s300\",\n" +
                    "                \"country\": \"korea\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"[EXID(\uc774\uc5d1\uc2a4\uc544\uc774\ub514)] L.I.E \uc5d8\ub77c\uc774 Music Video\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=RnDSODY7bVE\",\n" +
                    "                \"picUrl\":\"http://bmob-cdn-15505.b0.upaiyun.com/2018/06/11/bc701e6e402f29f780da5eb104bbc6e8.png\",\n" +
                    "                \"itemType\":\"stream\",\n" +
                    "                \"artist\":\"exid\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"c1\",\n" +
                    "                \"country\": \"korea\",\n" +
                    "                \"sexy\":\"group\",\n" +
                    "                \"style\":\"pop\",\n" +
                    "\t\"title\":\"\u97d3\u570b\u6d41\u884c\u6a02\",\n" +
                    "\t\"url\":\"https://www.youtube.com/channel/UCsEonk9fs_9jmtw9PwER9yg\",\n" +
                    "\t\"picUrl\":\"https://yt3.ggpht.com/oFVduH_SGc9JIkzXBP_Vad-inWl8IZ9JUc7K0L8O-OGc75DzeSZZdQARxdGmwxupB9-shqpP6Rj4Jkymkw=s176-nd-c-c0xffffffff-rj-k-no\",\n" +
                    "\t\"itemType\":\"channel\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"c2\",\n" +
                    "                \"country\": \"usa\",\n" +
                    "                \"sexy\":\"women\",\n" +
                    "                \"style\":\"pop\",\n" +
                    "\t\"title\":\"JFlaMusic Hot Girl\",\n" +
                    "\t\"url\":\"https://www.youtube.com/user/JFlaMusic\",\n" +
                    "\t\"picUrl\":\"https://yt3.ggpht.com/-jgtUvewPpIA/AAAAAAAAAAI/AAAAAAAAAAA/hdbZdA-rxIg/s176-c-k-no-mo-rj-c0xffffff/photo.jpg\",\n" +
                    "\t\"itemType\":\"channel\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"c3\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\",\n" +
                    "                \"style\":\"dance\",\n" +
                    "\t\"title\":\"1MILLION Dance Studio\",\n" +
                    "\t\"url\":\"https://www.youtube.com/channel/UCw8ZhLPdQ0u_Y-TLKd61hGA\",\n" +
                    "\t\"picUrl\":\"https://yt3.ggpht.com/-QRSL3575XLE/AAAAAAAAAAI/AAAAAAAAAAA/S-iE_pSOz1Y/s176-c-k-no-mo-rj-c0xffffff/photo.jpg\",\n" +
                    "\t\"itemType\":\"channel\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"p1\",\n" +
                    "                \"country\": \"korea\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"rock\", \n" +
                    "                \"title\":\"Amazing For BIGBANG Music Videos\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=zDo0H8Fm7d0&index=5&list=PL3oW2tjiIxvQ98ZTLhBh5soCbE1mC3uAT\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/XdDjIqzRA4s/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLChuBKXt7kqqGlJlJh7tpuKD60bIg\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"ONE OK ROCK\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"p2\",\n" +
                    "                \"country\": \"usa\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Bebe Rexha - Meant to Be (feat. Florida Georgia Line)\",\n" +
                    "                \"url\":\"https://www.youtube.com/watch?v=zDo0H8Fm7d0&index=5&list=PL3oW2tjiIxvQ98ZTLhBh5soCbE1mC3uAT\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/zDo0H8Fm7d0/hqdefault.jpg?sqp=-oaymwEZCPYBEIoBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLD1bAZD8QmttSi_a6wkgzQw6AdIuA\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"p3\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"women\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Body Feels Exit - \u5b89\u5ba4\u5948\u7f8e\u60e0 ( edit Video BY Amxaxa )\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PLLXOM1IgUKPB7MD9oU_xJnctxvn-WTyjd\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/7prEbLsc_r4/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLCYbaCaSg4yfeXaHAGklh5Gvc4pYQ\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"p4\",\n" +
                    "                \"country\": \"korea\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u71b1\u9580\u66f2\u76ee- TWICE\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PLAAZINzx3tiWjgjIcMk9jmaqU5GZJu1q-\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/V2hlQkVJZhE/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLDuYz4e6KZ6q-y4bP2XpnbqmaKOQQ\\n\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"p5\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"JPOP 2018: Japanese POP Music Playlist (J\u30dd\u30c3\u30d7 \u540d\u66f2\u96c6 2018)\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PL3oW2tjiIxvQYJk_KgmzHu3yn1I0pELui\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/SX_ViT4Ra7k/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLApbXWvGXg_6MQ9EgdBImcVOqUFPw\\n\\n\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "             {\n" +
                    "                \"musicId\": \"p6\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Japanese~ Jpop MV 2018\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PL2HEDIx6Li8j_jT8JI90WmXeQ657UUKSH\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/0LQuPmWc-nk/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLATs_MgEx87ZTvjI-sEduXWMGLRAA\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"p7\",\n" +
                    "                \"country\": \"usa\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Vevo Hot This Week 2018\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PL9NY5axt700H1sW_vK8E4KTETLHoD6_0K\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/Q9vZHbcx6cQ/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLBp76N7aA8yM1xqRQbHgUxh5pmWeA\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"p8\",\n" +
                    "                \"country\": \"usa\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Good Mood\",\n" +
                    "                \"url\":\"https://www.youtube.com/channel/UCaZmbN5vdFae49BTbUvTKVw\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/w-uPPc6Ffek/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLDt13nb3qwXXpN9c6jF9ZYE1IP5xQ\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"p9\",\n" +
                    "                \"country\": \"usa\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"New Songs 2018 - Best Releases This Month (New Music Playlist)\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PLvFYFNbi-IBFeP5ALr50hoOmKiYRMvzUq\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/jzD_yyEcp0M/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLBY6riPJTpv9v0yJswUqMSeDNM0FQ\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"p10\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"fight for 2018\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PLleF72BAdDPb0HJpBIiZ-9mJyp0lVbJ1t\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/_iejuekjXvw/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLB5uNb1wQHDLZFiyEaKKoFBRIpgpQ\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"p11\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"let it go\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PLleF72BAdDPYbK0hxGFD8_HjeTIDoI6qd\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/AE4b9jO1uB4/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLAA0q6livv2lXhJJ9Up7lzwZUb7iA\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"p12\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u30b9\u30ea\u30fc\u30d7\u30bf\u30a4\u30e0\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PLleF72BAdDPafnbpqxtnI1rzW3OYxtTNw\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/J_qYwXk43I0/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLADZN2lNkJKpyn0kQWgbVLXn895XQ\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"p13\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u3055\u304f\u3089\u30bd\u30f3\u30b0\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PLleF72BAdDPYyqIXcxLphmaGyXYwbqq4T\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/GKwHl7mM0o4/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLC11WuF2UKjLkM2V0MHC-ewwWre5A\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"p14\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Deep sleep music\ud83d\udca4\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PLleF72BAdDPZmbWHoxnl7gixdMkfJCKDf\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/EHbdn-CYCq8/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLDqtOp6SDSBCNPYp2xHn4Oya90q-w\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"p15\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"Eve\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PLleF72BAdDPaa2B1H-s5lg3-my2MpjxjB\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/LZADfwgWaUY/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLCGj5f1C55PsEkJvIUfe2Xo7W4-cA\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"p16\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u4e43\u6728\u574246\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PLleF72BAdDPafZ27XKS7r1POuQgWK-GdR\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/If1GkNHjoZM/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLAdq12lpKS17z6zVxg9u1KTyUpXqQ\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"p17\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u53b3\u9078\u3017Mrs.GREEN APPLE\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PLleF72BAdDPZv5GGfV0neHMhRvhFVnaBt\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/9Sg24qRRoyo/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLCnWvGqi_vLqMLoGetTjZ9PndtWhA\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"p18\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u3016\u53b3\u9078\u3017ONE OK ROCK\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PLleF72BAdDPatUGLMR3XSqmR5AQlhoD4s\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/evO8_zvHvyk/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLCoJr_mXE1ouiaA0K-Uws892oXGiA\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"p19\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u6771\u4eac\u30c7\u30a3\u30ba\u30cb\u30fc\u30ea\u30be\u30fc\u30c8\u00ae\ufe0e35\u5468\u5e74\ud83c\udf89Happiest Celebration\uff01\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PLleF72BAdDPbuf5zsear5OIKjyRqIrjYs\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/ns4pD9jA2oI/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLCyFTBwcn72KsfJbtxkD36_f3UadQ\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"p20\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u53b3\u9078\u3017RADWIMPS \u9759\u304b\u306a\u66f2\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PLleF72BAdDPZbZ3MEDqw-MpqJAUBoisWY\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/WlbcZXbo9rE/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLD2meqSDX3M20EmRBnBM9mMwxJKXQ\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"p21\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u6d0b\u697d\u30aa\u30b9\u30b9\u30e1\u66f2\u266a\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PLleF72BAdDPaoJyyvpw9tYy2jfVzwJKLR\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/uN7GuNkMqec/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLBsu6wt9hPwkI2LRxn6HfUKxCC6Zw\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"p22\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u30d0\u30f3\u30c9\u30ea\uff01\u30aa\u30ea\uff06\u30ab\u30d0\uff06\u539f\ud83c\udfb8\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PLleF72BAdDPaJ74qlfV8ThddWPZMLyo1p\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/FZ3Cz9aeaVo/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLCIHikhWc-szlqhZ4AYRulP-kJE2Q\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"p23\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"EGOIST\",\n" +
                    "                \"url\":\"https://www.youtube.com/playlist?list=PLleF72BAdDPY_0RiUpU5zer2rT3tgSc45\",\n" +
                    "                \"picUrl\":\"https://i.ytimg.com/vi/WnIs0ASsqic/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLDZCdLb0YuT-9F0NpwwE5c30qCPbQ\",\n" +
                    "                \"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +

                    "            {\n" +
                    "                \"musicId\": \"f1\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"ACG\",\n" +
                    "\t\"title\":\"ACG\",\n" +
                    "\t\"url\":\"https://www.youtube.com/playlist?list=PLdMvfzDt3OmEL3N9UNttMnOTmc9gDfxQJ\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/w4S9tZ2Vc2c/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLBou6dNR5RqwxD4AZvhsRqRt064lA\",\n" +
                    "\t\"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"f2\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\",\n" +
                    "\t\"title\":\"\u30dd\u30c3\u30d7\u30ed\u30c3\u30af\",\n" +
                    "\t\"url\":\"https://www.youtube.com/playlist?list=PLr8RdoI29cXIlkmTAQDgOuwBhDh3yJDBQ\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/suNUBMOuCM8/hqdefault.jpg?sqp=-oaymwEXCPYBEIoBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLCtgCkEiiiskejWzrY5jDVQRUFkug\",\n" +
                    "\t\"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"f3\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\",\n" +
                    "\t\"title\":\"\u30a2\u30b8\u30a2\",\n" +
                    "\t\"url\":\"https://www.youtube.com/playlist?list=PL0zQrw6ZA60Z6JT4lFH-lAq5AfDnO2-aE\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/m3c1Kk4xgNc/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLCfUWo708-gYDqmwYfB1hA3Ehuk8A\",\n" +
                    "\t\"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"f4\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\",\n" +
                    "\t\"title\":\"\u96fb\u5b50\",\n" +
                    "\t\"url\":\"https://www.youtube.com/playlist?list=PLFPg_IUxqnZNnACUGsfn50DySIOVSkiKI\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/Lj6Y6JCu-l4/hqdefault.jpg?sqp=-oaymwEXCNACELwBSFryq4qpAwkIARUAAIhCGAE=&rs=AOn4CLCJaiuKtJ3_qyBAoYNz_-iFnDMNhA\",\n" +
                    "\t\"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"f5\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\",\n" +
                    "\t\"title\":\"\u4eba\u6c17\",\n" +
                    "\t\"url\":\"https://www.youtube.com/playlist?list=PLgofbaE49eNZmJZpQ4WXn1q7JOrVMG5sy\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/AQN9oAu3s-Q/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLB80HGPBDXcTVUbnynIylYalcg2Ng\",\n" +
                    "\t\"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"musicId\": \"f6\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\",\n" +
                    "\t\"title\":\"\u73fe\u4ee3\",\n" +
                    "\t\"url\":\"https://www.youtube.com/playlist?list=PLgofbaE49eNZmJZpQ4WXn1q7JOrVMG5sy\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/tCXGJQYZ9JA/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLB5Q-hLB-C3VwXdTLhjjtM7Zrvcgg\",\n" +
                    "\t\"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"f7\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\",\n" +
                    "\t\"title\":\"\u8efd\u3044\u97f3\u697d\",\n" +
                    "\t\"url\":\"https://www.youtube.com/channel/UCH3_YJAZ4FkvjkHPtZUaqeQ\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/qVDgVe1yGOg/hqdefault.jpg?sqp=-oaymwEZCPYBEIoBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLC0EqDP5TWYphhduali6hWxyEMlpg\",\n" +
                    "\t\"itemType\":\"channel\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"f8\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\",\n" +
                    "\t\"title\":\"\u50cd\u304f\",\n" +
                    "\t\"url\":\"https://www.youtube.com/watch?v=ss7EJ-PW2Uk\",\n" +
                    "\t\"picUrl\":\"https://thumbs.dreamstime.com/t/%E7%BE%8E%E4%B8%BD%E7%9A%84%E5%A5%B3%E5%AD%A9%E9%A5%AE%E7%94%A8%E7%9A%84%E8%8C%B6%E6%88%96%E5%92%96%E5%95%A1-34443811.jpg\",\n" +
                    "\t\"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"f9\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\",\n" +
                    "\t\"title\":\"\u611b\u3092\u5931\u3063\u305f\",\n" +
                    "\t\"url\":\"https://www.youtube.com/playlist?list=PLIyWtPwrYr7Y93UC-rCiBuLRQ0K-Zit7_\",\n" +
                    "\t\"picUrl\":\"http://img.116s.com/2015-04/25/14299611670001.jpg\",\n" +
                    "\t\"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"f10\",\n" +
                    "                \"country\": \"usa\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\",\n" +
                    "\t\"title\":\"OnlyChillstep\",\n" +
                    "\t\"url\":\"https://www.youtube.com/user/OnlyChillstep\",\n" +
                    "\t\"picUrl\":\"https://yt3.ggpht.com/-6AsNwqn_mvo/AAAAAAAAAAI/AAAAAAAAAAA/RxY-iK8mmZ4/s288-mo-c-c0xffffffff-rj-k-no/photo.jpg\",\n" +
                    "\t\"itemType\":\"channel\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"f11\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\",\n" +
                    "\t\"title\":\"KTV\",\n" +
                    "\t\"url\":\"https://www.youtube.com/playlist?list=PLnHVol6lndIIsxp-OnV4bTEbHICYaxSw8\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/QCTz2ie6uUg/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLCxO0cMyx4jJS6-EhtWFTplpvokyw\",\n" +
                    "\t\"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"f12\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\",\n" +
                    "\t\"title\":\"\u30b2\u30fc\u30e0\",\n" +
                    "\t\"url\":\"https://www.youtube.com/watch?v=vSBSjBtoYhQ\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/yUfBMrvm6Ng/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLBuCTEjVKWMETDyIVh0RHQa1mx2ew\",\n" +
                    "\t\"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"f13\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"rock\",\n" +
                    "\t\"title\":\"\u30d5\u30a3\u30c3\u30c8\u30cd\u30b9\",\n" +
                    "\t\"url\":\"https://www.youtube.com/playlist?list=PLLzDd0bqNAQuxVHnfJjDtaxoPyJxIk6An\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/hTww8ztbh6Y/hqdefault.jpg?sqp=-oaymwEZCPYBEIoBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLB871zZ6QpZHiNItGa_0rkVVbJ9xw\",\n" +
                    "\t\"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"f14\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"relax\",\n" +
                    "\t\"title\":\"\u30d4\u30a2\u30ce\",\n" +
                    "\t\"url\":\"https://www.youtube.com/playlist?list=PL3ekpJYO8Pt2dqJ6AZU6kUdlz83Cj2nPE\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/uYaPF5wZNEo/hqdefault.jpg?sqp=-oaymwEZCPYBEIoBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLDczbyNFCBUa09wZ9pANR6hmOHrug\",\n" +
                    "\t\"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"f15\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"relax\",\n" +
                    "\t\"title\":\"\u7acb\u3061\u4e0a\u304c\u308b\",\n" +
                    "\t\"url\":\"https://www.youtube.com/playlist?list=PLuL06rdUJ5cjuU9FtDHZ50Foixim9EzoJ\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/5j1RCys4R0g/hqdefault.jpg?sqp=-oaymwEZCPYBEIoBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLDhnPEsZ3-jKscF5mhWswk_rBkD4w\",\n" +
                    "\t\"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                     "\t{\n" +
                    "                \"musicId\": \"f16\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\",\n" +
                    "\t\"title\":\"\u7d50\u5a5a\u5f0f\",\n" +
                    "\t\"url\":\"https://www.youtube.com/watch?v=Zo4PRKnqJdg\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/49wlhCSjb6g/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLDfGwPiRRJIBvcH1upnBfbcAZZZrw\",\n" +
                    "\t\"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"f17\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"80s\",\n" +
                    "\t\"url\":\"https://www.youtube.com/playlist?list=PLeK0bfFpCD8iR7AygDaMSKwS6iPW0VcQo\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/MkJcZrW1m0s/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLCtiRPIp2b2xA7jgm10FfSsqfBHOw\",\n" +
                    "\t\"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"f18\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"\u7652\u3057BGM\",\n" +
                    "\t\"url\":\"https://www.youtube.com/watch?v=jmi9svOKf4E\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/YqEUol7fkyA/hqdefault.jpg?sqp=-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLDHZNHAvFa3rypAzZvYoFhfxivzLA\",\n" +
                    "\t\"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"f19\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"JPop Top\",\n" +
                    "\t\"url\":\"https://www.youtube.com/playlist?list=PLFgquLnL59alxIWnf4ivu5bjPeHSlsUe9\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/gJX2iy6nhHc/hqdefault.jpg?sqp=-oaymwEZCPYBEIoBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLC2I0DeCMcarpFPvKYAooehTi75cw\",\n" +
                    "\t\"itemType\":\"playlist\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"f20\",\n" +
                    "                \"country\": \"usa\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"USA Pop\",\n" +
                    "\t\"url\":\"https://www.youtube.com/watch?v=i_GK7qS8FJI\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/aki67KwJc2c/hqdefault_live.jpg?sqp=CPDZptcF-oaymwEZCNACELwBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLDOpgY0vdzeQRqzqMPCccj3uM5miA\",\n" +
                    "\t\"itemType\":\"stream\",\n" +
                    "                \"artist\":\"\"\n" +
                    "            },\n" +
                    "\t{\n" +
                    "                \"musicId\": \"f21\",\n" +
                    "                \"country\": \"japan\",\n" +
                    "                \"sexy\":\"group\", \n" +
                    "                \"style\":\"pop\", \n" +
                    "                \"title\":\"J-POP \u6700\u65b0 \u30d2\u30c3\u30c8\u30c1\u30e3\u30fc\u30c8 \u65b0\u66f2 \u30e1\u30c9\u30ec\u30fc\",\n" +
                    "\t\"picUrl\":\"https://i.ytimg.com/vi/tU6ToAYvz1g/hqdefault.jpg?sqp=-oaymwEZCPYBEIoBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLDgckdb-HVOYsnAyd9Tj4flGO3hkg\",\n" +
                    "                \"artist\":\"\",\n" +
                    "\t\"url\":\"https://www.youtube.com/playlist?list=PL3oW2tjiIxvQYJk_KgmzHu3yn1I0pELui\",\n" +
                    "\t\"itemType\":\"playlist\"\n" +
                    "            }\n" +
                    "            \n" +
                    "        ]\n" +
                    "    },\n" +
                    "     \"Translate\":{\n" +
                    "         \"sexy\":{\n" +
                    "             \"jp\":{\n" +
                    "                 \"man\": \"\u7537\",\n" +
                    "                 \"women\": \"\u5973\",\n" +
                    "                 \"group\": \"\u7d44\u307f\u5408\u308f\u305b\" \n" +
                    "             },\n" +
                    "             \"en\":{\n" +
                    "                 \"man\": \"male\",\n" +
                    "                 \"women\": \"female\",\n" +
                    "                 \"group\": \"Team\" \n" +
                    "             }\n" +
                    "         },\n" +
                    "         \"style\":{\n" +
                    "             \"jp\":{\n" +
                    "                 \"pop\": \"\u6d41\u884c\",\n" +
                    "                 \"rock\": \"\u30ed\u30c3\u30af\",\n" +
                    "                 \"hiphop\": \"\u30d2\u30c3\u30d7\u30db\u30c3\u30d7\",\n" +
                    "                 \"country\": \"\u7530\u820e\",\n" +
                    "                 \"R&B\": \"R&B\",\n" +
                    "                 \"classical\": \"\u53e4\u5178\",\n" +
                    "                 \"jazz\": \"\u30b8\u30e3\u30ba\",\n" +
                    "                 \"dance\": \"\u821e\u66f2\",\n" +
                    "                  \"ACG\": \"\u30a2\u30cb\u30e1\",\n" +
                    "                 \"relax\": \"\u8efd\u97f3\u697d\",\n" +
                    "                 \"gufeng\": \"\u53e4\u98a8\"\n" +
                    "             }\n" +
                    "         },\n" +
                    "         \"country\":{\n" +
                    "             \"jp\":{\n" +
                    "                 \"japan\": \"\u65e5\u672c\",\n" +
                    "                 \"china\": \"\u4e2d\u56fd\",\n" +
                    "                 \"usa\": \"\u30a2\u30e1\u30ea\u30ab\",\n" +
                    "                 \"korea\": \"\u97d3\u56fd\" \n" +
                    "             }\n" +
                    "         }\n" +
                    "     },\n" +
                    "     \"FilterList\":{\n" +
                    "         \"sexy\":[\"man\",\"women\",\"group\"],\n" +
                    "         \"style\":[\"pop\",\"rock\",\"hiphop\",\"country\",\"R&B\",\"classical\",\"jazz\",\"dance\",\"ACG\",\"relax\",\"gufeng\"],\n" +
                    "         \"country\":[\"japan\",\"korea\",\"usa\",\"china\"] \n" +
                    "     },\n" +
                    "     \"SearchWords\":{\n" +
                    "         \"jp\":{\n" +
                    "            \"items\" : [\n" +
                    "               {\n" +
                    "                   \"title\" : \"AKB48\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/channel/UCVvaL0oaZbvWNTa-xPeTxNw\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"TWICE\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/channel/UCVvaL0oaZbvWNTa-xPeTxNw\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"\u4ed3\u6728\u9ebb\u8863\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/channel/UCVvaL0oaZbvWNTa-xPeTxNw\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"\u5b89\u5ba4\u5948\u7f8e\u60e0\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/channel/UCVvaL0oaZbvWNTa-xPeTxNw\"\n" +
                    "               },\n" +
                    "               {\n" +
                    "                   \"title\" : \"\u661f\u91ce\u6e90\",\n" +
                    "                   \"url\" : \"https://www.youtube.com/channel/UCVvaL0oaZbvWNTa-xPeTxNw\"\n" +
                    "               }\n" +
                    "                ]\n" +
                    "       }\n" +
                    "   }\n" +
                    "   }\n" +
                    "}";
    /**
     * Recommended new songs as JSON objects with url, pic, title and itemType keys. It is null
     * until initData has parsed a document, and then a new array is created on every initData
     * call. A getTop() caller that kept an earlier array therefore does not see later rebuilds.
     */
    JSONArray top = null;
    JSONArray artist = null;
    JSONArray playlist = null;
    /**
     * Points at the item list of whichever getMusicInfoByUrl fetch finished most recently. Each
     * call creates its own list, so this field is overwritten rather than appended to. It is the
     * same list object that the call's mapping step reads, so it changes if that list is modified.
     */
    List<InfoItem> infoItems = null;

    /**
     * Private so that Holder.INSTANCE is the only instance. The constructor does nothing, which
     * leaves every list and map null until initData runs.
     */
    private OnlineRecomandModel() {
    }

    /**
     * The first call triggers Holder's class initialisation. Later calls return the same object,
     * with whatever lists the most recent initData built.
     */
    public static OnlineRecomandModel getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Built by commonItems from ArtistList.jp.items, in array order. Each CommonInfoItem keeps the
     * entry's title, url, picUrl (stored as imageUrl) and itemType, and does not depend on
     * MusicList.
     */
    private ArrayList<CommonInfoItem> mArtistList;
    /**
     * The MusicList entries named by DayliSong.jp.items, kept in that array's order. With the
     * built-in data only s300, s10, s11 and s13 to s31 resolve, so the list holds 22 items with
     * s300 first.
     */
    private ArrayList<MusicInfoItem> mDayliSong;

    /**
     * Every MusicList entry, keyed by its musicId. If a musicId repeats, only the later entry is
     * kept, because HashMap.put replaces the earlier value. The id-based lists take their items
     * from this map, so the same MusicInfoItem object can appear in several lists at once. For
     * example, s300 is in both TopNewSong and DayliSong, so a change to it through one list shows
     * in the other.
     */
    private HashMap<String, MusicInfoItem> mMusicLists;

    /**
     * MusicList entries with a non-empty artist, keyed by that artist string. Entries that share
     * an artist collapse to the later one. In the built-in data three entries have an artist and
     * two of them share the same value, so the map ends with two keys, and the shared key points
     * at p1 rather than s2.
     */
    private HashMap<String, MusicInfoItem> mSingerMaps;

    /**
     * The jp objects of TopBannerMusicList and RecommandMusicList, handed out as raw JSONObject
     * values (title, itemType and url in the built-in data). Each is null when its section or the
     * section's jp object is missing.
     */
    private JSONObject mTopBannerMusicList,mRecommandMusicList;

    /**
     * Built from the FMList and PlayTrackList ids. In the built-in data all 21 FMList ids resolve,
     * in the array's order (f19, f20, f21, then f1 to f18). Of PlayTrackList's ids, only the p
     * ids, the c ids and six of the s ids exist in MusicList, so that list holds 32 items.
     */
    private ArrayList<MusicInfoItem> mFMList,mPlayTrackList;

    /**
     * Built from TopIndex.jp.items by commonItems, in array order, as complete entries that need
     * no MusicList lookup.
     */
    private ArrayList<CommonInfoItem> mTopIndex;
    /**
     * Stored by setFragmentManager and returned by getFragmentManager. openLinkByType uses its own
     * fragmentManager argument and does not read this field.
     */
    private FragmentManager mFragmentManager;

    /**
     * Returns the live array, not a copy, so a caller that changes it alters what later getTop()
     * callers see until the next initData. Before the first successful initData it returns null.
     */
    public JSONArray getTop(){
        return  top;
    }
    /**
     * SearchWords.jp.items as a raw array of objects with title and url. It is null when that
     * section is absent, and it is replaced on each initData call.
     */
    private JSONArray mSearchWords;
    public JSONArray getSearchlist(){
        return  mSearchWords;
    }

    /**
     * Publishes the subscription channel list on a new background thread, so the call returns at
     * once and ShellConfig.subJsonArray is set some time later. Code that reads that field
     * immediately after this call may still see its earlier value. Each call starts another
     * thread, and each thread stores an equal array.
     */
    public  void initSubcribbeData(){

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Fixed JSON array text holding channel URLs. It is parsed rather than built in
                // code, so it must stay valid JSON or nothing is stored.
                String channelUrls = "[\"https://www.youtube.com/user/jypentertainment\",\"https://www.youtube.com/channel/UCsEonk9fs_9jmtw9PwER9yg\",\"https://www.youtube.com/channel/UCzgxx_DM2Dcb9Y1spb9mUJA\",\"https://www.youtube.com/user/warnermusicjapan\",\"https://m.youtube.com/channel/UCHJwhNUrK4ifZsIsvfW8vbw/playlists\"]";
                if (channelUrls!=null){
                    JSONArray lists=null;
                    try {
                        // A parse failure is only printed. lists stays null, the store below is
                        // skipped, and ShellConfig.subJsonArray keeps whatever it held before.
                        lists=  new JSONArray(channelUrls);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (lists!=null){
                        Log.i("","run lists: "+lists.toString());



                        // Stores the parsed JSONArray object itself, so whatever reads
                        // ShellConfig.subJsonArray gets this same instance.
                        ShellConfig.subJsonArray=lists;
                    }
                }
            }
        }).start();

    }


    /**
     * Opens one catalogue entry according to itemType, the same string buildLists copies from each
     * entry. itemType must not be null, because every branch calls equals on it. fragmentManager
     * is used only for playlist and search entries, context for channels and background playback,
     * and isOnlineList only for channels. title and imgUrl describe a stream, and title is also
     * used by playlist and search entries. Any type not matched below has no effect.
     */
    public void openLinkByType(FragmentManager fragmentManager, Context context, final String url, final String itemType, boolean isOnlineList, String title, String imgUrl) {

        // Channel entries go to the channel screen with the context passed straight through.
        // isOnlineList selects the overload that takes an extra true argument.
        if (itemType.equals("channel")) {

            if (isOnlineList){
                NavigationHelper.openChannel(context,0,url,true);
            }

            else {
                NavigationHelper.openChannel(context,0, url);}

        } else if (itemType.equals("stream")) {


            // The play target comes from the stored is_video_mode preference, with
            // ShellConfig.DEFAULT_PLAY_MODE passed as the default. True plays in the popup player;
            // false uses the background player and also opens PlayMusicActivity.
            boolean isVideoMode = FMSharePreferenceUtil.getBooleanValue("is_video_mode", ShellConfig.DEFAULT_PLAY_MODE);

            // A StreamInfo made only from what the entry already knows: its url and title, with an
            // empty id. No network lookup happens in this method, and this object is what the
            // PlayQueueItem below wraps.
            StreamInfo streamInfo = new StreamInfo(
                    0,
                    url,
                    StreamType.VIDEO_STREAM,
                    "",
                    title, 1
            );

            // The entry's picture url becomes the thumbnail of the queued item and is also sent to
            // PlayMusicActivity.
            streamInfo.setThumbnailUrl(imgUrl);

            // The shared queue lives in FMPlaylistManager. When one exists, the stream joins it;
            // otherwise a one-item queue is created in the else branch.
            PlayQueue queue = FMPlaylistManager.getInstance().getPlayQueue();
            if (queue != null) {



                // alreadyQueued and i together record whether url is already in the queue and at
                // which position, so the remove below takes out the right item.
                boolean alreadyQueued=false;
                int i=0;
                List<PlayQueueItem> streams = queue.getStreams();


                // Linear scan by url. i is incremented for null items too, so it always equals the
                // list index of the current element. The first match stops the scan, so if a url
                // appears more than once, only the earliest copy is found and removed.
                for (PlayQueueItem item : streams) {

                    if (item!=null && item.getUrl().equals(url)){
                        alreadyQueued=true;
                        break;
                    }
                    i++;

                }

                // A new url is appended at the end and made current. For example, queue [A, B, C]
                // with a new url D becomes [A, B, C, D] with index 3.
                if (!alreadyQueued) {
                    queue.append(new PlayQueueItem(streamInfo));
                    // The appended item is the last one, so size - 1 is its index. The clamp keeps
                    // setIndex from ever receiving -1.
                    int position = queue.size() - 1;
                    if (position < 0) {
                        position = 0;
                    }
                    queue.setIndex(position);

                } else {
                    //删除再添加-位置重新计算

                    queue.remove(i);
                    // For example, queue [A, B, C] with url B gives i = 1; removing it leaves [A,
                    // C], appending makes [A, C, B], and index 2 then points at B. The re-added
                    // item carries this call's title and thumbnail, not the values of the item it
                    // replaced.
                    queue.append(new PlayQueueItem(streamInfo));

                    int position = queue.size() - 1;
                    if (position < 0) {
                        position = 0;
                    }
                    queue.setIndex(position);
                }

                // Both players receive the whole shared queue with its index already pointing at
                // the chosen stream, not just that single stream.
                if (isVideoMode) {

                    // The popup player is started with the activity that FireBaseManager returns,
                    // not with the context argument, so the caller's context plays no part in
                    // video mode.
                    NavigationHelper.playOnPopupPlayer(FireBaseManager.getInstance().getMainActivity(), queue);


                }

                else  {
                    // Background mode starts the player first and then opens PlayMusicActivity
                    // with the same url, title and picture.
                    NavigationHelper.playOnBackgroundPlayer(context, queue);
                    openMusicActivity(context, url, title, imgUrl);
                }



            } else {
                // With no shared queue, a SinglePlayQueue holding only this stream is played. This
                // method does not store that queue in FMPlaylistManager.
                PlayQueue singleQueue = new SinglePlayQueue(streamInfo);



                if (isVideoMode) {
                    NavigationHelper.playOnPopupPlayer(FireBaseManager.getInstance().getMainActivity(), singleQueue);
                }

                else {
                    NavigationHelper.playOnBackgroundPlayer(context, singleQueue);

                    openMusicActivity(context, url, title, imgUrl);
                }


            }



        } else if (itemType.equals("playlist")) {
            // Playlist entries open in a fragment through the caller's fragmentManager, with the
            // entry's url and title.
            NavigationHelper.openPlaylistFragment(fragmentManager, 0, url,title);
        } else if (itemType.equals("search")) {
            // Search entries pass title, not url, to the search fragment, so the entry's title
            // text is what gets searched.
            NavigationHelper.openSearchFragment(fragmentManager, 0, title);
        } else if (itemType.equals("link")) {
        }
    }
    /**
     * Opens the now-playing screen and passes the entry's title, picture url and url as extras
     * under the keys title, picUrl and url. The reading side must use those same keys.
     */
    private void openMusicActivity(Context context, String url, String title, String imgUrl) {

        Intent intent =new Intent(context, PlayMusicActivity.class);
        intent.putExtra("title" , title);
        intent.putExtra("picUrl" , imgUrl);
        intent.putExtra("url" , url);

        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity. Below API level N the flag is set for Activity contexts too.
        // setFlags replaces all flags, which changes nothing on this freshly built Intent.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity( intent);
        // overridePendingTransition exists only on Activity, so the custom enter animation is
        // applied only when the caller passed one. The 0 means no exit animation for the current
        // screen.
        if(context instanceof Activity) {
            ((Activity) context).overridePendingTransition(com.music.freemusic.alrovo.musicbox.musicplayer.musicj.R.anim.activity_open,0);
        }

    }

    /**
     * The single listener that initData notifies through onLoadFinish when it has parsed a new
     * document. Setting another listener replaces this one.
     */
    private DataLoadingCallback mCallback;

    /**
     * Set this before the first initData call if the first load should be reported. A callback set
     * afterwards hears only about later documents that differ from the one already loaded.
     */
    public void setCallback(DataLoadingCallback callback) {
        mCallback = callback;
    }

    public DataLoadingCallback getCallback() {
        return mCallback;
    }

    /**
     * Each getter below returns the field itself, not a copy, and returns null until initData has
     * succeeded once. Because initData builds new collections each time, a reference taken earlier
     * keeps its old contents. Changes a caller makes to a returned list, or to the MusicInfoItem
     * objects in it, are visible to every other holder of the same objects.
     */
    public ArrayList<CommonInfoItem> getArtistList() {
        return mArtistList;
    }

    /**
     * Items here are the same objects as in getMusicLists(), so editing one also edits the
     * catalogue entry.
     */
    public ArrayList<MusicInfoItem> getDayliSong(){
        return mDayliSong;
    }


    /**
     * A caller that appends to this list changes the shared list until the next initData replaces
     * it.
     */
    public ArrayList<MusicInfoItem> getPlayTrackList() {
        return mPlayTrackList;
    }


    public ArrayList<CommonInfoItem> getTopIndex() {
        return mTopIndex;
    }

    /**
     * The full id-to-item map from MusicList, which every id-based list draws its items from.
     */
    public HashMap<String, MusicInfoItem> getMusicLists() {
        return mMusicLists;
    }
    /**
     * Keyed by artist string. Entries with an empty artist are not in this map, and entries
     * sharing an artist keep only the later one.
     */
    public HashMap<String, MusicInfoItem> getSingerLists() {
        return mSingerMaps;
    }

    public ArrayList<MusicInfoItem> getFMList() {
        return mFMList;
    }

    /**
     * FilterList's country, sexy and style arrays as strings, in document order. Once lists have
     * been built, each is empty rather than null when FilterList or the array is missing. In the
     * built-in data they hold 4, 3 and 11 values.
     */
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

    /**
     * Stored until the next call; openLinkByType does not read this field.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public JSONObject getTopBannerMusicList() {
        return mTopBannerMusicList;
    }

    public JSONObject getRecommandMusicList() {
        return mRecommandMusicList;
    }

    /**
     * One-method listener for asynchronous results; getMusicInfoByUrl delivers its
     * List<MusicInfoItem> through it.
     */
    public interface onResultCallback<T> {
        void onData(T t);
    }

    /**
     * Loads a fixed playlist through getMusicInfoByUrl, so the same threading rules apply, and a
     * failed fetch again yields an empty list.
     */
    public void getNewDailySong(onResultCallback<List<MusicInfoItem>> callback){
        getMusicInfoByUrl("https://www.youtube.com/playlist?list=PLleF72BAdDPZeHLGvCy72jjgKZjFKS_wJ",callback);
    }

    /**
     * The first runnable fetches the playlist and stores its streams in this call's own list (and
     * in infoItems). The second maps them to MusicInfoItem. A failed fetch leaves the list empty,
     * so the callback then gets an empty list.
     */
    public void getMusicInfoByUrl (final String url, final onResultCallback<List<MusicInfoItem>> callback) {
        // The hand-off between the two runnables: the fetch fills it and the mapper reads it. It
        // is final so both anonymous classes can capture it. Because each call creates its own
        // list, calls running at the same time keep their results apart.
        final List<InfoItem> items = new ArrayList<>();

        // ThreadUtil.post receives the network thread id and two runnables. The second maps items
        // that only the first fills, so it depends on the first having finished before it runs.
        ThreadUtil.post(ThreadUtil.THREAD_NETWORK, new Runnable() {
            @Override
            public void run() {
                PlaylistInfo playlistInfo = null;
                try {
                    // PlaylistInfo.getInfo from the NewPipe extractor downloads and parses the
                    // playlist, which is why this work runs on the network thread.
                    playlistInfo = PlaylistInfo.getInfo(url);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ExtractionException e) {
                    e.printStackTrace();
                }

                Log.i("","runa: "+url);
                // getRelatedStreams supplies the entries. A null playlistInfo adds an empty list,
                // so items stays empty.
                items.addAll(playlistInfo != null ? playlistInfo.getRelatedStreams() : new ArrayList<InfoItem>());
                // Also stored on the singleton, overwriting the list left by any earlier call.
                infoItems = items;
            }
        }, new Runnable() {
            @Override
            public void run() {
                // Without a callback, the mapped list is never built.
                if (callback != null && items != null) {
                    // A new list on every call, so the callback may keep it or change it without
                    // affecting items.
                    List<MusicInfoItem> showinfoItems = new ArrayList<>();

                    // Each InfoItem is copied field by field into a MusicInfoItem: name becomes
                    // the title, thumbnail_url the image, and url the url. Fields not set here,
                    // such as musicId or artist, keep whatever MusicInfoItem gives them by
                    // default.
                    for (InfoItem infoItem :  items) {
                        MusicInfoItem musicInfoItem = new MusicInfoItem();
                        musicInfoItem.setImgTitle(infoItem.name);
                        musicInfoItem.setImgUrl(infoItem.thumbnail_url);
                        // itemType is forced to stream, so passing one of these items to
                        // openLinkByType queues and plays it directly instead of opening a channel
                        // or playlist.
                        musicInfoItem.setItemType("stream");
                        musicInfoItem.setUrl(infoItem.url);

                        showinfoItems.add(musicInfoItem);
                    }

                    // Called once per getMusicInfoByUrl call with the whole list. An empty list
                    // means the fetch failed or the playlist had no entries.
                    callback.onData(showinfoItems);
                }
            }
        });


    }

    // The recommendation JSON last parsed and its "MusicData" object: each distinct source string
    // is parsed once.
    private String mLoadedJson;
    /**
     * Kept when a later source fails to parse, so initData then rebuilds from the last document
     * that did parse.
     */
    private JSONObject mMusicData;

    /**
     * Builds every list the getters return from the recommendation JSON: ShellConfig.sRecmandJson
     * when set, else newDefData, reading the "jp" part of each section. The lists are built anew
     * on every call, because callers change what they get (they insert "All", RecommendFragment
     * appends to the play-track list). The callback fires only when the data changed (the first
     * load or a new sRecmandJson); RecommendFragment's callback calls initData() again, which then
     * finds nothing new.
     */
    public void initData() {
        // A non-null ShellConfig.sRecmandJson always takes priority over the built-in text, so
        // newDefData is used only while that field is null.
        String json = ShellConfig.sRecmandJson != null ? ShellConfig.sRecmandJson : newDefData;
        boolean changed = false;
        // Uses string equality rather than identity, so setting sRecmandJson again to an equal
        // string neither re-parses nor fires the callback. mLoadedJson is recorded before parsing,
        // so a document that fails to parse is not retried on the next call either.
        if (!json.equals(mLoadedJson)) {
            mLoadedJson = json;
            try {
                // Only the MusicData object is kept. A document without it throws here and is
                // handled the same way as unreadable text.
                mMusicData = new JSONObject(json).getJSONObject("MusicData");
                changed = true;
            } catch (JSONException e) {
                Log.e("OnlineRecomandModel", "initData: unreadable recommendation json", e);
            }
        }
        // mMusicData is null here only while no document has ever parsed. The lists then stay as
        // they were (null on a fresh instance) and no callback fires.
        if (mMusicData == null) {
            return;
        }
        // onLoadFinish fires once for each newly parsed document, before this call's buildLists
        // runs.
        if (changed && mCallback != null) {
            mCallback.onLoadFinish();
        }
        // Built after the callback, so what this call hands out is fresh even when the callback
        // took (and changed) the lists of its own initData() call.
        buildLists(mMusicData);
    }

    /**
     * Replaces every list and map with new objects built from data. Sections are read with the opt
     * methods, so a missing section yields an empty list (or null for the JSONObject fields and
     * the search array) instead of an exception.
     */
    private void buildLists(JSONObject data) {
        // MusicList must be indexed first. musicById looks ids up in mMusicLists, and this line
        // has just reset it to an empty map, so building the id lists before the loop would leave
        // them all empty.
        mMusicLists = new HashMap<>();
        mSingerMaps = new HashMap<>();
        JSONObject musicList = data.optJSONObject("MusicList");
        JSONArray musicItems = musicList != null ? musicList.optJSONArray("items") : null;
        // optString returns an empty string for a missing key, so an entry lacking a field gets ""
        // rather than null. An entry with no musicId is stored under the empty key.
        for (int i = 0; musicItems != null && i < musicItems.length(); i++) {
            JSONObject o = musicItems.optJSONObject(i);
            MusicInfoItem item = new MusicInfoItem();
            item.setMusicId(o.optString("musicId"));
            item.setImgTitle(o.optString("title"));
            item.setImgUrl(o.optString("picUrl"));
            item.setMusicStyle(o.optString("style"));
            item.setCountry(o.optString("country"));
            item.setSexy(o.optString("sexy"));
            item.setItemType(o.optString("itemType"));
            item.setUrl(o.optString("url"));
            item.setArtist(o.optString("artist"));
            mMusicLists.put(o.optString("musicId"), item);
            // Only entries with a non-empty artist enter the singer map; in the built-in data most
            // entries have artist set to the empty string.
            if (!o.optString("artist").isEmpty()) {
                mSingerMaps.put(item.getArtist(), item);
            }
        }

        // Each id list keeps its array's order and skips unknown ids, so it can be shorter than
        // the array. An id repeated in the array adds the same object twice.
        mFMList = musicById(jpItems(data, "FMList"));
        mPlayTrackList = musicById(jpItems(data, "PlayTrackList"));
        mDayliSong = musicById(jpItems(data, "DayliSong"));

        // NewsongListActivity reads the new songs as {url, pic, title, itemType}.
        top = new JSONArray();
        // With the built-in data, TopNewSong names 25 ids but only s300, s1 and s3 to s9 exist in
        // MusicList, so top ends up with 9 objects, s300 first.
        for (MusicInfoItem item : musicById(jpItems(data, "TopNewSong"))) {
            try {
                top.put(new JSONObject().put("url", item.getUrl()).put("pic", item.getImgUrl()).put("title", item.getImgTitle())
                        .put("itemType", item.getItemType()));
            } catch (JSONException e) {
                // An entry whose put fails is logged and left out, and the loop continues with the
                // next one.
                Log.e("OnlineRecomandModel", "initData: top", e);
            }
        }

        // ArtistList and TopIndex hold complete objects rather than ids, so they are converted
        // directly and do not depend on MusicList.
        mArtistList = commonItems(jpItems(data, "ArtistList"));
        mTopIndex = commonItems(jpItems(data, "TopIndex"));

        // These stay as raw jp objects, or null when missing, because each section is a single
        // entry rather than a list.
        mTopBannerMusicList = jp(data, "TopBannerMusicList");
        mRecommandMusicList = jp(data, "RecommandMusicList");
        // Null when SearchWords or its jp.items is missing, unlike the list fields, which fall
        // back to empty lists.
        mSearchWords = jpItems(data, "SearchWords");

        // FilterList has no jp level; its arrays sit directly under it. A missing FilterList makes
        // all three filter lists empty.
        JSONObject filter = data.optJSONObject("FilterList");
        mCountryFilterList = strings(filter != null ? filter.optJSONArray("country") : null);
        mSexyFilterList = strings(filter != null ? filter.optJSONArray("sexy") : null);
        mMusicStyleFilterList = strings(filter != null ? filter.optJSONArray("style") : null);
    }

    /**
     * Returns the section's jp object, or null when either level is missing or is not an object.
     * Every localised section is read through this method, so only the jp variant is read in this
     * class.
     */
    private static JSONObject jp(JSONObject data, String section) {
        JSONObject sectionObject = data.optJSONObject(section);
        return sectionObject != null ? sectionObject.optJSONObject("jp") : null;
    }

    /**
     * Null when the section, its jp object or its items array is missing; musicById and
     * commonItems both treat null as empty.
     */
    private static JSONArray jpItems(JSONObject data, String section) {
        JSONObject jp = jp(data, section);
        return jp != null ? jp.optJSONArray("items") : null;
    }

    // The MusicList entries named by an array of ids; ids not in MusicList are skipped.
    private ArrayList<MusicInfoItem> musicById(JSONArray ids) {
        // A new list per call, so callers may change it without touching other lists, though the
        // items in it are still the shared map objects.
        ArrayList<MusicInfoItem> list = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            MusicInfoItem item = mMusicLists.get(ids.optString(i));
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Converts objects that have title, url, picUrl and itemType into CommonInfoItem, with picUrl
     * stored in imageUrl. Missing keys become empty strings through optString. A null array gives
     * an empty list.
     */
    private static ArrayList<CommonInfoItem> commonItems(JSONArray items) {
        ArrayList<CommonInfoItem> list = new ArrayList<>();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject o = items.optJSONObject(i);
            CommonInfoItem item = new CommonInfoItem();
            item.title = o.optString("title");
            item.url = o.optString("url");
            item.imageUrl = o.optString("picUrl");
            item.itemType = o.optString("itemType");
            list.add(item);
        }
        return list;
    }

    /**
     * Copies an array's values as text, keeping their order and any duplicates; a null array gives
     * an empty list.
     */
    private static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
