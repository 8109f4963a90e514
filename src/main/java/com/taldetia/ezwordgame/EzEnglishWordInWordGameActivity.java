package com.taldetia.ezwordgame;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.taldetia.eTutor.common.utils.EzGamesUtils;
import com.taldetia.ezappframework.customwidgets.HorizontalScrollableButtonBar;
import com.taldetia.ezappframework.device.ScreenDimens;
import com.taldetia.ezappframework.util.ResourceIdUtils;
import com.taldetia.ezgamesframework.utils.EzGamesUserActionLogs;
import com.taldetia.ezwordgame.english.in.kn.R;
import com.taldetia.ezwordgame.utils.EzWordGameDebugUnit;

/**
 * The "Word-In-Word" game:
 * Find a word that can be formed out of the exact same set of alphabets used in displayer master word
 */
public class EzEnglishWordInWordGameActivity extends WordGameBaseActivity
    implements HorizontalScrollableButtonBar.OnButtonClickListener
{
    /** Debug option for this class */
    public static final EzWordGameDebugUnit.eDebugOptionInClass
            debugOption = EzWordGameDebugUnit.eDebugOptionInClass.EzEnglishWordInWordGameActivity;

    /** Handle the letter keys */
    private HorizontalScrollableButtonBar auxButtonBar = null;

    /** Auxiliary word whose letters are shown as buttons */
    private String auxWord = null;

    /**
     * Set up the bar of auxiliary letter buttons
     */
    private void setupAuxButtonBar(HorizontalScrollableButtonBar.OnButtonClickListener listener) {
        auxButtonBar = (HorizontalScrollableButtonBar) findViewById(R.id.ezAuxWordParentLayoutId);
        // Each letter button is ten dp wider and ten dp taller than an input box.
        auxButtonBar.init(this,
                inputBoxWidth + ScreenDimens.dpTen, /* Width of each aux letter button */
                (inputBoxHeight + ScreenDimens.dpTen), /* Height of each aux letter button */
                ScreenDimens.dpFive,
                ScreenDimens.dpFive,
                Gravity.CENTER,
                false,
                true);
        auxButtonBar.setVisibility(View.VISIBLE);
        // Set the callback to be called when user clicks output buttons
        auxButtonBar.setOnButtonClickedListener(listener);
    }

    /**
     * This method reads the aux word and displays a button for each of its letters, optionally in shuffled order.
     * The auxiliary word is distinct from the word that's being currently guessed
     */
    private void showAuxWordButtons(final String strAuxWord, int [] anShufflePositions, int nStartId)
    {
        String strCurrLetter;
        int nButtonId = 0;

        // Remove any existing content
        auxButtonBar.removeAllButtons();

        // Add a button for each letter of the aux word
        for (int nIndex = 0; nIndex < strAuxWord.length(); nIndex++) {

            // Shuffle positions
            int nLetterIndex = (anShufflePositions == null) ? nIndex : anShufflePositions[nIndex];

            // Add a letter from the auxiliary word to the button array
            strCurrLetter = strAuxWord.substring(nLetterIndex, nLetterIndex + 1).toLowerCase();

            // Look up the drawable for this letter
            nButtonId = ResourceIdUtils.getResourceIdByName(strCurrLetter, DrawableResources.class);

            // Report this as an error if the input is not suitable
            if( nButtonId == -1 ){
                // A letter with no drawable stops the whole word. The exception ends startNewGame
                // through its failure path.
                EzWordGameDebugUnit.logForced(EzEnglishWordInWordGameActivity.debugOption, "startNewGame", "Invalid word with special char : " + strCurrLetter + ", in word : " + strAuxWord, true);
                throw new IllegalArgumentException("Unusable aux word = " + strAuxWord);
            }
            // Add the letter button
            auxButtonBar.addButton(this, nButtonId, nStartId + nIndex);
        }
    }

    /**
     * Show the word and it's meaning
     */
    private void showAuxWord(final String strAuxWord, final String strMeaning) {

        // Save aux word as member variable
        auxWord = strAuxWord;
        // Update the buttons; aux letter button ids start at 10020
        showAuxWordButtons(strAuxWord, null, 10020);
        // Show the meaning of the aux word
        TextView auxWordMeaningView = (TextView) findViewById(R.id.auxWordMeaningViewId);
        // auxWord must be stored before any button click, since onButtonClick reads letters from
        // it by index.
        auxWordMeaningView.setText(strMeaning);
    }



    /**
     * Allow correct answers and fill the word acoording to rules
     */
    @Override
    protected void incrementTries(){
        // Check if this is the third try
        if (wrongAnswerCount == 2) {
            // Show the word so that user must realise the mistake
            WordGameBaseActivity.wordGameApp.makeToastFromText(currentWord, true);
            // The box's tries start again once the word is shown
            currentBoxTries = 0;
        }
        // Allow answers with correct letters only
        else if (wrongAnswerCount > 2) {
            // No credit for wrong answers
            pendingPoints = 0;
            // As no further guess is acceptable, show the word
            for (int i = 0; i < wordLength; i++) {
                // Fill in the expected letter
                inputBoxes[i].setText(expectedLetters[i]);
                // Mark revealed letters in red
                inputBoxes[i].setBackground(getResources().getDrawable(R.drawable.red_box));
                // Every box up to wordLength is filled with its expected letter, marked red and
                // shown, even ones not yet reached.
                inputBoxes[i].setVisibility(View.VISIBLE);
            }
            // Set the next expected index
            inputBoxIndex = wordLength - 1;
            // Enough tries to move past the box
            currentBoxTries = 4;
        }
    }

    /**
     * Check if this input is the correct answer
     */
    @Override
    protected boolean checkAnswer(String strInput )
    {
        boolean bCorrectAnswer = false;

        // An inputBoxIndex outside expectedLetters throws. The catch logs it and false is
        // returned.
        try{

            // Check if guess is correct
            if( expectedLetters[inputBoxIndex].compareToIgnoreCase(strInput) == 0 ){
                // The letter matches, case ignored, so the answer is correct.
                bCorrectAnswer = true;
            }

            // A miss raises wrongAnswerCount before incrementTries reads it, so the first miss is
            // seen there as 1. In incrementTries, 2 reveals the word and clears the box's tries.
            // Above 2, all letters are filled, points are cleared and the box's tries are set to 4.
            if (bCorrectAnswer) {
                // Credit the user if the answer matched so far
                pendingPoints = 1;
            }
            else {
                // Increment wrong answer count
                ++wrongAnswerCount;
                // Handle wrong move
                incrementTries();
            }

        }catch(Exception exception )
        {
            // Log error and debug information
            EzWordGameDebugUnit.logWithException(EzEnglishWordInWordGameActivity.debugOption, "handleUserInput",
                    exception.getMessage() + " :: Word = " + currentWord + " :: m_nInputBoxIndex = " + inputBoxIndex + " :: strInput = " + strInput,
                    exception);

        }//try..catch(Exception exception ) //

        // Return value
        return bCorrectAnswer;
    }

    /**
     * Activity initialiser.
     * @param savedInstanceState - mechanism to handle re-start of application
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Letters are entered from the aux word buttons, not the soft keyboard
        focusEnabled = false;
    }

    /**
     * Identify the correct letter that was entered (if it is deemed correct)
     * @param nButtonId - id of the button that has been clicked on
     */
    @Override
    public void onButtonClick(int nButtonId)
    {
        // Ids 10020..10049 map to auxWord positions 0..29. This only holds because showAuxWord
        // passes no shuffle, so id order equals letter order. Letters beyond the 30th get ids that
        // are ignored here.
        try{

            /**
             * Handle user action only if its enabled and the button is an aux word letter
             */
            if( inputEnabled && ( (nButtonId >= 10020) && (nButtonId < 10050) ) ) {

                // Take the letter that user has clicked on
                final int nAbsLetterIndex = nButtonId - 10020;
                final String strLetter = auxWord.substring(nAbsLetterIndex, (nAbsLetterIndex + 1));
                handleUserInput(strLetter);

            }

        }catch(Exception exception ){

            // Log the error and debug info
            EzWordGameDebugUnit.logWithException(debugOption, "onClick", exception.getMessage(), exception);
        }
    }

    @Override
    protected void onGameSetup() {

        boolean setupSuccessfully = false;

        // If any view here is missing or fails, the finally block shows the error and closes the
        // activity.
        try {
            // Set up game specific views and button handling
            focusEnabled = false;
            setupAuxButtonBar(this);
            TextView auxWordMeaningView = (TextView) findViewById(R.id.auxWordMeaningViewId);
            auxWordMeaningView.setVisibility(View.VISIBLE);
            // Hide the keyboard instruction view
            hideKeyboardInstruction();

            // Success
            setupSuccessfully = true;

        }catch(Exception exception ){

            // Log the error and debug info
            EzWordGameDebugUnit.logWithException(debugOption, "initGameSpecificViews", exception.getMessage(), exception);

        }finally{

            // Show error message if setup is not completed successfully
            if( setupSuccessfully == false ){

                // Show error
                WordGameBaseActivity.wordGameApp.makeToastFromId(R.string.ezGameErrorStrId,true);
                finish();
            }
        }//try{...}
    }

    /**
     * Specific actions for this game (Word-in-word) to begin
     */
    @Override
    protected boolean startNewGame()
    {
        boolean bSetupSuccess = true;

        try{

            // Block input while words are being loaded / reset / initialised
            inputEnabled = false;

            // Here for word-in-word game, we need two word, one for aux word which is a superset/composite of the main word
            com.taldetia.ezwordgame.glossary2.GlossaryDatabaseHelper.GlossaryEntry auxEntry = null;

            // Clear any previous behaviour
            pendingPoints = 0;
            // The counters are reset before the next word is loaded, so nothing carries over from
            // the last round.
            wrongAnswerCount = 0;
            currentBoxTries = 0;
            inputBoxIndex = 0;
            inputEnabled = true;

            // Load words until one has a matching composite aux word
            while (auxEntry == null) {

                // A new word is loaded on each pass until the database returns a composite entry
                // for it.
                loadWordLetters(4);

                auxEntry = ( (com.taldetia.ezwordgame.glossary2.GlossaryDatabaseHelper) WordGameBaseActivity.wordGameApp.getDatabase() ).getCompositeWordEntry(currentWord, 3);

            }


            // Show aux word and its meaning
            showAuxWord(auxEntry.getWord(), auxEntry.getDefinition());

            // Delete previous guesses that have any content that was filled so far
            resetInputBoxes();

            // Show the meaning of the current word
            showMeaning(false, true);

            // New game has started - Log it
            EzGamesUserActionLogs.logUserAction
                    (
                            EzGamesUserActionLogs.eUserActionType.EzWordGame,
                            EzGamesUserActionLogs.eUserActionState.Start,
                            new String [] {getGameType().name(), String.valueOf(starRating) }
                    );

        }
        catch( Exception exception ){

            bSetupSuccess = false;

            // Log error and debug information
            EzWordGameDebugUnit.logWithException
                    (
                            EzEnglishWordInWordGameActivity.debugOption,
                            "startNewGame",
                            exception.getMessage(),
                            exception
                    );
        }
        finally{

            if( bSetupSuccess )
            {
                // Allow input now
                focusInputBox(true);

            }else{

                // Show error
                WordGameBaseActivity.wordGameApp.makeToastFromId(R.string.ezGameErrorStrId, true);
                // On failure the error is shown and the game is closed through finishWithResult.
                finishWithResult(true);
            }

        }

        return bSetupSuccess;
    }

    @Override
    protected EzGamesUtils.eEzGamesType getGameType() {
        return EzGamesUtils.eEzGamesType.WordInWordGame;
    }

    @Override
    protected int getTitleResId() {
        return R.string.englishWordInWordGameTitleId;
    }
}
