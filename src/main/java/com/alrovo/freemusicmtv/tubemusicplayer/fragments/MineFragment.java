/*
 * Rebuilds the "mine" list on every resume: two fixed rows, then the playlist names from the
 * "playlistfile" preferences, sorted by their stored integer. A tap starts MineSongListActivity
 * with a "listtype" chosen only by row position and the row's text as "listname", so the fixed
 * rows must stay at positions 0 and 1. The action bar title is set whenever the page is reported
 * visible.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alrovo.freemusicmtv.tubemusicplayer.BaseFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.MineSongListActivity;
import com.alrovo.freemusicmtv.tubemusicplayer.util.FMSharePreferenceUtil;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The "mine" page: favourites, history and one row per saved playlist (the names kept in the
 * "playlistfile" preferences, in the order they were created). A row opens MineSongListActivity.
 */
public class MineFragment extends BaseFragment {

    /**
     * Created in initViews and filled in onResume; each row is a plain string.
     */
    private ArrayAdapter<String> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    /**
     * MainFragment's pager adapter calls this with true for the current page after every update;
     * activity is null before attach, so the title is skipped then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(getString(R.string.main_tab_mine));
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        ListView list = rootView.findViewById(R.id.mine_list);
        mAdapter = new ArrayAdapter<>(getContext(), R.layout.mine_list_item, R.id.mine_item_title);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MineSongListActivity.class);
                // Positions follow onResume's order: 0 favourites, 1 history, 2 onward the saved
                // playlists.
                if (position == 0) {
                    intent.putExtra("listtype", "love");
                } else if (position == 1) {
                    intent.putExtra("listtype", "history");
                } else {
                    intent.putExtra("listtype", "playlist");
                }
                // For the two fixed rows this is the localised label, not a playlist name.
                intent.putExtra("listname", mAdapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A playlist may have been created or removed on another screen.
        mAdapter.clear();
        // The fixed rows go first so that positions 0 and 1 match the click handler.
        mAdapter.add(getString(R.string.my_like));
        mAdapter.add(getString(R.string.mine_history));
        mAdapter.addAll(getPlaylistNames());
    }

    private static List<String> getPlaylistNames() {
        List<String> names = new ArrayList<>();
        SharedPreferences sp = FMSharePreferenceUtil.getSharedPreferences("playlistfile");
        // When the helper returns null, the page shows only the two fixed rows.
        if (sp == null) {
            return names;
        }
        // Each name is stored with the number of playlists that existed when it was created.
        List<Map.Entry<String, ?>> entries = new ArrayList<Map.Entry<String, ?>>(sp.getAll().entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, ?>>() {
            @Override
            public int compare(Map.Entry<String, ?> a, Map.Entry<String, ?> b) {
                // Ascending by stored value; e.g. {"Road": 0, "Gym": 2, "Chill": 1} gives Road,
                // Chill, Gym. The sort is stable, so equal values keep the map's iteration order.
                return Integer.compare(order(a.getValue()), order(b.getValue()));
            }
        });
        for (Map.Entry<String, ?> entry : entries) {
            names.add(entry.getKey());
        }
        return names;
    }

    private static int order(Object value) {
        // A value that is not an Integer sorts as 0, ahead of any positive count.
        return value instanceof Integer ? (Integer) value : 0;
    }
}
