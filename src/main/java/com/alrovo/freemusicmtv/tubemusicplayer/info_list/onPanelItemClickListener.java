/*
 * A callback that receives one clicked item of type T.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.info_list;

public interface onPanelItemClickListener<T> {
    void onItemClick(T item);
}
