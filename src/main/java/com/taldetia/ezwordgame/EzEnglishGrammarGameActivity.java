/*
 * Runs a grammar round: a sentence is shown with one word blanked out, and the player picks the
 * missing word from choice buttons. loadWordLetters fetches a sentence for the current star level,
 * picks a row of candidate words, and records the blanked form and where the blank starts.
 * resetInputBoxes then shows the blanked text, and onAnswerHandled restores the full sentence,
 * underlines the answer and speaks it. The fields sentence, blankedSentence, blankIndex and
 * currentWord carry state between these steps.
 */
package com.taldetia.ezwordgame;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taldetia.eTutor.common.unobfclasses.QuestionBase;
import com.taldetia.eTutor.common.utils.EzGamesUtils;
import com.taldetia.ezappframework.customwidgets.EzSpannedTextView;
import com.taldetia.ezappframework.customwidgets.VerticalChoicesButtonBar;
import com.taldetia.ezgamesframework.utils.LevelUtils;
import com.taldetia.ezgamesframework.utils.RandomUtils;
import com.taldetia.ezwordgame.english.in.kn.R;
import com.taldetia.ezwordgame.glossary2.GlossaryDatabaseHelper;
import com.taldetia.ezwordgame.utils.EzWordGameDebugUnit;

import java.util.regex.Pattern;

public class EzEnglishGrammarGameActivity
        extends EzWordDictionGameActivity
        implements VerticalChoicesButtonBar.OnButtonClickListener {

    static public final EzWordGameDebugUnit.eDebugOptionInClass debugOption =
            EzWordGameDebugUnit.eDebugOptionInClass.EzEnglishGrammarGameActivity;
    private             String sentence = null;
    private             String blankedSentence = null;
    private             int blankIndex = -1;

    private EzSpannedTextView sentenceView = null;

    /////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onGameSetup() {

        boolean bPassed = true;

        try {
            super.onGameSetup();



            ///////////////////////////////////////////////////////////////////////////////////////

            // Setup the sentence speaker image button; its clicks carry the tag 10062
            initClickableView(R.id.sentenceSpeakerId,
                    10062);

            // Setup the sentence view
            sentenceView = (EzSpannedTextView) findViewById(R.id.sentenceViewId);
            sentenceView.setTextSize(TypedValue.COMPLEX_UNIT_PT,
                    wordGameApp.isTabletDevice() ? 16 : 12);

            // Yellow color
            sentenceView.setTextColor(Color.YELLOW);

            sentenceView.setSpeechListener(true, wordGameApp.getTtsWrapper());
        }
        catch (Exception exception) {
            bPassed = false;
            EzWordGameDebugUnit.logWithException(debugOption, "initGameSpecificViews",
                    exception.getMessage(), exception);
        }
        finally
        {
            // Any setup failure, including one in the parent's setup, shows an error toast and
            // closes the activity.
            if (bPassed == false)
            {
                // Log custom error
                wordGameApp.makeToastFromId(R.string.ezGameErrorStrId, true );


                // Finish game
                finish();
            }
        }

    }

    @Override
    protected void setupGameLayout()
    {
        TextView wordMeaningView =  ((TextView)findViewById(R.id.wordMeaningViewId));
        wordMeaningView.setTypeface(wordGameApp.getTypeface());
        wordMeaningView.setTextSize(TypedValue.COMPLEX_UNIT_PT,
                (12.0f));
    }
    @Override
    protected int loadWordLetters(int desiredWordLen)
    {
        // Stays 0 when no sentence or no alternatives row is found, and that 0 is what gets
        // returned in those cases; desiredWordLen is not used.
        int sentenceLength = 0;

        QuestionBase.KnowledgeLevel knowledgeLevel = LevelUtils.getKnowledgeLevel(starRating);

        GlossaryDatabaseHelper wordDB = (GlossaryDatabaseHelper) wordGameApp.getDbHelper();


        // entry[0] is read as the sentence and entry[1] as its meaning.
        String[] entry = wordDB.getSentenceEntry(knowledgeLevel);

        if (entry != null) {
            // Setup the sentence and its options
            sentence = entry[0];
            currentMeaning = entry[1];


            // Punctuation becomes spaces and the text is lowercased before splitting on single
            // spaces. Repeated spaces therefore produce empty tokens in the lookup list.
            String[] alternativeRows = wordDB.getWordAlternatives(sentence.replaceAll("[,.?!]", " ").toLowerCase().split(" "));

            if ((alternativeRows != null) && (alternativeRows.length > 0)) {
                int randomRow = RandomUtils.nextRandom(alternativeRows.length);
                // One row is picked at random and split on semicolons, and its first item is
                // treated as the correct word.
                String[] choices = alternativeRows[randomRow].split(";");


                // Applies only when the row has more words than there are buttons, and the shuffle
                // skips index 0 so the answer is not repeated. With four slots and six choices,
                // the order 3,0,5,1,2,4 fills slots 1 to 3 with choices 3, 5 and 1.
                if ((choices.length > alternatives.length)) {
                    alternatives[0] = choices[0];
                    int[] randomOrder = RandomUtils.randomPermutation(null, choices.length);

                    int index = 1;
                    // The first entry stays as the correct word
                    for (int i = 0; i < randomOrder.length; ++i) {
                        if (index >= alternatives.length) {
                            break;
                        } else if (randomOrder[i] > 0)
                        {
                            alternatives[index++] = choices[randomOrder[i]];
                        }
                    }
                } else {
                    // Otherwise the row itself becomes the button list, so alternatives then has
                    // exactly as many entries as the row, in row order.
                    alternatives = choices;
                }


                // Set the first button getting the current word
                currentWord = alternatives[0].trim();

                // Blank out the current word in the sentence
                blankedSentence = sentence.replaceFirst("(?i)\\b" + Pattern.quote(currentWord)
                        + "\\b", " ____________ ");
                // The text before the match is unchanged, so this index is also where the word
                // starts in the original sentence. onAnswerHandled relies on that to underline the
                // word.
                blankIndex = blankedSentence.indexOf(" ____________ ");

                sentenceLength = sentence.length();
            }
        }

        return (sentenceLength);
    }



    @Override
    protected EzGamesUtils.eEzGamesType getGameType()
    {
        return (EzGamesUtils.eEzGamesType.EnglishGrammarGame);
    }

    @Override
    protected int getTitleResId ()
    {
        return (R.string.englishGrammarGameTitleId);
    }
    /////////////////////////////////////////////////////////////////////////////////////////////


    @Override
    protected void resetInputBoxes ()
    {
        // Reset old values, if any
        sentenceView.setTextWithBuffer(blankedSentence, true);
        // The speaker stays hidden until an answer is handled, when onAnswerHandled shows it
        // again.
        setSpeakerVisible (false);

        // Now invoke the parent function
        super.resetInputBoxes ();
    }

    @Override
    protected void onAnswerHandled ()
    {
        sentenceView.setTextWithBuffer(sentence, true);

        sentenceView.underlineRange(blankIndex, blankIndex + currentWord.length());

        wordGameApp.speakText(sentence);

        setSpeakerVisible(true);
    }

    private void setSpeakerVisible (boolean visible)
    {
        findViewById(R.id.sentenceSpeakerId).setVisibility(
                visible
                        ? View.VISIBLE
                        : View.INVISIBLE);
    }

    ///////////////////////////////////////////////////////////////////////////////////////


    @Override
    protected int getLayoutId (){
        return wordGameApp.isTabletDevice()
                ? R.layout.ez_english_grammar_game_layout
                : R.layout.ez_english_grammar_game_layout_phones;
    }

    @Override
    public void onClick(View v)
    {
        // The speaker's tag is handled here and all other tags go to the parent, so every view
        // routed here needs an Integer tag.
        int tag = (Integer) v.getTag();
        // Tag of the sentence speaker button
        if (tag == 10062)
        {
            // Speaks whatever the view shows now: the blanked text before an answer, and the full
            // sentence after it.
            String shownText = sentenceView.getText().toString();
            wordGameApp.speakText(shownText);
        }
        else
        {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the shared RandomUtils generator that loadWordLetters draws from.
        RandomUtils.selectSeed();
    }
} // END CLASS EzEnglishGrammarGameActivity
