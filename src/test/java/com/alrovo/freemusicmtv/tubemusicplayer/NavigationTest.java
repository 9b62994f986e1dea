/*
 * Robolectric navigation tests: playlist, channel, stream, search, link and video-detail taps each
 * open a screen or the player. List and detail screens appear as an InfoListFragment in the main
 * window's fragment_holder. home() finds the home page nested one level inside the top fragments.
 * screenList waits until the holder's list shows an exact item count, and bringUp hands the last
 * started intent to a stopped main window before that wait. Screens reached from outside the main
 * window come back to it only through that intent.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrovo.freemusicmtv.tubemusicplayer.fragments.RecommendFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.fragments.list.InfoListFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.player.BackgroundPlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager;
import com.alrovo.freemusicmtv.tubemusicplayer.player.MainVideoPlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.util.NavigationHelper;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.schabi.newpipe.extractor.InfoItem;

public class NavigationTest extends AppTestSupport {

    /**
     * Prefix for every expected URL in these tests.
     */
    private static final String SITE = "https://www.youtube.com";

    /**
     * Playlist: a home playlist tile opens the playlist screen in the main window, with its
     * streams. Back returns to the home page; a singer tile opens its channel; a channel the site
     * does not have shows the error.
     */
    @Test
    public void playlistTileOpensPlaylistScreenInMainWindow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final AdapterView<?> grid = home(main).getView().findViewById(R.id.gedan_gridview);
        // The home grids fill in the background, so the test waits for all six tiles before
        // reading the first.
        waitFor(() -> grid.getCount() == 6);
        assertEquals(SITE + "/playlist?list=PLstubDriveJ", ((MusicInfoItem) grid.getItemAtPosition(0)).getUrl());

        grid.performItemClick(null, 0, 0);
        // The playlist screen has three streams and is pushed as one back stack entry, so back can
        // return to home.
        ListView list = screenList(main, 3);
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Morning Drive Mix *J", text(main, R.id.info_title));
        assertEquals("Highway Sunbeams", ((InfoItem) list.getItemAtPosition(0)).getName());

        main.onBackPressed();
        assertTrue(home(main).getView().isShown());
        AdapterView<?> singers = home(main).getView().findViewById(R.id.singer_gridview);
        singers.performItemClick(null, 0, 0);
        screenList(main, 3);
        assertTrue(text(main, R.id.info_title).startsWith("Singer Channel"));

        main.onBackPressed();
        // A channel the site lacks ends with an empty list, and info_message shows the info_error
        // string.
        NavigationHelper.openChannel(main, 0, "https://www.youtube.com/channel/UCnotOnTheSite");
        screenList(main, 0);
        waitFor(() -> main.findViewById(R.id.info_message).isShown());
        assertEquals(main.getString(R.string.info_error), text(main, R.id.info_message));
    }

    /**
     * Channel and playlist tiles of a list screen (application context) over the stopped main
     * window: the main window is brought up by intent on the channel screen (name and streams), then
     * on the playlist screen.
     */
    @Test
    public void listScreenTilesBringUpMainWindow() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The main window is stopped before the hot list starts, as it would be behind another
        // screen.
        main.pause().stop();
        HotListActivity hot = Robolectric.buildActivity(HotListActivity.class).setup().get();
        final AdapterView<?> grid = hot.findViewById(R.id.gridview);
        waitFor(() -> hot.findViewById(R.id.load_hostplaylist).getVisibility() == View.GONE);
        // A channel tile on the hot list reaches the main window only through an intent, which
        // bringUp delivers.
        tap(grid, SITE + "/channel/UCsEonk9fs_9jmtw9PwER9yg");
        ListView list = bringUp(main, 4);
        assertEquals("Harbour Lights Music", text(main.get(), R.id.info_title));
        assertEquals("Harbour Lights Theme", ((InfoItem) list.getItemAtPosition(0)).getName());

        // Stopped again so the playlist tap follows the same path as the channel tap.
        main.pause().stop();
        tap(grid, SITE + "/playlist?list=PLstubDriveJ");
        assertTrue(hot.isFinishing());
        bringUp(main, 3);
        assertEquals("Morning Drive Mix *J", text(main.get(), R.id.info_title));
        // Two entries: the channel screen with the playlist screen above it.
        assertEquals(2, main.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    /**
     * Stream: a tap makes the stream the queue's current item (appended, or moved to the end
     * when already queued) and opens the player screen.
     */
    @Test
    public void streamTapQueuesItAsCurrentAndOpensPlayerScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final AdapterView<?> today = home(main).getView().findViewById(R.id.today_gridview);
        // Waiting for day01 as the first tile, not just six tiles, avoids reading the grid before
        // the expected daily songs are in it.
        waitFor(() -> today.getCount() == 6
                && ((MusicInfoItem) today.getItemAtPosition(0)).getUrl().endsWith("day01"));

        today.performItemClick(null, 0, 0);
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(BackgroundPlayer.class.getName(), service.getComponent().getClassName());
        assertEquals(SITE + "/watch?v=day01", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        // Runs the service with the tap's intent so that later taps find a running player and add
        // to its queue instead of starting a new one.
        Robolectric.buildService(BackgroundPlayer.class, service).create().startCommand(0, 1);

        // Trace: the queue is [day01] at index 0. Tapping day02 gives [01,02], day03 gives
        // [01,02,03], and day02 again moves it to the end, giving [01,03,02] with index 2.
        today.performItemClick(null, 1, 1);
        today.performItemClick(null, 2, 2);
        today.performItemClick(null, 1, 1);
        PlayQueue queue = FMPlaylistManager.getInstance().getPlayQueue();
        assertEquals(3, queue.size());
        assertEquals(SITE + "/watch?v=day01", queue.getItem(0).getUrl());
        assertEquals(SITE + "/watch?v=day03", queue.getItem(1).getUrl());
        assertEquals(SITE + "/watch?v=day02", queue.getItem().getUrl());
        assertEquals(2, queue.getIndex());
        assertEquals(SITE + "/watch?v=day02", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    /**
     * Search and link; search screen: the results for the query, and a tap on a channel
     * result opens the channel screen above it.
     */
    @Test
    public void searchScreenShowsResultsAndOpensThemByType() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        FragmentManager fm = OnlineRecomandModel.getInstance().getFragmentManager();
        // A "link" call with this URL opens nothing: no back stack entry, no activity and no
        // service.
        OnlineRecomandModel.getInstance().openLinkByType(fm, main, SITE + "/x", "link", false, "harbour", null);
        idle();
        assertEquals(0, fm.getBackStackEntryCount());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(main).getNextStartedService());

        // A search for "harbour" shows three results, of which the third is a channel.
        OnlineRecomandModel.getInstance().openLinkByType(fm, main, null, "search", false, "harbour", null);
        ListView list = screenList(main, 3);
        assertEquals(InfoItem.InfoType.CHANNEL, ((InfoItem) list.getItemAtPosition(2)).getInfoType());

        list.performItemClick(null, 2, 2);
        screenList(main, 4);
        assertEquals("Harbour Lights Music", text(main, R.id.info_title));
        // The channel screen is pushed above the search screen, giving two back stack entries.
        assertEquals(2, fm.getBackStackEntryCount());
    }

    /** Video detail: the player screen's "more" brings up the detail; its play button plays it in the main player. */
    @Test
    public void playerScreenMoreOpensVideoDetail() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Stopped so that the player screen's "more" must bring the main window up by intent.
        controller.pause().stop();
        Intent play = new Intent(controller.get(), PlayMusicActivity.class).putExtra("url", SITE + "/watch?v=hbr02")
                .putExtra("title", "Foghorn Love Song");
        PlayMusicActivity player = Robolectric.buildActivity(PlayMusicActivity.class, play).setup().get();
        player.findViewById(R.id.moremenu).performClick();
        ListView related = bringUp(controller, 3);
        MainActivity main = controller.get();
        assertEquals("Foghorn Love Song", text(main, R.id.info_title));
        // The subtitle joins the channel name and the duration with " · ".
        assertEquals("Harbour Lights Music · 2:01", text(main, R.id.info_subtitle));
        assertEquals("Harbour Lights Theme", ((InfoItem) related.getItemAtPosition(0)).getName());
        // Play in the detail screen starts MainVideoPlayer, not the background service.
        main.findViewById(R.id.info_play).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(MainVideoPlayer.class.getName(), video.getComponent().getClassName());
    }

    /**
     * idle() first, so pending fragment transactions are committed. Only children one level below
     * the top-level fragments are searched, and the test fails if none is a RecommendFragment.
     */
    static RecommendFragment home(MainActivity main) {
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof RecommendFragment) {
                    return (RecommendFragment) child;
                }
            }
        }
        throw new AssertionError("no home page");
    }

    /** The list of the screen in fragment_holder once it shows the given number of items. */
    private static ListView screenList(final MainActivity main, final int count) throws Exception {
        idle();
        // Succeeds only when the holder holds an InfoListFragment with a view whose list count
        // equals count exactly. The screen is looked up again after the wait in case it was
        // replaced meanwhile.
        waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
            return f instanceof InfoListFragment && f.getView() != null
                    && ((ListView) f.getView().findViewById(R.id.info_list)).getCount() == count;
        });
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder).getView().findViewById(R.id.info_list);
    }

    /**
     * Reads from whatever screen the holder shows now; the id must name a TextView in that screen.
     */
    private static String text(MainActivity main, int id) {
        View screen = main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder).getView();
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Delivers the intent last started to the stopped main window, as Android would, and returns its screen's list. */
    private static ListView bringUp(ActivityController<MainActivity> main, int count) throws Exception {
        // Takes the oldest started activity off the queue, which must target MainActivity, then
        // delivers it with newIntent, restart and resume in that order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        main.newIntent(intent).restart().resume();
        return screenList(main.get(), count);
    }

    /** Taps the grid's tile of that url. */
    private static void tap(AdapterView<?> grid, String url) {
        // idle() lets the grid lay out its children. Child index i is clicked for position i,
        // which holds while the grid shows from its first item.
        idle();
        for (int i = 0; i < grid.getCount(); i++) {
            if (((MusicInfoItem) grid.getItemAtPosition(i)).getUrl().equals(url)) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + url);
    }
}
