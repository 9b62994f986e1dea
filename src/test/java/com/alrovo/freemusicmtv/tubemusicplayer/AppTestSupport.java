package com.alrovo.freemusicmtv.tubemusicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager;
import com.alrovo.radio.Exo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.SiteServer;

/**
 * Base of the app's tests: the site's stand-in server is running and the setting points at it,
 * the process-wide singletons start each test empty, and helpers wait for background work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTestSupport {

    @Before
    public void startSite() {
        // Runs before every test. A test that points the setting elsewhere starts it again to
        // restore it.
        SiteServer.start();
    }

    @After
    public void resetProcessState() throws Exception {
        // Singletons outlive a test within the JVM, so the queue, player and cached
        // recommendations are cleared after each one.
        FMPlaylistManager manager = FMPlaylistManager.getInstance();
        manager.setPlayQueue(null, false, null);
        manager.setLatestPlayQueue(null);
        Field player = Exo.class.getDeclaredField("simpleExoPlayer");
        player.setAccessible(true);
        // Reading the field directly means release runs only when a player exists.
        if (player.get(Exo.getInstance()) != null) {
            Exo.getInstance().getPlayer().release();
            player.set(Exo.getInstance(), null);
        }
        ShellConfig.sRecmandJson = null;
    }

    /** Runs the main looper until the condition holds, letting background threads work. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 10 s. Each round sleeps 20 ms, then runs queued main-thread work.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
            // Idling the main looper delivers results that background threads posted to it.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the TextViews with this id (any id when 0) under root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // Id 0 matches every TextView. The root counts before its children, so the order follows
        // the view tree.
        if (root instanceof TextView && (id == 0 || root.getId() == id)) {
            out.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /** Taps the shown item of a list or grid that holds this text, as a finger would. */
    public static void tapItem(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child, 0).contains(text)) {
                if (list.getOnItemClickListener() != null) {
                    // Positions count from the first shown row, so only items on screen can be
                    // tapped.
                    list.performItemClick(child, list.getFirstVisiblePosition() + i, i);
                } else {
                    // Without an item listener, the item's own click handler is used.
                    child.performClick();
                }
                return;
            }
        }
        throw new AssertionError("no item " + text + " in " + texts(list, 0));
    }
}
