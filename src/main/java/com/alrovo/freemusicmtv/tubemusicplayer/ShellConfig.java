/*
 * Holds app-wide settings as public, non-final static fields that any class can read or reassign;
 * the download switch evaluates to false because both literals are equal.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import org.json.JSONArray;

public class ShellConfig {
    
    public static String sRecmandJson = null;//推荐json
    public static boolean IS_ENABLE_DOWNLOAD = !"100".equals("100");//开放下载
    public static String subcribuChannelJson = "[\n" +
            "  \"https://www.youtube.com/channel/UCzuqhhs6NWbgTzMuM09WKDQ\"\n" +
            "]";
    public static JSONArray subJsonArray = null;
    public static  boolean DEFAULT_PLAY_MODE = false;
}
