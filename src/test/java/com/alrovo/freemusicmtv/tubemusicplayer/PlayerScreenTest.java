/*
 * Robolectric tests that drive the player screen over a background player started with the helpers
 * from PlayerTest. Each test plays a queue, opens the screen with open(), taps controls by view
 * id, and then checks both the shared player (queue index, repeat mode, position) and the screen's
 * labels. Time moves only when the main looper is advanced by idle() or clock(), so playback and
 * delayed screen steps progress only as far as each test allows. open() stores controller and
 * screen, which tap(), text() and the lifecycle calls then use, so it must run before any of them.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import static com.alrovo.freemusicmtv.tubemusicplayer.PlayerTest.WATCH;
import static com.alrovo.freemusicmtv.tubemusicplayer.PlayerTest.play;
import static com.alrovo.freemusicmtv.tubemusicplayer.PlayerTest.player;
import static com.alrovo.freemusicmtv.tubemusicplayer.PlayerTest.queue;
import static com.alrovo.freemusicmtv.tubemusicplayer.PlayerTest.service;
import static com.alrovo.freemusicmtv.tubemusicplayer.PlayerTest.waitReady;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alrovo.freemusicmtv.tubemusicplayer.fragments.list.InfoListFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.player.BackgroundPlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.player.BasePlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager;
import com.alrovo.freemusicmtv.tubemusicplayer.player.PopupVideoPlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.util.NavigationHelper;
import com.google.android.exoplayer2.Player;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The player screen (PlayMusicActivity) over a running background player. */
public class PlayerScreenTest extends AppTestSupport {
    /**
     * Kept so a test can drive the lifecycle later, as the similar-songs test does with
     * pause().stop().
     */
    private ActivityController<PlayMusicActivity> controller;
    private PlayMusicActivity screen;
    /**
     * The manager is a singleton shared with the app code, so favourites and named lists the
     * screen writes can be read back here.
     */
    private final FMPlaylistManager lists = FMPlaylistManager.getInstance();

    /** Opens the screen as the app does (title, picture and url of the first stream). */
    private PlayMusicActivity open() {
        // The url extra names bnr01, the first item of the queues the tests play, so the screen
        // opens on the item that is already playing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayMusicActivity.class)
                .putExtra("title", "bnr01").putExtra("picUrl", "").putExtra("url", WATCH + "bnr01");
        // setup() runs the screen through create, start and resume before the views are read.
        controller = Robolectric.buildActivity(PlayMusicActivity.class, intent).setup();
        screen = controller.get();
        idle();
        return screen;
    }

    /**
     * performClick() calls the view's click listener synchronously, so anything the listener
     * changes directly is visible to the next assertion.
     */
    private void tap(int id) {
        screen.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Read from the player's queue rather than from the screen, so the screen's controls are
     * checked against the player's real state.
     */
    private int index() {
        return player().getPlayQueue().getIndex();
    }

    /**
     * idleFor() advances the paused main looper's clock by ms and runs everything due in that
     * span, including playback progress and delayed posts.
     */
    private static void clock(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Next / previous, the mode cycle (toast, saved mode, player's repeat mode), random next in "ramdon". */
    @Test
    public void stepsAndModeCycle() throws Exception {
        play(queue("bnr01", "bnr08", "bnr05"));
        open();
        // From index 0, next moves to index 1.
        tap(R.id.playing_next);
        assertEquals(1, index());
        assertEquals("bnr08", text(R.id.title));
        // Two steps back from index 1 go to 0 and then wrap to the last item, which is index 2
        // (bnr05).
        tap(R.id.playing_pre);
        tap(R.id.playing_pre);
        assertEquals(2, index());
        assertEquals("bnr05", text(R.id.title));

        // The two arrays line up by tap: tap i must show tips[i] and set repeat[i]. The cycle runs
        // one song, then "ramdon" with repeat off, then normal with repeat all.
        int[] tips = {R.string.loop_one_song_tips, R.string.music_mode_ramdon, R.string.normal_play_song_tips};
        int[] repeat = {Player.REPEAT_MODE_ONE, Player.REPEAT_MODE_OFF, Player.REPEAT_MODE_ALL};
        for (int i = 0; i < 3; i++) {
            tap(R.id.playing_mode);
            assertEquals(screen.getString(tips[i]), ShadowToast.getTextOfLatestToast());
            assertEquals(repeat[i], player().getRepeatMode());
            if (i == 1) {
                // "ramdon": next jumps to another random item, not always the following one.
                boolean notFollowing = false;
                // Over 20 taps, each tap must change the index. A plain next from before would
                // land on (before + 1) % 3, for example from 2 to 0, so any landing elsewhere sets
                // the flag.
                for (int n = 0; n < 20; n++) {
                    int before = index();
                    tap(R.id.playing_next);
                    assertTrue(index() != before);
                    notFollowing |= index() != (before + 1) % 3;
                }
                assertTrue(notFollowing);
            }
        }
        // The player must still be playing once ready after all the mode changes and jumps.
        waitReady();
        assertTrue(player().isPlaying());
    }

    /** Play / pause, the progress bar and the played time, and a drag on the bar seeking. */
    @Test
    public void playPauseProgressAndSeek() throws Exception {
        play(queue("bnr01"));
        open();
        // 10 s of looper time lets playback advance before the bar and the played time are read.
        clock(10000);
        SeekBar bar = screen.findViewById(R.id.play_seek);
        long position = player().getPlayer().getCurrentPosition();
        // state is 1 while playing and 2 while paused, as the checks after each play tap show.
        assertEquals(1, screen.state);
        // The bar runs from 0 to 1000 over the 95 000 ms stream ("1:35"). At 10 000 ms, for
        // example, it should read 1000 * 10000 / 95000 = 105. The slack of 6 covers a bar update
        // that lags the position read.
        assertTrue(Math.abs(bar.getProgress() - 1000 * position / 95000) <= 6);
        assertTrue(text(R.id.music_duration_played).startsWith("00:"));
        assertEquals("1:35", text(R.id.music_duration));

        tap(R.id.playing_play);
        clock(5000);
        assertFalse(player().isPlaying());
        assertEquals(2, screen.state);
        // An unchanged position after 5 s paused shows that playback did not move.
        assertEquals(position, player().getPlayer().getCurrentPosition());
        tap(R.id.playing_play);
        clock(500);
        assertTrue(player().isPlaying());
        assertEquals(1, screen.state);

        // x is the middle of the track without its padding, so a tap there should put progress
        // near 500 of 1000.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a tap, which moves the SeekBar to that
        // point and should seek the player.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        position = player().getPlayer().getCurrentPosition();
        assertTrue(Math.abs(bar.getProgress() - 500) < 50);
        // progress * 95 turns the 0–1000 scale back into milliseconds: 500 becomes 47 500 ms,
        // within 100 ms of the player's position.
        assertTrue(Math.abs(bar.getProgress() * 95 - position) < 100);
        assertEquals(PlayMusicActivity.makeTimeString(bar.getProgress() * 95), text(R.id.music_duration_played));
    }

    /** A stream that cannot be loaded leaves the length unknown: the screen shows 0:00, not a negative time. */
    @Test
    public void unknownLengthShowsZero() throws Exception {
        // Started without play(), whose waitReady() waits for a READY state, so the service is
        // built by hand instead.
        NavigationHelper.playOnBackgroundPlayer(RuntimeEnvironment.getApplication(), queue("gone01"));
        service(BackgroundPlayer.class);
        open();
        clock(1000);
        assertEquals("gone01", text(R.id.title));
        assertEquals("0:00", text(R.id.music_duration));
    }

    /** Favourite on and off, and "add to" a new playlist (CustomDialog) and to the favourites row. */
    @Test
    public void favouriteAndAddToPlaylist() throws Exception {
        play(queue("bnr01"));
        open();
        // The first tap adds the stream to the favourites with its title, and the second tap
        // removes it again.
        tap(R.id.playing_fav);
        assertTrue(lists.isFavUrl(WATCH + "bnr01"));
        assertEquals("bnr01", lists.getLovePlayList().get(0).title);
        tap(R.id.playing_fav);
        assertFalse(lists.isFavUrl(WATCH + "bnr01"));

        // "Add to" opens a chooser dialog, and its add button opens a second dialog that names a
        // new list.
        tap(R.id.playing_add);
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.add).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.custom_dialog_name)).setText("Road");
        // Confirming closes the naming dialog and saves the current stream as the first entry of
        // the new list "Road".
        create.findViewById(R.id.custom_dialog_positive).performClick();
        assertFalse(create.isShowing());
        assertEquals(WATCH + "bnr01", lists.getPlayListByName("Road").get(0).url);
        // The chooser's list now shows the favourites row at 0 and the new list at 1. Tapping row
        // 0 adds the stream to the favourites and closes the chooser.
        ListView rows = choose.findViewById(R.id.lv);
        assertEquals("Road", ((MusicInfoItem) rows.getAdapter().getItem(1)).getImgTitle());
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.layout).performClick();
        assertTrue(lists.isFavUrl(WATCH + "bnr01"));
        assertFalse(choose.isShowing());
    }

    /** The queue dialog lists the queue; a tap plays that item and closes it. */
    @Test
    public void queueDialogPlaysTappedItem() throws Exception {
        play(queue("bnr01", "bnr08", "bnr05"));
        open();
        tap(R.id.playing_playlist);
        idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("playlistframent");
        ListView list = dialog.getView().findViewById(R.id.play_queue_list);
        assertEquals(3, list.getAdapter().getCount());
        // performItemClick() with position 2 and id 2 stands for a tap on the third row (bnr05).
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        idle();
        assertEquals(2, index());
        // After the tap, the dialog fragment has been removed, not just hidden.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("playlistframent"));
        waitReady();
        assertEquals(WATCH + "bnr05", player().getPlayQueue().getItem().getUrl());
    }

    /** Similar songs: the related streams become the playing queue; the queue dialog shows 6 s later. */
    @Test
    public void similarSongsBecomeTheQueue() throws Exception {
        play(queue("bnr01"));
        open();
        tap(R.id.playing_relative_music);
        // The first toast appears at once. A load_music toast follows when the related streams
        // have been loaded.
        assertEquals(screen.getString(R.string.play_similar_songs), ShadowToast.getTextOfLatestToast());
        waitFor(() -> screen.getString(R.string.load_music).equals(ShadowToast.getTextOfLatestToast()));
        // Playing the related streams starts a background service, which is then built from its
        // recorded intent.
        service(BackgroundPlayer.class);
        waitReady();
        assertEquals(5, player().getPlayQueue().size());
        assertEquals(WATCH + "bnr02", player().getPlayQueue().getItem().getUrl());
        // Nothing shows at 5 s and the dialog shows by 6 s, which places the delay between 5 and 6
        // s after the player became ready.
        clock(5000);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("relative"));
        clock(1000);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("relative").isAdded());

        // asked again, then the screen is left before the 6 s are up: the dialog is not put on the stopped screen
        tap(R.id.playing_relative_music);
        // Four toasts means the second request has shown both of its toasts too. The screen is
        // then stopped, and running the 6 s of delayed work must not throw.
        waitFor(() -> ShadowToast.shownToastCount() == 4);
        controller.pause().stop();
        clock(6000);
    }

    /** MV: the popup player takes the queue over at the background player's position; the background one stops. */
    @Test
    public void mvResumesInPopupWhereBackgroundWas() throws Exception {
        // before keeps the background player so the player reached through the manager after the
        // switch can be checked as a different object.
        BackgroundPlayer background = play(queue("bnr01", "bnr08"));
        BasePlayer before = player();
        open();
        // 20 s of playback gives a non-zero position to carry over.
        clock(20000);
        long position = before.getPlayer().getCurrentPosition();
        tap(R.id.playing_mv);
        service(PopupVideoPlayer.class);
        waitReady();
        assertNotSame(before, player());
        assertEquals(position, player().getPlayer().getCurrentPosition());
        assertEquals(WATCH + "bnr01", player().getPlayQueue().getItem().getUrl());
        // isStoppedBySelf() is true only once the background service has called stopSelf.
        assertTrue(shadowOf(background).isStoppedBySelf());
    }

    /** The finger hint (first time only), more and album art open the video detail; a vertical fling closes. */
    @Test
    public void fingerHintVideoDetailAndFling() throws Exception {
        play(queue("bnr01"));
        open();
        // The hint is visible on the first open of the screen.
        View finger = screen.findViewById(R.id.finger);
        assertEquals(View.VISIBLE, finger.getVisibility());
        tap(R.id.finger);
        assertEquals(View.GONE, finger.getVisibility());
        assertEquals(screen.getString(R.string.open_mv_detail), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity() consumes the recorded intent, so each tap's intent is read
        // exactly once.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(InfoListFragment.VIDEO_DETAIL, detail.getStringExtra(NavigationHelper.EXTRA_SCREEN));
        assertEquals(WATCH + "bnr01", detail.getStringExtra(NavigationHelper.EXTRA_URL));
        // Building MainActivity from that intent checks that the extras route it to an
        // InfoListFragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, detail).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof InfoListFragment);

        tap(R.id.moremenu);
        detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(WATCH + "bnr01", detail.getStringExtra(NavigationHelper.EXTRA_URL));
        // "More" starts the detail without FLAG_ACTIVITY_NEW_TASK, and the album art starts it
        // with that flag.
        assertEquals(0, detail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        tap(R.id.album_pic);
        detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(InfoListFragment.VIDEO_DETAIL, detail.getStringExtra(NavigationHelper.EXTRA_SCREEN));
        assertTrue((detail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        PlayMusicActivity first = screen;
        // A second screen instance shows no hint, so the first-time state outlives the screen that
        // showed it.
        open();
        assertEquals(View.GONE, screen.findViewById(R.id.finger).getVisibility());

        View art = first.findViewById(R.id.album_pic);
        long t = SystemClock.uptimeMillis();
        // The art moves 200 px straight down (from 50 to 250) within 20 ms. The first screen reads
        // this as a vertical fling and finishes.
        art.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        art.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 150, 0));
        art.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 250, 0));
        assertTrue(first.isFinishing());
    }
}
