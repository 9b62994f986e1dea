// Stand-in for ExoPlayer 2's trackselection.TrackSelector (the stand-in player has a single track and selects nothing).
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
