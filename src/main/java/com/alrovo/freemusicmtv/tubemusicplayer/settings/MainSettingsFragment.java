/*
 * Main settings screen that loads the download-enabled preference XML when
 * ShellConfig.IS_ENABLE_DOWNLOAD is true, and the plain main settings XML otherwise.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.settings;

import android.os.Bundle;
import android.util.Log;

import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.ShellConfig;

public class MainSettingsFragment extends BasePreferenceFragment {
    private static final CharSequence DOWNLOAD_KEY = "";

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        if(ShellConfig.IS_ENABLE_DOWNLOAD) {
            Log.i(TAG, "onCreatePreferences: down");
            addPreferencesFromResource(R.xml.main_settings_download);
        }else {
            addPreferencesFromResource(R.xml.main_settings);
        }
    }
}
