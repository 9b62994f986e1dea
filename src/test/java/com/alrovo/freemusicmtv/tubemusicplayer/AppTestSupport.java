package com.alrovo.freemusicmtv.tubemusicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager;
import com.alrovo.radio.Exo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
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
        SiteServer.start();
    }

    @After
    public void resetProcessState() throws Exception {
        FMPlaylistManager manager = FMPlaylistManager.getInstance();
        manager.setPlayQueue(null, false, null);
        manager.setLatestPlayQueue(null);
        Field player = Exo.class.getDeclaredField("simpleExoPlayer");
        player.setAccessible(true);
        if (player.get(Exo.getInstance()) != null) {
            Exo.getInstance().getPlayer().release();
            player.set(Exo.getInstance(), null);
        }
        ShellConfig.sRecmandJson = null;
    }

    /** Runs the main looper until the condition holds, letting background threads work. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
