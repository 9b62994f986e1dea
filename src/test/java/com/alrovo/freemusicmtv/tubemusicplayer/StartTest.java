/*
 * Checks the launch timing: at 2.4 s the splash has started nothing, and by 2.6 s it has started
 * MainActivity and is finishing. The main window that intent builds holds a visible
 * RecommendFragment nested as a child fragment.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.alrovo.freemusicmtv.tubemusicplayer.fragments.RecommendFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class StartTest extends AppTestSupport {

    /** The launcher shows the splash, and after 2.5 s the main window shows the home page. */
    @Test
    public void launcherOpensMainWindowWithHomePage() throws Exception {
        ActivityController<SplashActivityMain> splash = Robolectric.buildActivity(SplashActivityMain.class).setup();
        // 2.4 s is just before the 2.5 s hand-over, so nothing should have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertTrue(shadowOf(splash.get()).getNextStartedActivity() == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        RecommendFragment home = null;
        // Searches one level of nesting, the children of each top-level fragment, since the home
        // page sits inside another fragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof RecommendFragment) {
                    home = (RecommendFragment) child;
                }
            }
        }
        assertNotNull(home);
        // A non-null parent confirms the home page is nested rather than added directly to the
        // activity.
        assertNotNull(home.getParentFragment());
        assertTrue(home.getView().isShown());
    }
}
