package com.taldetia.ezgamesframework.utils;

import com.taldetia.eTutor.common.unobfclasses.QuestionBase;

// A helper file with all the utils required by gaming activities
// All member functions are static
public class LevelUtils {

    static {
        EzGamesFrameworkDebugUnit.eDebugOptionInClass debugOption = EzGamesFrameworkDebugUnit.eDebugOptionInClass.EzGamesUtils;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////

    public static QuestionBase.KnowledgeLevel getKnowledgeLevel (int int_StarRating)
    {
        // Stars map to levels as follows: 1 or less is Beginner, 2 is Intermediate, 3 is Advanced,
        // and 4 or more is Expert. Zero and negative ratings stay Beginner.
        QuestionBase.KnowledgeLevel _enKnowledgeLevel = QuestionBase.KnowledgeLevel.Beginner;

        // Beginner; One star
        // Default state

        if (int_StarRating > 1)
        {
            // Intermediate, with 2 Stars
            if (int_StarRating <= 2)
            {
                _enKnowledgeLevel = QuestionBase.KnowledgeLevel.Intermediate;
            }
            // Advanced, with 3 Stars
            else if (int_StarRating <= 3)
            {
                _enKnowledgeLevel = QuestionBase.KnowledgeLevel.Advanced;
            }
            // Expert
            else
            {
                _enKnowledgeLevel = QuestionBase.KnowledgeLevel.Expert;
            }
        }

        return (_enKnowledgeLevel);
    }


    /**
     * Converts a score to 0-5 stars, with each threshold an inclusive lower bound. The transIntv
     * card uses lower thresholds for 2-4 stars, so 1500 gives 3 stars there and 2 otherwise.
     */
    public static int getStarRating (float sclN, boolean bIsTransIntvScoreCard)
    {
        // This starting value is always overwritten by one of the branches below.
        int _sclR = 1;

        if (bIsTransIntvScoreCard)
        {
            // Scores below 100 give 0 stars on either card.
            if (sclN >= 5000.0f)
            {
                // 5 is the max star rating
                _sclR = 5;
            }
            else if (sclN >= 2500.0f)
            {
                // FOur
                _sclR = 4;
            }
            else if (sclN >= 1000.0f)
            {
                // Three
                _sclR = 3;
            }
            else if (sclN >= 500.0f)
            {
                // Two
                _sclR = 2;
            }
            else if (sclN >= 100.0f)
            {
                // One
                _sclR = 1;
            }
            else
            {
                // Zero
                _sclR = 0;
            }
        }
        else
        {
            if (sclN >= 5000.0f)
            {
                // 5 is the max star rating
                _sclR = 5;
            }
            else if (sclN >= 3500.0f)
            {
                // FOur
                _sclR = 4;
            }
            else if (sclN >= 2000.0f)
            {
                // Three
                _sclR = 3;
            }
            else if (sclN >= 1000.0f)
            {
                // Two
                _sclR = 2;
            }
            else if (sclN >= 100.0f)
            {
                // One
                _sclR = 1;
            }
            else
            {
                // Zero
                _sclR = 0;
            }
        }

        return (_sclR);
    }

}
