package com.alrovo.freemusicmtv.tubemusicplayer.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesFMUtils {
    /**
     * Returns the preferences file of that name wrapped in a SharedPreferencesFMImpl, or null
     * without a context.
     */
    public static SharedPreferences getSharedPreferences(Context context, String name) {
        if (context == null) {
            return null;
        }
        return new SharedPreferencesFMImpl(context, name);
    }
}
