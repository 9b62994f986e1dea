/*
 * Checks two sources of recommended content: the channel-playlist fetch, filtered by the
 * content-country preference, and the shared recommend model, built from the JSON in
 * ShellConfig.sRecmandJson. channelPlaylists writes the country preference, starts the fetch and
 * polls until its callback delivers a list. The model test calls initData repeatedly and counts
 * how often the callback fires. The model is a singleton, so the test clears the callback before
 * it ends.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import static com.alrovo.freemusicmtv.tubemusicplayer.HomePageTest.titles;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;

import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class RecommendModelTest extends AppTestSupport {

    private static List<String> channelPlaylists(String country) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the country is stored before fetchData runs.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.content_country_key), country).commit();
        // The callback stores its list here and waitFor polls it; null means nothing has been
        // delivered yet.
        AtomicReference<List<MusicInfoItem>> got = new AtomicReference<>();
        new ChannelPlayListHelper().fetchData(got::set);
        waitFor(() -> got.get() != null);
        return titles(got.get());
    }

    /** isMatch: the tag after the last "*" must hold the country's letter; no tag, empty tag or no country match; "*" first never. */
    @Test
    public void channelPlaylistsPassTheContentCountryRule() throws Exception {
        // "US" keeps the E-tagged entries, drops "Morning Drive Mix *J" and keeps the untagged
        // entry and the one with an empty tag after "*".
        assertEquals(asList("Coastal Evenings *E", "Night Train Songs *JE", "Rainy Window Piano", "Late Night Lofi *"),
                channelPlaylists("US"));
        assertEquals(asList("Lantern Festival Tunes *HT", "Rainy Window Piano", "Late Night Lofi *"), channelPlaylists("hk"));
        assertEquals(asList("Rainy Window Piano", "Late Night Lofi *"), channelPlaylists("FR"));
        // An empty country matches no tag rule, so all six entries pass in fetch order.
        assertEquals(asList("Morning Drive Mix *J", "Coastal Evenings *E", "Night Train Songs *JE",
                "Lantern Festival Tunes *HT", "Rainy Window Piano", "Late Night Lofi *"), channelPlaylists(""));
    }

    /** initData: ids MusicList lacks are skipped, singers keyed by artist; lists never grow; the callback fires only on new data. */
    @Test
    public void modelListsAreBuiltAnewAndTheCallbackFiresOnlyOnNewData() {
        OnlineRecomandModel model = OnlineRecomandModel.getInstance();
        // A one-element array lets the lambda increment a counter it cannot reassign.
        int[] fired = {0};
        // The callback runs initData again, so a callback that fired on unchanged data would raise
        // the count more than once.
        model.setCallback(() -> {
            fired[0]++;
            model.initData();
        });
        model.initData();
        // The first initData may fire for data loaded before the test, so only firings after this
        // reset are counted.
        fired[0] = 0;
        model.initData();
        assertEquals(0, fired[0]);

        // "zz" is absent from MusicList and is skipped, leaving B then A in PlayTrackList order.
        // "b" has an empty artist, so only "X" becomes a singer key.
        ShellConfig.sRecmandJson = "{\"MusicData\":{\"MusicList\":{\"items\":[{\"musicId\":\"a\",\"title\":\"A\",\"artist\":\"X\"},"
                + "{\"musicId\":\"b\",\"title\":\"B\",\"artist\":\"\"}]},\"PlayTrackList\":{\"jp\":{\"items\":[\"zz\",\"b\",\"a\"]}},"
                + "\"FilterList\":{\"country\":[\"japan\"]}}}";
        model.initData();
        assertEquals(1, fired[0]);
        assertEquals(asList("B", "A"), titles(model.getPlayTrackList()));
        assertEquals(Collections.singleton("X"), model.getSingerLists().keySet());

        // Adding to the returned lists and then running initData with unchanged JSON shows that
        // the lists are rebuilt without a callback: two tracks again and the filter back to
        // ["japan"].
        model.getPlayTrackList().add(new MusicInfoItem());
        model.getCountryFilterList().add(0, "All");
        model.initData();
        assertEquals(1, fired[0]);
        assertEquals(2, model.getPlayTrackList().size());
        assertEquals(asList("japan"), model.getCountryFilterList());
        // Clears the callback so the singleton does not carry this counter into other tests.
        model.setCallback(null);
    }
}
