// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.Player: states, repeat modes, controls and the listener.
package com.google.android.exoplayer2;

public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    /** Hears the player's changes; every call comes on the main looper. */
    interface EventListener {

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onPositionDiscontinuity(int reason) {
        }
    }

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    void seekTo(long positionMs);

    long getCurrentPosition();

    /** The media's length in ms, or {@link C#TIME_UNSET} until it is known. */
    long getDuration();

    void setRepeatMode(int repeatMode);

    int getRepeatMode();

    void stop();

    void release();
}
