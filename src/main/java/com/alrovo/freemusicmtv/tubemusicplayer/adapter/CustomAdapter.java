package com.alrovo.freemusicmtv.tubemusicplayer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A BaseAdapter with RecyclerView-style holders: each row's holder is created once, kept in the
 * row view's tag, and bound again on every getView.
 */
public abstract class CustomAdapter<T> extends BaseAdapter {
    /**
     * May be null, which getCount counts as empty.
     */
    private List<T> mData;

    /**
     * Accepts null (shown as an empty list) and refreshes the view.
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not follow its item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomViewHolder holder;
        // A new row view gets a holder stored in its tag, and a recycled one hands it back.
        // onCreateViewHolder therefore runs once per row view, not once per item.
        if (convertView == null) {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            holder.itemView.setTag(holder);
        } else {
            holder = (CustomViewHolder) convertView.getTag();
        }
        // Binding runs on every call, so it must set every field a recycled row shows.
        onBindViewHolder(holder, position);
        return holder.itemView;
    }

    public abstract CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(CustomViewHolder holder, int position);

    public static class CustomViewHolder {
        public final View itemView;

        public CustomViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
