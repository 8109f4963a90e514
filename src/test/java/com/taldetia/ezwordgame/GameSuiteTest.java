/*
 * Starts the app from its launcher and checks how the game suite hands out games. Five scores are
 * saved to the app database before the suite starts. Every game intent the suite then starts must
 * carry that game's own stored score, plus a score card and partial totals built from the other
 * four games. The suite's draws are replayed with a java.util.Random on the same seed, so each
 * drawn game can be predicted through DRAW. Finally a spelling bee is played to the end, its log
 * rows are read, and a cancelled result closes the suite.
 */
package com.taldetia.ezwordgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taldetia.eTutor.common.utils.EzGamesUtils.eEzGamesType;
import com.taldetia.ezappframework.Screens;
import com.taldetia.ezappmw.util.EzGamesInterfaceUtils.EzGameScore;
import com.taldetia.ezgamesframework.EzGamesBaseApplication;
import com.taldetia.ezgamesframework.utils.RandomUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/** The suite of a direct start: stored scores, weighted draws, what each game gets, next or close. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class GameSuiteTest {

    /** Score card order */
    private static final eEzGamesType[] CARD = {eEzGamesType.SpellingBee, eEzGamesType.IndicToEnglishGame,
            eEzGamesType.WordInWordGame, eEzGamesType.WordDictionGame, eEzGamesType.EnglishGrammarGame};
    /**
     * Intent actions in CARD order; checkHandedOver prefixes each with
     * "com.taldetia.ezwordgame.EZ_" to find which game was drawn.
     */
    private static final String[] ACTION = {"SPELLING_BEE_GAME", "INDIC_TO_ENGLISH_WORD_GAME",
            "ENGLISH_WORD_IN_WORD_GAME", "ENGLISH_WORD_DICTION_GAME", "ENGLISH_GRAMMAR_GAME"};
    /** The game (CARD index) of each of the twelve draws: 4, 3, 2 (diction), 1 (word-in-word), 2 */
    private static final int[] DRAW = {0, 0, 0, 0, 1, 1, 1, 3, 3, 2, 4, 4};

    /**
     * Stored scores in CARD order, saved before the suite starts so every hand-over can be
     * compared with them.
     */
    private final EzGameScore[] scores = new EzGameScore[5];

    /**
     * Joins all four fields, so assertEquals compares two scores by value and a failure prints
     * every field.
     */
    private static String str(EzGameScore s) {
        return s.m_strGameTitle + " " + s.m_nGameScore + " " + s.m_nTotalNumProblems + " " + s.m_nNumSkipped;
    }

    /** The game's own score, the card rows and totals of the other four; returns its CARD index. */
    private int checkHandedOver(Intent game) {
        // If no action matches, own stays -1 and the next line fails with an index error.
        int own = -1;
        for (int i = 0; i < 5; i++) {
            own = game.getAction().equals("com.taldetia.ezwordgame.EZ_" + ACTION[i]) ? i : own;
        }
        assertEquals(str(scores[own]), str((EzGameScore) game.getSerializableExtra("EzGameScoreDetailsInput")));
        String[] card = game.getStringArrayExtra("OverallScoreDisplayText");
        // Limit -1 keeps trailing empty strings, so a trailing newline counts toward the eight
        // lines.
        assertEquals(8, card[0].split("\n", -1).length);
        String[] rows = card[1].split("\n", -1);
        int total = 0, problems = 0, skipped = 0;
        for (int i = 0; i < 5; i++) {
            // The cast truncates; for example scores[1] holds 23, and its row is 23 times the
            // IndicToEnglishGame weight, rounded toward zero.
            int weighted = (int) (scores[i].m_nGameScore * CARD[i].getScoreWeight());
            // The drawn game's own row keeps the unformatted "%6d" pattern, while each other row
            // is right-aligned in six characters, e.g. "    23".
            assertEquals(i == own ? "%6d" : String.format("%6d", weighted), rows[i]);
            if (i != own) {
                total += weighted;
                problems += scores[i].m_nTotalNumProblems;
                skipped += scores[i].m_nNumSkipped;
            }
        }
        // The totals cover only the other four games; the -1 default fails the check when an extra
        // is missing.
        assertEquals(total, game.getIntExtra("OverallGroupScoresPartial", -1));
        assertEquals(problems, game.getIntExtra("TotalNumProblemsPartial", -1));
        assertEquals(skipped, game.getIntExtra("NumProblemsSkippedPartial", -1));
        return own;
    }

    /**
     * Returns the intent the suite starts in answer to the result, or null when it starts none.
     */
    private static Intent next(Activity suite, Intent game, int resultCode, Intent result) {
        shadowOf(suite).receiveResult(game, resultCode, result);
        return shadowOf(suite).getNextStartedActivity();
    }

    @Test
    public void suiteDrawsWithItsWeightsHandsOverTheScoresAndClosesOnAnotherResult() throws Exception {
        EzGamesBaseApplication app = (EzGamesBaseApplication) RuntimeEnvironment.getApplication();
        Activity launcher = Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
        Intent suiteIntent = Screens.nextStarted(launcher, 30);
        // Scores stored by an earlier session
        for (int i = 0; i < 5; i++) {
            // For example, i = 2 stores "WordInWordGame" with score 33, 7 problems and 2 skipped.
            scores[i] = new EzGameScore(CARD[i].name(), 10 * i + 13, 5 + i, i);
            app.getDatabase().saveScore(app.getUserIcSyStId(), app.getUserRollNumber(), scores[i]);
        }
        Activity suite = Screens.start(suiteIntent).get();
        // This first draw comes before the seed is set, so only its hand-over is checked.
        Intent game = shadowOf(suite).getNextStartedActivity();
        checkHandedOver(game);

        // Seeded draws, replayed: each game and its "commonly used word" coin as the weights say
        RandomUtils.setSeed(5);
        // The replay only holds if the suite consumes random numbers in exactly the order of the
        // calls below.
        Random replay = new Random(5);
        Set<Integer> drawn = new HashSet<>();
        for (int n = 0; n < 60; n++) {
            game = next(suite, game, Activity.RESULT_OK, new Intent());
            // For example, draw 8 falls in the diction slots 7–8 and expects CARD index 3.
            int draw = replay.nextInt(12);
            assertEquals(DRAW[draw], checkHandedOver(game));
            // Only draws below 7 (spelling bee, Indic to English) take a second number, which
            // gives "true" below 30; the other games carry no extra and print "null".
            assertEquals(draw < 7 ? String.valueOf(replay.nextInt(100) < 30) : "null",
                    String.valueOf(game.getExtras().get("ShowCommonlyUsedWord")));
            drawn.add(DRAW[draw]);
        }
        assertEquals(5, drawn.size());

        // A spelling bee drawn by the suite, typed to the end: its start and end land in the action log
        while (checkHandedOver(game) != 0) {
            game = next(suite, game, Activity.RESULT_OK, new Intent());
        }
        WordGameBaseActivity bee = Screens.<WordGameBaseActivity>start(new Intent(game)).get();
        // Each right letter moves inputBoxIndex on, so the boxes fill in order and the word is
        // solved.
        for (char letter : bee.currentWord.toCharArray()) {
            bee.inputBoxes[bee.inputBoxIndex].setText(String.valueOf(letter));
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(app.getDatabaseName()).getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        // In the LIKE pattern '*' is literal and '%' matches the rest.
        Cursor c = db.rawQuery("SELECT group_concat(UserActionState) FROM UserActionLogsDbTable"
                + " WHERE UserActionType = 'EzWordGame' AND UserActionInfo LIKE 'SpellingBee-*-%'", null);
        c.moveToFirst();
        assertEquals("Start,End", c.getString(0));
        c.close();
        db.close();

        // A cancelled result makes the suite start nothing more and finish.
        assertNull(next(suite, game, Activity.RESULT_CANCELED, new Intent()));
        assertTrue(suite.isFinishing());
    }
}
