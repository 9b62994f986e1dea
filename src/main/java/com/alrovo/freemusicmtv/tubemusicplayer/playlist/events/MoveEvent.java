/*
 * Play-queue event of type MOVE that holds a source index and a destination index, both fixed at
 * construction.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.playlist.events;

public class MoveEvent implements PlayQueueEvent {
    private final int fromIndex;
    private final int toIndex;

    @Override
    public PlayQueueEventType type() {
        return PlayQueueEventType.MOVE;
    }

    /**
     * oldIndex is stored as fromIndex and newIndex as toIndex; neither is range-checked.
     */
    public MoveEvent(final int oldIndex, final int newIndex) {
        this.fromIndex = oldIndex;
        this.toIndex = newIndex;
    }

    public int getFromIndex() {
        return fromIndex;
    }

    public int getToIndex() {
        return toIndex;
    }

}
