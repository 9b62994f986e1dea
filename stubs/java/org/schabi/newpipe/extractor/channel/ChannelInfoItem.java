// Stand-in for org.schabi.newpipe.extractor.channel.ChannelInfoItem (extractor library): a
// channel entry of a list.
package org.schabi.newpipe.extractor.channel;

import org.schabi.newpipe.extractor.InfoItem;

public class ChannelInfoItem extends InfoItem {

    public ChannelInfoItem(int serviceId, String url, String name) {
        super(InfoType.CHANNEL, serviceId, url, name);
    }
}
