// Stand-in for org.schabi.newpipe.extractor.channel.ChannelInfo (extractor library): a
// channel's name, avatar and streams, fetched from the site (see SiteFetcher for the site.server
// setting).
package org.schabi.newpipe.extractor.channel;

import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.SiteFetcher;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.io.IOException;
import java.util.List;

public class ChannelInfo {

    private final String url;
    private final String name;
    private final String avatarUrl;
    private final List<InfoItem> relatedStreams;

    private ChannelInfo(String url, String name, String avatarUrl, List<InfoItem> relatedStreams) {
        this.url = url;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.relatedStreams = relatedStreams;
    }

    /** Accepts /channel/ID and /user/NAME addresses, also with a trailing segment (/playlists, ...). */
    public static ChannelInfo getInfo(String url) throws IOException, ExtractionException {
        if (url == null || !(url.contains("/channel/") || url.contains("/user/"))) {
            throw new ExtractionException("Not a channel address: " + url);
        }
        JSONObject o = SiteFetcher.fetchJson(url);
        try {
            // Items get service id 0 whatever the address; the real extractor takes the id from
            // the service that matched the URL.
            return new ChannelInfo(url, o.getString("title"), o.optString("avatar"),
                    SiteFetcher.readItems(0, o.optJSONArray("items")));
        } catch (JSONException e) {
            throw new ExtractionException("Bad channel answer for " + url, e);
        }
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public List<InfoItem> getRelatedStreams() {
        return relatedStreams;
    }
}
