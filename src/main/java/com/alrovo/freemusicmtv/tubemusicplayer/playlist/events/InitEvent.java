/*
 * Play-queue event with no data whose type() always returns INIT.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.playlist.events;

public class InitEvent implements PlayQueueEvent {
    @Override
    public PlayQueueEventType type() {
        return PlayQueueEventType.INIT;
    }
}
