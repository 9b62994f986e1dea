/*
 * Shows FMPlaylistManager's play queue as a list in a dialog, marking the current row. The
 * fragment listens to the queue while its view exists, and any queue event redraws every row. A
 * tap sets the queue's index. A BasePlayer already playing that same queue then loads the item
 * through its own queue listener; otherwise the background player is started on the queue.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.info_list;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alrovo.freemusicmtv.tubemusicplayer.player.BasePlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueueItem;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.events.PlayQueueEvent;
import com.alrovo.freemusicmtv.tubemusicplayer.util.NavigationHelper;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

/**
 * Dialog listing the current queue (FMPlaylistManager's), the current item marked. It follows the
 * queue's changes; a tap makes that item current in the running player, or starts the background
 * player at it, and closes the dialog.
 */
public class PlayQueueFragment extends DialogFragment implements PlayQueue.Listener {

    private PlayQueue mPlayQueue;
    private QueueAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is embedded rather than shown as a dialog. The title
        // bar must be dropped before the dialog sets this view as its content.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.fragment_play_queue, container, false);
        ListView list = view.findViewById(R.id.play_queue_list);
        list.setEmptyView(view.findViewById(R.id.play_queue_empty));

        // The queue is read once, so if the manager later holds another queue, this dialog keeps
        // the old one. A null queue gives zero rows, so only the empty view shows.
        mPlayQueue = FMPlaylistManager.getInstance().getPlayQueue();
        mAdapter = new QueueAdapter();
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                playAt(position);
            }
        });
        if (mPlayQueue != null) {
            mPlayQueue.addListener(this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Widens the dialog to the screen's width while its height follows the list.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters so queue events stop reaching an adapter whose list is gone; this matches
        // the registration made in onCreateView.
        if (mPlayQueue != null) {
            mPlayQueue.removeListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onPlayQueueEvent(PlayQueueEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    private void playAt(int position) {
        BasePlayer player = FMPlaylistManager.getInstance().getBasePlayer();
        // The index is set first: a player already on this queue loads the new item through its
        // queue listener. Clicks come only from shown rows, so the queue is non-null here.
        mPlayQueue.setIndex(position);
        if (player == null || player.getPlayQueue() != mPlayQueue) {
            // If there is no player, or it plays another queue, the background player is started
            // with this queue and plays from the index just set.
            NavigationHelper.playOnBackgroundPlayer(getContext(), mPlayQueue);
        }
        dismiss();
    }

    private class QueueAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPlayQueue == null ? 0 : mPlayQueue.size();
        }

        @Override
        public PlayQueueItem getItem(int position) {
            return mPlayQueue.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.play_queue_row, parent, false);
            }
            TextView title = convertView.findViewById(R.id.play_queue_row_title);
            TextView uploader = convertView.findViewById(R.id.play_queue_row_uploader);
            PlayQueueItem item = getItem(position);
            title.setText(item.getTitle());
            uploader.setText(item.getUploader());

            // Typeface, color and marker are set for both cases, because a recycled row may still
            // carry the current row's styling.
            boolean current = position == mPlayQueue.getIndex();
            title.setTypeface(null, current ? Typeface.BOLD : Typeface.NORMAL);
            title.setTextColor(ContextCompat.getColor(parent.getContext(),
                    current ? R.color.play_queue_current : R.color.play_queue_text));
            // INVISIBLE rather than GONE keeps the marker's space, so titles line up on every row.
            convertView.findViewById(R.id.play_queue_row_playing).setVisibility(current ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }
}
