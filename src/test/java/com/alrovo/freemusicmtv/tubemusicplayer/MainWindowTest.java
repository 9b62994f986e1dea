/*
 * Robolectric tests for the main window: the mine page lists stored favourites, history and
 * playlists, and each row opens MineSongListActivity with the row's type and name. A screen opened
 * from the home header is left by back or the up arrow. The settings menu item opens
 * SettingsActivity. Each test builds its own MainActivity through startMain.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.alrovo.freemusicmtv.tubemusicplayer.fragments.MainFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager;
import com.alrovo.freemusicmtv.tubemusicplayer.settings.MainSettingsFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.settings.SettingsActivity;
import com.alrovo.freemusicmtv.tubemusicplayer.util.FMSharePreferenceUtil;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainWindowTest extends AppTestSupport {

    /**
     * setup() resumes the window; idle() then runs its posted work, so pages and lists are filled
     * before the test reads them.
     */
    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The mine page lists favourites, history and each stored playlist; rows open their list. */
    @Test
    public void minePageRowsOpenTheirSongLists() {
        // These stores run before the window starts, so the mine page finds one favourite, the
        // "Road trip" playlist registered in the "playlistfile" preference, and one song in it.
        FMPlaylistManager.getInstance().insertLoveItem("Loved Song", "https://site/watch?v=lv1", "p", 200, "A");
        FMSharePreferenceUtil.putIntValue(RuntimeEnvironment.getApplication(), "playlistfile", "Road trip", 0);
        FMPlaylistManager.getInstance().insertListItem("Road trip", "Trip Song", "https://site/watch?v=tr1", "p", 180, "B");
        MainActivity main = startMain();
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(2);
        idle();
        ListView list = main.findViewById(R.id.mine_list);
        // Three rows: favourites, history, and the one stored playlist. The playlist row's item is
        // its name.
        assertEquals(3, list.getCount());
        assertEquals("Road trip", list.getItemAtPosition(2));

        // For each row, the listtype and listname extras its tap must send.
        String[][] expected = {{"love", "My favourites"}, {"history", "History"}, {"playlist", "Road trip"}};
        for (int i = 0; i < 3; i++) {
            // A fresh row view from the adapter is passed with the position as both position and
            // id.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(MineSongListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(expected[i][0], next.getStringExtra("listtype"));
            assertEquals(expected[i][1], next.getStringExtra("listname"));
            // History is skipped because the test stores nothing in it.
            if (i != 1) {
                // The list opened shows the header and the one song stored in it.
                MineSongListActivity songs = Robolectric.buildActivity(MineSongListActivity.class, next).setup().get();
                assertEquals(2, ((RecyclerView) songs.findViewById(R.id.items_list)).getAdapter().getItemCount());
            }
        }
    }

    /** A screen opened from the home header sits on the back stack; back and the up arrow return to the pages. */
    @Test
    public void backReturnsFromRankPageToPages() {
        MainActivity main = startMain();
        ActionBar bar = main.getSupportActionBar();
        // The first pass leaves with back, the second with the up arrow; both must restore the
        // same state.
        for (int way = 0; way < 2; way++) {
            main.findViewById(R.id.rangk).performClick();
            idle();
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof RankFragment);
            assertEquals("Charts", bar.getTitle());
            if (way == 0) {
                main.onBackPressed();
            } else {
                shadowOf(main).clickMenuItem(android.R.id.home);
            }
            idle();
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof MainFragment);
            // The up arrow's display option must be cleared again once the pages are back.
            assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
            assertEquals("Music J", bar.getTitle());
            assertTrue(main.findViewById(R.id.rangk).isShown());
            assertFalse(main.isFinishing());
        }
        // With nothing left on the back stack, back finishes the window.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The main window's settings menu item opens the settings screen. */
    @Test
    public void settingsMenuOpensSettings() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        idle();
        // The settings screen's first fragment is the main settings page.
        assertTrue(settings.getSupportFragmentManager().getFragments().get(0) instanceof MainSettingsFragment);
    }
}
