package com.alrovo.freemusicmtv.tubemusicplayer.playlist;

import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.Serializable;

/**
 * One stream of a play queue. Gson writes its fields by name (FMPlaylistManager reads back
 * serviceId, url, title, thumbnailUrl, uploader and duration); duration is in seconds.
 */
public class PlayQueueItem implements Serializable {
    /**
     * title and thumbnailUrl are public and not final, so they can change after construction; the
     * other fields cannot.
     */
    public String title;
    public String thumbnailUrl;
    private final int serviceId;
    private final String url;
    private final String uploader;
    private final long duration;

    // Position in ms the next player starts this item at; 0 means from the start.
    private long recoveryPosition;

    public PlayQueueItem(StreamInfo info) {
        this(info.getName(), info.getUrl(), info.getServiceId(), info.thumbnail_url, info.uploader_name,
                info.duration);
    }

    public PlayQueueItem(StreamInfoItem item) {
        this(item.getName(), item.getUrl(), item.getServiceId(), item.getThumbnailUrl(), item.getUploaderName(),
                item.getDuration());
    }

    /**
     * Every constructor ends here, and recoveryPosition starts at 0.
     */
    private PlayQueueItem(String title, String url, int serviceId, String thumbnailUrl, String uploader,
                          long duration) {
        this.title = title;
        this.url = url;
        this.serviceId = serviceId;
        this.thumbnailUrl = thumbnailUrl;
        this.uploader = uploader;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUploader() {
        return uploader;
    }

    public long getDuration() {
        return duration;
    }

    public long getRecoveryPosition() {
        return recoveryPosition;
    }

    public void setRecoveryPosition(long recoveryPosition) {
        this.recoveryPosition = recoveryPosition;
    }
}
