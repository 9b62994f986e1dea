// Stand-in for org.schabi.newpipe.extractor.playlist.PlaylistInfoItem (extractor library): a
// playlist entry of a list.
package org.schabi.newpipe.extractor.playlist;

import org.schabi.newpipe.extractor.InfoItem;

/**
 * No stream count or uploader here, unlike the library's class.
 */
public class PlaylistInfoItem extends InfoItem {

    public PlaylistInfoItem(int serviceId, String url, String name) {
        super(InfoType.PLAYLIST, serviceId, url, name);
    }
}
