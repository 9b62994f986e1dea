// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.C: the constants the app and its player code use.
package com.google.android.exoplayer2;

public final class C {

    /** A time or duration that is not known (yet). */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    /** A length that is not known. */
    public static final long LENGTH_UNSET = -1;

    /** Returned by a read at the end of the input. */
    public static final int RESULT_END_OF_INPUT = -1;

    private C() {
    }
}
