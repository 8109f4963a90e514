/*
 * Runs a diction game: four spoken alternatives, each with a speaker button and a choice button,
 * and the player picks the one that matches the shown meaning. loadWordLetters fetches the word,
 * meaning and the alternatives array from the glossary database, and the code treats
 * alternatives[0] as the right answer. One random permutation tags both the speakers (base 10051)
 * and the choice buttons (base 10055), so the row holding the correct alternative changes each
 * round. It is regenerated and reapplied on each reset. onClick records which alternatives were
 * heard in listened, and onButtonClick uses that to score, reveal the word and move to the next
 * problem.
 */
package com.taldetia.ezwordgame;

import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.taldetia.eTutor.common.unobfclasses.QuestionBase;
import com.taldetia.eTutor.common.utils.EzGamesUtils.eEzGamesType;
import com.taldetia.eTutor.commonmin.utils.DateUtils;
import com.taldetia.ezappframework.customwidgets.VerticalChoicesButtonBar;
import com.taldetia.ezgamesframework.utils.EzGamesUserActionLogs;
import com.taldetia.ezgamesframework.utils.LevelUtils;
import com.taldetia.ezgamesframework.utils.RandomUtils;
import com.taldetia.ezwordgame.english.in.kn.R;
import com.taldetia.ezwordgame.glossary2.GlossaryDatabaseHelper;
import com.taldetia.ezwordgame.utils.EzWordGameDebugUnit;

public class EzWordDictionGameActivity extends WordGameBaseActivity implements VerticalChoicesButtonBar.OnButtonClickListener
{

    // Debug option
    public static final EzWordGameDebugUnit.eDebugOptionInClass
                DEBUG_OPTION = EzWordGameDebugUnit.eDebugOptionInClass.EzWordDictionGameActivity;

    /**
     * Created once in onGameSetup, where the shared seed is set from the current time.
     */
    protected RandomUtils randomUtils = null;

    /**
     * Filled by the database call in loadWordLetters; index 0 is the alternative scored as
     * correct.
     */
    protected String[] alternatives      = new String[4];
    /**
     * permutation[i] is the alternative index given to the i-th speaker and the i-th choice
     * button.
     */
    private int[] permutation     = new int[4];
    /**
     * listened[i] is true once alternative i has been played; it is cleared for each new word.
     */
    private boolean[] listened    = new boolean[4];
    VerticalChoicesButtonBar choicesButtonBar = null;

    @Override
    protected int getLayoutId()
    {
        return (wordGameApp.isTabletDevice() ?
                R.layout.ez_word_diction_game_layout :
                R.layout.ez_word_diction_game_layout_phones);
    }

    @Override
    protected int loadWordLetters(int desiredWordLen) {

        // Stays 0 when no entry is found, which makes startNewGame fail and show the error toast;
        // desiredWordLen is not used.
        int length = 0;
        QuestionBase.KnowledgeLevel level      = LevelUtils.getKnowledgeLevel(starRating);
        GlossaryDatabaseHelper.GlossaryEntry newEntry = ((GlossaryDatabaseHelper) wordGameApp.getDbHelper()).getEntryForWordDiction(level,
                                                                                                              alternatives);

        if (newEntry != null) {
            currentWord = newEntry.getWord();
            currentMeaning = newEntry.getDefinition();

            length = currentWord.length();
            for (int i = 0; i < 4; ++i) {
                listened[i] = false;
            }
        }
        return length;
    }


    @Override
    protected void onGameSetup()
    {
        try {
            focusEnabled = false;
            if (randomUtils == null) {
                randomUtils = new RandomUtils();
                RandomUtils.setSeed(DateUtils.getCurrentTimeMillis());
            }
            // Speaker i gets tag permutation[i] + 10051 and choice button i gets permutation[i] +
            // 10055, so both buttons in a row refer to the same alternative.
            permutation = RandomUtils.randomPermutation(null, 4);
            initClickableView(R.id.pron1SpeakerId, (permutation[0] + 10051));
            initClickableView(R.id.pron2SpeakerId, (permutation[1] + 10051));
            initClickableView(R.id.pron3SpeakerId, (permutation[2] + 10051));
            initClickableView(R.id.pron4SpeakerId, (permutation[3] + 10051));

            choicesButtonBar = (VerticalChoicesButtonBar) findViewById(R.id.choicesButtonBarId);
            choicesButtonBar.setOnButtonClickedListener(this);
            choicesButtonBar.addButton(this,
                                       R.drawable.green_radio_normal, R.drawable.green_radio_right, R.drawable.green_radio_wrong,
                                       (permutation[0] + 10055));

            choicesButtonBar.addButton(this,
                                       R.drawable.yellow_radio_normal, R.drawable.yellow_radio_right, R.drawable.yellow_radio_wrong,
                                       (permutation[1] + 10055));

            choicesButtonBar.addButton(this,
                                       R.drawable.blue_radio_normal, R.drawable.blue_radio_right, R.drawable.blue_radio_wrong,
                                       (permutation[2] + 10055));

            choicesButtonBar.addButton(this,
                                       R.drawable.purple_radio_normal, R.drawable.purple_radio_right, R.drawable.purple_radio_wrong,
                                       (permutation[3] + 10055));


        } catch (Exception ex) {
            // The finally makes sure the toast and finish run even if logging throws.
            try {
                EzWordGameDebugUnit.logWithException(DEBUG_OPTION, "initGameSpecificViews",
                                                     ex.getMessage(), ex);
            } finally {
                wordGameApp.makeToastFromId(R.string.ezGameErrorStrId, true);
                finish();
            }
        }
    }


    @Override
    protected void setupGameLayout()
    {
        // Size is in points: 16 or 12 depending on isTabletDevice.
        int defaultSize = (wordGameApp.isTabletDevice() ? 16 : 12);
        TextView wordMeaningView = (TextView)findViewById(R.id.wordMeaningViewId);
        wordMeaningView.setTypeface(wordGameApp.getTypeface());
        wordMeaningView.setTextSize(TypedValue.COMPLEX_UNIT_PT, defaultSize);
    }

    @Override
    protected void resetInputBoxes()
    {
        ((TextView)findViewById(R.id.wordViewId)).setText("");
        showMeaning(false, true);
        // A new permutation each round moves the correct answer; setUserSpecifiedTagBase and
        // applyTagValues put the same mapping on the choice buttons.
        permutation = RandomUtils.randomPermutation(null, 4);
        updateViewTag(R.id.pron1SpeakerId, (permutation[0] + 10051));
        updateViewTag(R.id.pron2SpeakerId, (permutation[1] + 10051));
        updateViewTag(R.id.pron3SpeakerId, (permutation[2] + 10051));
        updateViewTag(R.id.pron4SpeakerId, (permutation[3] + 10051));

        choicesButtonBar.setUserSpecifiedTagBase(10055);
        choicesButtonBar.applyTagValues(permutation, true);
    }

    @Override
    protected boolean startNewGame()
    {
        boolean ret = false;
        try {
            // Earlier points are cleared first, so a failed load leaves pendingPoints at 0.
            pendingPoints = 0;

            int length = loadWordLetters(-1);

            if (length > 0) {

                // Reset input boxes and show empty word
                resetInputBoxes();

                // Log an event for start of a game
                EzGamesUserActionLogs.logUserAction(EzGamesUserActionLogs.eUserActionType.EzWordGame,
                                                    EzGamesUserActionLogs.eUserActionState.Start,
                                                    new String[] {getGameType().name(),
                                                                  String.valueOf(starRating)});

                ret = true;
            }
        } catch (Exception ex) {
            EzWordGameDebugUnit.logWithException(DEBUG_OPTION, "startNewGame",
                                                 ex.getMessage(), ex);
        } finally {
            // The toast covers both an empty load and an exception.
            if (!ret) {
                wordGameApp.makeToastFromId(R.string.ezGameErrorStrId, true);
            }
        }
        return  ret;
    }


    @Override
    public void onButtonClick(int buttonTag, int buttonId)
    {
        // Disable the buttons once a choice is made
        choicesButtonBar.disableAllButtons();

        // Gives the alternative index 0..3; 0 is correct. Example: with permutation {2,0,3,1} the
        // second button carries tag 10055 and is the right one.
        int index = buttonTag - 10055;
        // Picking without first playing that alternative shows a hint and disables speechPlayer,
        // and even a right pick then earns no points.
        if (!listened[index]) {
            showToast(getRootView(),
              getTitleResId(),
              getString(R.string.listenFirstId),
              -1);

            speechPlayer.setEnabled(false);
        }

        // On a wrong pick that button is marked wrong, buttonId is switched to the button tagged
        // 10055 so the right one gets highlighted, and points reset to 0.
        if(index != 0) {
            choicesButtonBar.setButtonState(buttonId,
                                            VerticalChoicesButtonBar.eChoiceButtonState.eWrongChoice);
            buttonId = choicesButtonBar.getButtonIdByTag(10055);
            pendingPoints = 0;
        } else if (listened[index]){
            pendingPoints += 2;
        }

        // nextProblem runs before the right button is highlighted and the word is shown next to
        // it.
        nextProblem();
        choicesButtonBar.setButtonState(buttonId,
                                        VerticalChoicesButtonBar.eChoiceButtonState.eRightChoice);
        showWordAtPoint(choicesButtonBar.getButtonLocationOnScreen(buttonId));
        onAnswerHandled();
    }

    @Override
    public void onClick(final View v)
    {
        // Speaker buttons of the four choices are handled here; all other
        // clicks go to the base class.
        int tag = (int) v.getTag();
        // Only tags 10051..10054 are speakers, giving alternativeIndex 0..3.
        if (tag >= 10051 &&
            tag  < 10055) {

            int alternativeIndex = tag - 10051;
            // A tag outside 10051..10054 never reaches here, so alternativeIndex stays within the
            // four-element arrays.
            wordGameApp.speakText(alternatives[alternativeIndex]);
            listened[alternativeIndex] = true;
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstance)
    {
        // The same flag is also cleared in onGameSetup.
        focusEnabled = false;
        super.onCreate(savedInstance);
    }

    /**
     * Runs after each answer is fully handled; it does nothing in this class.
     */
    protected void onAnswerHandled()
    {

    }

    private void showWordAtPoint(Point scrnPoint) {
        if (scrnPoint != null) {
            TextView wordView = (TextView) findViewById(R.id.wordViewId);
            wordView.setText(currentWord);
            // Moves the word view so its vertical centre lines up with the button's screen y,
            // keeping its left edge; duration 0 applies the move immediately.
            int newY = scrnPoint.y - (wordView.getHeight() / 2) ;
            int newX = wordView.getLeft();
            ViewPropertyAnimator anim = wordView.animate().x(newX).y(newY);
            anim.setDuration(0).start();

            // With a null point the word is neither shown nor spoken.
            wordGameApp.speakText(currentWord);
        }
    }

    @Override
    protected eEzGamesType getGameType()
    {
        return eEzGamesType.WordDictionGame;
    }

    @Override
    protected  int getTitleResId()
    {
        return R.string.englishWordDictionGameTitleId;
    }

}
