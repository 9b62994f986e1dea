package com.alrovo.freemusicmtv.tubemusicplayer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThemeHelper;

public class SplashActivityMain extends AppCompatActivity {

    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView, or the first layout
        // inflates with the default theme.
        ThemeHelper.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.dark_youtube_primary_color));
        }

        // After 2.5 s MainActivity opens and the splash finishes, so back does not return here;
        // the Handler is bound to the main looper, and a splash left earlier cancels it.
        mHandler.postDelayed(new Runnable() {

              @Override
              public void run() {
                  Intent intent = new Intent(SplashActivityMain.this, MainActivity.class);
                  startActivity(intent);
                  finish();
              }
          }, 2500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
