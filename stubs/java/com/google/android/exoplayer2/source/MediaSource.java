// Stand-in for ExoPlayer 2's source.MediaSource: media the player can prepare.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
