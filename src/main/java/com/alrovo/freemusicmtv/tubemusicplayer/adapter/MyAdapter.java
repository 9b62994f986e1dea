/*
 * Shows one stored playlist in a RecyclerView and writes every drag or swipe back to its
 * SharedPreferences file. Swipes remove a row and drags swap two rows; each change edits the
 * in-memory list and clears the whole file. When the gesture ends, the view holder's onItemClear
 * calls saveListOrder, which rewrites every remaining item with increasing timestamps. The list is
 * the object passed in by the caller, so changes made here also reach anyone else holding it.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager;
import com.alrovo.freemusicmtv.tubemusicplayer.recyclerviewhelper.RVHAdapter;
import com.alrovo.freemusicmtv.tubemusicplayer.recyclerviewhelper.RVHViewHolder;
import com.alrovo.freemusicmtv.tubemusicplayer.util.FMSharePreferenceUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.util.Localization;

import java.util.Collections;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ItemViewHolder> implements RVHAdapter {
    /**
     * Backing list used as given; getItemCount and onBindViewHolder read it directly, and remove
     * and swap change it in place.
     */
    private final List<FMPlaylistManager.PlaylistItem> dataList;
    private Context mContext;
    /**
     * Name of the preference file holding this playlist, with one entry per song keyed by its url.
     */
    private String mFileName;

    public MyAdapter(Context context, List<FMPlaylistManager.PlaylistItem> dataSource, String fileName) {
        this.dataList = dataSource;
        mContext = context;
        mFileName = fileName;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        FMPlaylistManager.PlaylistItem item = dataList.get(position);
        Glide.with(mContext).load(item.picUrl).thumbnail(0.1f).placeholder(R.drawable.music_bg_blue).error(R.drawable.music_bg_blue).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.musicPicView);
        holder.songTitle.setText(item.title);
        holder.songArtist.setText(item.uploader);
        // A zero or negative duration hides the label instead of showing a zero length.
        if (item.duration > 0) {
            holder.itemDurationView.setText(Localization.getDurationString(item.duration));
            holder.itemDurationView.setVisibility(View.VISIBLE);
        } else {
            holder.itemDurationView.setVisibility(View.GONE);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so RecyclerView adds the row itself
        // while the row keeps its layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements RVHViewHolder {

        ImageView musicPicView;
        TextView songTitle;
        TextView songArtist;
        private final TextView itemDurationView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            musicPicView = itemView.findViewById(R.id.itemThumbnailView);
            songTitle = itemView.findViewById(R.id.itemVideoTitleView);
            songArtist = itemView.findViewById(R.id.itemUploaderView);
            itemDurationView = itemView.findViewById(R.id.itemDurationView);
        }

        @Override
        public void onItemClear() {
            System.out.println("Item is unselected");
            // The list is rewritten once the drag or swipe gesture ends, after clearStoredPlaylist
            // has already cleared the file.
            saveListOrder();
        }

        @Override
        public void onItemSelected(int actionstate) {
            System.out.println("Item is selected");
        }
    }

    @Override
    public void onItemDismiss(int position, int directoin) {
        System.out.println("1111111111");
        // Only the position is used and the swipe direction is ignored, so a swipe either way
        // deletes the row.
        remove(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        System.out.println("33333333");
        swap(fromPosition, toPosition);
        // Returns false whatever the swap did; the list has already been changed and the file
        // cleared by then.
        return false;
    }

    private void remove(int position) {
        System.out.println("22222222");
        // Removing before notifyItemRemoved keeps the count that RecyclerView reads after the
        // notice in step with the list.
        dataList.remove(position);
        notifyItemRemoved(position);
        // This only clears the file; the entries are written again in saveListOrder when the
        // gesture ends.
        clearStoredPlaylist();
    }

    private void swap(int firstPosition, int secondPosition) {
        System.out.println("444444444");
        // For example, dragging row 2 up one step swaps positions 2 and 1, then notifyItemMoved(2,
        // 1) animates just that pair.
        Collections.swap(dataList, firstPosition, secondPosition);
        notifyItemMoved(firstPosition, secondPosition);
        clearStoredPlaylist();
    }

    // Clears the stored playlist so it can be rewritten in the new order
    private void clearStoredPlaylist() {
        SharedPreferences prefs = FMSharePreferenceUtil.getSharedPreferences(mFileName);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                // clear drops every key in the file, so between this call and saveListOrder the
                // playlist is empty in storage.
                editor.clear();
                FMSharePreferenceUtil.applySharedPreference(editor);
            }
        }
    }

    /**
     * Writes each item as one string of six fields joined by a double backtick, in the order
     * title, url, picture, time, duration, uploader.
     */
    private void saveListOrder() {
        for (int i = 0; i < dataList.size(); i++) {
            String url = dataList.get(i).url;
            String title = dataList.get(i).title;
            String pic = dataList.get(i).picUrl;
            String uploader = dataList.get(i).uploader;
            long duration = dataList.get(i).duration;
            // Increasing timestamps keep the current list order when read back
            long time = System.currentTimeMillis() + 10000000L * i;
            String value = title + "``" + url + "``" + pic + "``" +
                     time + "``" + duration + "``" + uploader ;
            // The url is the key, so two items with the same url share one entry and the later
            // position overwrites the earlier one.
            FMSharePreferenceUtil.putStringValue(mContext, mFileName, String.valueOf(url), value);
            Log.v("------save-----", title);

        }
        // Reads the file back through FMPlaylistManager only to log the titles it now returns.
        List<FMPlaylistManager.PlaylistItem> items = FMPlaylistManager.getInstance().getPlayListByName(mFileName);
        for (int i = 0; i < items.size(); i++) {
            Log.v("------get-----", items.get(i).title);
        }

    }
}
