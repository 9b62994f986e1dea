/*
 * Play-queue event of type RECOVERY that carries an int index and a long position, both immutable
 * once constructed.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.playlist.events;

public class RecoveryEvent implements PlayQueueEvent {
    private final int index;
    private final long position;

    @Override
    public PlayQueueEventType type() {
        return PlayQueueEventType.RECOVERY;
    }

    /**
     * Neither value is validated, and the position is kept at full long width.
     */
    public RecoveryEvent(final int index, final long position) {
        this.index = index;
        this.position = position;
    }

    public int getIndex() {
        return index;
    }

    public long getPosition() {
        return position;
    }

}
