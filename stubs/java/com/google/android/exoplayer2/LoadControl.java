// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.LoadControl: told when the player prepares, stops and is released.
package com.google.android.exoplayer2;

public interface LoadControl {

    void onPrepared();

    void onStopped();

    void onReleased();
}
