/*
 * Common type for play-queue events: each one reports its kind through type() and is Serializable.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.playlist.events;

import java.io.Serializable;

public interface PlayQueueEvent extends Serializable {
    PlayQueueEventType type();
}
