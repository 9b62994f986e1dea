// Part of the stand-in for the extractor library (no counterpart there): fetches the JSON answer
// of the site's stand-in server for a site URL and reads its item lists. When the system property
// `site.server` is set, the scheme, host and port of the URL are replaced by that base (path and
// query kept); when it is unset the URL is used as given.
package org.schabi.newpipe.extractor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.channel.ChannelInfoItem;
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.StreamType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public final class SiteFetcher {

    /** Scheme and host of the canonical site URLs. */
    public static final String SITE = "https://www.youtube.com";

    private SiteFetcher() {
    }

    public static String rewrite(String url) {
        String base = System.getProperty("site.server");
        if (base == null || base.isEmpty()) {
            return url;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        int scheme = url.indexOf("://");
        int hostStart = scheme < 0 ? 0 : scheme + 3;
        int rest = url.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int i = url.indexOf(c, hostStart);
            if (i >= 0 && i < rest) {
                rest = i;
            }
        }
        return base + url.substring(rest);
    }

    /** GETs the (rewritten) URL; 404 gives ContentNotAvailableException, an unreadable body ExtractionException. */
    public static JSONObject fetchJson(String url) throws IOException, ExtractionException {
        HttpURLConnection conn = (HttpURLConnection) new URL(rewrite(url)).openConnection();
        try {
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new ContentNotAvailableException("Not available: " + url);
            }
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            try {
                return new JSONObject(out.toString("UTF-8"));
            } catch (JSONException e) {
                throw new ExtractionException("Bad answer for " + url, e);
            }
        } finally {
            conn.disconnect();
        }
    }

    /** Items of an answer list: {"type": "stream"|"playlist"|"channel", "url", "title", "thumbnail", ...}. */
    public static List<InfoItem> readItems(int serviceId, JSONArray array) throws JSONException {
        List<InfoItem> items = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            String type = o.getString("type");
            String url = o.getString("url");
            String title = o.getString("title");
            InfoItem item;
            if ("stream".equals(type)) {
                StreamInfoItem stream = new StreamInfoItem(serviceId, url, title, StreamType.VIDEO_STREAM);
                stream.setUploaderName(o.optString("uploader"));
                stream.setDuration(o.optLong("duration"));
                item = stream;
            } else if ("playlist".equals(type)) {
                item = new PlaylistInfoItem(serviceId, url, title);
            } else if ("channel".equals(type)) {
                item = new ChannelInfoItem(serviceId, url, title);
            } else {
                throw new JSONException("Unknown item type: " + type);
            }
            item.setThumbnailUrl(o.optString("thumbnail"));
            items.add(item);
        }
        return items;
    }

    /** The decoded value of a query parameter, or null when it is absent or empty. */
    public static String queryParam(String url, String name) {
        int q = url.indexOf('?');
        if (q < 0) {
            return null;
        }
        int end = url.indexOf('#', q);
        String query = url.substring(q + 1, end < 0 ? url.length() : end);
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name) && eq + 1 < pair.length()) {
                try {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return null;
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
