// Stand-in for org.schabi.newpipe.extractor.stream.StreamInfoItem (extractor library): a stream
// entry of a list, with uploader and duration (seconds).
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.InfoItem;

/**
 * Keeps only type, uploader and duration, where the library class also holds fields such as view
 * count and upload date.
 */
public class StreamInfoItem extends InfoItem {

    private final StreamType streamType;
    private String uploaderName;
    private long duration;

    public StreamInfoItem(int serviceId, String url, String name, StreamType streamType) {
        super(InfoType.STREAM, serviceId, url, name);
        this.streamType = streamType;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    public void setUploaderName(String uploaderName) {
        this.uploaderName = uploaderName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
