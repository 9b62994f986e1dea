/*
 * Lets the user reorder and delete songs of one stored playlist (a named list, favourites or
 * history) by dragging and swiping. onCreate sets the layout and status bar colour and may show a
 * one-time hint dialog. initView then binds the back button. initData picks the list from the
 * intent extras and hands it, with its storage file name, to MyAdapter. An ItemTouchHelper wired
 * to that adapter turns gestures into moves and removals, and MyAdapter stores the new order
 * itself.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;

import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.adapter.MyAdapter;
import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager;
import com.alrovo.freemusicmtv.tubemusicplayer.recyclerviewhelper.RVHItemClickListener;
import com.alrovo.freemusicmtv.tubemusicplayer.recyclerviewhelper.RVHItemDividerDecoration;
import com.alrovo.freemusicmtv.tubemusicplayer.recyclerviewhelper.RVHItemTouchHelperCallback;
import com.alrovo.freemusicmtv.tubemusicplayer.util.FMSharePreferenceUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.CommomDialog;

import java.util.List;

public class SortPlayListSongActivity extends AppCompatActivity {
    private ImageView back;
    private RecyclerView myrecyclerview;
    private MyAdapter adapter;
    /**
     * Name of the preference file that the adapter clears and rewrites; for a named playlist it is
     * the title taken from the extras.
     */
    private String mPlaylistName;
    /**
     * List kind from the "listtype" extra: "love", "history", or any other value for a named
     * playlist.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sort_play_list_song);
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.dark_youtube_primary_color));
        }
        // Show the sort/delete hint only until the user has dismissed it once
        if (FMSharePreferenceUtil.getStringValue("ISGET", "0").equals("0")) {
            new CommomDialog(this, R.style.dialog, getResources().getString(R.string.sort_tip) + "\n" + getResources().getString(R.string.delete_tip), new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // Storing "1" makes the check above fail on later launches, so the dialog is
                    // skipped from then on.
                    FMSharePreferenceUtil.putStringValue("ISGET", "1");
                    dialog.dismiss();
                }
            }).show();

        }
        // initView must run first, because initData uses myrecyclerview, which is only looked up
        // there.
        initView();
        initData();

    }

    private void initView() {
        myrecyclerview = findViewById(R.id.rv_fruits);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initData() {
        Intent intent = getIntent();
        String name = null;
        List<FMPlaylistManager.PlaylistItem> dataSource = null;
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                name = extras.getString("listname");
                type = extras.getString("listtype");
                if (type.equals("love")) {
                    dataSource = FMPlaylistManager.getInstance().getLovePlayList();
                    // Favourites and history are kept in these files, not under their titles.
                    name = "94A22557030789F5935E4B9024F0CA90";
                } else if (type.equals("history")) {
                    dataSource = FMPlaylistManager.getInstance().getLastPlayList();
                    name = "84F4D89B764EC5DF3F82AFBBA6FE7DA1";
                } else {
                    // Any other type is looked up by its title, which also serves as its file
                    // name.
                    dataSource = FMPlaylistManager.getInstance().getPlayListByName(name);
                }
                mPlaylistName = name;
            }
        }
        // The adapter gets the list object itself plus the file name, because every gesture clears
        // and rewrites that file.
        adapter = new MyAdapter(this, dataSource, mPlaylistName);
        myrecyclerview.setHasFixedSize(true);
        myrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        myrecyclerview.setAdapter(adapter);
        // The callback drives the adapter through its RVHAdapter methods, onItemMove and
        // onItemDismiss; the three flags are passed as they stand.
        ItemTouchHelper.Callback callback = new RVHItemTouchHelperCallback(adapter, true, true, true);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(myrecyclerview);
        myrecyclerview.addItemDecoration(new RVHItemDividerDecoration(this, LinearLayoutManager.VERTICAL));
        myrecyclerview.addOnItemTouchListener(new RVHItemClickListener(this, new RVHItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        }));
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so it applies to this close: R.anim.activity_close animates
        // the activity being returned to, and 0 gives this one no exit animation.
        overridePendingTransition(R.anim.activity_close, 0);
    }
}
