/*
 * Keeps only the player and the AudioManager. requestAudioFocus registers this object as the focus
 * listener, and from then on each focus callback toggles the same SimpleExoPlayer's
 * play-when-ready flag.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.player.helper;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Holds the audio focus for the player: losing it pauses the player, gaining it back resumes it.
 */
public class AudioReactor implements AudioManager.OnAudioFocusChangeListener {

    private final SimpleExoPlayer player;
    private final AudioManager audioManager;

    public AudioReactor(Context context, SimpleExoPlayer player) {
        this.player = player;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void requestAudioFocus() {
        // From Android O, focus is requested through an AudioFocusRequest carrying media and music
        // attributes. Earlier versions use the stream-type call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    .setOnAudioFocusChangeListener(this)
                    .build();
            audioManager.requestAudioFocus(request);
        } else {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // A gain resumes play, and a permanent or transient loss pauses it. A transient loss that
        // allows ducking matches neither branch, so playback continues unchanged.
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            player.setPlayWhenReady(true);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            player.setPlayWhenReady(false);
        }
    }
}
