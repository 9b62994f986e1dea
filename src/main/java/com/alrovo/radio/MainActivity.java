/*
 * Lets the user add named radio stream addresses and keeps them in a private preferences file as
 * one JSON array string. It lists them with star and delete controls and plays the tapped one on
 * the player from Exo.getInstance(). The in-memory list is authoritative: every add, star change
 * or delete updates it, rewrites the whole array through saveStations, then refreshes the adapter.
 * Player events arrive through playerListener at onStateChanged and onPlayerError, which store the
 * state in Flags.STATE and redraw the status line and the highlighted row. The player and its
 * listener are attached on the first tap and the listener is detached in onDestroy.
 */
package com.alrovo.radio;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrovo.freemusicmtv.tubemusicplayer.util.ThemeHelper;
import com.alrovo.radio.flags.Flags;
import com.alrovo.radio.fragment.FavouriteClickCallbacks;
import com.alrovo.radio.fragment.OnNewStationSaved;
import com.alrovo.radio.model.Station;
import com.alrovo.radio.model.StationAddedManually;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The radio window: the stations the user added (kept in SharedPreferences as a JSON array),
 * a form to add one, and playback of the tapped station through the shared Exo player.
 */
public class MainActivity extends AppCompatActivity
        implements OnChangePlayerState, FavouriteClickCallbacks, OnNewStationSaved {

    /**
     * Preferences file and key under which the whole station list is stored as a single JSON array
     * string.
     */
    private static final String PREFS_NAME = "radio_stations";
    private static final String KEY_STATIONS = "stations";
    /**
     * Sent as the user agent by the data source that fetches each stream.
     */
    private static final String USER_AGENT = "radio";

    /**
     * Backs the adapter in order, so a list position is an index into this list.
     */
    private final List<StationAddedManually> stations = new ArrayList<>();
    private StationAdapter adapter;
    private TextView status;
    private EditText nameInput;
    private EditText addressInput;

    private ExoPlayer player;
    /**
     * The station last passed to play. getView compares rows against it by identity to highlight
     * one. It is null until the first tap.
     */
    private Station playingStation;
    /**
     * Set by a player error and cleared only by the next play. Because showStatus checks it before
     * the state, later state events keep showing the error text.
     */
    private boolean playError;

    // Forwards the shared player's events to this activity's OnChangePlayerState callbacks.
    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            onStateChanged(playWhenReady, playbackState);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            MainActivity.this.onPlayerError(error);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it is in place when the window and layout
        // are built.
        ThemeHelper.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radio_activity);

        status = findViewById(R.id.radio_status);
        nameInput = findViewById(R.id.radio_name);
        addressInput = findViewById(R.id.radio_address);
        Button add = findViewById(R.id.radio_add);
        ListView list = findViewById(R.id.radio_list);

        // Loaded before the adapter is attached so the first layout already lists the stored
        // stations.
        loadStations();
        adapter = new StationAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter shows the list in order, so the clicked position indexes stations
                // directly.
                play(stations.get(position));
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addStation();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The player is null if no station was ever tapped. Removing the listener stops the shared
        // player from calling into this destroyed activity.
        if (player != null) {
            player.removeListener(playerListener);
        }
        super.onDestroy();
    }

    private void addStation() {
        // Trimmed, so input made only of spaces counts as empty and is rejected below.
        String name = nameInput.getText().toString().trim();
        String address = addressInput.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
            Toast.makeText(this, R.string.radio_fields_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Duplicates are not checked, so an identical name and address becomes a separate row.
        StationAddedManually station = new StationAddedManually(name, address);
        stations.add(station);
        // Saved before onStationSaved clears the inputs and redraws the list.
        saveStations();
        onStationSaved(station);
    }

    private void play(Station station) {
        // Fetched once on the first tap, with the listener attached once; later taps reuse the
        // same player.
        if (player == null) {
            player = Exo.getInstance().getPlayer();
            player.addListener(playerListener);
        }
        playingStation = station;
        playError = false;
        // Each tap builds a new source for the station's address and prepares the player with it,
        // replacing whatever was playing. setPlayWhenReady(true) then starts playback as soon as
        // it is ready.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), USER_AGENT);
        MediaSource source = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(station.getStreamUrl()));
        player.prepare(source);
        player.setPlayWhenReady(true);
        // Redraws so the bold, tinted row moves to the new station.
        adapter.notifyDataSetChanged();
    }

    /**
     * Picks one status line. With no station it shows the none text. Otherwise an error for the
     * station comes first, then the text for the state in Flags.STATE. For example, a ready state
     * with playWhenReady false shows the paused text with the station's name.
     */
    private void showStatus(boolean playWhenReady) {
        if (playingStation == null) {
            status.setText(R.string.radio_status_none);
            return;
        }
        String name = playingStation.getName();
        if (playError) {
            status.setText(getString(R.string.radio_status_error, name));
            return;
        }
        // The state is read from Flags.STATE rather than passed in, so both callers store it
        // first. Idle and any other state fall to the none text.
        switch (Flags.STATE) {
            case Player.STATE_BUFFERING:
                status.setText(getString(R.string.radio_status_buffering, name));
                break;
            case Player.STATE_READY:
                status.setText(getString(playWhenReady ? R.string.radio_status_playing
                        : R.string.radio_status_paused, name));
                break;
            case Player.STATE_ENDED:
                status.setText(getString(R.string.radio_status_ended, name));
                break;
            default:
                status.setText(R.string.radio_status_none);
                break;
        }
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        // Stored before showStatus, which reads it from Flags.
        Flags.STATE = playbackState;
        showStatus(playWhenReady);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Recorded as idle. playError makes showStatus show the error text whatever the state.
        Flags.STATE = Player.STATE_IDLE;
        playError = true;
        showStatus(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStationSaved(StationAddedManually stationAddedManually) {
        nameInput.setText("");
        addressInput.setText("");
        adapter.notifyDataSetChanged();
        Toast.makeText(this, R.string.radio_station_saved, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void favouriteAdded(Station station, int position) {
        // Changes the Station object held in the list, so saveStations writes the new flag. The
        // position is not used.
        station.setFavourite(true);
        saveStations();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void favouriteRemoved(Station station, int position) {
        station.setFavourite(false);
        saveStations();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void favrouriteDeleted(StationAddedManually stationAddedManually, int position) {
        // Station does not override equals, so this removes this exact object, even if another
        // entry has the same name and address.
        stations.remove(stationAddedManually);
        saveStations();
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the list from the stored array. A missing key reads as "[]" and gives an empty
     * list, and a missing favourite flag reads as false. A malformed string or entry stops the
     * loop there, keeping the entries read before it.
     */
    private void loadStations() {
        stations.clear();
        String json = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString(KEY_STATIONS, "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                StationAddedManually station = new StationAddedManually(item.getString("name"), item.getString("url"));
                station.setFavourite(item.optBoolean("favourite"));
                stations.add(station);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes every station as name, url and favourite in list order, using the same keys
     * loadStations reads. apply updates the preferences in memory at once and writes to disk in
     * the background.
     */
    private void saveStations() {
        JSONArray array = new JSONArray();
        try {
            for (StationAddedManually station : stations) {
                JSONObject item = new JSONObject();
                item.put("name", station.getName());
                item.put("url", station.getStreamUrl());
                item.put("favourite", station.isFavourite());
                array.put(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
        editor.putString(KEY_STATIONS, array.toString());
        editor.apply();
    }

    private class StationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return stations.size();
        }

        @Override
        public StationAddedManually getItem(int position) {
            return stations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Row views are recycled. Every field below, including the typeface and background, is
            // set again so a reused row does not keep another station's look.
            if (convertView == null) {
                convertView = LayoutInflater.from(MainActivity.this)
                        .inflate(R.layout.radio_station_item, parent, false);
            }
            final StationAddedManually station = getItem(position);
            TextView name = convertView.findViewById(R.id.radio_station_name);
            TextView address = convertView.findViewById(R.id.radio_station_address);
            ImageView star = convertView.findViewById(R.id.radio_station_star);
            ImageView delete = convertView.findViewById(R.id.radio_station_delete);

            name.setText(station.getName());
            address.setText(station.getStreamUrl());
            star.setImageResource(station.isFavourite() ? android.R.drawable.btn_star_big_on
                    : android.R.drawable.btn_star_big_off);

            // The playing row is shown bold on a tinted background.
            boolean playing = station == playingStation;
            name.setTypeface(null, playing ? Typeface.BOLD : Typeface.NORMAL);
            convertView.setBackgroundColor(playing ? getResources().getColor(R.color.radio_playing_row)
                    : Color.TRANSPARENT);

            // Listeners are set on every getView call so they hold this row's current station. The
            // star reads isFavourite at click time to choose between add and remove.
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (station.isFavourite()) {
                        favouriteRemoved(station, position);
                    } else {
                        favouriteAdded(station, position);
                    }
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion goes by the station object; the captured position is only passed
                    // along.
                    favrouriteDeleted(station, position);
                }
            });
            return convertView;
        }
    }
}
