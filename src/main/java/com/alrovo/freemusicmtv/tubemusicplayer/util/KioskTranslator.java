/*
 * Maps three built-in kiosk ids to localized display names; any other id is returned unchanged.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.util;

import android.content.Context;

import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

public class KioskTranslator {
    /**
     * A switch on a String throws NullPointerException when kioskId is null. For example, "Top 50"
     * returns the top_50 string, while "Local" comes back as is.
     */
    public static String getTranslatedKioskName(String kioskId, Context c) {
        switch (kioskId) {
            case "Trending":
                kioskId = c.getString(R.string.trending);
                break;
            case "Top 50":
                kioskId = c.getString(R.string.top_50);
                break;
            case "New & hot":
                kioskId = c.getString(R.string.new_and_hot);
                break;
        }

        return kioskId;
    }
}
