// Stand-in for ExoPlayer 2's upstream.DataSpec: what to open (the whole resource at a Uri).
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {

    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
