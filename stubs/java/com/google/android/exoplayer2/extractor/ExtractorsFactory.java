// Stand-in for ExoPlayer 2's extractor.ExtractorsFactory (type only).
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
