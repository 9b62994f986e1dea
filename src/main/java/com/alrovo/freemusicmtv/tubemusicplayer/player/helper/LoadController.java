/*
 * Holds a DefaultLoadControl with its default settings and passes the prepared, stopped and
 * released calls to it unchanged.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.player.helper;

import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;

/**
 * The player's load control; it hands every call to a DefaultLoadControl.
 */
public class LoadController implements LoadControl {

    /**
     * All decisions go to this instance; the wrapper keeps no state of its own.
     */
    private final LoadControl internalLoadControl;

    public LoadController(final Context context) {
        internalLoadControl = new DefaultLoadControl();
    }

    @Override
    public void onPrepared() {
        internalLoadControl.onPrepared();
    }

    @Override
    public void onStopped() {
        internalLoadControl.onStopped();
    }

    @Override
    public void onReleased() {
        internalLoadControl.onReleased();
    }
}
