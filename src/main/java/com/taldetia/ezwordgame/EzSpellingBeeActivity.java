/*
 * Runs the spelling-bee variant of the word game, in which the player hears the word instead of
 * seeing it. It builds on WordGameBaseActivity, overriding setup, start, wrong-answer and end
 * hooks, and reads and changes the base's currentWord, pendingPoints, wrongAnswerCount and
 * currentBoxTries. The word is spoken when a game starts, after each wrong try and when the
 * speaker icon (tag 10010) is tapped. onGameEnded rescales pendingPoints using the wrong-answer
 * count and the total game score.
 */
package com.taldetia.ezwordgame;

import android.os.Bundle;
import android.view.View;

import com.taldetia.eTutor.common.utils.EzGamesUtils.eEzGamesType;
import com.taldetia.ezwordgame.english.in.kn.R;
import com.taldetia.ezwordgame.utils.EzWordGameDebugUnit;

public class EzSpellingBeeActivity extends WordGameBaseActivity {

    // Debug option
    public static final EzWordGameDebugUnit.eDebugOptionInClass
            DEBUG_OPTION = EzWordGameDebugUnit.eDebugOptionInClass.EzWordGameBaseActivity;

    @Override
    protected boolean hasExtraBox()
    {
      return true;
    }

    @Override
    protected eEzGamesType getGameType()
    {
        return eEzGamesType.SpellingBee;
    }

    @Override
    protected int getTitleResId()
    {
        return R.string.spellingBeeGameTitleId;
    }


    @Override
    protected void onGameEnded()
    {
        // n is the part of the word's length not yet earned: for an 8-letter word with
        // pendingPoints 2, n is 6.
        int n = currentWord.length() - pendingPoints;
        int deduction = 0;

        // After many wrong answers the deduction grows with the total game score
        if (wrongAnswerCount > 4) {

            // Example: n 6, more than 4 wrong answers and a score of 12000 gives (int)(6 * 0.34) =
            // 2, so pendingPoints 2 drops to 0.
            if (gameScore.m_nGameScore > 25000)
                deduction = (int)(n * 50d /100d);
            else if (gameScore.m_nGameScore > 10000)
                deduction = (int)((double)n * 0.34f);
            else if (gameScore.m_nGameScore > 1000)
                deduction = (int)(n * 25d /100d);
            else
                deduction = 0;
        } else {
            // With 4 or fewer wrong answers nothing is deducted and the points double, e.g. 3
            // becomes 6.
            pendingPoints *= 2;
            deduction = 0;
        }

        // The clamp keeps the result from going below zero when the deduction is larger than the
        // points.
        pendingPoints = Math.max(0, pendingPoints - deduction);
    }


    @Override
    protected void incrementTries()
    {
        // Each wrong try repeats the word aloud before the thresholds below are checked.
        wordGameApp.speakText(currentWord);

      // These thresholds line up with onGameEnded: at the 4th wrong answer currentBoxTries restarts
      // at 0, and it counts up from the 5th.
      if (wrongAnswerCount == 3) {
        fadeRemainingBoxes();
      } else if (wrongAnswerCount == 4) {
        showMeaning(false, true);
        currentBoxTries = 0;
      } else if (wrongAnswerCount > 4) {
        ++currentBoxTries;
      }
    }

  @Override
  protected void onGameSetup()
  {
      // Tagged 10010, which onClick routes to speaking the current word.
      View iconView = findViewById(R.id.speakerIconId);
      if (iconView != null)
      {
    	  iconView.setVisibility(View.VISIBLE);
      }      
      initClickableView(R.id.speakerIconId,
        10010);
  }


    @Override
    protected boolean startNewGame() {
        boolean ret = super.startNewGame();
        if (ret) {
            focusInputBox(true);
            wordGameApp.speakText(currentWord);
        }
         return ret;
    }

    @Override
    public void onClick(View v)
    {
        try {
            // A view with no tag throws here on unboxing and ends in the catch, where it is logged
            // and not passed to the base.
            int tag = (int) v.getTag();
            if (tag == 10010) {
                wordGameApp.speakText(currentWord);
            } else {
                super.onClick(v);
            }

        } catch (Exception ex) {
            EzWordGameDebugUnit.logWithException(DEBUG_OPTION, "onClick",
                    ex.getMessage(), ex);
        }

    }
    @Override
    public void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);
    }
}
