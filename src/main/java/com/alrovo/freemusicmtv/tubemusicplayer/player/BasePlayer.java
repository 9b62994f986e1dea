package com.alrovo.freemusicmtv.tubemusicplayer.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.alrovo.freemusicmtv.tubemusicplayer.player.helper.CacheFactory;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueueItem;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.events.PlayQueueEvent;
import com.alrovo.freemusicmtv.tubemusicplayer.util.FMSharePreferenceUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThreadUtil;
import com.alrovo.radio.Exo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.stream.StreamInfo;

import java.io.IOException;
import java.io.Serializable;

/**
 * Plays a PlayQueue through the process's one ExoPlayer (held by Exo). Only one BasePlayer holds
 * the ExoPlayer at a time: the one FMPlaylistManager knows. When another one takes a queue, the
 * previous one lets go of the ExoPlayer and is told by onTakenOver, so its service or screen can
 * close. Everything runs on the main thread except the stream look-up.
 */
public abstract class BasePlayer implements Player.EventListener, PlayQueue.Listener {
    private static final String TAG = "BasePlayer";

    public static final String PLAY_QUEUE = "play_queue";
    public static final String APPEND_ONLY = "append_only";

    protected final Context mContext;
    private final SimpleExoPlayer mExoPlayer;
    private final DataSource.Factory mDataSourceFactory;

    private PlayQueue mPlayQueue;
    // The item being resolved or played, and whether its media is prepared.
    private PlayQueueItem mCurrentItem;
    private boolean mPrepared;
    // Raised by every load and by letting go, so a look-up that finishes late is dropped.
    private int mLoadToken;
    private int mRepeatMode;
    private int mLastState = Player.STATE_IDLE;
    private boolean mActive;

    public BasePlayer(Context context) {
        mContext = context;
        // Exo's player is taken to be a SimpleExoPlayer; all BasePlayers share this one instance.
        mExoPlayer = (SimpleExoPlayer) Exo.getInstance().getPlayer();
        mDataSourceFactory = new CacheFactory(context);
        // Same mapping as PlayMusicActivity.switchToMode.
        String mode = FMSharePreferenceUtil.getStringValue("musice_mode", "loopall");
        // Any unknown mode falls back to loop-all. "ramdon" gives REPEAT_MODE_OFF here, so
        // onCompleted advances in order and pauses at the end.
        if (mode.equals("loopone")) {
            mRepeatMode = Player.REPEAT_MODE_ONE;
        } else if (mode.equals("ramdon")) {
            mRepeatMode = Player.REPEAT_MODE_OFF;
        } else {
            mRepeatMode = Player.REPEAT_MODE_ALL;
        }
    }

    /** Called when another player took over the ExoPlayer; this one should close. */
    protected abstract void onTakenOver();

    /** Called when the current item changes, before its stream is resolved. */
    protected void onItemChanged(PlayQueueItem item) {
    }

    /** Called when the ExoPlayer's state or play-when-ready changed. */
    protected void onPlaybackChanged() {
    }

    /**
     * Takes the queue of an intent (PLAY_QUEUE). With APPEND_ONLY its streams are appended to the
     * queue this player is playing; if this player plays nothing, it plays the queue.
     */
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Serializable extra = intent.getSerializableExtra(PLAY_QUEUE);
        if (!(extra instanceof PlayQueue)) {
            return;
        }
        PlayQueue queue = (PlayQueue) extra;
        // The queue is appended only while this player holds the ExoPlayer and plays a different
        // queue. Appending a queue to itself would double its streams; every other case plays the
        // intent's queue afresh.
        if (intent.getBooleanExtra(APPEND_ONLY, false) && mActive && mPlayQueue != null && queue != mPlayQueue) {
            mPlayQueue.append(queue.getStreams());
            return;
        }
        initPlayback(queue);
    }

    /** Plays the queue from its current index (at the current item's recovery position, if set). */
    public void initPlayback(PlayQueue queue) {
        if (mActive && queue == mPlayQueue) {
            // The queue already played here, e.g. after its caller changed the index.
            syncToQueue();
            // This resumes even if the user had paused.
            mExoPlayer.setPlayWhenReady(true);
            return;
        }
        // The previous player is let go before onTakenOver. Its listeners are then gone before its
        // owner closes, and its destroy finds it inactive, so it does not stop the ExoPlayer this
        // player is about to use.
        BasePlayer previous = FMPlaylistManager.getInstance().getBasePlayer();
        if (previous != null && previous != this) {
            previous.letGo();
            previous.onTakenOver();
        }
        // A queue this same player played before stops feeding it events.
        if (mPlayQueue != null) {
            mPlayQueue.removeListener(this);
        }
        // The ExoPlayer listener is added only on the step from inactive to active, once for each
        // activation.
        if (!mActive) {
            mActive = true;
            // Seeded from the shared ExoPlayer, so an ENDED left by the previous holder is not
            // seen as a fresh end.
            mLastState = mExoPlayer.getPlaybackState();
            mExoPlayer.addListener(this);
            // The queue's repeat is done here, not by the ExoPlayer.
            mExoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
        }
        mPlayQueue = queue;
        mPlayQueue.addListener(this);
        // Cleared so syncToQueue loads the current item even if it is the same object as before.
        mCurrentItem = null;
        // FMPlaylistManager must know this player and queue before fetch or sync raise any events.
        register();
        mPlayQueue.fetch();
        syncToQueue();
    }

    /** Lets go of the ExoPlayer (stopping it if this player held it). For onDestroy of the owner. */
    public void destroy() {
        if (mActive) {
            letGo();
            // Only destroy stops playback. A takeover through letGo leaves the ExoPlayer running
            // for the new holder.
            mExoPlayer.stop();
            FMPlaylistManager.getInstance().setBasePlayer(null);
        }
    }

    private void letGo() {
        mActive = false;
        // Raising the token drops any look-up still running.
        mLoadToken++;
        mExoPlayer.removeListener(this);
        if (mPlayQueue != null) {
            mPlayQueue.removeListener(this);
        }
    }

    private void register() {
        FMPlaylistManager manager = FMPlaylistManager.getInstance();
        // This runs again on every queue event, so the manager's and the saved copy follow
        // appends, removes and the index.
        manager.setPlayQueue(mPlayQueue, true, this);
        manager.setLatestPlayQueue(mPlayQueue);
        manager.savePlayListToLocal(mPlayQueue);
    }

    /** Loads the queue's current item unless it is the one already loaded. */
    private void syncToQueue() {
        PlayQueueItem item = mPlayQueue.getItem();
        // The same item object is already loaded or resolving, so a SelectEvent to an unchanged
        // index does not restart playback.
        if (item == null || item == mCurrentItem) {
            return;
        }
        loadItem(item);
    }

    private void loadItem(final PlayQueueItem item) {
        mCurrentItem = item;
        mPrepared = false;
        // For example, tap A then B quickly: A's look-up gets token 5 and B's gets 6. When A's
        // finishes, 5 != 6 and it is dropped.
        final int token = ++mLoadToken;
        // The old item stops at once instead of playing on while the new one resolves. mPrepared
        // stays false until the new media is prepared, so no end counts as a completion meanwhile.
        mExoPlayer.stop();
        onItemChanged(item);
        // The array hands the result from the network runnable to the one after it. A failed
        // look-up leaves it null, and the item is then not started.
        final StreamInfo[] resolved = new StreamInfo[1];
        ThreadUtil.post(ThreadUtil.THREAD_NETWORK, new Runnable() {
            @Override
            public void run() {
                try {
                    resolved[0] = StreamInfo.getInfo(item.getUrl());
                } catch (IOException | ExtractionException e) {
                    Log.e(TAG, "Could not resolve " + item.getUrl(), e);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                // The item starts only if it is still the latest load, this player still holds the
                // ExoPlayer, and the look-up succeeded.
                if (token == mLoadToken && mActive && resolved[0] != null) {
                    startItem(item, resolved[0]);
                }
            }
        });
    }

    private void startItem(PlayQueueItem item, StreamInfo info) {
        mExoPlayer.prepare(new ExtractorMediaSource.Factory(mDataSourceFactory)
                .createMediaSource(Uri.parse(info.getMediaUrl())));
        mPrepared = true;
        // The recovery position is used once and cleared, so a later replay of this item starts at
        // 0.
        if (item.getRecoveryPosition() > 0) {
            mExoPlayer.seekTo(item.getRecoveryPosition());
            item.setRecoveryPosition(0);
        }
        mExoPlayer.setPlayWhenReady(true);
        // History is on when the preference is missing. The item's own thumbnail wins over the
        // resolved one.
        if (PreferenceManager.getDefaultSharedPreferences(mContext)
                .getBoolean(mContext.getString(R.string.enable_history_key), true)) {
            String thumbnail = item.getThumbnailUrl() != null ? item.getThumbnailUrl() : info.getThumbnailUrl();
            FMPlaylistManager.getInstance().insertItem(item.getTitle(), item.getUrl(), thumbnail,
                    info.getDuration(), info.getUploaderName());
        }
        // Keeps the saved queue's index current.
        FMPlaylistManager.getInstance().savePlayListToLocal(mPlayQueue);
    }

    @Override
    public void onPlayQueueEvent(PlayQueueEvent event) {
        // broadcast iterates a copy, so a player let go during a broadcast can still receive that
        // event.
        if (!mActive) {
            return;
        }
        register();
        syncToQueue();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only the step into ENDED counts, so repeated ENDED callbacks do not advance twice.
        // mPrepared excludes an end of media that this player did not prepare.
        boolean ended = playbackState == Player.STATE_ENDED && mLastState != Player.STATE_ENDED;
        mLastState = playbackState;
        if (ended && mPrepared) {
            onCompleted();
        }
        onPlaybackChanged();
    }

    /** The current item played to its end: move on by the repeat mode. */
    private void onCompleted() {
        int index = mPlayQueue.getIndex();
        int size = mPlayQueue.size();
        if (mRepeatMode == Player.REPEAT_MODE_ONE) {
            replay();
        } else if (mRepeatMode == Player.REPEAT_MODE_ALL) {
            // With one item, (0 + 1) % 1 = 0 is the same item. setIndex would not reload it,
            // because syncToQueue skips the loaded item, so it is replayed instead.
            if (mPlayQueue.getItem((index + 1) % size) == mCurrentItem) {
                replay();
            } else {
                mPlayQueue.setIndex((index + 1) % size);
            }
        } else if (index + 1 < size) {
            mPlayQueue.setIndex(index + 1);
        } else {
            mExoPlayer.setPlayWhenReady(false);
        }
    }

    private void replay() {
        // The prepared media is kept, so the restart needs no new look-up.
        mExoPlayer.seekTo(0);
        mExoPlayer.setPlayWhenReady(true);
    }

    /** Whether this player holds the ExoPlayer now. */
    boolean isActive() {
        return mActive;
    }

    public SimpleExoPlayer getPlayer() {
        return mExoPlayer;
    }

    public PlayQueue getPlayQueue() {
        return mPlayQueue;
    }

    public boolean isPlaying() {
        int state = mExoPlayer.getPlaybackState();
        // Only the holding player reports playing. Another player's playback on the shared
        // ExoPlayer does not count.
        return mActive && mExoPlayer.getPlayWhenReady()
                && (state == Player.STATE_READY || state == Player.STATE_BUFFERING);
    }

    public void onPlayNext() {
        if (mPlayQueue == null || mPlayQueue.size() == 0) {
            return;
        }
        // This wraps: index 4 of 5 goes to 0.
        mPlayQueue.setIndex((mPlayQueue.getIndex() + 1) % mPlayQueue.size());
    }

    public void onPlayPrevious() {
        if (mPlayQueue == null || mPlayQueue.size() == 0) {
            return;
        }
        // Index 0 of 5 goes to (0 - 1 + 5) % 5 = 4. Adding size keeps the operand non-negative,
        // since Java's % keeps the sign.
        mPlayQueue.setIndex((mPlayQueue.getIndex() - 1 + mPlayQueue.size()) % mPlayQueue.size());
    }

    /** Toggles play / pause; at the end of the queue it plays the current item again. */
    public void onVideoPlayPause() {
        if (mExoPlayer.getPlaybackState() == Player.STATE_ENDED) {
            replay();
        } else {
            mExoPlayer.setPlayWhenReady(!mExoPlayer.getPlayWhenReady());
        }
    }

    /** Player.REPEAT_MODE_OFF / ONE / ALL for the queue. */
    public void setRepeatMode(int repeatMode) {
        // The new mode takes effect at the next completion; the ExoPlayer's own repeat stays OFF.
        mRepeatMode = repeatMode;
    }

    public int getRepeatMode() {
        return mRepeatMode;
    }

    /** Remembers the current position on the current item, so the next player resumes there. */
    public void setRecovery() {
        // The position is stored only if the loaded item is still the queue's current one, never
        // on an item the index has left.
        if (mActive && mPrepared && mCurrentItem != null && mCurrentItem == mPlayQueue.getItem()) {
            mCurrentItem.setRecoveryPosition(mExoPlayer.getCurrentPosition());
        }
    }
}
