// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ExoPlayerFactory: builds the stand-in player.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(RenderersFactory renderersFactory, TrackSelector trackSelector,
            LoadControl loadControl) {
        // Renderers factory and track selector are ignored, unlike ExoPlayer.
        return new SimpleExoPlayer(loadControl);
    }
}
