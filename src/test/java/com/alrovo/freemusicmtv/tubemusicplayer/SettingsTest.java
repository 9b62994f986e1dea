/*
 * Checks that choices made in the settings change what other screens do: the content country
 * filters the playlists screen, the theme applies to the next screen, video mode sends stream taps
 * to the popup player, and the history switch stops recording. The helpers open the settings the
 * way the main window's menu does. They move between preference screens by title and pick list
 * values through the preference dialog, idling after each step so fragment transactions settle
 * before the next lookup.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.util.TypedValue;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alrovo.freemusicmtv.tubemusicplayer.player.BackgroundPlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.player.BasePlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager;
import com.alrovo.freemusicmtv.tubemusicplayer.player.PopupVideoPlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.SinglePlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.settings.HistorySettingsFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.settings.SettingsActivity;
import com.alrovo.freemusicmtv.tubemusicplayer.settings.VideoAudioSettingsFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;
import com.alrovo.radio.Exo;
import com.google.android.exoplayer2.Player;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamType;

import java.util.ArrayList;
import java.util.List;

public class SettingsTest extends AppTestSupport {

    /** The main window's menu opens the settings; the content country picked there filters the playlists screen. */
    @Test
    public void contentCountryChangesPlaylistsScreen() throws Exception {
        // Before any choice, the J-tagged playlist is listed.
        assertTrue(hotListTitles().contains("Morning Drive Mix *J"));
        SettingsActivity settings = openSettings();
        choose(settings, R.string.content_country_key, "US");

        List<String> titles = hotListTitles();
        assertTrue(titles.contains("Coastal Evenings *E"));
        assertTrue(titles.contains("Night Train Songs *JE"));
        assertFalse(titles.contains("Morning Drive Mix *J"));
    }

    /** Theme: the dark theme picked in the settings applies to the next screen opened. */
    @Test
    public void darkThemeAppliesToNextScreen() throws Exception {
        assertTrue(isLight(Robolectric.buildActivity(HotListActivity.class).setup().get()));
        choose(openSettings(), R.string.theme_key, RuntimeEnvironment.getApplication().getString(R.string.dark_theme_value));
        // The theme is read when an activity is created, so a newly built screen shows the change.
        assertFalse(isLight(Robolectric.buildActivity(HotListActivity.class).setup().get()));
    }

    /** Video mode (set on the video-and-audio screen): a stream tap goes to the popup player, not the player screen. */
    @Test
    public void videoModeSendsStreamTapToPopupPlayer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsActivity settings = openSettings(main);
        PreferenceFragmentCompat screen = openSubScreen(settings, R.string.video_audio_settings_title);
        assertTrue(screen instanceof VideoAudioSettingsFragment);
        // The click flips video mode from its starting state. The test expects it to end on.
        screen.findPreference("is_video_mode").performClick();

        final AdapterView<?> today = NavigationTest.home(main).getView().findViewById(R.id.today_gridview);
        // The home page's grid fills asynchronously, so the test waits for a first item before
        // tapping it.
        waitFor(() -> today.getCount() > 0);
        today.performItemClick(null, 0, 0);
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(PopupVideoPlayer.class.getName(), service.getComponent().getClassName());
        PlayQueue queue = (PlayQueue) service.getSerializableExtra(BasePlayer.PLAY_QUEUE);
        assertEquals(((MusicInfoItem) today.getItemAtPosition(0)).getUrl(), queue.getItem().getUrl());
        // In video mode, a stream tap opens no player screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** History: the player records what it plays until history is switched off on the history screen. */
    @Test
    public void historyOffStopsRecording() throws Exception {
        ServiceController<BackgroundPlayer> player = Robolectric.buildService(BackgroundPlayer.class, play("hbr01")).create();
        player.startCommand(0, 1);
        // The first stream is recorded, leaving exactly one history entry.
        waitFor(() -> FMPlaylistManager.getInstance().getLastPlayList().size() == 1);

        PreferenceFragmentCompat screen = openSubScreen(openSettings(), R.string.history_settings_title);
        assertTrue(screen instanceof HistorySettingsFragment);
        // The click turns the history preference off.
        screen.findPreference(screen.getString(R.string.enable_history_key)).performClick();
        player.withIntent(play("hbr02")).startCommand(0, 2);
        // Waiting until hbr02 is both current and ready gives it time to be recorded if recording
        // were still on, so the unchanged count below proves the switch worked.
        waitFor(() -> Exo.getInstance().getPlayer().getPlaybackState() == Player.STATE_READY
                && FMPlaylistManager.getInstance().getPlayQueue().getItem().getUrl().endsWith("hbr02"));
        assertEquals(1, FMPlaylistManager.getInstance().getLastPlayList().size());
    }

    private static Intent play(String id) {
        // A single stream whose url ends with the given id, wrapped below in a one-item queue.
        StreamInfo info = new StreamInfo(0, "https://www.youtube.com/watch?v=" + id, StreamType.VIDEO_STREAM, "", id, 1);
        return new Intent(RuntimeEnvironment.getApplication(), BackgroundPlayer.class)
                .putExtra(BasePlayer.PLAY_QUEUE, new SinglePlayQueue(info));
    }

    private static SettingsActivity openSettings() {
        return openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** The settings screen as the main window's menu opens it. */
    private static SettingsActivity openSettings(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
        return settings;
    }

    private static PreferenceFragmentCompat screen(SettingsActivity settings) {
        // Idling first commits pending fragment transactions, so the container holds the current
        // screen.
        idle();
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    /** Taps the main screen's entry with that title; returns the screen it opened. */
    private static PreferenceFragmentCompat openSubScreen(SettingsActivity settings, int titleRes) {
        PreferenceFragmentCompat main = screen(settings);
        String title = settings.getString(titleRes);
        // Clicks every entry whose title matches; contentEquals compares against the CharSequence
        // title.
        for (int i = 0; i < main.getPreferenceScreen().getPreferenceCount(); i++) {
            Preference p = main.getPreferenceScreen().getPreference(i);
            if (title.contentEquals(p.getTitle())) {
                p.performClick();
            }
        }
        return screen(settings);
    }

    /** Taps the list preference and picks the value in its dialog. */
    private static void choose(SettingsActivity settings, int keyRes, String value) {
        PreferenceFragmentCompat main = screen(settings);
        ListPreference pref = (ListPreference) main.findPreference(settings.getString(keyRes));
        pref.performClick();
        idle();
        // The support preference library adds its dialog under this tag.
        DialogFragment dialog = (DialogFragment) main.getFragmentManager()
                .findFragmentByTag("android.support.v14.preference.PreferenceFragment.DIALOG");
        ListView list = ((AlertDialog) dialog.getDialog()).getListView();
        // findIndexOfValue gives -1 for an unknown value; the assertion below then fails, since
        // the value is not set.
        list.performItemClick(null, pref.findIndexOfValue(value), 0);
        idle();
        assertEquals(value, pref.getValue());
    }

    /** Titles of the playlists screen once the channel playlists are in. */
    private static List<String> hotListTitles() throws Exception {
        final HotListActivity hot = Robolectric.buildActivity(HotListActivity.class).setup().get();
        // The playlists screen hides its loading view once the channel playlists arrive.
        waitFor(() -> hot.findViewById(R.id.load_hostplaylist).getVisibility() == android.view.View.GONE);
        AdapterView<?> grid = hot.findViewById(R.id.gridview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            titles.add(((MusicInfoItem) grid.getItemAtPosition(i)).getImgTitle());
        }
        return titles;
    }

    private static boolean isLight(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.isLightTheme, value, true);
        // isLightTheme resolves to a non-zero value for light themes.
        return value.data != 0;
    }
}
