package com.alrovo.freemusicmtv.tubemusicplayer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.alrovo.freemusicmtv.tubemusicplayer.FireBaseManager;
import com.alrovo.freemusicmtv.tubemusicplayer.MainActivity;
import com.alrovo.freemusicmtv.tubemusicplayer.fragments.list.InfoListFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.player.BackgroundPlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.player.BasePlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.player.MainVideoPlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.player.PopupVideoPlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueue;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

/**
 * Opens the main window's screens (channel, playlist, search, video detail) and hands queues to
 * the players.
 */
public class NavigationHelper {

    // Extras of the intent that brings up the main window on a screen (read by MainActivity).
    public static final String EXTRA_SCREEN = "screen";
    public static final String EXTRA_SERVICE_ID = "service_id";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    /*//////////////////////////////////////////////////////////////////////////
    // Players
    //////////////////////////////////////////////////////////////////////////*/

    public static void playOnMainPlayer(Context context, PlayQueue queue) {
        Intent intent = getPlayerIntent(context, MainVideoPlayer.class, queue, false);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void playOnBackgroundPlayer(Context context, PlayQueue queue) {
        context.startService(getPlayerIntent(context, BackgroundPlayer.class, queue, false));
    }

    public static void enqueueOnBackgroundPlayer(Context context, PlayQueue queue) {
        context.startService(getPlayerIntent(context, BackgroundPlayer.class, queue, true));
    }

    public static void playOnPopupPlayer(Context context, PlayQueue queue) {
        context.startService(getPlayerIntent(context, PopupVideoPlayer.class, queue, false));
    }

    public static void enqueueOnPopupPlayer(Context context, PlayQueue queue) {
        context.startService(getPlayerIntent(context, PopupVideoPlayer.class, queue, true));
    }

    private static Intent getPlayerIntent(Context context, Class<?> player, PlayQueue queue, boolean appendOnly) {
        return new Intent(context, player)
                .putExtra(BasePlayer.PLAY_QUEUE, queue)
                .putExtra(BasePlayer.APPEND_ONLY, appendOnly);
    }

    /*//////////////////////////////////////////////////////////////////////////
    // Screens of the main window
    //////////////////////////////////////////////////////////////////////////*/

    public static void openChannel(Context context, int serviceId, String url) {
        openChannel(context, serviceId, url, false);
    }

    /**
     * newTask is true when the caller is outside the main window (the list screens pass their
     * application context).
     */
    public static void openChannel(Context context, int serviceId, String url, boolean newTask) {
        openMainWindow(context, InfoListFragment.CHANNEL, serviceId, url, null, newTask);
    }

    public static void openVideoDetail(Context context, int serviceId, String url) {
        openMainWindow(context, InfoListFragment.VIDEO_DETAIL, serviceId, url, null, false);
    }

    public static void openPlaylistFragment(FragmentManager fragmentManager, int serviceId, String url, String title) {
        openScreen(fragmentManager, InfoListFragment.PLAYLIST, serviceId, url, title);
    }

    public static void openSearchFragment(FragmentManager fragmentManager, int serviceId, String query) {
        openScreen(fragmentManager, InfoListFragment.SEARCH, serviceId, null, query);
    }

    /**
     * Puts the screen into fragment_holder of the given (main window's) manager, on the back
     * stack. When that manager cannot take it now (no main window yet, or it is behind another
     * screen), the main window is brought up with the request instead.
     */
    private static void openScreen(FragmentManager fragmentManager, String screen, int serviceId, String url, String title) {
        if (fragmentManager == null || fragmentManager.isStateSaved() || fragmentManager.isDestroyed()) {
            openMainWindow(FireBaseManager.getInstance().getContext(), screen, serviceId, url, title, true);
            return;
        }
        showScreen(fragmentManager, screen, serviceId, url, title);
    }

    /**
     * Called by MainActivity for the intents sent by openMainWindow.
     */
    public static void showScreen(FragmentManager fragmentManager, String screen, int serviceId, String url, String title) {
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_holder, InfoListFragment.newInstance(screen, serviceId, url, title))
                .addToBackStack(null)
                .commit();
    }

    private static void openMainWindow(Context context, String screen, int serviceId, String url, String title, boolean newTask) {
        // Already in the main window: show the screen there directly.
        if (context instanceof MainActivity && !((MainActivity) context).getSupportFragmentManager().isStateSaved()) {
            showScreen(((MainActivity) context).getSupportFragmentManager(), screen, serviceId, url, title);
            return;
        }
        Intent intent = new Intent(context, MainActivity.class)
                .putExtra(EXTRA_SCREEN, screen)
                .putExtra(EXTRA_SERVICE_ID, serviceId)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
