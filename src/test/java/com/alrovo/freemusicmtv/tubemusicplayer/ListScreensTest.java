/*
 * Robolectric tests for the list screens: the rank page, the FM page and its tiles, the hot list,
 * today's songs, the song and singer sort screens, and the FM, singer and new-song lists. Most
 * tests first call useServerJson, which loads the recommendation JSON into the static
 * ShellConfig.sRecmandJson before any screen starts, because the screens are built from that data.
 * Each test then starts a screen with start() or startMain() and reads what is shown. It taps
 * tiles or chips and checks the intents that the taps queue on the shadow application. Later tests
 * that change the static JSON call initData() on the model before using the new data.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import static com.alrovo.freemusicmtv.tubemusicplayer.HomePageTest.arg;
import static com.alrovo.freemusicmtv.tubemusicplayer.HomePageTest.homePage;
import static com.alrovo.freemusicmtv.tubemusicplayer.HomePageTest.shown;
import static com.alrovo.freemusicmtv.tubemusicplayer.HomePageTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alrovo.freemusicmtv.tubemusicplayer.fragments.fm.FMFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.fragments.list.InfoListFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.player.BackgroundPlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.player.BasePlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlaylistPlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.util.NavigationHelper;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.CommonInfoItem;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ListScreensTest extends AppTestSupport {

    /** The stand-in server's recommendation JSON, as a refresh would have set it. */
    static void useServerJson() throws Exception {
        // Reads the whole file as UTF-8 into the shared static field, resolving the relative path
        // against the working directory of the test run; tests must call this before the screen
        // that reads the data is started.
        ShellConfig.sRecmandJson = new String(Files.readAllBytes(Paths.get("stubs/data/Music_FM_V4.json")), StandardCharsets.UTF_8);
    }

    /**
     * The shadow application queues every activity and service started anywhere in the app, and
     * getNextStartedActivity or getNextStartedService removes and returns the oldest one, so each
     * check consumes one intent.
     */
    static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * setup() drives the activity through create, start and resume and makes it visible; idle()
     * then runs the work it posted, so the caller can read its views at once.
     */
    static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /**
     * Both list screens and sort screens keep their items in the view with id gridview; the
     * wildcard type lets any adapter-backed grid be returned.
     */
    static AdapterView<?> grid(Activity a) {
        return a.findViewById(R.id.gridview);
    }

    /**
     * Checks that the intent targets BackgroundPlayer and that the current item of its serialized
     * play queue has a URL ending in the given suffix, for example "watch?v=day04".
     */
    static void assertPlays(Intent service, String urlEnd) {
        assertEquals(BackgroundPlayer.class.getName(), service.getComponent().getClassName());
        PlayQueue queue = (PlayQueue) service.getSerializableExtra(BasePlayer.PLAY_QUEUE);
        assertTrue(queue.getItem().getUrl().endsWith(urlEnd));
    }

    /** The rank page lists the top index; a tap opens that playlist. */
    @Test
    public void rankPageOpensTheTappedChart() throws Exception {
        MainActivity main = startMain();
        // The rangk button on the home page swaps the shown fragment for the rank page, whose grid
        // is read from the fragment that shown(main) returns.
        homePage(main).findViewById(R.id.rangk).performClick();
        AdapterView<?> grid = shown(main).getView().findViewById(R.id.gridview);
        idle();
        // Expected titles come from the model's top index instead of literals, so the test follows
        // whatever charts the current data holds.
        List<CommonInfoItem> top = OnlineRecomandModel.getInstance().getTopIndex();
        assertEquals(top.get(0).title, texts(grid, R.id.play_item_title).get(0));
        tapItem(grid, top.get(1).title);
        // The tapped chart's URL must arrive as the "url" argument of the new screen, so tapping
        // the second chart checks that the position maps to its own item.
        assertEquals(top.get(1).url, arg(shown(main), "url"));
    }

    /** The FM grid; a playlist tap plays it in the background and opens the player; the row is marked. */
    @Test
    public void fmPagePlaysTheTappedPlaylistAndMarksItsRow() throws Exception {
        useServerJson();
        MainActivity main = startMain();
        homePage(main).findViewById(R.id.fm_more).performClick();
        AdapterView<?> grid = shown(main).getView().findViewById(R.id.gridview);
        idle();
        // The six FM titles, in the order the JSON file lists them.
        assertEquals(Arrays.asList("Fresh Picks Radio", "Weekend Radio Hour", "Downtown Groove Session",
                "Morning Drive Mix", "Coastal Evenings", "Harbour Lights Radio"), texts(grid, R.id.play_item_title));

        tapItem(grid, "Fresh Picks Radio");
        // A playlist tap starts the background player with a PlaylistPlayQueue whose base URL is
        // the playlist, then opens PlayMusicActivity titled after the tile.
        Intent service = app().getNextStartedService();
        assertEquals(BackgroundPlayer.class.getName(), service.getComponent().getClassName());
        PlaylistPlayQueue queue = (PlaylistPlayQueue) service.getSerializableExtra(BasePlayer.PLAY_QUEUE);
        assertEquals("https://www.youtube.com/playlist?list=PLFgquLnL59alxIWnf4ivu5bjPeHSlsUe9", queue.getBaseUrl());
        Intent player = app().getNextStartedActivity();
        assertEquals(PlayMusicActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Fresh Picks Radio", player.getStringExtra("title"));
        // The row's play_state view is kept so that the test can later check it is hidden once
        // another row is tapped.
        View first = grid.getChildAt(0).findViewById(R.id.play_state);
        assertEquals(View.VISIBLE, first.getVisibility());

        // The last tile opens the channel screen instead of playing. The marker still moves: the
        // old row becomes INVISIBLE, not GONE, and row 5 becomes visible.
        tapItem(grid, "Harbour Lights Radio");
        Intent channel = app().getNextStartedActivity();
        assertEquals(InfoListFragment.CHANNEL, channel.getStringExtra(NavigationHelper.EXTRA_SCREEN));
        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(5).findViewById(R.id.play_state).getVisibility());
    }

    /** Random listen plays a song, the radio tile opens the radio, the title bar's back goes back. */
    @Test
    public void fmTilesPlayRandomlyOpenTheRadioAndGoBack() throws Exception {
        MainActivity main = startMain();
        homePage(main).findViewById(R.id.fm_more).performClick();
        View fm = shown(main).getView();
        // This test does not call useServerJson, so random listen uses whatever data the model
        // already holds; the test checks only that the queue's current URL is a watch URL.
        fm.findViewById(R.id.ramdonlisten).performClick();
        Intent service = app().getNextStartedService();
        assertEquals(BackgroundPlayer.class.getName(), service.getComponent().getClassName());
        String url = ((PlayQueue) service.getSerializableExtra(BasePlayer.PLAY_QUEUE)).getItem().getUrl();
        assertTrue(url, url.contains("watch?v="));
        // Both queues are emptied so the assertNull checks below see only what each later click
        // starts.
        app().clearNextStartedActivities();
        app().clearStartedServices();
        // with no song among the recommendations, random listen plays nothing
        for (String json : new String[] {"{\"MusicData\":{}}",
                "{\"MusicData\":{\"MusicList\":{\"items\":[{\"musicId\":\"p1\",\"itemType\":\"playlist\"}]}}}"}) {
            ShellConfig.sRecmandJson = json;
            // Setting the static JSON alone is not enough here; initData() rebuilds the model from
            // it before the click.
            OnlineRecomandModel.getInstance().initData();
            fm.findViewById(R.id.ramdonlisten).performClick();
            assertNull(app().getNextStartedService());
        }

        // The radio tile starts the main activity of the separate com.alrovo.radio package.
        fm.findViewById(R.id.radio_fm).performClick();
        assertEquals(com.alrovo.radio.MainActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        // Back on the FM title bar hides the bar and leaves the FM fragment.
        fm.findViewById(R.id.back).performClick();
        assertEquals(View.GONE, fm.findViewById(R.id.fm_titlebar).getVisibility());
        assertTrue(!(shown(main) instanceof FMFragment));
    }

    /** A colour filter set on a tile's background holds when it is drawn; a picture with no size of its own fills random listen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fmTilesDrawFiltersAndSizeLessPictures() throws Exception {
        MainActivity main = startMain();
        homePage(main).findViewById(R.id.fm_more).performClick();
        View fm = shown(main).getView();
        View radio = fm.findViewById(R.id.radio_fm);
        // With native graphics, drawing sets real pixels. SRC_IN with red paints every opaque
        // pixel of the background red, so a sample point inside the tile must read pure red.
        radio.getBackground().setColorFilter(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN));
        assertEquals(Color.RED, draw(radio).getPixel(radio.getWidth() / 2, radio.getHeight() / 6));
        ImageView listen = fm.findViewById(R.id.ramdonlisten);
        // A ColorDrawable reports no intrinsic size, so this checks that the image view still
        // fills its own bounds with it: the centre pixel must be blue.
        listen.setImageDrawable(new ColorDrawable(Color.BLUE));
        assertEquals(Color.BLUE, draw(listen).getPixel(listen.getWidth() / 2, listen.getHeight() / 2));
    }

    /**
     * The view must already be laid out, because a zero width or height makes createBitmap throw
     * IllegalArgumentException.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Channel playlists that pass the country rule, then the play-track list (not grown by the home page). */
    @Test
    public void hotListShowsChannelPlaylistsThenPlayTracks() throws Exception {
        useServerJson();
        // The main window is built first and then stopped after the hot list starts, so that a tap
        // on the hot list has a window behind it to bring up.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        HotListActivity hot = start(HotListActivity.class);
        main.pause().stop();
        // The hot list loads in the background; the load_hostplaylist indicator is GONE only when
        // loading has ended.
        waitFor(() -> hot.findViewById(R.id.load_hostplaylist).getVisibility() == View.GONE);
        // Eight titles in order. Repeated names such as "Night Train Songs" and "Rainy Window
        // Piano" are separate entries from the two sources.
        assertEquals(Arrays.asList("Morning Drive Mix *J", "Night Train Songs *JE", "Rainy Window Piano",
                "Late Night Lofi *", "Night Train Songs", "Rainy Window Piano", "Today's Little Playlist", "Harbour Lights Music"),
                texts(grid(hot), R.id.play_item_title));
        tapItem(grid(hot), "Night Train Songs *JE");
        // Tapping a playlist finishes the hot list and hands the playlist to the main window by
        // intent.
        assertTrue(hot.isFinishing());
        // the main window, stopped behind this screen, is brought up on the playlist
        main.restart().start().newIntent(app().getNextStartedActivity()).resume();
        assertEquals("https://www.youtube.com/playlist?list=PLstubTrainJE", arg(shown(main.get()), "url"));
    }

    /** The new daily songs, then the stored daily list; a tap plays the song. */
    @Test
    public void todayShowsNewDailySongsThenTheStoredOnes() throws Exception {
        useServerJson();
        TodayActivity today = start(TodayActivity.class);
        waitFor(() -> today.findViewById(R.id.load_hostplaylist).getVisibility() == View.GONE);
        // Twelve titles: the first six are the new daily songs and the last six the stored daily
        // list, so titles may appear in both halves.
        assertEquals(Arrays.asList("Morning Tea Song", "Window Seat", "Snow Globe Town", "Coffee And Clouds",
                "Little Blue Kite", "Goodnight Lanterns", "Snow Globe Town", "Window Seat", "Midnight Bakery",
                "Cherry Soda Sky", "Stay Up Late (Cover)", "City Of Small Lights"), texts(grid(today), R.id.play_item_title));
        tapItem(grid(today), "Coffee And Clouds");
        // "Coffee And Clouds" is the fourth tile, and its queue item ends in day04.
        assertPlays(app().getNextStartedService(), "watch?v=day04");
        assertEquals("Coffee And Clouds", app().getNextStartedActivity().getStringExtra("title"));
    }

    /** Two playlist loads started together each hand their own songs to their own caller. */
    @Test
    public void playlistLoadsStartedTogetherKeepTheirOwnSongs() throws Exception {
        // AtomicReference lets each callback publish its list from whatever thread calls it, and
        // the waiting lambda then reads the same value.
        AtomicReference<List<MusicInfoItem>> banner = new AtomicReference<>(), daily = new AtomicReference<>();
        OnlineRecomandModel.getInstance().getMusicInfoByUrl("https://www.youtube.com/playlist?list=PLFgquLnL59alxIWnf4ivu5bjPeHSlsUe9", banner::set);
        OnlineRecomandModel.getInstance().getNewDailySong(daily::set);
        Thread.sleep(1000); // both fetches end before the main thread hands their songs on
        waitFor(() -> banner.get() != null && daily.get() != null);
        // Each result holds its own first song; if the two loads got mixed up, the titles would be
        // swapped or the same.
        assertEquals("Sunrise Over The Bay", banner.get().get(0).getImgTitle());
        assertEquals("Morning Tea Song", daily.get().get(0).getImgTitle());
    }

    /** With no answer for the daily playlist, home shows random stored daily songs and "today" the stored ones. */
    @Test
    public void failedDailyPlaylistFallsBackToStoredDailySongs() throws Exception {
        // Points the site server at a loopback port where nothing answers, so the daily playlist
        // fetch fails and the fallback path runs.
        System.setProperty("site.server", "http://127.0.0.1:1");
        View page = homePage(startMain());
        waitFor(() -> texts(page.findViewById(R.id.today_gridview), 0).size() == 6);
        List<String> stored = HomePageTest.titles(OnlineRecomandModel.getInstance().getDayliSong());
        // Home picks stored songs at random, so only containment is checked, not order.
        assertTrue(stored.containsAll(HomePageTest.titles(texts(page.findViewById(R.id.today_gridview), 0))));

        TodayActivity today = start(TodayActivity.class);
        waitFor(() -> today.findViewById(R.id.load_hostplaylist).getVisibility() == View.GONE);
        // The today screen shows the full stored list, in its stored order.
        assertEquals(stored, HomePageTest.titles(texts(grid(today), R.id.play_item_title)));
    }

    /** The chips filter the songs on each axis ("All" first, and selected); no match gives a toast. */
    @Test
    public void songSortChipsFilterByCountrySexAndStyle() throws Exception {
        useServerJson();
        SongSortListActivity sort = start(SongSortListActivity.class);
        ViewGroup country = sort.findViewById(R.id.country), sex = sort.findViewById(R.id.sexy), style = sort.findViewById(R.id.style);
        // "All" comes first in the country row; the other chips come from the countries in the
        // data.
        assertEquals(Arrays.asList("All", "japan", "usa", "korea"), texts(country, 0));
        // 18 songs are shown before any chip is selected.
        assertEquals(18, texts(grid(sort), R.id.play_item_title).size());

        // Filters combine across rows: korea alone leaves two songs, and adding man leaves none,
        // which raises the toast.
        chip(country, "korea");
        assertShows(sort, "Velvet Thunder", "Paper Moon Dance");
        chip(sex, "man");
        assertShows(sort);
        assertEquals("No songs match these filters", ShadowToast.getTextOfLatestToast());
        chip(country, "All");
        assertShows(sort, "Midnight Bakery");
        chip(sex, "All");
        chip(style, "relax");
        assertShows(sort, "Snow Globe Town", "Window Seat", "Rainy Window Piano", "Coastal Evenings");
        // sort_name joins the country, sex and style selections with hyphens, here "All", "All"
        // and "relax".
        assertEquals("All-All-relax", texts(sort.findViewById(R.id.sort_name), 0).get(0));
    }

    /**
     * Clicks the first child of the row whose texts contain the name, then idles so the filter is
     * applied before the caller asserts. A missing chip fails the test with AssertionError.
     */
    static void chip(ViewGroup row, String name) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (texts(row.getChildAt(i), 0).contains(name)) {
                row.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no chip " + name);
    }

    /**
     * Compares sets, so order and duplicates are ignored; passing no titles asserts an empty list.
     * The singer screen uses listview and name ids, the others gridview and play_item_title.
     */
    static void assertShows(Activity a, String... titles) {
        View list = a.findViewById(a instanceof SingerSortListActivity ? R.id.listview : R.id.gridview);
        assertEquals(new HashSet<>(Arrays.asList(titles)), new HashSet<>(texts(list, a instanceof SingerSortListActivity ? R.id.name : R.id.play_item_title)));
    }

    /** The singers filtered by country and sex. */
    @Test
    public void singerSortChipsFilterByCountryAndSex() throws Exception {
        useServerJson();
        SingerSortListActivity sort = start(SingerSortListActivity.class);
        ViewGroup country = sort.findViewById(R.id.country), sex = sort.findViewById(R.id.sexy);
        // The six singers before any filter.
        assertShows(sort, "Aoi Hoshino", "Crimson Five", "June Avenue", "Kai & The Ovens", "Northbound Trio", "Hana Mori");
        chip(country, "korea");
        assertShows(sort, "Crimson Five");
        // korea plus women matches nobody, so the list is empty; this test does not check for a
        // toast.
        chip(sex, "women");
        assertShows(sort);
        chip(country, "All");
        assertShows(sort, "Aoi Hoshino", "June Avenue", "Hana Mori");
    }

    /** The FM list, artist list and new-song grids, started by intent; a tap opens the item. */
    @Test
    public void fmSingerAndNewSongListsShowTheirData() throws Exception {
        useServerJson();
        // Each of these screens is started by a plain intent, with no main window behind it.
        FMListActivity fm = start(FMListActivity.class);
        assertEquals(6, texts(grid(fm), R.id.play_item_title).size());
        tapItem(grid(fm), "Weekend Radio Hour");
        assertPlays(app().getNextStartedService(), "watch?v=ss7EJ-PW2Uk");

        SingerListActivity singers = start(SingerListActivity.class);
        assertEquals(Arrays.asList("Harbour Lights", "Harbour Lights (user page)"), texts(grid(singers), R.id.play_item_title));
        // Emptied so that the next activity read is the one the singer tap starts.
        app().clearNextStartedActivities();
        tapItem(grid(singers), "Harbour Lights");
        // Tapping a singer opens the channel screen with the singer's channel URL as EXTRA_URL.
        assertEquals("https://www.youtube.com/channel/UCsEonk9fs_9jmtw9PwER9yg", app().getNextStartedActivity().getStringExtra(NavigationHelper.EXTRA_URL));

        NewsongListActivity songs = start(NewsongListActivity.class);
        assertEquals(Arrays.asList("Cherry Soda Sky", "Velvet Thunder", "Stay Up Late (Cover)", "Paper Moon Dance",
                "Midnight Bakery", "City Of Small Lights"), texts(grid(songs), R.id.play_item_title));
        // Emptied again so the title check reads the player activity started by this tap and not
        // an earlier one.
        app().clearNextStartedActivities();
        tapItem(grid(songs), "Cherry Soda Sky");
        assertPlays(app().getNextStartedService(), "watch?v=X-x7eZOdBFM");
        assertEquals("Cherry Soda Sky", app().getNextStartedActivity().getStringExtra("title"));
    }
}
