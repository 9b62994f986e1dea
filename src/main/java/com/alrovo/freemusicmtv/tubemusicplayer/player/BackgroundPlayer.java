package com.alrovo.freemusicmtv.tubemusicplayer.player;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Plays the queue of its start intent without any window. It stops itself when another player
 * takes the queue over.
 */
public class BackgroundPlayer extends Service {

    private BasePlayer mPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        // When another player takes the queue, the service ends itself. destroy in onDestroy then
        // does nothing, because the player is no longer active.
        mPlayer = new BasePlayer(this) {
            @Override
            protected void onTakenOver() {
                stopSelf();
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mPlayer.handleIntent(intent);
        // The service is not restarted after its process dies. handleIntent ignores a null intent
        // anyway.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayerServiceBinder(mPlayer);
    }

    @Override
    public void onDestroy() {
        mPlayer.destroy();
        super.onDestroy();
    }
}
