/*
 * Callbacks an adapter implements to move an item between positions or to dismiss one with an
 * action resource id.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.recyclerviewhelper;

public interface RVHAdapter {
    public boolean onItemMove(int fromPosition, int toPosition);
    public void onItemDismiss(int position, int actionResId);
}
