package com.alrovo.freemusicmtv.tubemusicplayer.playlist;

import android.util.Log;

import com.alrovo.freemusicmtv.tubemusicplayer.util.ThreadUtil;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfo;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The streams of a playlist. Built from a PlaylistInfoItem it starts empty and fetch() loads the
 * playlist's streams (the player calls it when it takes the queue); built from a list of items it
 * is complete from the start.
 */
public final class PlaylistPlayQueue extends PlayQueue {
    private static final String TAG = "PlaylistPlayQueue";

    private final int serviceId;
    private final String baseUrl;
    private boolean fetched;
    private transient boolean fetching;

    public PlaylistPlayQueue(PlaylistInfoItem info) {
        super(0, Collections.<PlayQueueItem>emptyList());
        serviceId = info.getServiceId();
        baseUrl = info.getUrl();
        fetched = false;
    }

    public PlaylistPlayQueue(int serviceId, String url, String nextPageUrl, List<InfoItem> streams, int index) {
        super(index, toItems(streams));
        this.serviceId = serviceId;
        this.baseUrl = url;
        fetched = true;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Reads the playlist off the main thread, then appends its streams on the main thread. A failed
     * read leaves the queue as it was, to be fetched again by the next call.
     */
    @Override
    public void fetch() {
        if (fetched || fetching) {
            return;
        }
        fetching = true;
        final List<PlayQueueItem> loaded = new ArrayList<>();
        final boolean[] ok = new boolean[1];
        ThreadUtil.post(ThreadUtil.THREAD_NETWORK, new Runnable() {
            @Override
            public void run() {
                try {
                    loaded.addAll(toItems(PlaylistInfo.getInfo(baseUrl).getRelatedStreams()));
                    ok[0] = true;
                } catch (IOException | ExtractionException e) {
                    Log.e(TAG, "Could not load playlist " + baseUrl, e);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                fetching = false;
                if (ok[0]) {
                    fetched = true;
                    append(loaded);
                }
            }
        });
    }

    private static List<PlayQueueItem> toItems(List<InfoItem> infoItems) {
        List<PlayQueueItem> items = new ArrayList<>();
        for (InfoItem infoItem : infoItems) {
            if (infoItem instanceof StreamInfoItem) {
                items.add(new PlayQueueItem((StreamInfoItem) infoItem));
            }
        }
        return items;
    }
}
