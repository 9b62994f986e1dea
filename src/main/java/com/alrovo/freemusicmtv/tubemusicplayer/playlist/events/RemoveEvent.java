package com.alrovo.freemusicmtv.tubemusicplayer.playlist.events;

/**
 * Queue event for the entry at removeIndex being removed; queueIndex is the current index after it.
 */
public class RemoveEvent implements PlayQueueEvent {
    private final int removeIndex;
    private final int queueIndex;

    @Override
    public PlayQueueEventType type() {
        return PlayQueueEventType.REMOVE;
    }

    public RemoveEvent(final int removeIndex, final int queueIndex) {
        this.removeIndex = removeIndex;
        this.queueIndex = queueIndex;
    }

    public int getRemoveIndex() {
        return removeIndex;
    }

    public int getQueueIndex() {
        return queueIndex;
    }
}
