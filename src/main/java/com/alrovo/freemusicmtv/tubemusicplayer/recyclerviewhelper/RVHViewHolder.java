/*
 * Callbacks a view holder implements when it is selected with an action resource id and when that
 * state is cleared.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.recyclerviewhelper;

public interface RVHViewHolder {
    public void onItemSelected(int actionResId);
    public void onItemClear();
}
