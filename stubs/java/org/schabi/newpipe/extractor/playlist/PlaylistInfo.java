// Stand-in for org.schabi.newpipe.extractor.playlist.PlaylistInfo (extractor library): a
// playlist's name and streams, fetched from the site (see SiteFetcher for the site.server setting).
package org.schabi.newpipe.extractor.playlist;

import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.SiteFetcher;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.io.IOException;
import java.util.List;

public class PlaylistInfo {

    private final int serviceId;
    private final String url;
    private final String name;
    private final List<InfoItem> relatedStreams;

    private PlaylistInfo(int serviceId, String url, String name, List<InfoItem> relatedStreams) {
        this.serviceId = serviceId;
        this.url = url;
        this.name = name;
        this.relatedStreams = relatedStreams;
    }

    /** Accepts any site address carrying list=ID (playlist?list=ID, watch?v=...&list=ID). */
    public static PlaylistInfo getInfo(String url) throws IOException, ExtractionException {
        String id = url == null ? null : SiteFetcher.queryParam(url, "list");
        if (id == null) {
            throw new ExtractionException("Not a playlist address: " + url);
        }
        JSONObject o = SiteFetcher.fetchJson(SiteFetcher.SITE + "/playlist?list=" + SiteFetcher.encode(id));
        try {
            // The service id is set to 0 here, for the info and its items alike; the real
            // extractor takes it from the service that matched the URL.
            return new PlaylistInfo(0, url, o.getString("title"), SiteFetcher.readItems(0, o.optJSONArray("items")));
        } catch (JSONException e) {
            throw new ExtractionException("Bad playlist answer for " + url, e);
        }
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

    public List<InfoItem> getRelatedStreams() {
        return relatedStreams;
    }
}
