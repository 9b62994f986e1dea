// Stand-in for org.schabi.newpipe.extractor.stream.StreamInfo (extractor library): one stream
// (title, uploader, duration in seconds, thumbnail, media address, related streams). getInfo
// fetches it from the site (see SiteFetcher for the site.server setting).
package org.schabi.newpipe.extractor.stream;

import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.SiteFetcher;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StreamInfo implements Serializable {

    private final int serviceId;
    private final String url;
    private final StreamType streamType;
    private final String id;
    private final String name;
    private final int ageLimit;

    public String thumbnail_url;
    public String uploader_name = "";
    public long duration;

    private String mediaUrl;
    private List<InfoItem> relatedStreams = new ArrayList<>();

    public StreamInfo(int serviceId, String url, StreamType streamType, String id, String name, int ageLimit) {
        this.serviceId = serviceId;
        this.url = url;
        this.streamType = streamType;
        this.id = id;
        this.name = name;
        this.ageLimit = ageLimit;
    }

    /** Accepts watch?v=ID (www. or m.) and youtu.be/ID addresses. */
    public static StreamInfo getInfo(String url) throws IOException, ExtractionException {
        String id = videoId(url);
        if (id == null) {
            throw new ExtractionException("Not a stream address: " + url);
        }
        JSONObject o = SiteFetcher.fetchJson(SiteFetcher.SITE + "/watch?v=" + SiteFetcher.encode(id));
        try {
            // Service id, stream type and age limit are fixed here at 0, VIDEO_STREAM and 0, where
            // the library reads them from the service's stream extractor.
            StreamInfo info = new StreamInfo(0, url, StreamType.VIDEO_STREAM, id, o.getString("title"), 0);
            info.thumbnail_url = o.optString("thumbnail");
            info.uploader_name = o.optString("uploader");
            info.duration = o.optLong("duration");
            info.mediaUrl = o.getString("media");
            info.relatedStreams = SiteFetcher.readItems(0, o.optJSONArray("related"));
            return info;
        } catch (JSONException e) {
            throw new ExtractionException("Bad stream answer for " + url, e);
        }
    }

    private static String videoId(String url) {
        if (url == null) {
            return null;
        }
        int i = url.indexOf("youtu.be/");
        if (i >= 0) {
            String id = url.substring(i + "youtu.be/".length()).split("[/?#&]", 2)[0];
            return id.isEmpty() ? null : id;
        }
        return SiteFetcher.queryParam(url, "v");
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getUrl() {
        return url;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public String getId() {
        return id;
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

    public String getUploaderName() {
        return uploader_name;
    }

    public long getDuration() {
        return duration;
    }

    /** Address of the playable media; null for a StreamInfo not fetched through getInfo. */
    public String getMediaUrl() {
        // The library's StreamInfo has no single media address and offers lists of video and audio
        // streams instead.
        return mediaUrl;
    }

    public List<InfoItem> getRelatedStreams() {
        return relatedStreams;
    }
}
