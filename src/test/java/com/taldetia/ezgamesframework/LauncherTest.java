/*
 * Drives the launcher in two ways under Robolectric on a tablet-sized screen. The first test runs
 * the direct start-up once and deletes the imported content database. It then starts the launcher
 * from the package's launch intent, waits for its info title and expects the
 * incomplete-installation text and a single view intent. The second test starts the launcher as a
 * caller app would, with user, scores and display extras, and follows it to the suite and a game.
 * It feeds a game result back through both screens and checks which caller receives the scores.
 */
package com.taldetia.ezgamesframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.taldetia.eTutor.common.database.dbutils.EzPrismDbTableConstants.eDatabaseType;
import com.taldetia.ezappframework.Screens;
import com.taldetia.ezappmw.database.dbutils.UserInfo;
import com.taldetia.ezappmw.util.EzGamesInterfaceUtils.EzGameScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The launcher's error path and its start by the companion app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class LauncherTest {

    private static EzGamesBaseApplication app() {
        return (EzGamesBaseApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * The same intent the system uses to open the app, so the launcher is found through the
     * manifest and not by its class.
     */
    private static Intent launchIntent() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    @Test
    public void withoutTheContentDatabaseTheLauncherShowsInstallationIncompleteAndStartsNoGame() throws Exception {
        EzGamesBaseApplication app = app();
        // An earlier session imported the content database and ended; then the database went missing
        StartupDataTest.runStartup(app);
        // Releasing the helper and clearing the DirectUser initiator that runStartup set leave the
        // launcher to settle both again on its own start.
        app.releaseDbHelper();
        app.setGameInitiator(null);
        // Also proves the start-up had imported the file, since delete returns false when no file
        // is there.
        assertTrue(app.getDatabasePath("SCSKKAENG" + eDatabaseType.content.getDbNameExt()).delete());

        Activity launcher = Screens.start(launchIntent()).get();
        TextView info = (TextView) launcher.findViewById(IdResources.logoAnimInfoTitle);
        // The title is filled by asynchronous start-up work, so this polls up to 150 rounds of
        // idling and a 20 ms sleep, about three seconds, and stops once text appears.
        for (int i = 0; i < 150 && info.getText().length() == 0; i++) {
            Screens.idle();
            Thread.sleep(20);
        }

        assertEquals(app.getString(StringResources.appInstallationIncomplete)
                + app.getString(StringResources.fromGooglePlayStoreStrId), info.getText().toString());
        // Only the store page of the app is opened, no game
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), started.getDataString());
        // Null here means nothing else was started after the store intent, so no game was
        // launched.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void companionStartPlaysFromItsScoresAndHandsThemBackOnlyToItsOwnCaller() throws Exception {
        EzGamesBaseApplication app = app();
        // Both callers run in one test against the same application object, so state left by the
        // first round is still there in the second.
        for (String caller : new String[] {"com.taldetia.prism.app", "com.example.other"}) {
            ArrayList<EzGameScore> given = new ArrayList<>();
            for (String game : new String[] {"SpellingBee", "IndicToEnglishGame", "WordInWordGame", "WordDictionGame", "EnglishGrammarGame"}) {
                // Scores are 20, 21, 22, 23 and 24, each with 4 problems: 110 points in all.
                given.add(new EzGameScore(game, 20 + given.size(), 4, 1));
            }
            UserInfo user = new UserInfo("u1", 4321, 7, "Asha", null, null, null, null, true,
                    null, null, null, null, null, null, null, null, null, 12);
            Activity launcher = Screens.start(launchIntent().putExtra("GameInitiatorEzAppStr", caller)
                    .putExtra("UserInfoStr", user).putExtra("GameScoresAtStart", given)
                    .putExtra("EzGameLocale", "en").putExtra("AvoidNumSkippedDisplay", true)).get();
            Intent suiteIntent = Screens.nextStarted(launcher, 30);
            Activity suite = Screens.start(new Intent(suiteIntent)).get();   // a started screen gets a copy
            // Counts the broadcasts after the suite is up; the last so far must carry 10003, and
            // later checks count from here.
            int sent = shadowOf(app).getBroadcastIntents().size();
            assertEquals(10003, shadowOf(app).getBroadcastIntents().get(sent - 1).getIntExtra("EzGamesMsg", 0));
            assertEquals(4321, app.getUserIcSyStId());

            // The game gets its given score and the given totals of the other four, no skipped row
            Intent game = shadowOf(suite).getNextStartedActivity();
            EzGameScore own = (EzGameScore) game.getSerializableExtra("EzGameScoreDetailsInput");
            int index = given.indexOf(own);
            assertTrue(index >= 0);
            // Worked number: the other four sum to 110 - (20 + index) = 90 - index, so index 2
            // gives 88.
            assertEquals(90 - index, game.getIntExtra("OverallGroupScoresPartial", -1));
            // Four other games with 4 problems each give 16.
            assertEquals(16, game.getIntExtra("TotalNumProblemsPartial", -1));
            assertTrue(game.getStringArrayExtra("OverallScoreDisplayText")[0].endsWith("\n"));

            // A game ends without RESULT_OK, with a better score: the suite closes with the five
            EzGameScore better = new EzGameScore(own.m_strGameTitle, 99, 5, 1);
            // The result comes back as RESULT_CANCELED, yet the suite still takes the score from
            // the output extra.
            shadowOf(suite).receiveResult(game, Activity.RESULT_CANCELED,
                    new Intent().putExtra("EzGameScoreDetailsOutput", better));
            assertTrue(suite.isFinishing());
            // Closing adds exactly one broadcast, found at position sent, with message 10004.
            assertEquals(sent + 1, shadowOf(app).getBroadcastIntents().size());
            assertEquals(10004, shadowOf(app).getBroadcastIntents().get(sent).getIntExtra("EzGamesMsg", 0));
            given.set(index, better);
            assertEquals(given, shadowOf(suite).getResultIntent().getSerializableExtra("GameScoresAtClose"));

            // The calling activity is set before the result arrives, because the launcher checks
            // the caller's package to choose what it returns.
            shadowOf(launcher).setCallingActivity(new ComponentName(caller, caller + ".Main"));
            shadowOf(launcher).receiveResult(suiteIntent, shadowOf(suite).getResultCode(), shadowOf(suite).getResultIntent());
            assertTrue(launcher.isFinishing());
            // Only the companion package gets RESULT_OK with the five scores; any other caller
            // gets RESULT_CANCELED.
            if (caller.equals("com.taldetia.prism.app")) {
                assertEquals(Activity.RESULT_OK, shadowOf(launcher).getResultCode());
                assertEquals(given, shadowOf(launcher).getResultIntent().getSerializableExtra("GameScoresAtClose"));
            } else {
                assertEquals(Activity.RESULT_CANCELED, shadowOf(launcher).getResultCode());
            }
        }
    }
}
