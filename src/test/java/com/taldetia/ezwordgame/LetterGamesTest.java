/*
 * Plays each letter game as the app would hand it over. The first draw starts the launcher and the
 * suite. draw then returns every other drawn game unplayed, with its own input score as output,
 * until the wanted action comes up. delivered copies the intent through a parcel before a game
 * starts. play drives a word through one right letter, seven misses of the second letter and the
 * rest of the word, running a per-game check after each miss; tap does the same job for
 * word-in-word's letter buttons. nextGame confirms the next-game popup and follows the returned
 * score into the database and into the suite's next hand-over of the same game.
 */
package com.taldetia.ezwordgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldetia.eTutor.common.database.dbutils.EzPrismDbTableConstants.eDatabaseType;
import com.taldetia.eTutor.common.utils.EzGamesUtils.eEzGamesType;
import com.taldetia.ezappframework.Screens;
import com.taldetia.ezappframework.ViewIds;
import com.taldetia.ezappmw.util.EzGamesInterfaceUtils.EzGameScore;
import com.taldetia.ezgamesframework.EzGamesBaseApplication;
import com.taldetia.ezwordgame.english.in.kn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The three letter games, each drawn by the game suite after the launcher's start-up (the suite's
 * draws of other games are handed back unplayed) and played on a word of the content database to
 * right and wrong letters and to a solved word, whose score goes back to the suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class LetterGamesTest {

    /**
     * Created by the first draw and kept for the whole test, so later draws and results reach the
     * same suite.
     */
    private Activity suite;

    /** Starts the app from the launcher, then lets the suite draw until it starts the game of the action. */
    private Intent draw(String action) throws Exception {
        // Only the first call starts the launcher and the suite; later calls keep drawing from
        // that suite.
        if (suite == null) {
            Context context = RuntimeEnvironment.getApplication();
            Activity launcher = Screens.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).get();
            suite = Screens.start(Screens.nextStarted(launcher, 30)).get();
            // The speech engine reports it is ready (Robolectric's engine never calls back by itself)
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        Intent drawn = Screens.nextStarted(suite, 1);
        while (!drawn.getAction().equals("com.taldetia.ezwordgame." + action)) {
            // Returning the game's own input score as its output leaves its stored score unchanged
            // while the suite draws again; the loop ends only when the wanted action comes up.
            shadowOf(suite).receiveResult(drawn, Activity.RESULT_OK,
                    new Intent().putExtra("EzGameScoreDetailsOutput", drawn.getSerializableExtra("EzGameScoreDetailsInput")));
            drawn = shadowOf(suite).getNextStartedActivity();
        }
        return drawn;
    }

    /** The intent as the system hands it over: through a parcel, so the extras are copies, not shared. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads what was just written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private static int score(Intent drawn) {
        return ((EzGameScore) drawn.getSerializableExtra("EzGameScoreDetailsInput")).m_nGameScore;
    }

    /** Next, confirmed: RESULT_OK with the (stored) score, which the suite's next draw of the game carries. */
    private Intent nextGame(Activity game, Intent drawn, eEzGamesType type) throws Exception {
        // The result is set only after both taps: the next-game button, then the popup's positive
        // button.
        game.findViewById(R.id.nextGameButtonId).performClick();
        shadowOf(game.getApplication()).getLatestPopupWindow().getContentView().findViewById(ViewIds.posButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
        // The score the game sends back, which must already be stored in the database for the
        // current user.
        int out = ((EzGameScore) shadowOf(game).getResultIntent().getSerializableExtra("EzGameScoreDetailsOutput")).m_nGameScore;
        EzGamesBaseApplication app = (EzGamesBaseApplication) game.getApplication();
        assertEquals(out, app.getDatabase().getGameScore(type, app.getUserIcSyStId(), app.getUserRollNumber()).m_nGameScore);
        // Passing the result through delivered gives the suite copies, not the game's own objects.
        shadowOf(suite).receiveResult(drawn, Activity.RESULT_OK, delivered(shadowOf(game).getResultIntent()));
        // Draws until the same game comes up again; its input score must be the one just returned.
        Intent next = draw(drawn.getAction().substring("com.taldetia.ezwordgame.".length()));
        assertEquals(out, score(next));
        return next;
    }

    private static boolean isContentWord(String word, String meaning) {
        Context context = RuntimeEnvironment.getApplication();
        // The content database is "SCSKKAENG" plus the content type's name extension, opened
        // read-only.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("SCSKKAENG"
                + eDatabaseType.content.getDbNameExt()).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // A word counts only together with its exact definition, so a wrong meaning fails the
        // check.
        Cursor c = db.rawQuery("SELECT 1 FROM Glossary_SCSKKAENG WHERE Word = ? AND Definition = ?", new String[] {word, meaning});
        boolean found = c.moveToFirst();
        c.close();
        db.close();
        return found;
    }

    private static List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    private static String lastSpoken() {
        // All text given to the last TextToSpeech instance is kept in order, so the last entry is
        // the latest spoken.
        return spoken().get(spoken().size() - 1);
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.toastTextView)).getText().toString();
    }

    private static int points(Activity game) {
        return Integer.parseInt(((TextView) game.findViewById(R.id.userPointsViewId)).getText().toString());
    }

    private static String meaning(Activity game, int viewId) {
        return ((TextView) game.findViewById(viewId)).getText().toString();
    }

    private static int background(View box) {
        // The resource id the background was created from, e.g. R.drawable.green_box.
        return shadowOf(box.getBackground()).getCreatedFromResId();
    }

    /** The word's points so far (pendingPoints, protected in another package). */
    private static int pending(Activity game) throws Exception {
        // The field is looked up on EzGamesBaseActivity because getDeclaredField only finds fields
        // declared by that exact class.
        java.lang.reflect.Field field = com.taldetia.ezgamesframework.EzGamesBaseActivity.class.getDeclaredField("pendingPoints");
        field.setAccessible(true);
        return field.getInt(game);
    }

    /** Types into the current box, which has the focus, as the keyboard does. */
    private static void type(WordGameBaseActivity game, char letter) {
        EditText box = game.inputBoxes[game.inputBoxIndex];
        // Checks that the game moved the focus along with inputBoxIndex.
        assertTrue(box.isFocused());
        box.setText(String.valueOf(letter));
    }

    /**
     * Types the first letter right, misses the second seven times (check(miss) after each), then types
     * the rest right: the first letter shows green and counts, a miss clears the box, counts nothing
     * and flashes the wrong mark; the seventh miss fills the letter in red.
     */
    private static void play(WordGameBaseActivity game, java.util.function.IntConsumer check) throws Exception {
        String word = game.currentWord;
        type(game, word.charAt(0));
        assertEquals(String.valueOf(word.charAt(0)), game.inputBoxes[0].getText().toString());
        assertEquals(R.drawable.green_box, background(game.inputBoxes[0]));
        assertEquals(1, pending(game));
        Animation mark = game.wrongAnswerImage.getAnimation();
        assertNull(mark);
        // 'x', or 'z' when the second letter is an x in either case, so the typed letter never
        // matches.
        char wrong = word.substring(1, 2).equalsIgnoreCase("x") ? 'z' : 'x';
        for (int miss = 1; miss <= 7; miss++) {
            type(game, wrong);
            assertNotNull(game.wrongAnswerImage.getAnimation());
            // Each miss must start a new animation object; mark takes it for the next comparison.
            assertNotSame(mark, mark = game.wrongAnswerImage.getAnimation());
            assertEquals(1, pending(game));
            // Misses 1 to 6 keep the index at 1; the seventh fills the letter and moves on to 2.
            assertEquals(miss < 7 ? 1 : 2, game.inputBoxIndex);
            assertEquals(miss < 7 ? "" : word.substring(1, 2), game.inputBoxes[1].getText().toString());
            check.accept(miss);
        }
        assertEquals(R.drawable.red_box, background(game.inputBoxes[1]));
        // Typing the remaining letters right from index 2 solves the word.
        for (int i = 2; i < word.length(); i++) {
            type(game, word.charAt(i));
        }
    }

    /** Whether the boxes after the current one show, as they do (white) from the third miss on. */
    private static boolean boxesShown(WordGameBaseActivity game) {
        // The word's last box stands for all later boxes; it is visible only once the boxes are
        // shown.
        return game.inputBoxes[game.currentWord.length() - 1].getVisibility() == View.VISIBLE;
    }

    @Test
    public void spellingBeeSpeaksTheWordMissesRepeatItThenShowBoxesThenMeaningSolvedWordScores() throws Exception {
        Intent drawn = draw("EZ_SPELLING_BEE_GAME");
        EzSpellingBeeActivity game = Screens.<EzSpellingBeeActivity>start(delivered(drawn)).get();
        String word = game.currentWord;
        assertTrue(isContentWord(word, game.currentMeaning));
        // The started game speaks the word in lower case and shows no meaning yet.
        assertEquals(word.toLowerCase(), lastSpoken());
        assertEquals("", meaning(game, R.id.wordMeaningViewId));
        // Before any miss, the box after the current one is hidden.
        assertEquals(View.GONE, game.inputBoxes[1].getVisibility());
        assertEquals(14, game.inputBoxes.length);   // tablet layout: the full row of boxes
        int before = points(game);
        int said = spoken().size();

        play(game, miss -> {
            // Each miss speaks the word once more, so the count grows by exactly one per miss.
            assertEquals(said + miss, spoken().size());
            assertEquals(word.toLowerCase(), lastSpoken());
            assertEquals(miss >= 3, boxesShown(game));
            assertEquals(miss >= 4 ? game.currentMeaning : "", meaning(game, R.id.wordMeaningViewId));
        });

        // Solved: a point per right letter (more than four misses: not doubled), the meaning, the word spoken
        assertEquals(before + word.length() - 1, points(game));
        assertEquals(game.currentMeaning, meaning(game, R.id.wordMeaningViewId));
        assertEquals(word.toLowerCase(), lastSpoken());
        // The returned score adds word.length() - 1 to the input score; for example, a five-letter
        // word adds 4.
        assertEquals(score(drawn) + word.length() - 1, score(nextGame(game, drawn, eEzGamesType.SpellingBee)));
    }

    @Test
    public void indicToEnglishShowsTheMeaningMissesShowBoxesThenTheWordThenFillIt() throws Exception {
        Intent drawn = draw("EZ_INDIC_TO_ENGLISH_WORD_GAME");
        EzIndicToEnglishWordGameActivity game = Screens.<EzIndicToEnglishWordGameActivity>start(delivered(drawn)).get();
        String word = game.currentWord;
        assertTrue(isContentWord(word, game.currentMeaning));
        // Unlike the spelling bee, the meaning shows from the start.
        assertEquals(game.currentMeaning, meaning(game, R.id.wordMeaningViewId));
        int before = points(game);

        play(game, miss -> {
            assertEquals(miss >= 3, boxesShown(game));
            // The fourth miss shows the word itself in a toast.
            if (miss == 4) {
                assertEquals(word, toast());
            }
        });

        // The same count as the spelling bee: one point per letter except the missed second one.
        assertEquals(before + word.length() - 1, points(game));
        assertEquals(word.toLowerCase(), lastSpoken());
        assertEquals(score(drawn) + word.length() - 1, score(nextGame(game, drawn, eEzGamesType.IndicToEnglishGame)));
    }

    /** The long word, read from the letter drawables of the buttons (tag 10020 + position). */
    private static String letters(Activity game) {
        View bar = game.findViewById(R.id.ezAuxWordParentLayoutId);
        String letters = "";
        // The loop stops at the first missing tag, so the buttons must be tagged without gaps from
        // 10020.
        for (int i = 0; bar.findViewWithTag(10020 + i) != null; i++) {
            ImageView button = bar.findViewWithTag(10020 + i);
            // Each drawable's resource entry name supplies the letter that the button shows.
            letters += game.getResources().getResourceEntryName(shadowOf(button.getDrawable()).getCreatedFromResId());
        }
        return letters;
    }

    /** Taps the first letter button showing the letter, or (right false) the first one not showing it. */
    private static void tap(Activity game, String letters, char letter, boolean right) {
        int i = 0;
        // Compares against the lower case letter; with right false, buttons showing the letter are
        // skipped. If no button qualifies, charAt runs past the end and throws.
        while ((letters.charAt(i) == Character.toLowerCase(letter)) != right) {
            i++;
        }
        game.findViewById(R.id.ezAuxWordParentLayoutId).findViewWithTag(10020 + i).performClick();
    }

    @Test
    public void wordInWordShowsTheShortWordsMeaningAndTheLongWordsLettersRightTapsInOrderSolveIt() throws Exception {
        Intent drawn = draw("EZ_ENGLISH_WORD_IN_WORD_GAME");
        EzEnglishWordInWordGameActivity game = Screens.<EzEnglishWordInWordGameActivity>start(delivered(drawn)).get();
        String word = game.currentWord;
        String longWord = letters(game);
        assertTrue(isContentWord(word, game.currentMeaning));
        assertEquals(game.currentMeaning, meaning(game, R.id.wordMeaningViewId));
        // The short word must appear inside the long one at index 3 or later.
        assertTrue(longWord.indexOf(word.toLowerCase(), 3) >= 3);
        assertTrue(isContentWord(longWord, meaning(game, R.id.auxWordMeaningViewId)));
        int before = points(game);

        for (int i = 0; i < word.length(); i++) {
            if (i == 1) {   // a wrong tap: the box stays empty, nothing counts, the wrong mark flashes
                tap(game, longWord, word.charAt(1), false);
                assertEquals(1, game.inputBoxIndex);
                assertEquals("", game.inputBoxes[1].getText().toString());
                assertNotNull(game.wrongAnswerImage.getAnimation());
            }
            // A right tap fills box i with the letter and turns it green.
            tap(game, longWord, word.charAt(i), true);
            assertEquals(word.substring(i, i + 1), game.inputBoxes[i].getText().toString());
            assertEquals(R.drawable.green_box, background(game.inputBoxes[i]));
        }
        // A solved word-in-word adds one point in all, even after a wrong tap, unlike the
        // per-letter count of the other games.
        assertEquals(before + 1, points(game));
        assertEquals(word.toLowerCase(), lastSpoken());
        Intent next = nextGame(game, drawn, eEzGamesType.WordInWordGame);
        assertEquals(score(drawn) + 1, score(next));

        // Misses: the second shows the word, the third fills it in red and ends the problem, earning nothing
        game = Screens.<EzEnglishWordInWordGameActivity>start(delivered(next)).get();
        word = game.currentWord;
        longWord = letters(game);
        // Three wrong taps in a row at the first letter.
        for (int miss = 1; miss <= 3; miss++) {
            tap(game, longWord, word.charAt(0), false);
            if (miss == 2) {
                assertEquals(word, toast());
            }
        }
        // After the third miss, every box holds the word's letter on red.
        for (int i = 0; i < word.length(); i++) {
            assertEquals(word.substring(i, i + 1), game.inputBoxes[i].getText().toString());
            assertEquals(R.drawable.red_box, background(game.inputBoxes[i]));
        }
        // The unsolved problem earns nothing: the returned score equals the input score.
        assertEquals(score(next), score(nextGame(game, next, eEzGamesType.WordInWordGame)));
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    public void onAPhoneTheGamesUseThePhoneLayoutWithBoxesSizedToTheScreen() throws Exception {
        EzSpellingBeeActivity game = Screens.<EzSpellingBeeActivity>start(delivered(draw("EZ_SPELLING_BEE_GAME"))).get();
        // 0.8 of the shorter side (400 px) over 25 dp boxes, less the spelling bee's extra box
        assertEquals(11, game.inputBoxes.length);
        // The speaker icon is 32 dp high, converted to pixels through the screen density, within
        // half a pixel.
        assertEquals(32 * game.getResources().getDisplayMetrics().density, game.findViewById(R.id.speakerIconId).getLayoutParams().height, 0.5);
        assertTrue(isContentWord(game.currentWord, game.currentMeaning));
    }
}
