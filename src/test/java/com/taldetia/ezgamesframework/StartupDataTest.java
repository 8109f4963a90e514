/*
 * Runs the launcher's start-up work directly against the manifest's application and reads the
 * outcome from the application, its database helper and the raw SQLite files. One test repeats
 * start-up at the same version and then at two newer ones, releasing the helper each time so it
 * opens anew. Another shows no helper is made without a content database. The last logs a user
 * action and reads the action-log table back.
 */
package com.taldetia.ezgamesframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taldetia.eTutor.common.database.dbutils.DeviceDbTableConstants.eDeviceUpdateItems;
import com.taldetia.eTutor.common.database.dbutils.EzPrismDbTableConstants.eDatabaseType;
import com.taldetia.ezandroidlib.apputils.EzAppRelatedUtils.eEzAppUpdateTypes;
import com.taldetia.ezgamesframework.utils.EzGamesUserActionLogs;
import com.taldetia.ezwordgame.glossary2.GlossaryDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The start path's data, with the application class of the manifest: the content database asset is
 * imported, the glossary helper opens only when the content database exists, the default user is
 * made, the update is recorded once per newer version, and user actions land in the action-log table.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupDataTest {

    /** The launcher's start-up work for a direct start (initApp, then StartupTask); returns its result message. */
    public static int runStartup(EzGamesBaseApplication app) {
        app.initApp(new Handler(Looper.getMainLooper()));
        app.setGameInitiator(EzGamesBaseApplication.eGameInitiator.DirectUser);
        // A one-element array lets the anonymous handler write the message code back; it stays 0
        // when no message arrives.
        final int[] result = {0};
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                result[0] = msg.what;
            }
        };
        // Calling doInBackground directly runs the work synchronously on the test thread.
        app.new StartupTask(handler).doInBackground();
        // Idling the main looper delivers the message the task posted, so result holds its what
        // before the return.
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    private static EzGamesBaseApplication app() {
        return (EzGamesBaseApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void startImportsTheContentDatabaseOpensTheGlossaryAndRecordsTheUpdateOnce() {
        EzGamesBaseApplication app = app();

        // Every start in this test must end with message 2002.
        assertEquals(2002, runStartup(app));

        assertTrue(app.getDatabasePath("SCSKKAENG" + eDatabaseType.content.getDbNameExt()).isFile());
        assertTrue(app.getDbHelper() instanceof GlossaryDatabaseHelper);
        assertEquals("Student #1", app.getCurrentUser().getUserName());
        assertEquals(9999, app.getCurrentUser().getIcSyStId());
        String[] update = app.getDbHelper().getUpdateInfo(eEzAppUpdateTypes.GooglePlay, null);
        assertEquals(app.getAppVersion(), update[eDeviceUpdateItems.TO_VER.ordinal()]);
        // The first record runs from "0" to the running version.
        assertEquals("0", update[eDeviceUpdateItems.FROM_VER.ordinal()]);

        // A second start of the same version records nothing: a new record would start from "1.0"
        app.releaseDbHelper();
        assertEquals(2002, runStartup(app));
        update = app.getDbHelper().getUpdateInfo(eEzAppUpdateTypes.GooglePlay, null);
        assertEquals("0", update[eDeviceUpdateItems.FROM_VER.ordinal()]);

        // Updates to 1.9, then to 1.10, are each newer: recorded from the version before
        for (String version : new String[] {"1.9", "1.10"}) {
            String before = app.getAppVersion();
            // Sets the private appVersion field by reflection to act as an installed update.
            ReflectionHelpers.setField(app, "appVersion", version);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            app.releaseDbHelper();
            assertEquals(2002, runStartup(app));
            update = app.getDbHelper().getUpdateInfo(eEzAppUpdateTypes.GooglePlay, null);
            assertEquals(version, update[eDeviceUpdateItems.TO_VER.ordinal()]);
            // FROM_VER is the version read before the field was changed, the one the previous
            // start recorded.
            assertEquals(before, update[eDeviceUpdateItems.FROM_VER.ordinal()]);
        }
    }

    @Test
    public void withoutTheContentDatabaseInitDbHelperReturnsFalse() {
        EzGamesBaseApplication app = app();

        // Each test gets a fresh application and this one never runs start-up, so no content
        // database has been imported.
        assertFalse(app.getDatabasePath("SCSKKAENG" + eDatabaseType.content.getDbNameExt()).exists());
        assertFalse(app.initDbHelper());
        assertNull(app.getDbHelper());
    }

    @Test
    public void userActionsLandInTheActionLogTable() {
        EzGamesBaseApplication app = app();
        runStartup(app);   // logs the app start

        EzGamesUserActionLogs.logUserAction(EzGamesUserActionLogs.eUserActionType.EzWordGame,
                EzGamesUserActionLogs.eUserActionState.End, new String[] {"SpellingBee", "1"});

        // Opens the main database read-only by its file path, apart from the app's helper, to read
        // the table as stored.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(app.getDatabaseName()).getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT UserActionType, UserActionState, UserActionInfo FROM UserActionLogsDbTable"
                + " ORDER BY ReportId", null);
        boolean appStart = false;
        String[] last = null;
        while (c.moveToNext()) {
            // appStart stays true once any row is App/Start; last keeps only the final row by
            // ReportId, the action just logged.
            appStart |= c.getString(0).equals("App") && c.getString(1).equals("Start");
            last = new String[] {c.getString(0), c.getString(1), c.getString(2)};
        }
        c.close();
        db.close();

        assertTrue(appStart);
        assertNotNull(last);
        assertEquals("EzWordGame", last[0]);
        assertEquals("End", last[1]);
        // The three info strings are joined with "-*-".
        assertEquals("SpellingBee-*-1", last[2]);
    }
}
