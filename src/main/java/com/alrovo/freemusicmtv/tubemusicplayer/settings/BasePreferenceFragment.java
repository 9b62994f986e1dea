package com.alrovo.freemusicmtv.tubemusicplayer.settings;

import android.support.v7.preference.PreferenceFragmentCompat;

import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
    protected final String TAG = getClass().getSimpleName();

    /**
     * The video/audio screen stores its values in FMSharePreferenceUtil's default file, where
     * FMSharePreferenceUtil.getBooleanValue reads them; the other screens use the default
     * preferences.
     */
    private static final String FM_SHARE_FILE_NAME = "4325A2353B170CCB1968AD577BFF184A";

    @Override
    public void addPreferencesFromResource(int preferencesResId) {
        if (preferencesResId == R.xml.video_audio_settings) {
            getPreferenceManager().setSharedPreferencesName(FM_SHARE_FILE_NAME);
        }
        super.addPreferencesFromResource(preferencesResId);
    }
}
