/*
 * Service that adds a floating window over other apps and drives one BasePlayer whose video goes
 * to that window's surface. Each start command passes its intent to the player. The close button
 * and a take-over both end in onDestroy, which detaches the surface, releases the player and
 * removes the window.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.player;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueueItem;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

/**
 * Plays the queue of its start intent in a small floating window (video surface, title, close
 * button). Closing the window stops it; so does another player taking the queue over.
 */
public class PopupVideoPlayer extends Service {

    private WindowManager mWindowManager;
    private View mPopupView;
    private TextureView mSurface;
    private TextView mTitle;
    private BasePlayer mPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mPopupView = LayoutInflater.from(this).inflate(R.layout.player_popup, null);
        mSurface = mPopupView.findViewById(R.id.popup_surface);
        mTitle = mPopupView.findViewById(R.id.popup_title);
        mPopupView.findViewById(R.id.popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSelf();
            }
        });

        // From Android O, overlay windows need TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input to the windows below. The size comes from dimension
        // resources, and the window is placed at the top-left corner.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.popup_player_width),
                getResources().getDimensionPixelSize(R.dimen.popup_player_height),
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        mWindowManager.addView(mPopupView, params);

        mPlayer = new BasePlayer(this) {
            @Override
            protected void onTakenOver() {
                getPlayer().setVideoTextureView(null);
                stopSelf();
            }

            @Override
            protected void onItemChanged(PlayQueueItem item) {
                mTitle.setText(item.getTitle());
                getPlayer().setVideoTextureView(mSurface);
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mPlayer.handleIntent(intent);
        // The system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the player is driven only by start intents.
        return null;
    }

    @Override
    public void onDestroy() {
        // The surface is cleared only while this player still holds the ExoPlayer, so a new
        // owner's surface is left untouched.
        if (mPlayer.isActive()) {
            mPlayer.getPlayer().setVideoTextureView(null);
        }
        mPlayer.destroy();
        // The window is removed last, once the player no longer renders into its surface.
        mWindowManager.removeView(mPopupView);
        super.onDestroy();
    }
}
