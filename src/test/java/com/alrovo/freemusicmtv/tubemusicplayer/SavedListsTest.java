/*
 * Runs the saved-list screens end to end. Songs are stored as favourites ("love"), history or
 * named playlists through FMPlaylistManager. MineSongListActivity is opened from the mine page, or
 * directly with "listtype"/"listname" extras. screen and describe flatten a list screen or a
 * player intent into one string, so each check compares against a literal. touch, swipe and the
 * drag in the sort test feed raw MotionEvents to the sort screen's RecyclerView and then advance
 * the main looper, so animations and store writes finish before the list screen is restarted and
 * read again.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alrovo.freemusicmtv.tubemusicplayer.player.BasePlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueueItem;
import com.alrovo.freemusicmtv.tubemusicplayer.util.FMSharePreferenceUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.CommomDialog;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SavedListsTest extends AppTestSupport {

    /**
     * Song n is TITLES[n - 1] with a url ending "bnr0" + n. For example, store("Road", 4, 5, 6)
     * yields Midnight Bakery (bnr04), Glass Garden (bnr05) and City Of Small Lights (bnr06).
     */
    private static final String[] TITLES = {"Sunrise Over The Bay", "Neon Umbrella", "Paper Plane Summer",
            "Midnight Bakery", "Glass Garden", "City Of Small Lights"};
    private final Application mApp = RuntimeEnvironment.getApplication();

    /** The mine page lists favourites, history and a saved playlist; each opens with its songs. */
    @Test
    public void minePageOpensEachSavedListWithItsSongs() throws Exception {
        store("love", 1, 2);
        store("history", 3);
        store("Road", 4, 5, 6);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((ViewGroup) ((TabLayout) main.findViewById(R.id.main_tabs)).getChildAt(0)).getChildAt(2).performClick();
        idle();
        ListView list = main.findViewById(R.id.mine_list);
        // Makes the ListView create its row views, so getChildAt returns rows to click.
        shadowOf(list).populateItems();
        // The count text is singular for one song ("1 song") and plural otherwise.
        String[] expected = {"My favourites | 2 songs | Sunrise Over The Bay, Neon Umbrella",
                "History | 1 song | Paper Plane Summer",
                "Road | 3 songs | Midnight Bakery, Glass Garden, City Of Small Lights"};
        for (int i = 0; i < 3; i++) {
            list.performItemClick(list.getChildAt(i), i, i);
            // Each tap starts MineSongListActivity, which is built from that intent and read.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(expected[i], screen(Robolectric.buildActivity(MineSongListActivity.class, intent).setup().get()));
        }
    }

    /** Play all / popup / background hand the whole list from its start; a song tap plays that song. */
    @Test
    public void headerButtonsAndSongTapStartThePlayers() throws Exception {
        store("Road", 4, 5, 6);
        MineSongListActivity songs = open("playlist", "Road").get();
        songs.findViewById(R.id.playlist_ctrl_play_all_button).performClick();
        // Play all hands over the whole list with index 0 and appendOnly false.
        assertEquals("MainVideoPlayer false 0: bnr04 bnr05 bnr06", describe(shadowOf(mApp).getNextStartedActivity()));
        songs.findViewById(R.id.playlist_ctrl_play_popup_button).performClick();
        assertEquals("PopupVideoPlayer false 0: bnr04 bnr05 bnr06", describe(shadowOf(mApp).getNextStartedService()));
        songs.findViewById(R.id.playlist_ctrl_play_bg_button).performClick();
        assertEquals("BackgroundPlayer false 0: bnr04 bnr05 bnr06", describe(shadowOf(mApp).getNextStartedService()));

        // Adapter position 0 is the header (screen starts at 1), so position 2 is the second song,
        // Glass Garden (bnr05).
        row(songs, 2).performClick();
        assertEquals("BackgroundPlayer false 0: bnr05", describe(shadowOf(mApp).getNextStartedService()));
        assertEquals(PlayMusicActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    }

    /** Each play / enqueue action of a song's panel, tapped in the panel, which then closes. */
    @Test
    public void panelActionsHandTheSongToThePlayers() throws Exception {
        store("Road", 4, 5, 6);
        MineSongListActivity songs = open("playlist", "Road").get();
        // Panel rows 0 to 4 are main, popup, popup enqueue, background and background enqueue. The
        // play rows send the whole list at index 1 (position 2 minus the header). The enqueue rows
        // append only the tapped song.
        String[] expected = {"MainVideoPlayer false 1: bnr04 bnr05 bnr06", "PopupVideoPlayer false 1: bnr04 bnr05 bnr06",
                "PopupVideoPlayer true 0: bnr05", "BackgroundPlayer false 1: bnr04 bnr05 bnr06",
                "BackgroundPlayer true 0: bnr05"};
        for (int i = 0; i < expected.length; i++) {
            Dialog panel = panel(songs, 2);
            assertEquals("Glass Garden", ((TextView) panel.findViewById(R.id.panel_title)).getText().toString());
            ((ViewGroup) panel.findViewById(R.id.panel_items)).getChildAt(i).performClick();
            assertFalse(panel.isShowing());
            // Only the first action opens an activity; the others start player services.
            Intent started = i == 0 ? shadowOf(mApp).getNextStartedActivity() : shadowOf(mApp).getNextStartedService();
            assertEquals(expected[i], describe(started));
        }
    }

    /** Delete from the panel removes the song from the screen and from each kind of stored list. */
    @Test
    public void panelDeleteUpdatesEachKindOfList() throws Exception {
        store("love", 1, 2);
        store("history", 3);
        store("Road", 4, 5, 6);
        // Each case gives the list type, its title, the adapter position to delete and the
        // expected screen. Position 1 is the first song: deleting it leaves Neon Umbrella in
        // favourites and empties history. In Road, position 2 removes Glass Garden.
        String[][] cases = {{"love", "My favourites", "1", "My favourites | 1 song | Neon Umbrella"},
                {"history", "History", "1", "History | 0 songs | "},
                {"playlist", "Road", "2", "Road | 2 songs | Midnight Bakery, City Of Small Lights"}};
        for (String[] c : cases) {
            MineSongListActivity songs = open(c[0], c[1]).get();
            ((ViewGroup) panel(songs, Integer.parseInt(c[2])).findViewById(R.id.panel_items)).getChildAt(5).performClick();
            idle();
            assertEquals(c[3], screen(songs));
            // Reopening reads the store again, so this shows the delete was persisted, not only
            // removed from the screen.
            assertEquals(c[3], screen(open(c[0], c[1]).get()));
        }
        // An empty list starts no player.
        MineSongListActivity history = open("history", "History").get();
        // History was emptied by the loop above, so play all has nothing to hand over.
        history.findViewById(R.id.playlist_ctrl_play_all_button).performClick();
        assertNull(shadowOf(mApp).getNextStartedActivity());
    }

    /** Edit opens the sort screen; its hint shows until dismissed once; drag and swipe change the stored order. */
    @Test
    public void sortScreenReordersAndDeletesStoredList() throws Exception {
        store("Road", 4, 5, 6);
        ActivityController<MineSongListActivity> list = open("playlist", "Road");
        SortPlayListSongActivity sort = edit(list);
        // The first visit to the sort screen shows the hint dialog.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof CommomDialog && hint.isShowing());
        hint.findViewById(R.id.commom_dialog_confirm).performClick();
        assertFalse(hint.isShowing());

        RecyclerView rv = sort.findViewById(R.id.rv_fruits);
        View first = rv.getChildAt(0);
        float x = first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The press is held for a second of looper time before moving, so a press-and-hold drag
        // can begin on row 0.
        touch(rv, MotionEvent.ACTION_DOWN, x, y, down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int step = 1; step <= 6; step++) {
            // Moves down in quarter-row steps to 1.5 rows, so Midnight Bakery lands below Glass
            // Garden. The swipe below then removes City Of Small Lights, now at position 2.
            touch(rv, MotionEvent.ACTION_MOVE, x, y + first.getHeight() * step / 4f, down);
        }
        touch(rv, MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.5f, down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        swipe(rv, 2);

        sort.findViewById(R.id.back).performClick();
        // Restarting the list screen makes it read the reordered store again.
        list.restart().start().resume();
        idle();
        assertEquals("Road | 2 songs | Glass Garden, Midnight Bakery", screen(list.get()));
        edit(list);
        // No new dialog appears on the second edit, so the hint stays dismissed.
        assertSame(hint, ShadowDialog.getLatestDialog());
    }

    /** Sorting favourites or history changes their own stores, which their list screens read. */
    @Test
    public void sortingFavouritesAndHistoryChangesTheirStores() throws Exception {
        store("love", 1, 2);
        store("history", 3, 4);
        // The sort screen has no header row, so swiping row 0 removes the first song: Sunrise Over
        // The Bay from favourites, Paper Plane Summer from history.
        String[][] cases = {{"love", "My favourites", "My favourites | 1 song | Neon Umbrella"},
                {"history", "History", "History | 1 song | Midnight Bakery"}};
        for (String[] c : cases) {
            ActivityController<MineSongListActivity> list = open(c[0], c[1]);
            swipe((RecyclerView) edit(list).findViewById(R.id.rv_fruits), 0);
            list.restart().start().resume();
            idle();
            assertEquals(c[2], screen(list.get()));
        }
    }

    /** Stores the songs (numbers of the stand-in's bnr streams) in "love", "history" or the named playlist. */
    private void store(String list, int... songs) {
        FMPlaylistManager manager = FMPlaylistManager.getInstance();
        for (int n : songs) {
            String title = TITLES[n - 1];
            String url = "https://www.youtube.com/watch?v=bnr0" + n;
            if (list.equals("love")) {
                manager.insertLoveItem(title, url, "", 60, "up");
            } else if (list.equals("history")) {
                manager.insertItem(title, url, "", 60, "up");
            } else {
                // A named playlist also gets its name stored under the "playlistfile" preference
                // file with value 0 before the item is inserted.
                FMSharePreferenceUtil.putIntValue(mApp, "playlistfile", list, 0);
                manager.insertListItem(list, title, url, "", 60, "up");
            }
            // Entries are ordered by their insert time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
    }

    private ActivityController<MineSongListActivity> open(String type, String name) {
        Intent intent = new Intent(mApp, MineSongListActivity.class).putExtra("listtype", type).putExtra("listname", name);
        // Idling after setup lets the screen's posted loads show their rows before the caller
        // reads them.
        ActivityController<MineSongListActivity> controller = Robolectric.buildActivity(MineSongListActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static View row(Activity songs, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // row must be on screen.
        return ((RecyclerView) songs.findViewById(R.id.items_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static Dialog panel(Activity songs, int position) {
        // Tapping the row's more button opens its action panel, which is then the latest dialog.
        row(songs, position).findViewById(R.id.itemMoreButton).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** "title | count | song titles" as the list screen shows them. */
    private static String screen(Activity songs) {
        RecyclerView rv = songs.findViewById(R.id.items_list);
        StringBuilder titles = new StringBuilder();
        // Starts at 1 to skip the header and joins titles with ", ". An empty list leaves the tail
        // blank, as in "History | 0 songs | ".
        for (int i = 1; i < rv.getAdapter().getItemCount(); i++) {
            titles.append(i > 1 ? ", " : "").append(((TextView) row(songs, i).findViewById(R.id.itemVideoTitleView)).getText());
        }
        return ((TextView) songs.findViewById(R.id.playlist_title_view)).getText() + " | "
                + ((TextView) songs.findViewById(R.id.playlist_stream_count)).getText() + " | " + titles;
    }

    /** "Player appendOnly index: stream ids" of a player intent. */
    private static String describe(Intent intent) {
        PlayQueue queue = (PlayQueue) intent.getSerializableExtra(BasePlayer.PLAY_QUEUE);
        String name = intent.getComponent().getClassName();
        // For example, a BackgroundPlayer intent with index 0 and one stream gives
        // "BackgroundPlayer false 0: bnr05".
        StringBuilder s = new StringBuilder(name.substring(name.lastIndexOf('.') + 1)).append(' ')
                .append(intent.getBooleanExtra(BasePlayer.APPEND_ONLY, false)).append(' ').append(queue.getIndex()).append(':');
        for (PlayQueueItem item : queue.getStreams()) {
            // The last five characters of each url, such as "bnr05" from "...watch?v=bnr05".
            s.append(' ').append(item.getUrl().substring(item.getUrl().length() - 5));
        }
        return s.toString();
    }

    /** Taps the list screen's edit button and starts the sort screen it asks for (by class name). */
    private SortPlayListSongActivity edit(ActivityController<MineSongListActivity> list) {
        ViewGroup titleBar = (ViewGroup) ((ViewGroup) list.get().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) titleBar.getChildAt(0)).getChildAt(0).performClick();
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(SortPlayListSongActivity.class.getName(), intent.getComponent().getClassName());
        // Checks that the sort screen's intent resolves to a declared activity.
        assertTrue(mApp.getPackageManager().resolveActivity(intent, 0) != null);
        // Pausing and stopping the list screen lets a later restart() replay a return to it.
        list.pause().stop();
        SortPlayListSongActivity sort = Robolectric.buildActivity(SortPlayListSongActivity.class, intent).setup().get();
        idle();
        return sort;
    }

    /** Swipes the row to the right, past half the list's width. */
    private static void swipe(RecyclerView rv, int position) {
        View row = rv.getChildAt(position);
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(rv, MotionEvent.ACTION_DOWN, x, y, down);
        for (int step = 1; step <= 8; step++) {
            // Moves right in tenths of the list width, ending at 0.8 of it, past the half-width
            // mark.
            touch(rv, MotionEvent.ACTION_MOVE, x + rv.getWidth() * step / 10f, y, down);
        }
        touch(rv, MotionEvent.ACTION_UP, x + rv.getWidth() * 0.8f, y, down);
        // Two seconds of looper time let the swipe animation end and the removal be stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void touch(View target, int action, float x, float y, long downTime) {
        // obtain draws an event from the framework pool; recycle returns it after dispatch, and
        // idle runs whatever the touch posted.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        target.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }
}
