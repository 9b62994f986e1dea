// Stand-in for ExoPlayer 2's trackselection.TrackSelection and its Factory (types only).
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
