// Stand-in for ExoPlayer 2's upstream.BandwidthMeter (type only).
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
