// Stand-in for ExoPlayer 2's source.ExtractorMediaSource: a media file at a Uri, read through a DataSource.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource implements MediaSource {

    public static final class Factory {

        private final DataSource.Factory mDataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            mDataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, mDataSourceFactory);
        }
    }

    private final Uri mUri;
    private final DataSource.Factory mDataSourceFactory;

    private ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        mUri = uri;
        mDataSourceFactory = dataSourceFactory;
    }

    public Uri getUri() {
        return mUri;
    }

    /** The factory of the sources the player reads this media through. */
    public DataSource.Factory getDataSourceFactory() {
        return mDataSourceFactory;
    }
}
