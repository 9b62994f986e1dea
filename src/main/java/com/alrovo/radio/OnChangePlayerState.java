/*
 * Package-private callback contract for player state changes and playback errors.
 */
package com.alrovo.radio;

import com.google.android.exoplayer2.ExoPlaybackException;

interface OnChangePlayerState {
    void onStateChanged(boolean playWhenReady, int playbackState);

    void onPlayerError(ExoPlaybackException error);
}
