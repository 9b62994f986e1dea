// Part of the site's stand-in server (test classpath only): the data files of stubs/data and the
// JSON answers built from them for the extractor stand-in.
//   streams.json    {"ID": {"title", "uploader", "duration" (s), "related": [stream ids]}}
//   playlists.json  {"ID": {"title", "uploader", "streams": [stream ids]}}
//   channels.json   {"ID": {"title", "user" (name of its /user/ address), "streams": [stream ids]}}
//   youtube_v3_playlists.json, Music_FM_V4.json: served as they are, "{{base}}" replaced by the server's base.
// Items in answers: {"type": "stream"|"playlist"|"channel", "url" (site address), "title", "thumbnail",
// and for streams "uploader", "duration"}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;

final class SiteData {

    static final String SITE = "https://www.youtube.com";

    private final File mDir;
    private final String mBase;
    private final JsonObject mStreams;
    private final JsonObject mPlaylists;
    private final JsonObject mChannels;

    SiteData(File dir, String base) throws IOException {
        mDir = dir;
        mBase = base;
        mStreams = JsonParser.parseString(read("streams.json")).getAsJsonObject();
        mPlaylists = JsonParser.parseString(read("playlists.json")).getAsJsonObject();
        mChannels = JsonParser.parseString(read("channels.json")).getAsJsonObject();
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(mDir, name).toPath()), StandardCharsets.UTF_8);
    }

    /** A data file served as it is, with "{{base}}" replaced. */
    String file(String name) throws IOException {
        return read(name).replace("{{base}}", mBase);
    }

    /** Duration in seconds of a stream, or -1 when there is no such stream. */
    long duration(String id) {
        JsonObject s = id == null ? null : entry(mStreams, id);
        return s == null ? -1 : s.get("duration").getAsLong();
    }

    JsonObject stream(String id) {
        JsonObject s = id == null ? null : entry(mStreams, id);
        if (s == null) {
            return null;
        }
        JsonObject o = streamItem(id);
        o.addProperty("id", id);
        o.addProperty("media", mBase + "/media/" + id + ".wav");
        o.add("related", streamItems(s.getAsJsonArray("related")));
        return o;
    }

    JsonObject playlist(String id) {
        JsonObject p = id == null ? null : entry(mPlaylists, id);
        if (p == null) {
            return null;
        }
        JsonObject o = playlistItem(id);
        o.addProperty("id", id);
        o.add("items", streamItems(p.getAsJsonArray("streams")));
        return o;
    }

    /** kind is "channel" (key = channel id) or "user" (key = user name). */
    JsonObject channel(String kind, String key) {
        for (Map.Entry<String, JsonElement> e : mChannels.entrySet()) {
            JsonObject c = e.getValue().getAsJsonObject();
            boolean hit = "channel".equals(kind) ? e.getKey().equals(key)
                    : c.has("user") && c.get("user").getAsString().equals(key);
            if (hit) {
                JsonObject o = channelItem(e.getKey());
                o.addProperty("id", e.getKey());
                o.addProperty("avatar", mBase + "/img/" + e.getKey() + ".png");
                o.add("items", streamItems(c.getAsJsonArray("streams")));
                return o;
            }
        }
        return null;
    }

    /** Streams, playlists and channels whose title contains the query, ignoring case. */
    JsonObject search(String query) {
        // The site ranks results with its own search, but here any title containing the query
        // matches, listed streams first, then playlists, then channels, each in file order.
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
        JsonArray items = new JsonArray();
        for (String id : mStreams.keySet()) {
            if (title(mStreams, id).contains(q)) {
                items.add(streamItem(id));
            }
        }
        for (String id : mPlaylists.keySet()) {
            if (title(mPlaylists, id).contains(q)) {
                items.add(playlistItem(id));
            }
        }
        for (String id : mChannels.keySet()) {
            if (title(mChannels, id).contains(q)) {
                items.add(channelItem(id));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", "search");
        o.addProperty("query", query);
        o.add("items", items);
        return o;
    }

    private static String title(JsonObject map, String id) {
        return entry(map, id).get("title").getAsString().toLowerCase(Locale.ROOT);
    }

    private static JsonObject entry(JsonObject map, String id) {
        JsonElement e = map.get(id);
        return e == null ? null : e.getAsJsonObject();
    }

    private JsonArray streamItems(JsonArray ids) {
        JsonArray a = new JsonArray();
        for (JsonElement id : ids) {
            a.add(streamItem(id.getAsString()));
        }
        return a;
    }

    private JsonObject streamItem(String id) {
        JsonObject s = entry(mStreams, id);
        JsonObject o = item("stream", SITE + "/watch?v=" + id, s, id);
        o.add("uploader", s.get("uploader"));
        o.add("duration", s.get("duration"));
        return o;
    }

    private JsonObject playlistItem(String id) {
        JsonObject p = entry(mPlaylists, id);
        JsonObject o = item("playlist", SITE + "/playlist?list=" + id, p, id);
        o.add("uploader", p.get("uploader"));
        return o;
    }

    private JsonObject channelItem(String id) {
        return item("channel", SITE + "/channel/" + id, entry(mChannels, id), id);
    }

    private JsonObject item(String type, String url, JsonObject data, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("url", url);
        o.add("title", data.get("title"));
        o.addProperty("thumbnail", mBase + "/img/" + id + ".png");
        return o;
    }
}
