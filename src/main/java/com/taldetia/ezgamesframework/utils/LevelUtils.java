/*
 * Maps game scores to star ratings, and star ratings to question knowledge levels, using only
 * fixed thresholds and no state.
 */
package com.taldetia.ezgamesframework.utils;

import com.taldetia.eTutor.common.unobfclasses.QuestionBase;

// A helper file with all the utils required by gaming activities
// All member functions are static
public class LevelUtils {


    ///////////////////////////////////////////////////////////////////////////////////////////////

    public static QuestionBase.KnowledgeLevel getKnowledgeLevel (int starRating)
    {
        // Any star rating of 1 or less, including 0 and negatives, stays Beginner; 2 gives
        // Intermediate, 3 gives Advanced, and 4 or more gives Expert.
        QuestionBase.KnowledgeLevel knowledgeLevel = QuestionBase.KnowledgeLevel.Beginner;

        // Beginner; One star
        // Default state

        if (starRating > 1)
        {
            // Intermediate, with 2 Stars
            if (starRating <= 2)
            {
                knowledgeLevel = QuestionBase.KnowledgeLevel.Intermediate;
            }
            // Advanced, with 3 Stars
            else if (starRating <= 3)
            {
                knowledgeLevel = QuestionBase.KnowledgeLevel.Advanced;
            }
            // Expert
            else
            {
                knowledgeLevel = QuestionBase.KnowledgeLevel.Expert;
            }
        }

        return (knowledgeLevel);
    }


    /**
     * Thresholds are inclusive lower bounds checked from the top, so the first one the score
     * reaches wins. In both tables a score below 100 yields 0 stars and a score of 5000 or more
     * yields 5.
     */
    public static int getStarRating (float score, boolean bIsTransIntvScoreCard)
    {
        // This starting value is always overwritten, since both tables end in a final else.
        int starRating = 1;

        // This table needs lower scores for 2, 3 and 4 stars. A score of 3000 gets 4 stars here
        // but 3 in the other table, and 700 gets 2 here but 1 there.
        if (bIsTransIntvScoreCard)
        {
            if (score >= 5000.0f)
            {
                // 5 is the max star rating
                starRating = 5;
            }
            else if (score >= 2500.0f)
            {
                // FOur
                starRating = 4;
            }
            else if (score >= 1000.0f)
            {
                // Three
                starRating = 3;
            }
            else if (score >= 500.0f)
            {
                // Two
                starRating = 2;
            }
            else if (score >= 100.0f)
            {
                // One
                starRating = 1;
            }
            else
            {
                // Zero
                starRating = 0;
            }
        }
        else
        {
            if (score >= 5000.0f)
            {
                // 5 is the max star rating
                starRating = 5;
            }
            else if (score >= 3500.0f)
            {
                // FOur
                starRating = 4;
            }
            else if (score >= 2000.0f)
            {
                // Three
                starRating = 3;
            }
            else if (score >= 1000.0f)
            {
                // Two
                starRating = 2;
            }
            else if (score >= 100.0f)
            {
                // One
                starRating = 1;
            }
            else
            {
                // Zero
                starRating = 0;
            }
        }

        return (starRating);
    }

}
