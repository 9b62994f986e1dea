package com.alrovo.freemusicmtv.tubemusicplayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.alrovo.freemusicmtv.tubemusicplayer.fragments.MainFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.settings.SettingsActivity;
import com.alrovo.freemusicmtv.tubemusicplayer.util.NavigationHelper;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThemeHelper;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

/**
 * The main window: a toolbar as the action bar (the pages set its title) and fragment_holder,
 * which holds the pages (MainFragment) and, on the back stack above them, the rank, FM, channel,
 * playlist, search and video-detail screens. Back pops those screens first
 * (FragmentActivity.onBackPressed), then leaves.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView, or the views are built
        // with the manifest theme.
        ThemeHelper.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FireBaseManager.getInstance().setMainActivity(this);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // The up arrow (set by the screens above the pages) goes away on the pages.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                ActionBar actionBar = getSupportActionBar();
                // Only the pages themselves, with nothing stacked above them, drop the arrow.
                if (fragmentManager.getBackStackEntryCount() == 0 && actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(false);
                }
            }
        });

        // On re-creation the fragment manager restores MainFragment and the stacked screens
        // itself. Adding the pages again would duplicate them, and the intent was already handled
        // the first time.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.fragment_holder, new MainFragment()).commit();
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the latest request instead of the one that started the
        // activity.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Opens the screen that NavigationHelper asked for (channel, video detail, or a playlist or
     * search requested while the main window was not in front).
     */
    private void handleIntent(Intent intent) {
        String screen = intent.getStringExtra(NavigationHelper.EXTRA_SCREEN);
        // Intents without a screen, such as the launcher's, just show the pages.
        if (screen == null) {
            return;
        }
        // A missing service id arrives as 0.
        NavigationHelper.showScreen(getSupportFragmentManager(), screen,
                intent.getIntExtra(NavigationHelper.EXTRA_SERVICE_ID, 0),
                intent.getStringExtra(NavigationHelper.EXTRA_URL),
                intent.getStringExtra(NavigationHelper.EXTRA_TITLE));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_window_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow acts as back, so it pops the top screen.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
