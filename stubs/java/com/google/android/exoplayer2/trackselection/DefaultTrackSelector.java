// Stand-in for ExoPlayer 2's trackselection.DefaultTrackSelector (holds nothing; the player plays its one track).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
    }
}
