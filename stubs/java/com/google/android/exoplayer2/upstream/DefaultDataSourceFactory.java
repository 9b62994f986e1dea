// Stand-in for ExoPlayer 2's upstream.DefaultDataSourceFactory: sources that read http(s) URLs with HttpURLConnection
// and file:// URIs or plain paths from disk.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final String mUserAgent;

    /**
     * The context is ignored here. ExoPlayer's DefaultDataSourceFactory uses it to read asset,
     * content and raw resource URIs, which this stub opens as plain file paths.
     */
    public DefaultDataSourceFactory(Context context, String userAgent) {
        mUserAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new UriDataSource(mUserAgent);
    }

    private static final class UriDataSource implements DataSource {

        private final String mUserAgent;
        private Uri mUri;
        private HttpURLConnection mConnection;
        private InputStream mStream;

        UriDataSource(String userAgent) {
            mUserAgent = userAgent;
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            mUri = dataSpec.uri;
            String scheme = mUri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                mConnection = (HttpURLConnection) new URL(mUri.toString()).openConnection();
                if (mUserAgent != null) {
                    mConnection.setRequestProperty("User-Agent", mUserAgent);
                }
                int code = mConnection.getResponseCode();
                // Only codes from 400 up fail here, whereas ExoPlayer's HTTP source rejects any
                // response code outside 200 to 299.
                if (code >= 400) {
                    throw new IOException("HTTP " + code + " for " + mUri);
                }
                mStream = mConnection.getInputStream();
                int length = mConnection.getContentLength();
                return length < 0 ? C.LENGTH_UNSET : length;
            }
            File file = new File(mUri.getPath());
            mStream = new FileInputStream(file);
            return file.length();
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            if (readLength == 0) {
                return 0;
            }
            int n = mStream.read(buffer, offset, readLength);
            return n < 0 ? C.RESULT_END_OF_INPUT : n;
        }

        @Override
        public Uri getUri() {
            return mUri;
        }

        @Override
        public void close() throws IOException {
            try {
                if (mStream != null) {
                    mStream.close();
                }
            } finally {
                mStream = null;
                if (mConnection != null) {
                    mConnection.disconnect();
                    mConnection = null;
                }
            }
        }
    }
}
