/*
 * Settings screen whose preferences all come from the video_audio_settings XML resource; the saved
 * state and rootKey are not used.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.settings;

import android.os.Bundle;

import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

public class VideoAudioSettingsFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.video_audio_settings);
    }
}
