package com.taldetia.ezwordgame;

import android.os.Bundle;

import com.taldetia.eTutor.common.utils.EzGamesUtils;
import com.taldetia.ezwordgame.english.in.kn.R;

/**
 * The "Indic-to-English" word game
 */
public class EzIndicToEnglishWordGameActivity extends WordGameBaseActivity
{
    /**
     * Allow only correct answers and fill the word
     */
    @Override
    protected void incrementTries(){
        // Check if this is the fourth try
        if( wrongAnswerCount == 3 ){
            // Show letter hint
            fadeRemainingBoxes();
        }
        else if (wrongAnswerCount == 4) {
            // Show the word so that user must realise the mistake
            WordGameBaseActivity.wordGameApp.makeToastFromText(currentWord, true);
        }
        // Allow answers with correct letters only
        else if( wrongAnswerCount > 3 ){
            // Branch order matters. A count of 3 fades the boxes and 4 shows the word, so this
            // branch runs only from 5 on. Each wrong answer after that adds one to the box's tries, so 6
            // wrong answers add 2.
            currentBoxTries = currentBoxTries + 1;
        }
    }

    /**
     * Update the word meaning and initialize the UI controls
     */
    @Override
    protected boolean startNewGame()
    {
        boolean bGameStarted = super.startNewGame();

        // The meaning and input focus are only set up when the base class has started the round.
        if( bGameStarted == true ){

            // Enable the word meaning.
            showMeaning(false, true);

            // Allow input now
            focusInputBox(true);
        }

        // Return success/failure
        return bGameStarted;
    }

    /**
     * Activity initialiser.
     * @param savedInstanceState - mechanism to handle re-start of application
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /*
     * Build unique identifier for this game
     */
    @Override
    protected EzGamesUtils.eEzGamesType getGameType() {
        return EzGamesUtils.eEzGamesType.IndicToEnglishGame;
    }

    @Override
    protected int getTitleResId() { return R.string.indicToEnglishWordGameTitleId; }
}
