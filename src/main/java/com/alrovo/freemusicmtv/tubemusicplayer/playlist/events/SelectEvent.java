package com.alrovo.freemusicmtv.tubemusicplayer.playlist.events;

/**
 * Queue event for the current entry changing from oldIndex to newIndex.
 */
public class SelectEvent implements PlayQueueEvent {
    private final int oldIndex;
    private final int newIndex;

    @Override
    public PlayQueueEventType type() {
        return PlayQueueEventType.SELECT;
    }

    public SelectEvent(final int oldIndex, final int newIndex) {
        this.oldIndex = oldIndex;
        this.newIndex = newIndex;
    }

    public int getOldIndex() {
        return oldIndex;
    }

    public int getNewIndex() {
        return newIndex;
    }
}
