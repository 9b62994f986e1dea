/*
 * Picks a drawable for a numeric service id: 0 gives youtube, 1 gives soud_cloud, and any other id
 * gives the generic service icon.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.util;

import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

public class ServiceIconMapper {
    public static int getIconResource(int service_id) {
        switch (service_id){
            case 0:
                return R.drawable.youtube;
            case 1:
                return R.drawable.soud_cloud;
            default:
                return R.drawable.service;
        }
    }
}
