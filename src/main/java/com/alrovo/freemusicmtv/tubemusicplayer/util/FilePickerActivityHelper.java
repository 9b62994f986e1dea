/*
 * File picker activity that applies the light or dark picker theme, chosen through ThemeHelper,
 * before the base class builds its UI.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.util;

import android.os.Bundle;

import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.nononsenseapps.filepicker.FilePickerActivity;

public class FilePickerActivityHelper extends FilePickerActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (ThemeHelper.isLightThemeSelected(this)) {
            setTheme(R.style.FilePickerThemeLight);
        } else {
            setTheme(R.style.FilePickerThemeDark);
        }

        // super.onCreate has to come after setTheme so the chosen theme is in effect when the
        // picker's views are created.
        super.onCreate(savedInstanceState);
    }
}
