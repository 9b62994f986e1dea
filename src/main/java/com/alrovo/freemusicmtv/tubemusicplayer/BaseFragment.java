package com.alrovo.freemusicmtv.tubemusicplayer;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base of the main window's pages: keeps the host activity, a log tag, and calls initViews once
 * the view exists. Also holds the shared Universal Image Loader (initialised in App) and the
 * options for song tiles.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * This is the same singleton App.onCreate initialises, and it must be initialised before any
     * image is shown.
     */
    public static ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * One drawable stands for loading, an empty address and a failure alike. Tiles are cached both
     * in memory and on disk.
     */
    public static DisplayImageOptions MUSICITEM_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.music_bg_blue)
            .showImageForEmptyUri(R.drawable.music_bg_blue)
            .showImageOnFail(R.drawable.music_bg_blue)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * Uses the runtime class, so each subclass logs under its own name.
     */
    protected String TAG = getClass().getSimpleName();

    // Set on attach and kept afterwards (RecommendFragment's refresh only replaces it when null).
    protected AppCompatActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, such as MainActivity, or this cast throws.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses look up their views in initViews instead of overriding onViewCreated.
        initViews(view, savedInstanceState);
    }

    protected void initViews(View rootView, Bundle savedInstanceState) {
    }
}
