/*
 * Starts each choice game through its intent action after the app's start-up, with a starting
 * score of 10 over 3 problems and zero partial totals. It plays one problem by tapping the four
 * speakers and the four choice buttons. Helpers read what the text-to-speech shadow spoke, which
 * drawable a button shows, toasts, and values taken straight from the content database, so
 * expected words come from the data the game uses. nextGame confirms the next button's popup and
 * returns the score handed back, which is compared with the stored one.
 */
package com.taldetia.ezwordgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.taldetia.eTutor.common.database.dbutils.EzPrismDbTableConstants.eDatabaseType;
import com.taldetia.eTutor.common.utils.EzGamesUtils.eEzGamesType;
import com.taldetia.ezappframework.Screens;
import com.taldetia.ezappframework.ViewIds;
import com.taldetia.ezappframework.customwidgets.VerticalChoicesButtonBar;
import com.taldetia.ezappmw.util.EzGamesInterfaceUtils.EzGameScore;
import com.taldetia.ezgamesframework.EzGamesBaseApplication;
import com.taldetia.ezgamesframework.StartupDataTest;
import com.taldetia.ezwordgame.english.in.kn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * The two choice games (word diction, grammar), each started by its action after the app's start-up
 * with the extras the game suite gives, played to a right and to a wrong pick on the content database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class ChoiceGamesTest {

    // Choice buttons by slot (button id): green, yellow, blue, purple
    private static final int[] RIGHT = {R.drawable.green_radio_right, R.drawable.yellow_radio_right,
            R.drawable.blue_radio_right, R.drawable.purple_radio_right};
    /**
     * Same slot order as RIGHT; shows() indexes either array by the button's id, so button ids
     * must run from 0 to 3.
     */
    private static final int[] WRONG = {R.drawable.green_radio_wrong, R.drawable.yellow_radio_wrong,
            R.drawable.blue_radio_wrong, R.drawable.purple_radio_wrong};
    private static final int[] SPEAKERS = {R.id.pron1SpeakerId, R.id.pron2SpeakerId, R.id.pron3SpeakerId, R.id.pron4SpeakerId};

    private static <T extends Activity> T startGame(String action, eEzGamesType type) throws Exception {
        StartupDataTest.runStartup((EzGamesBaseApplication) RuntimeEnvironment.getApplication());
        // The speech engine reports ready (Robolectric's engine never calls back by itself)
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The action is the package prefix plus the game's name. The display text pairs a label
        // string with a format of four %d.
        Intent intent = new Intent("com.taldetia.ezwordgame." + action)
                .putExtra("EzGameScoreDetailsInput", new EzGameScore(type.name(), 10, 3, 0))
                .putExtra("OverallScoreDisplayText", new String[] {"Game\nTotal\nProblems\nSkipped", "%d\n%d\n%d\n%d"})
                .putExtra("OverallGroupScoresPartial", 0)
                .putExtra("TotalNumProblemsPartial", 0)
                .putExtra("NumProblemsSkippedPartial", 0);
        T game = Screens.<T>start(intent).get();
        Screens.idle();
        return game;
    }

    private static List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    private static String lastSpoken() {
        List<String> all = spoken();
        return all.get(all.size() - 1);
    }

    /** Taps the four speakers; returns what each said. */
    private static HashSet<String> listenToAll(Activity game) {
        // A set, so four distinct spoken texts give four entries and repeats collapse.
        HashSet<String> said = new HashSet<>();
        for (int id : SPEAKERS) {
            game.findViewById(id).performClick();
            said.add(lastSpoken());
        }
        return said;
    }

    private static VerticalChoicesButtonBar choices(Activity game) {
        return (VerticalChoicesButtonBar) game.findViewById(R.id.choicesButtonBarId);
    }

    /** Clicks the choice button whose tag is 10055 + alternative index; returns it. */
    private static ImageView pick(Activity game, int alternative) {
        VerticalChoicesButtonBar bar = choices(game);
        // getButtonIdByTag turns the alternative's tag into the child index that getChildAt takes.
        ImageView button = (ImageView) bar.getChildAt(bar.getButtonIdByTag(10055 + alternative));
        button.performClick();
        Screens.idle();
        return button;
    }

    private static String toastText(Toast toast) {
        return ((TextView) toast.getView().findViewById(ViewIds.toastTextView)).getText().toString();
    }

    private static boolean shows(ImageView button, int[] states) {
        // Compares the resource the button's drawable was made from with the array entry for the
        // button's id.
        return shadowOf(button.getDrawable()).getCreatedFromResId() == states[button.getId()];
    }

    /** The next button, confirmed: the game closes with RESULT_OK and hands its score back; returns it. */
    private static EzGameScore nextGame(Activity game) {
        game.findViewById(R.id.nextGameButtonId).performClick();
        Screens.idle();
        PopupWindow confirm = shadowOf(game.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(ViewIds.posButton).performClick();
        Screens.idle();
        assertTrue(game.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
        return (EzGameScore) shadowOf(game).getResultIntent().getSerializableExtra("EzGameScoreDetailsOutput");
    }

    private static EzGameScore stored(eEzGamesType type) {
        EzGamesBaseApplication app = (EzGamesBaseApplication) RuntimeEnvironment.getApplication();
        // Reads the score stored for the current user id and roll number.
        return app.getDatabase().getGameScore(type, app.getUserIcSyStId(), app.getUserRollNumber());
    }

    private static String contentValue(String sql, String arg) {
        EzGamesBaseApplication app = (EzGamesBaseApplication) RuntimeEnvironment.getApplication();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("SCSKKAENG"
                + eDatabaseType.content.getDbNameExt()).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery(sql, new String[] {arg});
        // First column of the first row, or null when the query finds nothing.
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        db.close();
        return value;
    }

    @Test
    public void aSpeechEngineThatFailsToStartIsShutDown() {
        // No game is started here, so this is the engine made before the test body ran.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertTrue(shadowOf(engine).isShutdown());
    }

    @Test
    public void wordDictionSpeakersSayTheWordAndItsMispronunciationsRightPickAfterListeningScores() throws Exception {
        EzWordDictionGameActivity game = startGame("EZ_ENGLISH_WORD_DICTION_GAME", eEzGamesType.WordDictionGame);
        String word = game.currentWord;
        // The query returns null unless the current word has a row in GlossaryMisProns_eng, which
        // ties the problem to that table.
        assertEquals(contentValue("SELECT Word FROM GlossaryMisProns_eng WHERE Word = ?", word), word);
        assertEquals(game.currentMeaning, ((TextView) game.findViewById(R.id.wordMeaningViewId)).getText().toString());
        assertFalse(game.currentMeaning.isEmpty());

        // Each speaker speaks its own word: together the word and its three mispronunciations
        HashSet<String> said = listenToAll(game);
        // Mispronunciations are stored comma-separated; with the word added, the set holds the
        // four texts the speakers say.
        HashSet<String> expected = new HashSet<>(Arrays.asList(contentValue(
                "SELECT MisPronunciations FROM GlossaryMisProns_eng WHERE Word = ?", word).split(",")));
        expected.add(word);
        assertEquals(expected, said);

        // Alternative 0 is the right answer; after it the word view shows the word and the engine
        // says it again.
        ImageView right = pick(game, 0);
        assertTrue(shows(right, RIGHT));
        assertEquals(word, ((TextView) game.findViewById(R.id.wordViewId)).getText().toString());
        assertEquals(word, lastSpoken());

        EzGameScore score = nextGame(game);
        // Worked number: a right pick raises the starting 10 by 2 to 12 and the 3 problems by one
        // to 4, and the stored score matches.
        assertEquals(12, score.m_nGameScore);
        assertEquals(4, score.m_nTotalNumProblems);
        assertEquals(0, score.m_nNumSkipped);
        assertEquals(12, stored(eEzGamesType.WordDictionGame).m_nGameScore);
    }

    @Test
    public void wordDictionPickBeforeListeningSaysListenFirstAndAWrongPickIsMarkedWrong() throws Exception {
        EzWordDictionGameActivity game = startGame("EZ_ENGLISH_WORD_DICTION_GAME", eEzGamesType.WordDictionGame);

        // The pick comes before any speaker was tapped, which brings the listen-first toast and
        // still marks the pick.
        ImageView wrong = pick(game, 2);
        // The listen-first message stays up: the new-problem hint shown after it does not cancel it
        Toast listenFirst = null;
        // Keeps the last shown toast whose text is the game title, a newline and the listen-first
        // message.
        for (Toast toast : shadowOf(game.getApplication()).getShownToasts()) {
            if (toastText(toast).equals(game.getString(R.string.englishWordDictionGameTitleId) + "\n"
                    + game.getString(R.string.listenFirstId))) {
                listenFirst = toast;
            }
        }
        assertFalse(shadowOf(listenFirst).isCancelled());
        assertEquals(game.getString(R.string.ezGameNewProblemInstStrId), toastText(ShadowToast.getLatestToast()));
        assertTrue(shows(wrong, WRONG));
        VerticalChoicesButtonBar bar = choices(game);
        // After a wrong pick the right button, tag 10055 (alternative 0), also shows as right, and
        // the first child is disabled.
        assertTrue(shows((ImageView) bar.getChildAt(bar.getButtonIdByTag(10055)), RIGHT));
        assertFalse(bar.getChildAt(0).isEnabled());

        EzGameScore score = nextGame(game);
        // A wrong pick leaves the score at 10, while the problem count still rises from 3 to 4.
        assertEquals(10, score.m_nGameScore);
        assertEquals(4, score.m_nTotalNumProblems);
    }

    @Test
    public void grammarRightPickShowsTheFullSentenceWithTheWordMarkedAndSpeaksIt() throws Exception {
        EzEnglishGrammarGameActivity game = startGame("EZ_ENGLISH_GRAMMAR_GAME", eEzGamesType.EnglishGrammarGame);
        String word = game.currentWord;
        TextView sentenceView = (TextView) game.findViewById(R.id.sentenceViewId);
        String blanked = sentenceView.getText().toString();
        View sentenceSpeaker = game.findViewById(R.id.sentenceSpeakerId);
        assertEquals(View.INVISIBLE, sentenceSpeaker.getVisibility());

        // Four spoken choices: the word and its alternatives
        HashSet<String> expected = new HashSet<>(Arrays.asList(contentValue(
                "SELECT Alternatives FROM GlossaryWordAlt_eng WHERE Word = ?", word).split(";")));
        expected.add(word);
        assertEquals(expected, listenToAll(game));

        assertTrue(shows(pick(game, 0), RIGHT));
        Spanned full = (Spanned) sentenceView.getText();
        UnderlineSpan[] marked = full.getSpans(0, full.length(), UnderlineSpan.class);
        int start = full.getSpanStart(marked[0]);
        // Compared ignoring case, since the word may be capitalised differently in the sentence.
        assertTrue(word.equalsIgnoreCase(full.subSequence(start, full.getSpanEnd(marked[0])).toString()));
        // The blanked text is the part before the word, then " ____________ ", then the part after
        // word.length() characters, so the blank stood exactly where the word is.
        assertEquals(full.subSequence(0, start) + " ____________ " + full.subSequence(start + word.length(), full.length()), blanked);
        // The meaning view shows the Definition that GlossaryPhrase_eng stores for the full
        // sentence.
        assertEquals(contentValue("SELECT Definition FROM GlossaryPhrase_eng WHERE Word = ?", full.toString()),
                ((TextView) game.findViewById(R.id.wordMeaningViewId)).getText().toString());
        String spokenSentence = full.toString().toLowerCase(Locale.ENGLISH);
        assertEquals(spokenSentence, lastSpoken());
        assertEquals(View.VISIBLE, sentenceSpeaker.getVisibility());

        // One tap of the sentence speaker adds exactly one spoken entry, the same lower-cased
        // sentence.
        int count = spoken().size();
        sentenceSpeaker.performClick();
        assertEquals(count + 1, spoken().size());
        assertEquals(spokenSentence, lastSpoken());

        assertEquals(12, nextGame(game).m_nGameScore);
        assertEquals(12, stored(eEzGamesType.EnglishGrammarGame).m_nGameScore);
    }

    @Test
    public void grammarWrongPickIsMarkedWrongAndStillShowsTheSentence() throws Exception {
        EzEnglishGrammarGameActivity game = startGame("EZ_ENGLISH_GRAMMAR_GAME", eEzGamesType.EnglishGrammarGame);
        TextView sentenceView = (TextView) game.findViewById(R.id.sentenceViewId);
        listenToAll(game);

        // Alternative 3 is wrong; even so, the sentence is then shown whole, without the blank,
        // and its speaker becomes visible.
        assertTrue(shows(pick(game, 3), WRONG));
        assertFalse(sentenceView.getText().toString().contains("____"));
        assertEquals(View.VISIBLE, game.findViewById(R.id.sentenceSpeakerId).getVisibility());

        EzGameScore score = nextGame(game);
        assertEquals(10, score.m_nGameScore);
        assertEquals(10, stored(eEzGamesType.EnglishGrammarGame).m_nGameScore);
    }
}
