/*
 * Play-queue event of type APPEND that carries one int amount, fixed at construction and read
 * through getAmount.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.playlist.events;

public class AppendEvent implements PlayQueueEvent {
    private final int amount;

    @Override
    public PlayQueueEventType type() {
        return PlayQueueEventType.APPEND;
    }

    public AppendEvent(final int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
