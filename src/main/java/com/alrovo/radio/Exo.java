/*
 * Keeps one SimpleExoPlayer for the whole process, built lazily. getPlayer builds it through
 * initPlayer on first use and then returns the same object. initPlayer combines an adaptive track
 * selector driven by a bandwidth meter, a custom load control and default renderers into the
 * player. It stores the extractor and cache data source factories in fields, then requests audio
 * focus and sets play-when-ready.
 */
package com.alrovo.radio;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.alrovo.freemusicmtv.tubemusicplayer.FireBaseManager;
import com.alrovo.freemusicmtv.tubemusicplayer.player.helper.AudioReactor;
import com.alrovo.freemusicmtv.tubemusicplayer.player.helper.CacheFactory;
import com.alrovo.freemusicmtv.tubemusicplayer.player.helper.LoadController;

public class Exo {

    protected SimpleExoPlayer simpleExoPlayer;
    protected DefaultTrackSelector trackSelector;
    protected DefaultExtractorsFactory extractorsFactory;
    protected DataSource.Factory cacheDataSourceFactory;
    protected AudioReactor audioReactor;
    protected boolean isPrepared = false;

    private Exo() {

    }

    /**
     * The JVM initialises this nested class only on first access from getInstance, so the single
     * Exo is created lazily and exactly once.
     */
    private static class Holder {
        private static final Exo INSTANCE = new Exo();
    }

    public static Exo getInstance() {
        return Holder.INSTANCE;
    }

    public ExoPlayer getPlayer() {
        if (simpleExoPlayer != null) {
            return simpleExoPlayer;
        } else {
            initPlayer();
            return simpleExoPlayer;
        }
    }

    /**
     * Each call builds a new set of components and overwrites every field.
     */
    public void initPlayer() {
        // Every component is built from this context, so FireBaseManager must already hold one.
        Context context = FireBaseManager.getInstance().getContext();
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        LoadControl loadControl = new LoadController(context);
        RenderersFactory renderFactory = new DefaultRenderersFactory(context);
        trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        extractorsFactory = new DefaultExtractorsFactory();
        cacheDataSourceFactory = new CacheFactory(context);
        simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(renderFactory, trackSelector, loadControl);
        audioReactor = new AudioReactor(context, simpleExoPlayer);
        audioReactor.requestAudioFocus();
        // Playback then starts as soon as media is prepared.
        simpleExoPlayer.setPlayWhenReady(true);
    }
}
