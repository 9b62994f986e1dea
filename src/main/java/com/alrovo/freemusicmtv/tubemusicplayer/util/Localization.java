package com.alrovo.freemusicmtv.tubemusicplayer.util;

import java.util.Locale;

public class Localization {
    /**
     * Formats a duration in seconds as "m:ss", or "h:mm:ss" from one hour on.
     */
    public static String getDurationString(long duration) {
        long hours = duration / 3600;
        long minutes = (duration % 3600) / 60;
        long seconds = duration % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
