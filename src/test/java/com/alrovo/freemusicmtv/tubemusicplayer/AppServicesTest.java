/*
 * Robolectric tests of app-wide services. They cover crash reports reaching the log through ACRA,
 * the subscription table and its DAO, analytics events before and after init, kiosk names and
 * service icons, and the file picker's theme. Several tests first clear private static singletons
 * by reflection, because each service keeps one instance per JVM that an earlier test may have
 * set. The class extends AppTestSupport, so the site server starts before each test and shared
 * state is cleared after it. waitFor drives the main looper until a condition holds.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import com.alrovo.freemusicmtv.tubemusicplayer.database.AppDatabase;
import com.alrovo.freemusicmtv.tubemusicplayer.database.subscription.SubscriptionDAO;
import com.alrovo.freemusicmtv.tubemusicplayer.database.subscription.SubscriptionEntity;
import com.alrovo.freemusicmtv.tubemusicplayer.util.FilePickerActivityHelper;
import com.alrovo.freemusicmtv.tubemusicplayer.util.KioskTranslator;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ServiceIconMapper;

import org.acra.ACRA;
import org.acra.sender.SenderService;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;

public class AppServicesTest extends AppTestSupport {

    /**
     * True when any log entry captured under the tag contains the text. Tests use it to see output
     * from work done in services or other threads.
     */
    private static boolean logged(String tag, String part) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** A crash reported through ACRA as App sets it up reaches AcraReportSender, which logs it. */
    @Test
    public void crashReportReachesTheLog() throws Exception {
        // ACRA keeps the first Application of the JVM (later inits are ignored): set it up again for this one.
        Field first = ACRA.class.getDeclaredField("mApplication");
        first.setAccessible(true);
        first.set(null, null);
        // initACRA is private on App, so it is run by reflection against the test application.
        Method initAcra = App.class.getDeclaredMethod("initACRA");
        initAcra.setAccessible(true);
        initAcra.invoke(RuntimeEnvironment.getApplication());

        // A silent exception does not crash the test. ACRA builds a report and starts
        // SenderService, whose intent is read back here.
        ACRA.getErrorReporter().handleSilentException(new IllegalStateException("boom-t4"));
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SenderService.class.getName(), send.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the service is created and given
        // the intent with start id 1.
        Robolectric.buildService(SenderService.class, send).create().startCommand(0, 1);
        // Sending may finish off the main thread, so the test waits until the sender has logged
        // the marker message.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return logged("AcraReportSender", "boom-t4");
            }
        });
    }

    /** The database exists only after init; the DAO emits the stored rows that match, and only those. */
    @Test
    public void subscriptionsEmitStoredRows() throws Exception {
        // Cleared so the not-initialized path is reached whatever earlier tests did.
        Field instance = NewPipeDatabase.class.getDeclaredField("databaseInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        try {
            NewPipeDatabase.getInstance();
            fail("no database before init");
        } catch (RuntimeException expected) {
            assertEquals("Database not initialized", expected.getMessage());
        }
        NewPipeDatabase.init(RuntimeEnvironment.getApplication());
        AppDatabase db = NewPipeDatabase.getInstance();
        String insert = "INSERT INTO subscriptions (service_id, url, name) VALUES (?, ?, ?)";
        // Rows go in through raw SQL rather than the DAO, so only the read side is tested. The
        // first two rows share an address under service ids 0 and 1; the third uses service 0 with
        // another address.
        db.getOpenHelper().getWritableDatabase().execSQL(insert, new Object[]{0, "https://site/channel/a", "A"});
        db.getOpenHelper().getWritableDatabase().execSQL(insert, new Object[]{1, "https://site/channel/a", "A1"});
        db.getOpenHelper().getWritableDatabase().execSQL(insert, new Object[]{0, "https://site/channel/b", "B"});
        SubscriptionDAO dao = db.subscriptionDAO();

        // Service 0 with address a must return only the first row. The service 1 row with the same
        // address is excluded, so both columns take part in the match. blockingFirst waits for the
        // first emission.
        List<SubscriptionEntity> one = dao.getSubscription(0, "https://site/channel/a").blockingFirst();
        assertEquals(1, one.size());
        assertEquals("A", one.get(0).getName());
        // An address with no rows gives an empty list rather than no emission.
        assertEquals(0, dao.getSubscription(0, "https://site/channel/c").blockingFirst().size());
        // getAll returns all three rows, whatever their service.
        assertEquals(3, dao.getAll().blockingFirst().size());
        db.close();
    }

    /** Analytics events are dropped before init and logged through the analytics stand-in after it. */
    @Test
    public void analyticsEventsLoggedOnlyAfterInit() throws Exception {
        // The private constructor gives a fresh, uninitialised instance apart from any shared one.
        Constructor<FireBaseManager> create = FireBaseManager.class.getDeclaredConstructor();
        create.setAccessible(true);
        FireBaseManager fresh = create.newInstance();
        fresh.statClickEvent("id-early", "n", "video");
        // Before init the event leaves nothing under the analytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());

        fresh.init(RuntimeEnvironment.getApplication());
        fresh.statClickEvent("id-t4", "Song", "video");
        fresh.staUserEvent("user-t4");
        assertTrue(logged("FirebaseAnalytics", "id-t4"));
        assertTrue(logged("FirebaseAnalytics", "user-t4"));
        // The event sent before init is not replayed once init has run.
        assertFalse(logged("FirebaseAnalytics", "id-early"));
    }

    /** Kiosk names and service icons for known and unknown values. */
    @Test
    public void kioskNamesAndServiceIcons() {
        Application app = RuntimeEnvironment.getApplication();
        // All three names, known or not, come back as given under the test's resources.
        assertEquals("Top 50", KioskTranslator.getTranslatedKioskName("Top 50", app));
        assertEquals("New & hot", KioskTranslator.getTranslatedKioskName("New & hot", app));
        assertEquals("Other kiosk", KioskTranslator.getTranslatedKioskName("Other kiosk", app));
        String[] names = {"youtube", "soud_cloud", "service"};
        // Ids 0 and 1 each map to their own icon. 7 maps to the icon whose entry name is the third
        // in the list. Resources are checked by entry name.
        int[] ids = {0, 1, 7};
        for (int i = 0; i < 3; i++) {
            int icon = ServiceIconMapper.getIconResource(ids[i]);
            assertEquals(names[i], app.getResources().getResourceEntryName(icon));
            // A positive intrinsic width shows the resource loads as a real drawable.
            assertTrue(app.getResources().getDrawable(icon).getIntrinsicWidth() > 0);
        }
    }

    /** The file picker takes the light picker theme by default and the dark one when ThemeHelper says dark. */
    @Test
    public void filePickerFollowsThemeSetting() {
        // The loop runs twice. Putting null removes the value, so the first pass tests the
        // default. commit writes the value synchronously, before the activity reads it.
        for (String theme : new String[]{null, "dark_theme"}) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("theme", theme).commit();
            FilePickerActivityHelper picker = Robolectric.buildActivity(FilePickerActivityHelper.class).setup().get();
            TypedValue light = new TypedValue();
            assertTrue(picker.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.isLightTheme, light, true));
            // isLightTheme is nonzero for the light picker theme, expected only when no theme is
            // stored.
            assertEquals(theme == null, light.data != 0);
        }
    }
}
