package com.alrovo.freemusicmtv.tubemusicplayer.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

/**
 * The theme choice is read from the default preferences each time, so a change applies to the
 * next screen that calls setTheme.
 */
public class ThemeHelper {
    /**
     * Call before super.onCreate of the activity.
     */
    public static void setTheme(Context context) {
        context.setTheme(isLightThemeSelected(context) ? R.style.LightAppTheme : R.style.DarkAppTheme);
    }

    public static boolean isLightThemeSelected(Context context) {
        String selected = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.theme_key), context.getString(R.string.light_theme_value));
        return !context.getString(R.string.dark_theme_value).equals(selected);
    }
}
