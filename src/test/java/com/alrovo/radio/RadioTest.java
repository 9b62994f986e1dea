/*
 * Drives the radio window's MainActivity under Robolectric, with media served locally by
 * SiteServer. The first test reaches the window the way a user would, from the radio tile of the
 * music app's FM fragment; the second test builds it directly. Stations are entered through add,
 * which fills the name and address fields and clicks the add button. Each persistence check calls
 * recreate, so the list has to be rebuilt from what was stored. Every helper reads the activity
 * through the shared controller mRadio, so a test must build mRadio before calling any helper.
 */
package com.alrovo.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrovo.freemusicmtv.tubemusicplayer.AppTestSupport;
import com.alrovo.freemusicmtv.tubemusicplayer.fragments.fm.FMFragment;
import com.google.android.exoplayer2.Player;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.SiteServer;

public class RadioTest extends AppTestSupport {

    /**
     * Set by each test before any helper runs. After recreate(), the same controller's get()
     * returns the rebuilt activity, so the helpers always look up views in the current one.
     */
    private ActivityController<MainActivity> mRadio;

    /** The FM page's radio tile opens the radio window; two added stations survive a restart; a tap plays it. */
    @Test
    public void radioTileAddTwoRestartAndPlayTapped() throws Exception {
        com.alrovo.freemusicmtv.tubemusicplayer.MainActivity main =
                Robolectric.buildActivity(com.alrovo.freemusicmtv.tubemusicplayer.MainActivity.class).setup().get();
        idle();
        // FMFragment sits one level down, among the child fragments of the activity's fragments.
        // If no such child exists, fm stays null and the click below throws a
        // NullPointerException.
        FMFragment fm = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof FMFragment) {
                    fm = (FMFragment) child;
                }
            }
        }
        fm.getView().findViewById(R.id.radio_fm).performClick();
        // Robolectric records the started intent instead of launching its activity. The test
        // checks the intent's target here, then builds the radio activity from that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        mRadio = Robolectric.buildActivity(MainActivity.class, intent).setup();

        String base = SiteServer.start();
        add("One", base + "/media/bnr01.wav");
        add("Two", base + "/media/bnr02.wav");
        // The stations must now come from storage, not from the destroyed activity's list.
        mRadio.recreate();
        idle();
        assertEquals(2, list().getCount());
        assertEquals("One", text(0, R.id.radio_station_name));
        assertEquals(base + "/media/bnr02.wav", text(1, R.id.radio_station_address));

        // Position 1 is the second station added, Two, which points at bnr02.
        list().performItemClick(list().getChildAt(1), 1, 1);
        final Player player = Exo.getInstance().getPlayer();
        // READY is reached asynchronously, so the test waits for it instead of asserting at once.
        waitFor(() -> player.getPlaybackState() == Player.STATE_READY);
        assertTrue(player.getPlayWhenReady());
        // bnr02 lasts 124 s (bnr01 95 s): the player read the tapped station's media.
        assertEquals(124000, player.getDuration());
        assertEquals("Playing: Two", ((TextView) mRadio.get().findViewById(R.id.radio_status)).getText().toString());
    }

    /** Rules: empty fields add nothing; starring, unstarring and deleting persist; a bad address shows an error. */
    @Test
    public void starUnstarDeletePersistAndErrors() throws Exception {
        mRadio = Robolectric.buildActivity(MainActivity.class).setup();
        String base = SiteServer.start();
        // An empty name with a valid address is rejected with a toast and leaves the list empty.
        add("", base + "/media/bnr01.wav");
        assertEquals("Enter a name and a stream address", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list().getCount());
        add("One", base + "/media/bnr01.wav");
        // The player is expected to fail on this address, which produces the error status checked
        // further down.
        add("Gone", base + "/media/none.wav");

        row(0).findViewById(R.id.radio_station_star).performClick();
        mRadio.recreate();
        idle();
        // After the restart, only the starred first row shows btn_star_big_on.
        assertEquals(android.R.drawable.btn_star_big_on, star(0));
        assertEquals(android.R.drawable.btn_star_big_off, star(1));
        row(0).findViewById(R.id.radio_station_star).performClick();
        mRadio.recreate();
        idle();
        assertEquals(android.R.drawable.btn_star_big_off, star(0));

        // Tapping Gone should fail, but the status text changes later, so the test polls it.
        list().performItemClick(row(1), 1, 1);
        waitFor(() -> "Cannot play: Gone".equals(((TextView) mRadio.get().findViewById(R.id.radio_status)).getText().toString()));
        row(0).findViewById(R.id.radio_station_delete).performClick();
        mRadio.recreate();
        idle();
        assertEquals(1, list().getCount());
        assertEquals("Gone", text(0, R.id.radio_station_name));
    }

    private void add(String name, String address) {
        ((EditText) mRadio.get().findViewById(R.id.radio_name)).setText(name);
        ((EditText) mRadio.get().findViewById(R.id.radio_address)).setText(address);
        mRadio.get().findViewById(R.id.radio_add).performClick();
        idle();
    }

    private ListView list() {
        return (ListView) mRadio.get().findViewById(R.id.radio_list);
    }

    private android.view.View row(int position) {
        ListView list = list();
        // Lays out the list's rows, so that getChildAt returns a row view for the position instead
        // of null.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private int star(int position) {
        ImageView star = (ImageView) row(position).findViewById(R.id.radio_station_star);
        // Returns the resource id the drawable was loaded from, which the tests compare with the
        // platform star drawables.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }
}
