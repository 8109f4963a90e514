package com.taldetia.ezwordgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taldetia.eTutor.common.utils.EzGamesUtils;
import com.taldetia.ezappmw.database.dbutils.UserDatabase;
import com.taldetia.ezappmw.util.EzGamesInterfaceUtils;
import com.taldetia.ezgamesframework.EzGamesBaseApplication;
import com.taldetia.ezgamesframework.EzGamesSuiteBaseActivity;
import com.taldetia.ezgamesframework.utils.RandomUtils;
import com.taldetia.ezwordgame.english.in.kn.R;
import com.taldetia.ezwordgame.utils.EzWordGameDebugUnit;

import java.util.ArrayList;

/**
 * A collection and controller for all English word games.  Other specific game activities will extend WordGameBaseActivity.
 *
 */
public class EzEnglishWordGameSelectionActivity extends EzGamesSuiteBaseActivity
{
    /** Debug option for this class */
    public static final EzWordGameDebugUnit.eDebugOptionInClass
            debugOption = EzWordGameDebugUnit.eDebugOptionInClass.EzEnglishWordGameSelectionActivity;

    // Current scores - one for each game
    private EzGamesInterfaceUtils.EzGameScore spellingBeeScore = null;
    private EzGamesInterfaceUtils.EzGameScore indicToEnglishScore = null;
    private EzGamesInterfaceUtils.EzGameScore wordInWordScore = null;
    private EzGamesInterfaceUtils.EzGameScore wordDictionScore = null;
    private EzGamesInterfaceUtils.EzGameScore grammarScore = null;

    /** Last game name */
    private String lastGameName = null;

    /**
     * Build score card text
     * @return - Text that is to be shown on scoreboard when each game finishes
     */
    private String [] buildScoreCardTexts(final EzGamesUtils.eEzGamesType eCurrentGameType)
    {
        // Output string: titles and formatted values
        String[] arrOutputText = new String[2];

        // The cast assumes the application object is an EzGamesBaseApplication. Otherwise a
        // ClassCastException is thrown here.
        EzGamesBaseApplication gameApplication = (EzGamesBaseApplication)(this.application);

        // Create multiline score display string
        arrOutputText[0] = getText(R.string.spellingBeeGameTitleForScoreCardId)
            + "\n" + getText(R.string.indicToEnglishWordGameTitleForScoreCardId)
            + "\n" + getText(R.string.englishWordInWordGameTitleForScoreCardId)
            + "\n" + getText(R.string.englishWordDictionGameTitleForScoreCardId)
            + "\n" + getText(R.string.englishGrammarGameTitleForScoreCardId)
            + "\n" + getText(R.string.ezGamesTotalScoreStrId)
            + "\n" + getText(R.string.ezGamesTotalProblemsStrId)
            + "\n" + (gameApplication.isAvoidNumSkippedDisplay() ? "" : getText(R.string.ezGamesNumProblemsSkippedStrId))
                ;

        // Column 1 has one row per title in column 0. The current game's row and the total,
        // problems and skipped rows are left as the "%6d" pattern for the running game to fill.
        // Other games show their weighted score cut to an int. For example, with a score of 15 and
        // a weight of 0.5, (int)7.5 is 7, shown as "     7". When skip is disabled both columns
        // end with an empty row, so the rows still line up.
        arrOutputText[1] = (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.SpellingBee) ? "%6d" : String.format("%6d", (int)(spellingBeeScore.m_nGameScore * EzGamesUtils.eEzGamesType.SpellingBee.getScoreWeight())))
                + "\n" + (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.IndicToEnglishGame) ? "%6d" : String.format("%6d", (int)(indicToEnglishScore.m_nGameScore * EzGamesUtils.eEzGamesType.IndicToEnglishGame.getScoreWeight())))
                + "\n" + (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.WordInWordGame) ? "%6d" : String.format("%6d", (int)(wordInWordScore.m_nGameScore * EzGamesUtils.eEzGamesType.WordInWordGame.getScoreWeight())))
                + "\n" + (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.WordDictionGame) ? "%6d" : String.format("%6d", (int)(wordDictionScore.m_nGameScore * EzGamesUtils.eEzGamesType.WordDictionGame.getScoreWeight())))
                + "\n" + (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.EnglishGrammarGame) ? "%6d" : String.format("%6d", (int)(grammarScore.m_nGameScore * EzGamesUtils.eEzGamesType.EnglishGrammarGame.getScoreWeight())))
                + "\n" + "%6d"
                + "\n" + "%6d"
                + "\n" + (gameApplication.isAvoidNumSkippedDisplay() ? "" : "%6d");

        return arrOutputText;
    }

    /**
     * Activity completed. Exit this program indicating success
     */
    private void finishWithScores()
    {
        // The scores are returned in the intent this activity was started with.
        EzGamesBaseApplication gameApplication = (EzGamesBaseApplication)(this.application);

        // Set the intent to be returned
        Intent returnIntent = getIntent();

        // The list and the closing broadcast are only sent when launched from the suite. Otherwise
        // the result carries no score list.
        if( gameApplication.isLaunchedByEzApp() ){

            ArrayList<EzGamesInterfaceUtils.EzGameScore> gamesList = new ArrayList<>();

            // The list order is fixed: spelling bee, Indic-to-English, word-in-word, word diction,
            // grammar. Any field that was never set is added as null.
            gamesList.add(spellingBeeScore);
            gamesList.add(indicToEnglishScore);
            gamesList.add(wordInWordScore);
            gamesList.add(wordDictionScore);
            gamesList.add(grammarScore);

            // Return all the scores to the calling model
            returnIntent.putExtra("GameScoresAtClose", gamesList);

            // Broadcast the closing scores message
            broadcastMessage(10004);
        }

        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Read database content and load scores for current profile.
     */
    private void loadScores()
    {
        // Used only when not launched from the suite. All five scores are read for the same user
        // id and level.
        EzGamesBaseApplication gameApplication = (EzGamesBaseApplication)(this.application);
        UserDatabase userDatabase = gameApplication.getDatabase();

        spellingBeeScore = userDatabase.getGameScore(EzGamesUtils.eEzGamesType.SpellingBee,
                gameApplication.getUserIcSyStId(),
                gameApplication.getUserRollNumber());

        indicToEnglishScore = userDatabase.getGameScore(EzGamesUtils.eEzGamesType.IndicToEnglishGame,
                gameApplication.getUserIcSyStId(),
                gameApplication.getUserRollNumber());

        wordInWordScore = userDatabase.getGameScore(EzGamesUtils.eEzGamesType.WordInWordGame,
                gameApplication.getUserIcSyStId(),
                gameApplication.getUserRollNumber());

        wordDictionScore = userDatabase.getGameScore(EzGamesUtils.eEzGamesType.WordDictionGame,
                gameApplication.getUserIcSyStId(),
                gameApplication.getUserRollNumber());

        grammarScore = userDatabase.getGameScore(EzGamesUtils.eEzGamesType.EnglishGrammarGame,
                gameApplication.getUserIcSyStId(),
                gameApplication.getUserRollNumber());
    }

    /**
     * All score data send as parameter when this activity is given. No Database access required.
     * Parse this and read each data into each parameter
     * @param inputGameScoreList - input (scores data) list
     */
    private void readScoresAtStart( final ArrayList<EzGamesInterfaceUtils.EzGameScore> inputGameScoreList)
    {
        try
        {
            EzGamesInterfaceUtils.EzGameScore gameScore;

            // A null list leaves every score field as it was. Entries with an unknown title are
            // ignored, and a later entry with the same title replaces an earlier one.
            for( int i = 0; ( (inputGameScoreList != null) && (i < inputGameScoreList.size())); i++ ){

                // A null entry throws here. The catch below logs it and the rest of the list is
                // skipped.
                gameScore = inputGameScoreList.get(i);

                if( gameScore.m_strGameTitle.equals(EzGamesUtils.eEzGamesType.SpellingBee.name()) ){

                    spellingBeeScore = gameScore;

                }else if( gameScore.m_strGameTitle.equals(EzGamesUtils.eEzGamesType.IndicToEnglishGame.name()) ) {

                    indicToEnglishScore = gameScore;

                }else if( gameScore.m_strGameTitle.equals(EzGamesUtils.eEzGamesType.WordInWordGame.name()) ) {

                    wordInWordScore = gameScore;

                }else if( gameScore.m_strGameTitle.equals(EzGamesUtils.eEzGamesType.WordDictionGame.name()) ) {

                    wordDictionScore = gameScore;

                }else if( gameScore.m_strGameTitle.equals(EzGamesUtils.eEzGamesType.EnglishGrammarGame.name()) ) {

                    grammarScore = gameScore;
                }
            }
        }
        catch( Exception exception ){

            // Log error and debug information
            EzWordGameDebugUnit.logWithException
                    (
                            debugOption,
                            "readEnglishWordGameScores",
                            exception.getMessage(),
                            exception
                    );
        }
    }


    /**
     * Select a word game, start it and switch to next word game intelligently if the user exits or wins/loses
     */
    private void startNextGame()
    {
        // Local constants
        final int ONE_OF_TWELVE_DIVISIONS = 12;
        // After the increment the draw runs 1..12, assuming nextInt(12) gives 0..11. Spelling bee
        // takes 1-4 (4 of 12), Indic-to-English 5-7, word diction 8-9, word-in-word 10 and grammar
        // 11-12. The ranges together cover 1..12 with no gaps or overlaps.
        final int INDEX_SPELLING_BEE_FIRST = 1;
        final int INDEX_SPELLING_BEE_LAST = INDEX_SPELLING_BEE_FIRST + 3;
        final int INDEX_INDIC_TO_ENGLISH_FIRST = INDEX_SPELLING_BEE_LAST + 1;
        final int INDEX_INDIC_TO_ENGLISH_LAST = INDEX_INDIC_TO_ENGLISH_FIRST + 2;
        final int INDEX_WORD_DICTION_FIRST = INDEX_INDIC_TO_ENGLISH_LAST + 1;
        final int INDEX_WORD_DICTION_LAST = INDEX_WORD_DICTION_FIRST + 1;
        final int INDEX_WORD_IN_WORD_FIRST = INDEX_WORD_DICTION_LAST + 1;
        final int INDEX_WORD_IN_WORD_LAST = INDEX_WORD_IN_WORD_FIRST;
        final int INDEX_ENGLISH_GRAMMAR_FIRST = INDEX_WORD_IN_WORD_LAST + 1;
        final int INDEX_ENGLISH_GRAMMAR_LAST = INDEX_ENGLISH_GRAMMAR_FIRST + 1;

        // Local variables
        String strWordGameActionToPerform = null;
        // Which score is used depends on the draw. Its title must match an eEzGamesType constant
        // name, or valueOf below throws IllegalArgumentException.
        EzGamesInterfaceUtils.EzGameScore gameScore = null;
        int nRandomChoiceOf12 = RandomUtils.nextRandom(ONE_OF_TWELVE_DIVISIONS);
        // Only spelling bee and Indic-to-English leave this true. The other branches clear it.
        boolean bFlipThrough = true;

        // Adjust for one based indexing
        nRandomChoiceOf12++;

        // Choose a word game randomly
        if ( ( (nRandomChoiceOf12 >= INDEX_SPELLING_BEE_FIRST) && (nRandomChoiceOf12 <= INDEX_SPELLING_BEE_LAST) ) )
        {
            gameScore = spellingBeeScore;
            strWordGameActionToPerform = "com.taldetia.ezwordgame.EZ_SPELLING_BEE_GAME";

        }else if ( ( (nRandomChoiceOf12 >= INDEX_INDIC_TO_ENGLISH_FIRST) && (nRandomChoiceOf12 <= INDEX_INDIC_TO_ENGLISH_LAST) ) ) {

            gameScore = indicToEnglishScore;
            strWordGameActionToPerform = "com.taldetia.ezwordgame.EZ_INDIC_TO_ENGLISH_WORD_GAME";

        }else if ( ( (nRandomChoiceOf12 >= INDEX_WORD_IN_WORD_FIRST) && (nRandomChoiceOf12 <= INDEX_WORD_IN_WORD_LAST) ) ) {

            gameScore = wordInWordScore;
            strWordGameActionToPerform = "com.taldetia.ezwordgame.EZ_ENGLISH_WORD_IN_WORD_GAME";
            bFlipThrough = false;

        }else if ( ( (nRandomChoiceOf12 >= INDEX_WORD_DICTION_FIRST) && (nRandomChoiceOf12 <= INDEX_WORD_DICTION_LAST) ) ) {

            gameScore = wordDictionScore;
            strWordGameActionToPerform = "com.taldetia.ezwordgame.EZ_ENGLISH_WORD_DICTION_GAME";
            bFlipThrough = false;

        } else if ((nRandomChoiceOf12 >= INDEX_ENGLISH_GRAMMAR_FIRST) && (nRandomChoiceOf12 <= INDEX_ENGLISH_GRAMMAR_LAST)) {

            gameScore = grammarScore;
            strWordGameActionToPerform = "com.taldetia.ezwordgame.EZ_ENGLISH_GRAMMAR_GAME";
            bFlipThrough = false;
        }

        // Determine bridge score based on current game type
        EzGamesUtils.eEzGamesType eCurrentGameType = EzGamesUtils.eEzGamesType.valueOf(gameScore.m_strGameTitle);
        // The game being started is left out of each partial sum, because it adds its own live
        // figures. The weighting and int cast match buildScoreCardTexts, so the shown rows add up
        // to this total. The sum is of cut values, not the cut of a sum.
        int nTotalGroupScoresPartial = (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.SpellingBee) ? 0 : (int)(spellingBeeScore.m_nGameScore * EzGamesUtils.eEzGamesType.SpellingBee.getScoreWeight())) +
                (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.IndicToEnglishGame) ? 0 : (int)(indicToEnglishScore.m_nGameScore * EzGamesUtils.eEzGamesType.IndicToEnglishGame.getScoreWeight())) +
                (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.WordInWordGame) ? 0 : (int)(wordInWordScore.m_nGameScore * EzGamesUtils.eEzGamesType.WordInWordGame.getScoreWeight())) +
                (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.WordDictionGame) ? 0 : (int)(wordDictionScore.m_nGameScore * EzGamesUtils.eEzGamesType.WordDictionGame.getScoreWeight())) +
                (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.EnglishGrammarGame) ? 0 : (int)(grammarScore.m_nGameScore * EzGamesUtils.eEzGamesType.EnglishGrammarGame.getScoreWeight())) ;

        // Accumulate total problems even before that particular game is played
        int nPartialTotalNumProblems = (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.SpellingBee) ? 0 : spellingBeeScore.m_nTotalNumProblems) +
                (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.IndicToEnglishGame) ? 0 : indicToEnglishScore.m_nTotalNumProblems) +
                (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.WordInWordGame) ? 0 : wordInWordScore.m_nTotalNumProblems) +
                (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.WordDictionGame) ? 0 : wordDictionScore.m_nTotalNumProblems)  +
                (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.EnglishGrammarGame) ? 0 : grammarScore.m_nTotalNumProblems);

        // Accumulate total skipped problems even before that particular game is played
        int nPartialTotalNumSkipped = (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.SpellingBee) ? 0 : spellingBeeScore.m_nNumSkipped) +
                (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.IndicToEnglishGame) ? 0 : indicToEnglishScore.m_nNumSkipped) +
                (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.WordInWordGame) ? 0 : wordInWordScore.m_nNumSkipped) +
                (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.WordDictionGame) ? 0 : wordDictionScore.m_nNumSkipped) +
                (eCurrentGameType.equals(EzGamesUtils.eEzGamesType.EnglishGrammarGame) ? 0 : grammarScore.m_nNumSkipped);

        // Create this intent and fire it
        Intent nextGameIntent = new Intent(strWordGameActionToPerform);

        // Record the type of game we're starting
        lastGameName = eCurrentGameType.name();

        // Add game score for this game and accumulations
        nextGameIntent.putExtra("EzGameScoreDetailsInput", gameScore);

        // Add the score card texts
        nextGameIntent.putExtra("OverallScoreDisplayText", buildScoreCardTexts(eCurrentGameType));

        // This is is used for score card. This needs to be accumulated only for games that have been run
        nextGameIntent.putExtra("OverallGroupScoresPartial", nTotalGroupScoresPartial);

        // Pass total problems and skipped
        nextGameIntent.putExtra("TotalNumProblemsPartial", nPartialTotalNumProblems);
        // These three partial values line up with the "%6d" rows left in the score card texts.
        nextGameIntent.putExtra("NumProblemsSkippedPartial", nPartialTotalNumSkipped);

        // Only spelling bee and indic-to-english games get this option
        if( bFlipThrough )
        {
            // Randomly choose (30%) to show a commonly used word
            bFlipThrough = (RandomUtils.nextRandom(100) < 30);
            // Only the two flip-through games get this extra. It is true about 30% of the time,
            // when nextInt(100) is below 30.
            nextGameIntent.putExtra("ShowCommonlyUsedWord", bFlipThrough);
        }

        // Start another word game and wait for its result
        startActivityForResult
                (
                        nextGameIntent,     /* Next game's intent */
                        100300 /* Continue playing */
                );

        // This is logged after the game is launched, because startActivityForResult returns at
        // once.
        EzWordGameDebugUnit.log
                (
                        EzEnglishWordGameSelectionActivity.debugOption,
                        "selectNextWordGame",
                        " Starting " + lastGameName);
    }

    /**
     * Take input from intent and update current score
     * @param returnedScore - score object returned by the finished game
     */
    private void updateCurrentScore(final Object returnedScore)
    {
        try{

            // Anything other than an EzGameScore is ignored, including null.
            if( returnedScore instanceof EzGamesInterfaceUtils.EzGameScore )
            {
                EzGamesInterfaceUtils.EzGameScore gameScore = (EzGamesInterfaceUtils.EzGameScore)returnedScore;

                // A returned score replaces the stored one only when it is greater than or equal
                // to it. A tie still takes the newer object, with its problem and skip counts.
                if( gameScore.m_strGameTitle.equals(EzGamesUtils.eEzGamesType.SpellingBee.name()) )
                {
                    // Update scores if score earnings are higher
                    if( gameScore.m_nGameScore >= spellingBeeScore.m_nGameScore )
                    {
                        spellingBeeScore = gameScore;
                    }

                }else if( gameScore.m_strGameTitle.equals(EzGamesUtils.eEzGamesType.IndicToEnglishGame.name()) ) {

                    // Update scores if score earnings are higher
                    if( gameScore.m_nGameScore >= indicToEnglishScore.m_nGameScore )
                    {
                        indicToEnglishScore = gameScore;
                    }

                }else if( gameScore.m_strGameTitle.equals(EzGamesUtils.eEzGamesType.WordInWordGame.name()) ) {

                    // Update scores if score earnings are higher
                    if( gameScore.m_nGameScore >= wordInWordScore.m_nGameScore )
                    {
                        wordInWordScore = gameScore;
                    }
                }

                else if( gameScore.m_strGameTitle.equals(EzGamesUtils.eEzGamesType.WordDictionGame.name()) ) {

                    // Update scores if score earnings are higher
                    if( gameScore.m_nGameScore >= wordDictionScore.m_nGameScore )
                    {
                        wordDictionScore = gameScore;
                    }
                }
                else if( gameScore.m_strGameTitle.equals(EzGamesUtils.eEzGamesType.EnglishGrammarGame.name()) ) {

                    // Update scores if score earnings are higher
                    if( gameScore.m_nGameScore >= grammarScore.m_nGameScore )
                    {
                        grammarScore = gameScore;
                    }
                }
            }// if( returnedScore instanceof EzGamesInterfaceUtils.EzGameScore )

        }catch (Exception exception ){

            // Log error and debug information
            EzWordGameDebugUnit.logWithException
                    (
                            EzEnglishWordGameSelectionActivity.debugOption,
                            "updateCurrentScore",
                            exception.getMessage(),
                            exception
                    );

        }//try{...}catch...
    }

    // Invoked when activities are done
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        // This must match the request code passed to startActivityForResult in startNextGame.
        if( requestCode == 100300 ){

            // With null data the stored scores are kept. Whether play continues still depends on
            // resultCode below.
            if( data != null) {

                // Read the score returned by the finished game
                Object responseObject = data.getSerializableExtra("EzGameScoreDetailsOutput");
                updateCurrentScore(responseObject);

            }else{

                EzWordGameDebugUnit.logForced
                        (
                                EzEnglishWordGameSelectionActivity.debugOption,
                                "onActivityResult",
                                " called with null data from " + lastGameName + ". Closing the app", true
                        );
            }

            // Handle exit.  Continue with next game type or finish and return results
            if(  resultCode == Activity.RESULT_OK ){

                // Start another game
                startNextGame();

            }else{

                // Return the scores and finish
                finishWithScores();
            }
        }
    }

    /**
     * On create for input scremen.
     * @param savedInstanceState - if this has saved interim state
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Any exception here, including from startNextGame, is logged, and no game is started.
        try{

            // Call base class first
            super.onCreate(savedInstanceState);

            // Get the intent parameters
            Intent intent = getIntent();

            EzGamesBaseApplication gameApplication = (EzGamesBaseApplication)(this.application);
            if( gameApplication.isLaunchedByEzApp() ){

                // An absent extra gives null, which leaves the score fields unset.
                readScoresAtStart((ArrayList<EzGamesInterfaceUtils.EzGameScore>)intent.getSerializableExtra("GameScoresAtStart"));

                broadcastMessage(10003);

            }else{

                // All five scores must be set before startNextGame, which reads every one of them.
                loadScores();

            }

            // Initialise random numbers
            RandomUtils.selectSeed();

            // Start first game and subsequent games as require
            startNextGame();

        }
        catch( Exception exception ){

            // Log error and debug information
            EzWordGameDebugUnit.logWithException
                    (
                            EzEnglishWordGameSelectionActivity.debugOption,
                            "onCreate",
                            exception.getMessage(),
                            exception
                    );
        }
    }
}
