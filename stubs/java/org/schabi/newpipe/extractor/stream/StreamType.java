// Stand-in for org.schabi.newpipe.extractor.stream.StreamType (extractor library).
package org.schabi.newpipe.extractor.stream;

/**
 * Only two constants here, while the library also has live types such as LIVE_STREAM.
 */
public enum StreamType {
    VIDEO_STREAM,
    AUDIO_STREAM
}
