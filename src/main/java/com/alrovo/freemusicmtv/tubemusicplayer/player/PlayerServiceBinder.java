package com.alrovo.freemusicmtv.tubemusicplayer.player;

import android.os.Binder;

/**
 * Provide a binding for the background service's clients.
 */
class PlayerServiceBinder extends Binder {
    private final BasePlayer basePlayer;

    /**
     * Hands the service's player to clients that bind to it.
     */
    PlayerServiceBinder(BasePlayer basePlayer) {
        this.basePlayer = basePlayer;
    }

    BasePlayer getPlayerInstance() {
        return basePlayer;
    }
}
