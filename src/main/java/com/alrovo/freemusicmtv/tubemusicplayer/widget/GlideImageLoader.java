package com.alrovo.freemusicmtv.tubemusicplayer.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner's images through Glide; an empty path shows the placeholder.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The same drawable shows while loading and when the load fails, so a bad path looks like
        // one still loading.
        Glide.with(context).load(path).placeholder(R.drawable.music_bg_blue).error(R.drawable.music_bg_blue).into(imageView);
    }
}
