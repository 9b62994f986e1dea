/*
 * Full-screen activity that drives one BasePlayer and ties the shared ExoPlayer's video surface,
 * the title and the play/pause icon to it. The player's hooks attach the surface on each new item
 * and refresh the icon on each playback change. On a take-over, the activity detaches the surface
 * and finishes.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.player;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueueItem;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

/**
 * Full-screen player of the queue in its intent: video surface, title and play / pause. Leaving it
 * stops playback; another player taking the queue over closes it.
 */
public class MainVideoPlayer extends AppCompatActivity {

    private TextureView mSurface;
    private TextView mTitle;
    private ImageButton mPlayPause;
    private BasePlayer mPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_main_player);
        mSurface = findViewById(R.id.main_player_surface);
        mTitle = findViewById(R.id.main_player_title);
        mPlayPause = findViewById(R.id.main_player_play_pause);
        mPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.onVideoPlayPause();
            }
        });

        // Created after the views, since its hooks write to them. The play/pause click reaches it
        // only after onCreate has finished.
        mPlayer = new BasePlayer(this) {
            @Override
            protected void onTakenOver() {
                getPlayer().setVideoTextureView(null);
                finish();
            }

            @Override
            protected void onItemChanged(PlayQueueItem item) {
                mTitle.setText(item.getTitle());
                // Reattached on each item, since an earlier owner of the shared ExoPlayer may have
                // set its own surface.
                getPlayer().setVideoTextureView(mSurface);
            }

            @Override
            protected void onPlaybackChanged() {
                mPlayPause.setImageResource(getPlayer().getPlayWhenReady()
                        ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            }
        };
        mPlayer.handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so getIntent matches what was last handled. The new queue may be appended or may
        // replace the playing one.
        setIntent(intent);
        mPlayer.handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Only the holder clears the surface. After a take-over the ExoPlayer belongs to the new
        // player, and destroy leaves it alone as well.
        if (mPlayer.isActive()) {
            mPlayer.getPlayer().setVideoTextureView(null);
        }
        mPlayer.destroy();
        super.onDestroy();
    }
}
