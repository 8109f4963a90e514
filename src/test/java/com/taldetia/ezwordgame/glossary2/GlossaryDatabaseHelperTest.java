/*
 * Runs the app's start-up import before each test, then asks GlossaryDatabaseHelper for what each
 * game needs and checks the answers against known rows of the imported asset. The sets of commonly
 * used and excluded words mirror the asset's flags, so draws can be checked without reading the
 * table.
 */
package com.taldetia.ezwordgame.glossary2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.taldetia.eTutor.common.unobfclasses.QuestionBase.KnowledgeLevel;
import com.taldetia.ezgamesframework.EzGamesBaseApplication;
import com.taldetia.ezgamesframework.StartupDataTest;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The glossary queries of the five games answer from the rows of the imported content asset. */
@RunWith(RobolectricTestRunner.class)
public class GlossaryDatabaseHelperTest {

    // Words of the asset flagged 4 (commonly used) and 8 (excluded from games)
    private static final Set<String> COMMONLY_USED = new HashSet<>(Arrays.asList("ant", "elephant", "pen",
            "happen", "ear", "hat", "man", "ball", "football", "room", "bedroom", "cup", "fish", "book",
            "notebook", "day", "birthday", "end", "friend", "one", "someone", "our", "colour", "before",
            "floor", "behind", "until", "mobile"));
    /**
     * These words must never come back from a random draw.
     */
    private static final Set<String> EXCLUDED = new HashSet<>(Arrays.asList("gaol", "programme"));

    private GlossaryDatabaseHelper glossary;

    @Before
    public void start() {
        EzGamesBaseApplication app = (EzGamesBaseApplication) RuntimeEnvironment.getApplication();
        // runStartup must return 2002 before the app's db helper is used as the glossary.
        assertEquals(2002, StartupDataTest.runStartup(app));
        glossary = (GlossaryDatabaseHelper) app.getDbHelper();
    }

    @Test
    public void spellingBeeAndIndicToEnglishGetWordsOfEachLevel() {
        for (KnowledgeLevel level : KnowledgeLevel.values()) {
            for (int i = 0; i < 10; i++) {
                // With 10 as the length cap, every word must be 1 to 10 lowercase letters.
                GlossaryDatabaseHelper.GlossaryEntry entry = glossary.getRandomEntry(level, -1, 10, false, false);
                assertNotNull(entry);
                assertTrue(entry.getWord().matches("[a-z]{1,10}"));
                assertFalse(entry.getDefinition().isEmpty());
                assertFalse(EXCLUDED.contains(entry.getWord()));
            }
        }
    }

    @Test
    public void theCommonlyUsedFlagPicksCommonlyUsedWords() {
        // 5 of the 31 Beginner words are not commonly used: 40 draws from all of them would show one
        for (int i = 0; i < 40; i++) {
            // With the fourth argument true, the fifth chooses commonly used words (true) or all
            // the others (false).
            assertTrue(COMMONLY_USED.contains(
                    glossary.getRandomEntry(KnowledgeLevel.Beginner, -1, 10, true, true).getWord()));
            assertFalse(COMMONLY_USED.contains(
                    glossary.getRandomEntry(KnowledgeLevel.Beginner, -1, 10, true, false).getWord()));
        }
    }

    @Test
    public void wordInWordFindsALongerWordHoldingTheShortOne() {
        // "ant" sits inside "elephant" at index 5, which is not before the minimum start of 3.
        assertEquals("elephant", glossary.getCompositeWordEntry("ant", 3).getWord());
        for (int i = 0; i < 10; i++) {
            // A cap of 4 keeps words short enough to fit inside longer ones.
            String word = glossary.getRandomEntry(KnowledgeLevel.Beginner, -1, 4, false, false).getWord();
            assertTrue(word.length() <= 4);
            GlossaryDatabaseHelper.GlossaryEntry composite = glossary.getCompositeWordEntry(word, 3);
            assertNotNull(word, composite);
            // The short word must start at index 3 or later in the composite, not merely appear in
            // it.
            assertTrue(composite.getWord().indexOf(word, 3) >= 3);
        }
    }

    @Test
    public void wordDictionGetsAWordAndThreeMispronunciations() {
        String[] sounds = new String[4];
        // The call fills sounds: slot 0 gets the word itself and the other three must be
        // different, so the set has four members.
        GlossaryDatabaseHelper.GlossaryEntry entry = glossary.getEntryForWordDiction(KnowledgeLevel.Beginner, sounds);
        assertNotNull(entry);
        assertFalse(entry.getDefinition().isEmpty());
        assertEquals(entry.getWord(), sounds[0]);
        assertEquals(4, new HashSet<>(Arrays.asList(sounds)).size());
    }

    @Test
    public void grammarGetsASentenceAndAlternativesForItsWords() {
        // The result is the sentence, ending in a full stop, followed by a non-empty second part.
        String[] sentence = glossary.getSentenceEntry(KnowledgeLevel.Beginner);
        assertNotNull(sentence);
        assertTrue(sentence[0].endsWith("."));
        assertFalse(sentence[1].isEmpty());

        // Punctuation turns into spaces before splitting, so "end." gives "end"; a comma followed
        // by a space leaves an empty string in the list.
        List<String> words = Arrays.asList(sentence[0].replaceAll("[,.?!]", " ").toLowerCase().split(" "));
        String[] alternatives = glossary.getWordAlternatives(words.toArray(new String[0]));
        assertTrue(alternatives.length > 0);
        for (String row : alternatives) {
            // Every row has four choices separated by ";": the first is a word of the sentence,
            // and the second differs from it.
            String[] choices = row.split(";");
            assertEquals(4, choices.length);
            assertTrue(words.contains(choices[0]));
            assertNotEquals(choices[0], choices[1]);
        }
    }
}
