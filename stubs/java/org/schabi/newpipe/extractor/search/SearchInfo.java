// Stand-in for org.schabi.newpipe.extractor.search.SearchInfo (extractor library): the streams,
// channels and playlists the site finds for a query (see SiteFetcher for the site.server setting).
package org.schabi.newpipe.extractor.search;

import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.SiteFetcher;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.io.IOException;
import java.util.List;

public class SearchInfo {

    private final String searchString;
    private final List<InfoItem> relatedItems;

    private SearchInfo(String searchString, List<InfoItem> relatedItems) {
        this.searchString = searchString;
        this.relatedItems = relatedItems;
    }

    /**
     * Takes a service id and a raw query string, where the library's getInfo takes a
     * StreamingService and a SearchQueryHandler.
     */
    public static SearchInfo getInfo(int serviceId, String query) throws IOException, ExtractionException {
        String url = SiteFetcher.SITE + "/results?search_query=" + SiteFetcher.encode(query);
        JSONObject o = SiteFetcher.fetchJson(url);
        try {
            return new SearchInfo(query, SiteFetcher.readItems(serviceId, o.optJSONArray("items")));
        } catch (JSONException e) {
            throw new ExtractionException("Bad search answer for " + url, e);
        }
    }

    public String getSearchString() {
        return searchString;
    }

    public List<InfoItem> getRelatedItems() {
        return relatedItems;
    }
}
