/*
 * Each test starts the app from its launch intent and waits up to 30 seconds of looper time for
 * the app to start its game suite. It then opens the profile screen through the action the
 * application reports. Helpers set a spinner or press Save and then idle the main looper so posted
 * work runs. The save test also simulates a restart: it hands the suite's result back, releases
 * the database helper and repeats the start-up. It then checks that the form and each word game
 * read the saved profile.
 */
package com.taldetia.ezappframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.taldetia.ezappmw.util.EzGamesInterfaceUtils.EzGameScore;
import com.taldetia.ezgamesframework.EzGamesBaseApplication;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Edit profile, opened after the app has started as usual (user database open, current user set):
 * Save with a bad field toasts and stays; with good fields saves and returns RESULT_OK, and after a
 * restart the form shows the profile and the games find words of its standard; Cancel returns
 * RESULT_CANCELED.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ProfileActivityTest {

    /**
     * Pairs each game's intent action suffix with the eEzGamesType name put into that game's score
     * extra.
     */
    private static final String[][] GAMES = {{"EZ_SPELLING_BEE_GAME", "SpellingBee"},
            {"EZ_INDIC_TO_ENGLISH_WORD_GAME", "IndicToEnglishGame"}, {"EZ_ENGLISH_WORD_IN_WORD_GAME", "WordInWordGame"},
            {"EZ_ENGLISH_WORD_DICTION_GAME", "WordDictionGame"}, {"EZ_ENGLISH_GRAMMAR_GAME", "EnglishGrammarGame"}};

    private Activity launcher;
    private Intent suite;
    private EzAppProfileActivity profile;

    @Before
    public void startAppThenProfile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        launcher = Screens.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).get();
        // nextStarted polls ten times per looper second, so a limit of 30 means up to 300 rounds
        // of idling.
        suite = Screens.nextStarted(launcher, 30);
        // The message names what failed when start-up stops before the suite is started.
        assertEquals("the app did not start up to its game suite", "com.taldetia.ezwordgame.EZ_ENGLISH_WORD_GAME_SELECTION",
                suite == null ? null : suite.getAction());
        BaseEzApplication app = (BaseEzApplication) launcher.getApplication();
        // Opens the profile through the action the application exposes, so the manifest decides
        // which screen handles it.
        profile = Screens.<EzAppProfileActivity>start(new Intent(app.getProfileActivityAction())).get();
    }

    private void select(int spinnerId, int position) {
        Spinner spinner = (Spinner) profile.findViewById(spinnerId);
        // Idling after the change lets any work the selection posts run before the next step.
        spinner.setSelection(position);
        Screens.idle();
    }

    private void save() {
        profile.findViewById(ViewIds.saveButtonId).performClick();
        Screens.idle();
    }

    @Test
    public void saveWithBadFieldToastsAndStays() {
        ((EditText) profile.findViewById(ViewIds.userNameTextId)).setText("Al");
        save();
        // The expected text is built from the same format resource with the name label and 3, so
        // this pins the minimum name length at 3, which a two-letter name falls below.
        assertTrue(ShadowToast.showedCustomToast(profile.getString(StringResourceIds.inputTooShortStrId,
                profile.getString(StringResourceIds.userNameLabelStrId), 3), ViewIds.toastTextView));
        // Not finishing shows that the screen stays open for the user to correct the field.
        assertFalse(profile.isFinishing());
    }

    @Test
    public void saveWithGoodFieldsReturnsOk() throws Exception {
        ((EditText) profile.findViewById(ViewIds.userNameTextId)).setText("Ravi Kumar");
        // Position 3 of the standard spinner and position 1 of the medium spinner read back after
        // the restart as 5 and Kannada, as the checks below expect.
        select(ViewIds.standardSpinnerId, 3);
        select(ViewIds.mediumSpinnerId, 1);
        save();
        assertTrue(profile.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        EzGamesBaseApplication app = (EzGamesBaseApplication) profile.getApplication();
        assertEquals("Ravi Kumar", app.getUserName());

        // After a restart the form shows the stored profile, and each game gets a word of its standard
        shadowOf(launcher).receiveResult(suite, Activity.RESULT_CANCELED, null);
        // Handing the suite's result back and releasing the database helper stand in for closing
        // the app, so the following start-up reads the profile back from storage.
        app.releaseDbHelper();
        // Runs the @Before setup again by hand, which reassigns launcher, suite and profile for
        // the checks that follow.
        startAppThenProfile();
        Screens.idle();
        assertEquals("Ravi Kumar", ((EditText) profile.findViewById(ViewIds.userNameTextId)).getText().toString());
        assertEquals("5", ((Spinner) profile.findViewById(ViewIds.standardSpinnerId)).getSelectedItem());
        assertEquals("Kannada", ((Spinner) profile.findViewById(ViewIds.mediumSpinnerId)).getSelectedItem());
        for (String[] actionAndType : GAMES) {
            // Each game gets a zero score of its own type and a one-row score card format.
            Activity game = Screens.start(new Intent("com.taldetia.ezwordgame." + actionAndType[0])
                    .putExtra("EzGameScoreDetailsInput", new EzGameScore(actionAndType[1], 0, 0, 0))
                    .putExtra("OverallScoreDisplayText", new String[] {"Game", "%d"})).get();
            Screens.idle();
            // The action string is the failure message, so a failure names the game that finished
            // instead of staying open.
            assertFalse(actionAndType[0], game.isFinishing());
        }
    }

    @Test
    public void cancelReturnsCanceled() {
        // Cancel finishes within the click itself, so the result is checked without idling first.
        profile.findViewById(ViewIds.cancelButtonId).performClick();
        assertTrue(profile.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(profile).getResultCode());
    }
}
