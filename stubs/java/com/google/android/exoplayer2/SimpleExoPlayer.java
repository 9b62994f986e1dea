// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.SimpleExoPlayer: a player without sound or picture. On
// prepare it reads the RIFF/WAVE header of the media (through the source's DataSource, off the main thread) to learn
// its length, goes BUFFERING -> READY, advances its position with SystemClock.elapsedRealtime() while play-when-ready,
// and at the end reports ENDED (or starts over from 0 under a repeat mode). Listeners are called on the main looper.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {

    private final LoadControl mLoadControl;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<EventListener> mListeners = new CopyOnWriteArrayList<>();

    private volatile boolean mPlayWhenReady;
    private volatile int mState = STATE_IDLE;
    private volatile int mRepeatMode = REPEAT_MODE_OFF;
    private volatile long mDurationMs = C.TIME_UNSET;
    // The position was mPositionMs at elapsedRealtime mAnchorMs; while advancing, the time since is added.
    private volatile long mPositionMs;
    private volatile long mAnchorMs;
    // Raised by every prepare, stop and release, so that a header read finishing late is dropped.
    private volatile int mGeneration;

    private final Runnable mEndRunnable = new Runnable() {
        @Override
        public void run() {
            onEndReached();
        }
    };

    SimpleExoPlayer(LoadControl loadControl) {
        mLoadControl = loadControl;
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        final int generation = ++mGeneration;
        // Any MediaSource other than ExtractorMediaSource fails this cast, whereas ExoPlayer's
        // prepare accepts every MediaSource.
        final ExtractorMediaSource source = (ExtractorMediaSource) mediaSource;
        mHandler.removeCallbacks(mEndRunnable);
        mDurationMs = C.TIME_UNSET;
        mPositionMs = 0;
        mAnchorMs = SystemClock.elapsedRealtime();
        mLoadControl.onPrepared();
        setState(STATE_BUFFERING);
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                long duration = C.TIME_UNSET;
                Exception error = null;
                try {
                    // Only a RIFF/WAVE header is understood here, and the length is taken from it.
                    // ExoPlayer instead chooses among many extractors by content and plays the
                    // samples.
                    duration = readWavDurationMs(source);
                } catch (Exception e) {
                    error = e;
                }
                final long durationMs = duration;
                final Exception failure = error;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onHeaderRead(generation, durationMs, failure);
                    }
                });
            }
        }, "SimpleExoPlayer-header");
        reader.setDaemon(true);
        reader.start();
    }

    private void onHeaderRead(int generation, long durationMs, Exception error) {
        if (generation != mGeneration) {
            return;
        }
        if (error != null) {
            freezePosition();
            mState = STATE_IDLE;
            final ExoPlaybackException exception = new ExoPlaybackException(error);
            for (EventListener listener : mListeners) {
                listener.onPlayerError(exception);
            }
            notifyState();
            return;
        }
        mDurationMs = durationMs;
        if (mPositionMs > durationMs) {
            mPositionMs = durationMs;
        }
        setState(STATE_READY);
        scheduleEnd();
    }

    @Override
    public void addListener(EventListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (mPlayWhenReady == playWhenReady) {
            return;
        }
        freezePosition();
        mPlayWhenReady = playWhenReady;
        notifyState();
        scheduleEnd();
    }

    @Override
    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return mState;
    }

    @Override
    public void seekTo(long positionMs) {
        long position = Math.max(0, positionMs);
        if (mDurationMs != C.TIME_UNSET && position > mDurationMs) {
            position = mDurationMs;
        }
        mPositionMs = position;
        mAnchorMs = SystemClock.elapsedRealtime();
        if (mState == STATE_ENDED) {
            setState(STATE_READY);
        }
        scheduleEnd();
    }

    @Override
    public long getCurrentPosition() {
        long position = mPositionMs;
        if (isAdvancing()) {
            // The position is wall-clock time since the anchor, not progress through media that
            // was actually read, as it is in ExoPlayer.
            position += SystemClock.elapsedRealtime() - mAnchorMs;
        }
        if (mDurationMs != C.TIME_UNSET && position > mDurationMs) {
            position = mDurationMs;
        }
        return position;
    }

    @Override
    public long getDuration() {
        return mDurationMs;
    }

    @Override
    public void setRepeatMode(final int repeatMode) {
        if (mRepeatMode == repeatMode) {
            return;
        }
        mRepeatMode = repeatMode;
        dispatch(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : mListeners) {
                    listener.onRepeatModeChanged(repeatMode);
                }
            }
        });
    }

    @Override
    public int getRepeatMode() {
        return mRepeatMode;
    }

    @Override
    public void stop() {
        mGeneration++;
        mHandler.removeCallbacks(mEndRunnable);
        mLoadControl.onStopped();
        if (mState != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    @Override
    public void release() {
        mGeneration++;
        mHandler.removeCallbacks(mEndRunnable);
        mListeners.clear();
        freezePosition();
        mState = STATE_IDLE;
        mLoadControl.onReleased();
    }

    /** There is no picture to show. */
    public void setVideoTextureView(TextureView textureView) {
    }

    /** There is no sound to set the volume of. */
    public void setVolume(float volume) {
    }

    private boolean isAdvancing() {
        return mState == STATE_READY && mPlayWhenReady;
    }

    private void freezePosition() {
        mPositionMs = getCurrentPosition();
        mAnchorMs = SystemClock.elapsedRealtime();
    }

    private void setState(int state) {
        freezePosition();
        mState = state;
        notifyState();
    }

    private void notifyState() {
        final boolean playWhenReady = mPlayWhenReady;
        final int state = mState;
        dispatch(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : mListeners) {
                    listener.onPlayerStateChanged(playWhenReady, state);
                }
            }
        });
    }

    private void dispatch(Runnable call) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            mHandler.post(call);
        }
    }

    // Posts the end message for the moment the position reaches the duration, if it is advancing.
    private void scheduleEnd() {
        mHandler.removeCallbacks(mEndRunnable);
        if (isAdvancing() && mDurationMs != C.TIME_UNSET) {
            mHandler.postDelayed(mEndRunnable, Math.max(0, mDurationMs - getCurrentPosition()));
        }
    }

    private void onEndReached() {
        if (!isAdvancing() || mDurationMs == C.TIME_UNSET) {
            return;
        }
        if (getCurrentPosition() < mDurationMs) {
            scheduleEnd();
            return;
        }
        if (mRepeatMode != REPEAT_MODE_OFF) {
            // A single source: start it over. Reason 0 = the end of the media was passed.
            mPositionMs = 0;
            mAnchorMs = SystemClock.elapsedRealtime();
            for (EventListener listener : mListeners) {
                listener.onPositionDiscontinuity(0);
            }
            scheduleEnd();
        } else {
            setState(STATE_ENDED);
        }
    }

    // Reads the RIFF/WAVE header: byte rate from the fmt chunk, length = data chunk size / byte rate.
    private static long readWavDurationMs(ExtractorMediaSource source) throws IOException {
        DataSource dataSource = source.getDataSourceFactory().createDataSource();
        try {
            dataSource.open(new DataSpec(source.getUri()));
            byte[] riff = new byte[12];
            readFully(dataSource, riff, riff.length);
            if (!"RIFF".equals(fourCc(riff, 0)) || !"WAVE".equals(fourCc(riff, 8))) {
                throw new IOException("Not a RIFF/WAVE file: " + source.getUri());
            }
            long byteRate = 0;
            byte[] chunkHeader = new byte[8];
            while (true) {
                readFully(dataSource, chunkHeader, chunkHeader.length);
                String id = fourCc(chunkHeader, 0);
                long size = littleEndian32(chunkHeader, 4);
                if ("data".equals(id)) {
                    if (byteRate <= 0) {
                        throw new IOException("No byte rate before the data chunk: " + source.getUri());
                    }
                    return size * 1000 / byteRate;
                }
                if ("fmt ".equals(id) && size >= 12) {
                    byte[] fmt = new byte[(int) size];
                    readFully(dataSource, fmt, fmt.length);
                    byteRate = littleEndian32(fmt, 8);
                    skip(dataSource, size & 1);
                } else {
                    skip(dataSource, size + (size & 1));
                }
            }
        } finally {
            dataSource.close();
        }
    }

    private static void readFully(DataSource dataSource, byte[] buffer, int length) throws IOException {
        int done = 0;
        while (done < length) {
            int n = dataSource.read(buffer, done, length - done);
            if (n == C.RESULT_END_OF_INPUT) {
                throw new EOFException("WAV header ends early");
            }
            done += n;
        }
    }

    private static void skip(DataSource dataSource, long count) throws IOException {
        byte[] scratch = new byte[4096];
        while (count > 0) {
            int n = dataSource.read(scratch, 0, (int) Math.min(scratch.length, count));
            if (n == C.RESULT_END_OF_INPUT) {
                throw new EOFException("WAV header ends early");
            }
            count -= n;
        }
    }

    private static String fourCc(byte[] bytes, int offset) {
        return new String(new char[] {(char) bytes[offset], (char) bytes[offset + 1], (char) bytes[offset + 2],
                (char) bytes[offset + 3]});
    }

    private static long littleEndian32(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFFL) | (bytes[offset + 1] & 0xFFL) << 8 | (bytes[offset + 2] & 0xFFL) << 16
                | (bytes[offset + 3] & 0xFFL) << 24;
    }
}
