/*
 * Runs the app's start-up data step to get a database and a current user, then saves a spelling
 * bee score twice. The second save must replace the first rather than add to it. A game never
 * saved and another user's score both read as zero. Finally the database is exported to a file,
 * and the copy must hold exactly one spelling bee row.
 */
package com.taldetia.ezappmw.database.dbutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taldetia.eTutor.common.utils.EzGamesUtils.eEzGamesType;
import com.taldetia.ezappmw.util.EzGamesInterfaceUtils.EzGameScore;
import com.taldetia.ezgamesframework.EzGamesBaseApplication;
import com.taldetia.ezgamesframework.StartupDataTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * A game's score is saved for the user and read back per game; a game never played reads zero; an
 * export of the database holds the score.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDatabaseScoreTest {

    @Test
    public void savedScoreIsReadBackAndAGameNeverPlayedReadsZero() {
        EzGamesBaseApplication app = (EzGamesBaseApplication) RuntimeEnvironment.getApplication();
        // Provides the database and the current user's id and roll number that the saves below are
        // keyed on.
        StartupDataTest.runStartup(app);
        UserDatabase db = app.getDatabase();
        int user = app.getUserIcSyStId();
        int roll = app.getUserRollNumber();

        // As a game submits it: the running total of the game, saved after each problem
        EzGameScore score = new EzGameScore(eEzGamesType.SpellingBee.name(), 120, 5, 1);
        assertTrue(db.saveScore(user, roll, score));
        // The same object is changed and saved again, and reading back 150 and 6 rather than 270
        // and 11 shows that a save overwrites the game's totals.
        score.m_nGameScore = 150;
        score.m_nTotalNumProblems = 6;
        assertTrue(db.saveScore(user, roll, score));

        EzGameScore read = db.getGameScore(eEzGamesType.SpellingBee, user, roll);
        assertEquals(eEzGamesType.SpellingBee.name(), read.m_strGameTitle);
        assertEquals(150, read.m_nGameScore);
        assertEquals(6, read.m_nTotalNumProblems);
        // Skipped reads 1 because it was not changed between the two saves.
        assertEquals(1, read.m_nNumSkipped);

        EzGameScore never = db.getGameScore(eEzGamesType.WordInWordGame, user, roll);
        assertEquals(eEzGamesType.WordInWordGame.name(), never.m_strGameTitle);
        assertEquals(0, never.m_nGameScore);
        assertEquals(0, never.m_nTotalNumProblems);
        assertEquals(0, never.m_nNumSkipped);

        // Uses user + 1, a user with no saved score, which shows that a lookup is keyed on the
        // user as well as the game.
        assertEquals(0, db.getGameScore(eEzGamesType.SpellingBee, user + 1, roll).m_nGameScore);

        // Exported to a file whose name has an extension, the copy holds the saved score
        File backup = new File(app.getCacheDir(), "scores-backup.db");
        db.exportToFile(backup.getPath());
        // Opened read-only with plain SQLite, so the exported file is checked on its own and apart
        // from the app's database helper.
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(backup.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = copy.rawQuery("SELECT COUNT(*) FROM EzGamesScoreDbTable WHERE GameTitle = ?",
                new String[] {eEzGamesType.SpellingBee.name()});
        // Exactly one row, because the two saves left a single SpellingBee row.
        assertTrue(c.moveToFirst() && c.getInt(0) == 1);
        c.close();
        copy.close();
    }
}
