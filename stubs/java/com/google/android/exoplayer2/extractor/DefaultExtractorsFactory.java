// Stand-in for ExoPlayer 2's extractor.DefaultExtractorsFactory (the stand-in player reads WAV headers itself).
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {

    public DefaultExtractorsFactory() {
    }
}
