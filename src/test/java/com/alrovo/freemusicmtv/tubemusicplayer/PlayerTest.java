/*
 * Shared helpers and tests for the play queue and the players. queue() builds queues of stream
 * items whose urls are WATCH plus an id. play() hands a queue to the background player, builds the
 * service from its recorded intent, and waits until the Exo singleton reports READY. player()
 * reads the current BasePlayer through the FMPlaylistManager singleton, so both test classes see
 * whichever player the app has at that moment. Time advances only through clock() or idle() on the
 * main looper, and the tests cover starting playback from lists, end-of-item moves by repeat mode,
 * queue edits, saved-queue restore and other entry points.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import com.alrovo.freemusicmtv.tubemusicplayer.fragments.fm.FMFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.player.BackgroundPlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.player.BasePlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager;
import com.alrovo.freemusicmtv.tubemusicplayer.player.MainVideoPlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlaylistPlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.util.NavigationHelper;
import com.alrovo.radio.Exo;
import com.google.android.exoplayer2.Player;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.StreamType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The queue and the players. */
public class PlayerTest extends AppTestSupport {
    /**
     * Each test url is this prefix followed by a short id such as "bnr01".
     */
    static final String WATCH = "https://www.youtube.com/watch?v=";

    /** A complete queue of these stream ids (each titled by its id), at index 0. */
    static PlayQueue queue(String... ids) {
        List<InfoItem> items = new ArrayList<>();
        for (String id : ids) {
            // The item's name is the id, and its uploader is "by " plus the id, which the restore
            // test checks after a round trip.
            StreamInfoItem item = new StreamInfoItem(0, WATCH + id, id, StreamType.AUDIO_STREAM);
            item.setUploaderName("by " + id);
            items.add(item);
        }
        // ids[0] supplies the queue's own url, so calling this with no ids throws
        // ArrayIndexOutOfBoundsException.
        return new PlaylistPlayQueue(0, WATCH + ids[0], "", items, 0);
    }

    /** Builds the service the app started last, as Android would. */
    static <T extends Service> T service(Class<T> cls) {
        // Takes the next recorded start request not yet consumed and asserts it targets cls. It
        // then creates the service and delivers that intent with flags 0 and start id 1.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
    }

    static <T extends Activity> T activity(Class<T> cls) {
        // Does for activities what service() does for services: consumes the next recorded start,
        // checks its class, and runs the activity through setup().
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void waitReady() throws Exception {
        // Polls the shared Exo player rather than a particular BasePlayer, so it also covers a
        // player that has just been switched in.
        waitFor(() -> Exo.getInstance().getPlayer().getPlaybackState() == Player.STATE_READY);
    }

    static BasePlayer player() {
        // Looked up on every call, so after a switch (for example to the popup player) it returns
        // the new player, not the old one.
        return FMPlaylistManager.getInstance().getBasePlayer();
    }

    /** Plays the queue in the background player until it is ready. */
    static BackgroundPlayer play(PlayQueue queue) throws Exception {
        NavigationHelper.playOnBackgroundPlayer(RuntimeEnvironment.getApplication(), queue);
        BackgroundPlayer service = service(BackgroundPlayer.class);
        waitReady();
        return service;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** From a list tap: the stream plays in the background, the player screen names it, history holds it; a favourite names no "null" artist. */
    @Test
    public void tappedStreamPlaysInBackgroundShownAndRecorded() throws Exception {
        TodayActivity today = Robolectric.buildActivity(TodayActivity.class).setup().get();
        GridView grid = today.findViewById(R.id.gridview);
        // The grid fills asynchronously, so the test waits until it has at least one entry before
        // reading it.
        waitFor(() -> grid.getAdapter().getCount() > 0);
        MusicInfoItem song = (MusicInfoItem) grid.getAdapter().getItem(0);
        // A click on the row view starts the background service and the player screen, which are
        // built in that order next.
        grid.getAdapter().getView(0, null, grid).performClick();

        service(BackgroundPlayer.class);
        PlayMusicActivity screen = activity(PlayMusicActivity.class);
        assertEquals(song.getImgTitle(), text(screen, R.id.title));
        waitReady();
        clock(500);
        assertTrue(player().isPlaying());
        assertEquals(song.getUrl(), player().getPlayQueue().getItem().getUrl());
        // The history list holds the tapped url.
        assertTrue(FMPlaylistManager.getInstance().getLastPlayList().stream().anyMatch(i -> i.url.equals(song.getUrl())));
        assertNotEquals("0:00", text(screen, R.id.music_duration));
        screen.findViewById(R.id.playing_fav).performClick();
        // A favourite added from the screen stores an empty uploader.
        assertEquals("", FMPlaylistManager.getInstance().getLovePlayList().get(0).uploader);
    }

    /** At the end of an item: "all" moves on and wraps, "one" plays it again, "off" stops after the last; history off. */
    @Test
    public void endOfItemMovesOnByRepeatMode() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // History is switched off here so the last-played list stays empty, which the final
        // assertion checks. commit() writes the preference synchronously.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.enable_history_key), false).commit();
        play(queue("drv01", "bnr08", "bnr05"));
        BasePlayer player = player();
        // 30.5 s is enough for the first item to end, and the default mode then moves the queue on
        // to index 1.
        clock(30500);
        assertEquals(1, player.getPlayQueue().getIndex());
        waitReady();
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        // With repeat one, the item replays when it ends: the index stays 1 and the position is
        // back under 2 s.
        clock(36000);
        assertEquals(1, player.getPlayQueue().getIndex());
        assertTrue(player.isPlaying());
        assertTrue(player.getPlayer().getCurrentPosition() < 2000);
        player.getPlayQueue().setIndex(2);
        waitReady();
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        // Index 2 is the last item, so with repeat all its end wraps the queue to 0.
        clock(47500);
        assertEquals(0, player.getPlayQueue().getIndex());
        player.getPlayQueue().setIndex(2);
        waitReady();
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        // With repeat off, the last item ends without moving on, leaving the player in STATE_ENDED
        // and not playing.
        clock(47500);
        assertEquals(2, player.getPlayQueue().getIndex());
        assertEquals(Player.STATE_ENDED, player.getPlayer().getPlaybackState());
        assertFalse(player.isPlaying());
        assertTrue(FMPlaylistManager.getInstance().getLastPlayList().isEmpty());
    }

    /** Removing before / at / after the current item, random picks, and enqueue (start, then append). */
    @Test
    public void queueMoves() throws Exception {
        PlayQueue queue = queue("drv01", "bnr08", "bnr05", "bnr01");
        play(queue);
        queue.setIndex(2);
        waitReady();
        // The queue starts as drv01, bnr08, bnr05, bnr01 at index 2. Removing index 0 shifts the
        // current item (bnr05) to index 1 while it keeps playing.
        queue.remove(0);
        assertEquals(1, queue.getIndex());
        assertEquals(Player.STATE_READY, player().getPlayer().getPlaybackState());
        // Removing the current item makes the next one (bnr01) current at the same index, and the
        // player loads it.
        queue.remove(1);
        assertEquals(WATCH + "bnr01", queue.getItem().getUrl());
        waitReady();
        assertEquals(WATCH + "bnr01", FMPlaylistManager.getInstance().getPlayQueue().getItem().getUrl());
        // The queue is now bnr08, bnr01, and removing the current last item leaves only bnr08 at
        // index 0.
        queue.remove(1);
        assertEquals(0, queue.getIndex());
        queue.append(queue("bnr03").getItem(0));
        for (int i = 0; i < 10; i++) {
            int before = queue.getIndex();
            // With two items after the append, each random pick must land on the other one.
            queue.ramdonPlay();
            assertNotEquals(before, queue.getIndex());
        }

        // The first enqueue starts a fresh background service whose queue holds only drv02.
        NavigationHelper.enqueueOnBackgroundPlayer(RuntimeEnvironment.getApplication(), queue("drv02"));
        BackgroundPlayer background = service(BackgroundPlayer.class);
        waitReady();
        assertEquals(1, player().getPlayQueue().size());
        NavigationHelper.enqueueOnBackgroundPlayer(RuntimeEnvironment.getApplication(), queue("drv03", "day01"));
        // The second request is delivered to the running service with start id 2 instead of
        // building a new one. It appends two items (size 3) while drv02 stays current and ready.
        background.onStartCommand(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(), 0, 2);
        assertEquals(3, player().getPlayQueue().size());
        assertEquals(WATCH + "drv02", player().getPlayQueue().getItem().getUrl());
        assertEquals(Player.STATE_READY, player().getPlayer().getPlaybackState());
    }

    /** The last queue is saved; after a restart the screen names it and play plays it again. */
    @Test
    public void savedQueueSurvivesRestart() throws Exception {
        BackgroundPlayer background = play(queue("drv01", "bnr08", "bnr05"));
        // Moves to index 1 (bnr08) before the service is destroyed, so the saved queue records
        // that index.
        player().onPlayNext();
        waitReady();
        background.onDestroy();
        // Clears the manager's in-memory queues so the screen has to fall back to the saved one.
        FMPlaylistManager.getInstance().setPlayQueue(null, false, null);
        FMPlaylistManager.getInstance().setLatestPlayQueue(null);

        // Opened with no extras, so the title shown can only come from the saved queue.
        PlayMusicActivity screen = Robolectric.buildActivity(PlayMusicActivity.class).setup().get();
        assertEquals("bnr08", text(screen, R.id.title));
        // Play restarts the background service with the restored queue, which keeps its order, its
        // index of 1 and each item's uploader.
        screen.findViewById(R.id.playing_play).performClick();
        service(BackgroundPlayer.class);
        waitReady();
        PlayQueue restored = player().getPlayQueue();
        assertEquals(3, restored.size());
        assertEquals(1, restored.getIndex());
        assertEquals(WATCH + "bnr05", restored.getItem(2).getUrl());
        assertEquals("by bnr05", restored.getItem(2).getUploader());
    }

    /** A playlist tile on the FM page plays the playlist's streams in the background and opens the player screen. */
    @Test
    public void fmPlaylistTileFillsQueue() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        GridView grid = null;
        // Searches the child fragments of the first top-level fragment for the FM page. If none is
        // found, grid stays null and the next line throws.
        for (Fragment page : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (page instanceof FMFragment) {
                grid = page.getView().findViewById(R.id.gridview);
            }
        }
        MusicInfoItem tile = (MusicInfoItem) grid.getAdapter().getItem(0);
        // The first tile is a playlist rather than a single stream.
        assertEquals("playlist", tile.getItemType());
        grid.getAdapter().getView(0, null, grid).performClick();
        service(BackgroundPlayer.class);
        waitReady();
        PlayQueue queue = player().getPlayQueue();
        // The playlist's 12 streams, bnr01 to bnr12, become the queue, starting at the first.
        assertEquals(12, queue.size());
        assertEquals(WATCH + "bnr01", queue.getItem().getUrl());
        assertEquals(WATCH + "bnr12", queue.getItem(11).getUrl());
        assertEquals("Sunrise Over The Bay", text(activity(PlayMusicActivity.class), R.id.title));
    }

    /** The main video player from a saved list ("play all" of the favourites). */
    @Test
    public void mainVideoPlayerPlaysSavedList() throws Exception {
        FMPlaylistManager.getInstance().insertLoveItem("Neon Umbrella", WATCH + "bnr02", "", 124, "Mika Sato");
        clock(5);
        FMPlaylistManager.getInstance().insertLoveItem("Glass Garden", WATCH + "bnr05", "", 47, "Aoi Hoshino");
        // These extras open the favourites list, marked by the "love" list type.
        Intent intent = new Intent().putExtra("listname", "Favourites").putExtra("listtype", "love");
        MineSongListActivity mine = Robolectric.buildActivity(MineSongListActivity.class, intent).setup().get();
        // "Play all" starts MainVideoPlayer with both saved items, and the first one inserted is
        // shown as the title.
        mine.findViewById(R.id.playlist_ctrl_play_all_button).performClick();
        MainVideoPlayer video = activity(MainVideoPlayer.class);
        waitReady();
        assertEquals(2, player().getPlayQueue().size());
        assertEquals("Neon Umbrella", text(video, R.id.main_player_title));
        assertTrue(player().isPlaying());
        // The play/pause button pauses the player.
        video.findViewById(R.id.main_player_play_pause).performClick();
        assertFalse(player().isPlaying());
    }

    /**
     * Same looper advance as the one in PlayerScreenTest; it is package-visible here so other
     * tests in the package can call it.
     */
    static void clock(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
