// Stand-in for org.schabi.newpipe.extractor.InfoItem (extractor library): one entry of a list
// (stream, playlist or channel) with the public fields and getters the app uses.
package org.schabi.newpipe.extractor;

import java.io.Serializable;

public abstract class InfoItem implements Serializable {

    public enum InfoType {
        STREAM,
        PLAYLIST,
        CHANNEL
    }

    private final InfoType infoType;
    private final int serviceId;
    public final String url;
    public final String name;
    public String thumbnail_url;

    public InfoItem(InfoType infoType, int serviceId, String url, String name) {
        this.infoType = infoType;
        this.serviceId = serviceId;
        this.url = url;
        this.name = name;
    }

    public InfoType getInfoType() {
        return infoType;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnail_url;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnail_url = thumbnailUrl;
    }
}
