package com.alrovo.freemusicmtv.tubemusicplayer.playlist;

import com.alrovo.freemusicmtv.tubemusicplayer.playlist.events.AppendEvent;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.events.PlayQueueEvent;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.events.RemoveEvent;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.events.SelectEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The list of streams a player plays and the index of the current one. Changes are announced to
 * the listeners (the player, the queue dialog) on the thread that makes them, the main thread.
 * Gson writes this object for the "last queue" (FMPlaylistManager reads back streams and
 * queueIndex), so every field that is not data is transient.
 */
public abstract class PlayQueue implements Serializable {

    public interface Listener {
        void onPlayQueueEvent(PlayQueueEvent event);
    }

    private final List<PlayQueueItem> streams;
    private int queueIndex;

    /**
     * Transient, so serialization skips the listeners. The list is null after reading back and is
     * created lazily in addListener.
     */
    private transient List<Listener> listeners;

    protected PlayQueue(int index, List<PlayQueueItem> startWith) {
        // The list is copied, so later changes to startWith do not reach the queue. index is not
        // checked; getItem gives null when it is out of range.
        streams = new ArrayList<>(startWith);
        queueIndex = index;
    }

    /** Loads the streams the queue does not hold yet; a complete queue does nothing. */
    public void fetch() {
    }

    public PlayQueueItem getItem() {
        return getItem(queueIndex);
    }

    public PlayQueueItem getItem(int index) {
        // An out-of-range index gives null instead of throwing, e.g. any index on an empty queue,
        // or -1.
        if (index < 0 || index >= streams.size()) {
            return null;
        }
        return streams.get(index);
    }

    public List<PlayQueueItem> getStreams() {
        // This is the live list: changes made through it are not broadcast.
        return streams;
    }

    public int size() {
        return streams.size();
    }

    public int getIndex() {
        return queueIndex;
    }

    public int indexOf(PlayQueueItem item) {
        return streams.indexOf(item);
    }

    public void setIndex(int index) {
        int oldIndex = queueIndex;
        // Neither range nor sameness is checked, and a SelectEvent goes out even when the index is
        // unchanged.
        queueIndex = index;
        broadcast(new SelectEvent(oldIndex, index));
    }

    /** Makes a random other stream the current one. */
    public void ramdonPlay() {
        if (streams.size() < 2) {
            return;
        }
        // A pick from size - 1 slots skips over the current one. For example, with size 5 and
        // current 2, nextInt(4) gives 0..3; 2 becomes 3 and 3 becomes 4. The current stream is
        // never chosen, and the others are equally likely.
        int index = new Random().nextInt(streams.size() - 1);
        if (index >= queueIndex) {
            index++;
        }
        setIndex(index);
    }

    public void append(PlayQueueItem... items) {
        append(Arrays.asList(items));
    }

    public void append(List<PlayQueueItem> items) {
        // The index is unchanged; listeners learn only the number of streams added.
        streams.addAll(items);
        broadcast(new AppendEvent(items.size()));
    }

    /**
     * Removing the current stream makes the one after it current (the first, if it was the last).
     */
    public void remove(int index) {
        if (index < 0 || index >= streams.size()) {
            return;
        }
        streams.remove(index);
        // For example, with [a,b,c,d] and current 2 (c): removing 1 makes current 1 (still c);
        // removing 2 keeps 2 (now d). With current 3, removing 3 leaves size 3, so the index wraps
        // to 0.
        if (index < queueIndex) {
            queueIndex--;
        } else if (queueIndex >= streams.size()) {
            queueIndex = 0;
        }
        broadcast(new RemoveEvent(index, queueIndex));
    }

    public void addListener(Listener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // Adding the same listener twice has no effect, so it never gets an event twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    protected void broadcast(PlayQueueEvent event) {
        if (listeners == null) {
            return;
        }
        // Iterating a copy lets listeners add or remove themselves during the event. A listener
        // removed mid-broadcast still receives this event.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onPlayQueueEvent(event);
        }
    }
}
