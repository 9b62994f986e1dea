// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.RenderersFactory (the player renders nothing).
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
