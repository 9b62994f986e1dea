package com.alrovo.freemusicmtv.tubemusicplayer.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs work by thread type: 0 (network) and 1 (other work) off the main thread, 2 on the main thread.
 */
public class ThreadUtil {
    public static final int THREAD_NETWORK = 0;
    public static final int THREAD_WORK = 1;
    public static final int THREAD_UI = 2;

    private static final ExecutorService sNetworkExecutor = Executors.newCachedThreadPool(daemonFactory("fm-net"));
    private static final ExecutorService sWorkExecutor = Executors.newCachedThreadPool(daemonFactory("fm-work"));

    public static void post(int threadType, Runnable task) {
        executorFor(threadType).execute(task);
    }

    /**
     * Runs task on the given thread type, then uiCallback on the main thread once task has finished.
     */
    public static void post(int threadType, final Runnable task, final Runnable uiCallback) {
        executorFor(threadType).execute(new Runnable() {
            @Override
            public void run() {
                task.run();
                mainHandler().post(uiCallback);
            }
        });
    }

    public static void postDelayed(final int threadType, final Runnable task, long delayMs) {
        if (threadType == THREAD_UI) {
            mainHandler().postDelayed(task, delayMs);
            return;
        }
        // The main looper keeps the time; the task itself still runs on its worker.
        mainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                post(threadType, task);
            }
        }, delayMs);
    }

    private static Executor executorFor(int threadType) {
        switch (threadType) {
            case THREAD_NETWORK:
                return sNetworkExecutor;
            case THREAD_WORK:
                return sWorkExecutor;
            default:
                return new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler().post(command);
                    }
                };
        }
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    private static ThreadFactory daemonFactory(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, name);
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}
