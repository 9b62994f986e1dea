// Stand-in for the video site and the recommendation file host (test classpath only): a small
// HTTP server on 127.0.0.1 answering, from the data files in stubs/data (see SiteData):
//   /watch?v=ID                 stream (title, uploader, duration, thumbnail, media, related)
//   /playlist?list=ID           playlist (title, items)
//   /channel/ID[/...], /user/NAME[/...]   channel (title, avatar, items)
//   /results?search_query=Q     items whose title contains Q (ignoring case)
//   /youtube/v3/playlists?...   the playlist list of the video-site API (youtube_v3_playlists.json)
//   /v0/b/.../o/Music_FM_V4.json   the recommendation JSON (Music_FM_V4.json)
//   /media/ID.wav               the stream's media: silent 8-bit mono PCM, 1000 Hz, as long as the stream
//   /img/NAME.png               a small one-colour picture (thumbnails and avatars)
// and 404 for anything else.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class SiteServer {

    /** System property holding the running server's base, so a second class loader reuses it. */
    private static final String BASE_PROPERTY = "stubserver.base";
    private static final int SAMPLE_RATE = 1000;

    private static String sBase;
    private static SiteData sData;

    private SiteServer() {
    }

    /** Starts the server once per JVM, sets the system property site.server to its base and returns it. */
    public static synchronized String start() {
        if (sBase == null) {
            sBase = System.getProperty(BASE_PROPERTY);
        }
        if (sBase == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                String base = "http://127.0.0.1:" + server.getAddress().getPort();
                sData = new SiteData(new File(System.getProperty("user.dir"), "stubs/data"), base);
                server.createContext("/", SiteServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "site-server");
                    t.setDaemon(true);
                    return t;
                }));
                // The dispatcher thread takes the daemon state of the thread that starts it, so
                // start from a daemon thread: the server never keeps the JVM alive.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                sBase = base;
                System.setProperty(BASE_PROPERTY, base);
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("site server did not start", e);
            }
        }
        System.setProperty("site.server", sBase);
        return sBase;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            String[] seg = path.split("/");
            // The site answers these addresses with HTML pages, but here each answer is JSON built
            // by SiteData, or a 404.
            if (path.equals("/watch")) {
                json(ex, sData.stream(param(query, "v")));
            } else if (path.equals("/playlist")) {
                json(ex, sData.playlist(param(query, "list")));
            } else if (seg.length >= 3 && (seg[1].equals("channel") || seg[1].equals("user"))) {
                json(ex, sData.channel(seg[1], seg[2]));
            } else if (path.equals("/results")) {
                json(ex, sData.search(param(query, "search_query")));
            } else if (path.equals("/youtube/v3/playlists")) {
                // The real Data API needs a key and answers according to its query parameters, but
                // this serves one fixed file for any query.
                send(ex, "application/json; charset=utf-8", sData.file("youtube_v3_playlists.json").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/v0/b/") && path.endsWith("/o/Music_FM_V4.json")) {
                // Firebase Storage gives the file's metadata unless alt=media is asked, but here
                // the file itself always comes back, whatever the query.
                send(ex, "application/json; charset=utf-8", sData.file("Music_FM_V4.json").getBytes(StandardCharsets.UTF_8));
            } else if (seg.length == 3 && seg[1].equals("media") && seg[2].endsWith(".wav")) {
                long seconds = sData.duration(seg[2].substring(0, seg[2].length() - 4));
                send(ex, "audio/wav", seconds < 0 ? null : wav(seconds));
            } else if (seg.length == 3 && seg[1].equals("img") && seg[2].endsWith(".png")) {
                send(ex, "image/png", png(seg[2]));
            } else {
                send(ex, null, null);
            }
        } finally {
            ex.close();
        }
    }

    private static String param(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void json(HttpExchange ex, JsonObject answer) throws IOException {
        send(ex, "application/json; charset=utf-8", answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A null body answers 404. */
    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        if (body == null) {
            body = "not found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(404, body.length);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** RIFF/WAVE, PCM 8-bit mono at SAMPLE_RATE Hz, silence, lasting the given seconds. */
    static byte[] wav(long seconds) {
        int n = (int) (seconds * SAMPLE_RATE);
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put(ascii("RIFF")).putInt(36 + n).put(ascii("WAVE"));
        b.put(ascii("fmt ")).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE).putShort((short) 1).putShort((short) 8);
        b.put(ascii("data")).putInt(n);
        byte[] out = b.array();
        Arrays.fill(out, 44, out.length, (byte) 0x80);
        return out;
    }

    /** A 64x64 RGB picture in one colour taken from the name. */
    static byte[] png(String name) throws IOException {
        int size = 64;
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        byte[] raw = new byte[size * (1 + 3 * size)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + 3 * size);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + 3 * x] = (byte) (rgb >> 16);
                raw[row + 2 + 3 * x] = (byte) (rgb >> 8);
                raw[row + 3 + 3 * x] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            deflated.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", deflated.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(ascii(type));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(ascii(type));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
