// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.DefaultLoadControl: a LoadControl that does nothing.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {

    public DefaultLoadControl() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onReleased() {
    }
}
