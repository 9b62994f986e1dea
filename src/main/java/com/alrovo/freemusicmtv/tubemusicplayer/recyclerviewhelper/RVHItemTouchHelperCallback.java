package com.alrovo.freemusicmtv.tubemusicplayer.recyclerviewhelper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Passes drags (up/down) and the enabled swipe directions to an RVHAdapter, and selection and
 * gesture end to holders that implement RVHViewHolder.
 */
public class RVHItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final RVHAdapter mAdapter;
    private final boolean mIsLongPressDragEnabled;
    private final boolean mIsItemViewSwipeEnabledLeft;
    private final boolean mIsItemViewSwipeEnabledRight;

    public RVHItemTouchHelperCallback(RVHAdapter adapter, boolean isLongPressDragEnabled,
                                      boolean isItemViewSwipeEnabledLeft, boolean isItemViewSwipeEnabledRight) {
        mAdapter = adapter;
        mIsLongPressDragEnabled = isLongPressDragEnabled;
        mIsItemViewSwipeEnabledLeft = isItemViewSwipeEnabledLeft;
        mIsItemViewSwipeEnabledRight = isItemViewSwipeEnabledRight;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mIsLongPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return mIsItemViewSwipeEnabledLeft || mIsItemViewSwipeEnabledRight;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = 0;
        if (mIsItemViewSwipeEnabledLeft) {
            swipeFlags |= ItemTouchHelper.LEFT;
        }
        if (mIsItemViewSwipeEnabledRight) {
            swipeFlags |= ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition(), direction);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof RVHViewHolder) {
            ((RVHViewHolder) viewHolder).onItemSelected(actionState);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof RVHViewHolder) {
            ((RVHViewHolder) viewHolder).onItemClear();
        }
    }
}
