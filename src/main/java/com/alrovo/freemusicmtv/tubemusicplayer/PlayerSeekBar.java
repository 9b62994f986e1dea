/*
 * Adds nothing to AppCompatSeekBar; the two constructors let it be built in code or inflated from
 * a layout with its XML attributes.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

/**
 * The player screen's progress bar (music_activity_playing, id play_seek).
 */
public class PlayerSeekBar extends AppCompatSeekBar {

    public PlayerSeekBar(Context context) {
        super(context);
    }

    public PlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
