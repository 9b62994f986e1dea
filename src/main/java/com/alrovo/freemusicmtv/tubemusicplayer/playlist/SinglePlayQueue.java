package com.alrovo.freemusicmtv.tubemusicplayer.playlist;

import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.util.Collections;

/**
 * A queue of one stream.
 */
public final class SinglePlayQueue extends PlayQueue {

    public SinglePlayQueue(StreamInfoItem item) {
        this(new PlayQueueItem(item));
    }

    public SinglePlayQueue(StreamInfo info) {
        this(new PlayQueueItem(info));
    }

    public SinglePlayQueue(PlayQueueItem item) {
        super(0, Collections.singletonList(item));
    }
}
