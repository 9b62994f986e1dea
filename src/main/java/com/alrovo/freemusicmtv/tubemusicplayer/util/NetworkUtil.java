package com.alrovo.freemusicmtv.tubemusicplayer.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP GET. When the system property site.server is set (e.g. http://127.0.0.1:8080), the
 * scheme, host and port of every URL are replaced by it; path and query are kept.
 */
public class NetworkUtil {
    private static final String TAG = "NetworkUtil";
    private static final String SITE_SERVER_PROPERTY = "site.server";

    /**
     * Returns the response body as UTF-8, or null on any failure or a non-2xx status.
     */
    public static String getFromURL(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(rewrite(url)).openConnection();
            connection.setRequestMethod("GET");
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                Log.w(TAG, "getFromURL: HTTP " + code + " for " + url);
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), "UTF-8");
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.w(TAG, "getFromURL failed: " + url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String rewrite(String url) throws Exception {
        String base = System.getProperty(SITE_SERVER_PROPERTY);
        if (base == null || base.isEmpty()) {
            return url;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        // getFile() is the raw path plus "?query"
        return base + new URL(url).getFile();
    }
}
