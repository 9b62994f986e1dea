/*
 * Every data source comes from one DefaultDataSourceFactory built with a fixed user-agent string.
 * BasePlayer hands this factory to its ExtractorMediaSource.Factory.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.player.helper;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Makes the data sources the player reads media through.
 */
public class CacheFactory implements DataSource.Factory {
    /**
     * Sent as the user agent by the network data sources made through this factory.
     */
    private static final String USER_AGENT = "Mozilla/5.0 (Android) FreeMusic";

    private final DefaultDataSourceFactory dataSourceFactory;

    public CacheFactory(Context context) {
        dataSourceFactory = new DefaultDataSourceFactory(context, USER_AGENT);
    }

    @Override
    public DataSource createDataSource() {
        return dataSourceFactory.createDataSource();
    }
}
