package com.alrovo.freemusicmtv.tubemusicplayer.playlist.events;

/**
 * Each event class returns one fixed constant from type().
 */
public enum PlayQueueEventType {
    // Contains any type of events that can happen
    INIT, SELECT, APPEND, REMOVE, MOVE, REORDER, RECOVERY, ERROR
}
