/*
 * Robolectric tests of the home page shown inside MainActivity. They check that every section
 * fills from data served by SiteServer, that a pull-to-refresh stores and applies recommendations,
 * and that header links open the right activities or screens. Helpers start the activity, find the
 * RecommendFragment's view among child fragments, read the fragment in fragment_holder and its
 * arguments, and reduce model items to titles. Sections filled in a fixed order are compared
 * exactly. Sections filled at random are checked only as distinct titles drawn from the model's
 * list.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alrovo.freemusicmtv.tubemusicplayer.fragments.RecommendFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.fragments.fm.FMFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.fragments.list.InfoListFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.CommonInfoItem;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import stubserver.SiteServer;

public class HomePageTest extends AppTestSupport {

    /**
     * setup takes the activity through create, start and resume so its fragments attach.
     */
    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idles first so pending fragment transactions commit. Only one level of child fragments is
     * searched.
     */
    static View homePage(MainActivity main) {
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof RecommendFragment) {
                    return child.getView();
                }
            }
        }
        throw new AssertionError("no home page");
    }

    /** The screen in the main window's fragment_holder. */
    static Fragment shown(MainActivity main) {
        // Idles so a screen opened by the last click has been committed before it is looked up.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    static String arg(Fragment f, String key) {
        return f.getArguments().getString(key);
    }

    /**
     * Reduces mixed items to trimmed titles. MusicInfoItem gives its image title, CommonInfoItem
     * its title field, and anything else its toString, so plain strings from texts pass through.
     */
    static List<String> titles(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object o : items) {
            out.add(o instanceof MusicInfoItem ? ((MusicInfoItem) o).getImgTitle().trim()
                    : o instanceof CommonInfoItem ? ((CommonInfoItem) o).title.trim() : o.toString().trim());
        }
        return out;
    }

    /** Every section fills (banner, playlists, today, singers, charts, FM, date); tiles open. */
    @Test
    public void homePageFillsEverySectionAndOpensItsTiles() throws Exception {
        MainActivity main = startMain();
        View page = homePage(main);
        GridView gedan = page.findViewById(R.id.gedan_gridview);
        View banner = page.findViewById(R.id.banner);
        // Waits until the playlist and today grids each show six texts and the banner shows its
        // first title. These are the signs that the server's answers have been applied.
        waitFor(() -> texts(gedan, 0).size() == 6 && texts(banner, 0).contains("Sunrise Over The Bay")
                && texts(page.findViewById(R.id.today_gridview), 0).size() == 6);

        OnlineRecomandModel model = OnlineRecomandModel.getInstance();
        // The play-track titles fill the last two playlist tiles after the four channel playlists.
        List<String> tracks = titles(model.getPlayTrackList());
        // channel playlists that pass the JP rule, topped up from the play-track list
        assertEquals(Arrays.asList("Morning Drive Mix *J", "Night Train Songs *JE", "Rainy Window Piano",
                "Late Night Lofi *", tracks.get(0), tracks.get(1)), texts(gedan, 0));
        // The today grid keeps the server's order exactly.
        assertEquals(Arrays.asList("Morning Tea Song", "Window Seat", "Snow Globe Town", "Coffee And Clouds",
                "Little Blue Kite", "Goodnight Lanterns"), texts(page.findViewById(R.id.today_gridview), 0));
        // Singers, charts and FM are picked at random, so only distinctness and membership are
        // checked.
        assertRandomSix(titles(model.getArtistList()), texts(page.findViewById(R.id.singer_gridview), 0));
        assertRandomSix(titles(model.getTopIndex()), texts(page.findViewById(R.id.gridview), 0));
        assertRandomSix(titles(model.getFMList()), texts(page.findViewById(R.id.fm_gridview), 0));
        // The date label is today's date in yyyy-MM-dd by the device clock.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), texts(page.findViewById(R.id.time), 0).get(0));
        assertNotEquals(View.VISIBLE, page.findViewById(R.id.adView_homepage).getVisibility());
        // The banner's first child is its ViewPager, which must hold 10 pages.
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        assertEquals(10, pager.getAdapter().getCount());

        ((View) pager.getChildAt(0)).performClick();
        Fragment detail = shown(main);
        assertEquals(InfoListFragment.VIDEO_DETAIL, arg(detail, "screen"));
        assertTrue(arg(detail, "url").endsWith("watch?v=bnr01"));
        // After going back, the home page view is looked up again before the next tap.
        main.onBackPressed();

        tapItem(homePage(main).findViewById(R.id.gedan_gridview), "Morning Drive Mix *J");
        // A playlist tile opens a screen carrying that playlist's address.
        assertEquals("https://www.youtube.com/playlist?list=PLstubDriveJ", arg(shown(main), "url"));
    }

    /**
     * Shown titles are trimmed like the model's. The distinct count must be six, or the whole
     * list's size when shorter, so a repeated tile fails. Every shown title must also come from
     * the list. For example, with 4 items all 4 must appear once.
     */
    private static void assertRandomSix(List<String> all, List<String> shown) {
        shown = titles(shown);
        assertEquals(Math.min(6, all.size()), new HashSet<>(shown).size());
        assertTrue(shown + " not in " + all, all.containsAll(shown));
    }

    /** A pull stores and applies the server's recommendations; with no answer nothing changes. */
    @Test
    public void pullToRefreshLoadsTheServersRecommendations() throws Exception {
        View page = homePage(startMain());
        pullDown(page.findViewById(R.id.refresh));
        // The first toast after the pull marks that the answer was handled.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        // The answer is kept both in ShellConfig and in the preferences file under recjson, and
        // the two must be the same text.
        String json = ShellConfig.sRecmandJson;
        assertTrue(json.contains("Fresh Today (refreshed)"));
        assertEquals(json, RuntimeEnvironment.getApplication()
                .getSharedPreferences("DEFAULT_FILE_NAME", Context.MODE_PRIVATE).getString("recjson", null));
        List<String> serverFm = Arrays.asList("Fresh Picks Radio", "Weekend Radio Hour", "Downtown Groove Session",
                "Morning Drive Mix", "Coastal Evenings", "Harbour Lights Radio");
        // The FM grid now holds the server's six titles, in any order.
        assertEquals(new HashSet<>(serverFm), new HashSet<>(texts(page.findViewById(R.id.fm_gridview), 0)));
        ViewGroup refresh = page.findViewById(R.id.refresh);
        // The refresh layout's last child is hidden again once the pull has finished.
        assertEquals(View.GONE, refresh.getChildAt(refresh.getChildCount() - 1).getVisibility());

        // Points the setting at an address where no server answers, so this pull fails but still
        // shows a toast.
        System.setProperty("site.server", "http://127.0.0.1:1");
        pullDown(page.findViewById(R.id.refresh));
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        // Restarted so the setting points back at the server.
        SiteServer.start();
        // assertSame shows the failed pull kept the very same string instead of replacing it.
        assertSame(json, ShellConfig.sRecmandJson);
        assertEquals(new HashSet<>(serverFm), new HashSet<>(texts(page.findViewById(R.id.fm_gridview), 0)));

        // the page is left while a pull is loading: the answer still ends in the toast
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        pullDown(homePage(left.get()).findViewById(R.id.refresh));
        // The activity is destroyed while the pull is in flight, and the toast must still appear.
        left.pause().stop().destroy();
        waitFor(() -> ShadowToast.shownToastCount() == 3);
    }

    /**
     * Sends a drag at x 100 from y 10 down to y 500 over 150 ms: down, two moves, then up, all
     * sharing one down time. The layout reads this as a pull.
     */
    static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    /** The header and "more" links open their screens. */
    @Test
    public void headerLinksOpenTheirScreens() throws Exception {
        MainActivity main = startMain();
        View page = homePage(main);
        // Links and the activities they open are paired by index; singer and singer_more both open
        // SingerSortListActivity.
        int[] links = {R.id.singer, R.id.gedan, R.id.sort, R.id.today_more, R.id.singer_more, R.id.gedan_more};
        Class<?>[] opened = {SingerSortListActivity.class, HotListActivity.class, SongSortListActivity.class,
                TodayActivity.class, SingerSortListActivity.class, HotListActivity.class};
        for (int i = 0; i < links.length; i++) {
            page.findViewById(links[i]).performClick();
            // getNextStartedActivity takes intents in start order, so each click is checked
            // against its own.
            assertEquals(opened[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        page.findViewById(R.id.newsong).performClick();
        // newsong opens a screen whose url is the model's top banner url.
        assertEquals(OnlineRecomandModel.getInstance().getTopBannerMusicList().optString("url"), arg(shown(main), "url"));
        main.onBackPressed();
        homePage(main).findViewById(R.id.rangk).performClick();
        assertTrue(shown(main) instanceof RankFragment);
        main.onBackPressed();
        // The FM screen is opened from the "more" link and must show its own title bar.
        homePage(main).findViewById(R.id.fm_more).performClick();
        Fragment fm = shown(main);
        assertTrue(fm instanceof FMFragment);
        assertEquals(View.VISIBLE, fm.getView().findViewById(R.id.fm_titlebar).getVisibility());
    }
}
