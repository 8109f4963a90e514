/*
 * Picks glossary words, definitions, mispronunciations, phrases and word alternatives from an
 * attached content database for the word games. The constructor attaches the content database and
 * registers the glossary table for the user's content language. When bCreateViews is true, it also
 * sets the English auxiliary table names and creates the view over the glossary table. The
 * random-word getters build a WHERE clause from flag bits, a no-hyphen test, knowledge-level
 * ranges (levelClause), word length and standard-code bounds. readRandomEntry uses that clause to
 * draw one random word from GlossaryEngWordLenDbView, and getConcatenatedEntry then merges every
 * matching row of that word into one entry. Every query method is synchronized on the helper, logs
 * its exceptions and returns null instead of throwing.
 */
package com.taldetia.ezwordgame.glossary2;

import android.content.Context;
import android.net.Uri;

import com.taldetia.eTutor.common.database.dbutils.CommonDatabaseTableUtils;
import com.taldetia.eTutor.common.database.dbutils.EzPrismDbTableConstants.EzPrismContentDatabaseTableNameList;
import com.taldetia.eTutor.common.database.ezPrismDbTables.VocabularyDbTableConstants;
import com.taldetia.eTutor.common.unobfclasses.QuestionBase;
import com.taldetia.eTutor.common.utils.eTutorCommonConstants;
import com.taldetia.ezgamesframework.gamedb.GamesDatabaseHelper;
import com.taldetia.ezgamesframework.gamedb.GamesDatabaseUtils;
import com.taldetia.ezwordgame.utils.EzWordGameDebugUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class GlossaryDatabaseHelper extends GamesDatabaseHelper
{
    /**
     * Debug category passed to every log call in this class.
     */
    private static final EzWordGameDebugUnit.eDebugOptionInClass debugOption = EzWordGameDebugUnit.eDebugOptionInClass.DatabaseHelperForWordGames;

    public GlossaryDatabaseHelper(Context context, String strDatabaseName, String strUserDbNamePrefix,
                                  String strContentDbPrefix, String strUserContentLanguageCode,
                                  boolean bCreateViews)
    {
        // The inherited database, dbOpenHelper and encryptionKey fields used below come from
        // GamesDatabaseHelper, so the attach step must run after super.
        super(context, strDatabaseName, strUserDbNamePrefix);

        try
        {
            // Table names are set only when attachDatabase returns true; otherwise they stay null
            // and later queries fail and are logged. Exceptions here are logged, so the object is
            // still constructed.
            if (dbOpenHelper.attachDatabase(database, strContentDbPrefix, encryptionKey))
            {
                // Register the glossary table for the user's content language
                this.glossaryTable = String.format(EzPrismContentDatabaseTableNameList.GlossaryDbTable.getTitle(), strUserContentLanguageCode);
                // Records the glossary column map from GlossaryDbTable under this
                // language-specific table name in GamesDatabaseUtils.
                GlossaryDatabaseTableUtils.registerTable(database, this.glossaryTable);

                // When bCreateViews is false, misPronsTable, wordAltTable and phraseTable stay
                // null. getEntryForWordDiction, getSentenceEntry and getWordAlternatives then
                // build queries on null names, log the failure and return null.
                if (bCreateViews)
                {
                    // The auxiliary tables are always the English ones
                    this.misPronsTable = CommonDatabaseTableUtils.formatLowercase(EzPrismContentDatabaseTableNameList.GlossaryMisPronsTable.getTitle(), "ENG");
                    this.wordAltTable = CommonDatabaseTableUtils.formatLowercase(EzPrismContentDatabaseTableNameList.GlossaryWordAltTable.getTitle(), "ENG");
                    this.phraseTable = CommonDatabaseTableUtils.formatLowercase(EzPrismContentDatabaseTableNameList.GlossaryPhraseTable.getTitle(), "ENG");

                    // The random and composite lookups read from GlossaryEngWordLenDbView through
                    // getContentUri, and that view is created only here.
                    GlossaryDatabaseTableUtils.createView(database, this.glossaryTable);
                }
            }
        }
        catch (Exception exp)
        {
            // Catches failures from the attach, the name formatting, the registration and the view
            // creation alike.
            EzWordGameDebugUnit.logWithException(debugOption, "DatabaseHelperForWordGames", exp.getMessage(), exp);
        }
    }


    /**
     * Null until the content database attaches successfully.
     */
    private String glossaryTable;
    /**
     * This field and the next two are set only when the constructor runs with bCreateViews true.
     */
    private String misPronsTable;
    private String wordAltTable;
    private String phraseTable;


    /*
     *  Utility functions
     */
    private String levelClause(String columnName, QuestionBase.KnowledgeLevel userKqLevel, boolean bLevelUp)
    {
        // Builds an OR of equality tests over a contiguous run of KnowledgeLevel ordinals, so the
        // result depends on the enum's declaration order. Without bLevelUp the run goes from
        // Beginner up to userKqLevel inclusive; with bLevelUp it goes from userKqLevel up to
        // Expert inclusive. Callers pair MIN_LEVEL without bLevelUp and MAX_LEVEL with it, so only
        // rows whose level range contains the user's level match. For example, a user one level
        // above Beginner gives "(MinLevel='Beginner' OR MinLevel='<next>' )".
        String strClause = "";
        QuestionBase.KnowledgeLevel[] levelList = QuestionBase.KnowledgeLevel.values();

        int iLoopStart = QuestionBase.KnowledgeLevel.Beginner.ordinal();
        // The end index is exclusive, hence the +1 that includes the user's own level.
        int iLoopEnd = userKqLevel.ordinal() + 1;
        if (bLevelUp)
        {
            iLoopStart = userKqLevel.ordinal();
            iLoopEnd = QuestionBase.KnowledgeLevel.Expert.ordinal() + 1;
        }

        for (int i = iLoopStart; i < iLoopEnd; i++)
        {
            QuestionBase.KnowledgeLevel tryLevel = levelList[i];
            if (!strClause.isEmpty())
                strClause += " OR ";
            // Levels are matched by enum name text, the same form readEntry parses back with
            // valueOf.
            strClause += columnName + "='" + tryLevel.name() + "' ";
        }

        // Dont add any braces if there is only one condition
        if (!strClause.isEmpty() && (iLoopEnd - iLoopStart) > 1)
            return ("(" + strClause + ")");
        else
            return strClause;
    }

    /**
     * Queries the view for every row whose word equals strWord and that also satisfies
     * strSelection. The first row becomes the result and each later row's definition is appended
     * after ";", so definitions "x" and "y" give "x;y". Returns null when no row matches or the
     * query fails.
     */
    private synchronized GlossaryEntry getConcatenatedEntry(String strWord, String strSelection, String[] strSelectionArgs)
    {
        Cursor cursor = null;
        GlossaryEntry glossaryEntry = null;

        try
        {
            // strSelection might be null when called from getEntryForWordDiction, so do take care of that...
            String strSelectionClause = (strSelection == null) ? "" : (strSelection + " AND ");
            // The word test goes last so its placeholder lines up with the word appended at the
            // end of the argument array.
            strSelectionClause += (VocabularyDbTableConstants.GlossaryItems.GLOSSARY_WORD.getTitle() + " = ?");

            // The word is bound as the last argument, after the arguments of strSelection
            String[] strWordSelectionArgs;
            if (strSelectionArgs == null)
            {
                strWordSelectionArgs = new String[]{strWord};
            }
            else
            {
                // Copies the caller's arguments into an array one slot longer. For example,
                // ["%-%"] becomes ["%-%", strWord].
                strWordSelectionArgs = Arrays.copyOf(strSelectionArgs, strSelectionArgs.length + 1);
                strWordSelectionArgs[strSelectionArgs.length] = strWord;
            }

            // No projection, order or limit, so every column of every matching row is read.
            cursor = this.queryWithOrder(getContentUri("GlossaryEngWordLenDbView"), null, strSelectionClause, strWordSelectionArgs, null, null);
            while (cursor.moveToNext())
            {
                // If glossaryEntry already has some data then append the definition...
                GlossaryEntry readGlossaryEntry = readEntry(cursor);
                if (glossaryEntry == null)
                {
                    glossaryEntry = readGlossaryEntry;
                }
                else
                {
                    // Concatenate the definition
                    glossaryEntry.definition += ";" + readGlossaryEntry.definition;
                }
            }
        }
        catch (Exception exp)
        {
            EzWordGameDebugUnit.logWithException(debugOption, "readConcatenatedWordMeanings", exp.getMessage(), exp);
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
        return glossaryEntry;
    }

    /**
     *  Choose a random record from the glossary and return...
     */
    private synchronized GlossaryEntry readRandomEntry(String strSelection, String[] strSelectionArgs)
    {
        Cursor cursor = null;
        GlossaryEntry glossaryEntry = null;

        try
        {
            // Orders by RANDOM() with a limit of 1, so at most one matching row is drawn; only its
            // word is used here.
            cursor = this.queryWithOrder(getContentUri("GlossaryEngWordLenDbView"), null, strSelection, strSelectionArgs, "RANDOM()", "1");
            if (cursor.moveToNext())
            {
                int iColIndex = cursor.getColumnIndex("Word");
                String strWord = cursor.getString(iColIndex);

                // Releases this cursor before getConcatenatedEntry opens its own on the same view.
                cursor.close();
                // Reusing the same selection and arguments means only rows of this word that also
                // pass the filters are merged into the definition.
                glossaryEntry = getConcatenatedEntry(strWord, strSelection, strSelectionArgs);
            }
        }
        catch (Exception exp)
        {
            EzWordGameDebugUnit.logWithException(debugOption, "readConcatenatedWordMeanings", exp.getMessage(), exp);
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
        return glossaryEntry;
    }


    /**
     *  Read one record at the cursor position and return in one GlossaryEntry structure
     */
    private synchronized GlossaryEntry readEntry(Cursor cursor)
    {
        // Columns are looked up by name for each row, so the projection must include the word,
        // definition and both level columns.
        int iColIndex = cursor.getColumnIndex(VocabularyDbTableConstants.GlossaryItems.GLOSSARY_WORD.getTitle());
        String strWord = cursor.getString(iColIndex);
        iColIndex = cursor.getColumnIndex(VocabularyDbTableConstants.GlossaryItems.GLOSSARY_DEFN.getTitle());
        String strDefinition = cursor.getString(iColIndex);
        iColIndex = cursor.getColumnIndex(VocabularyDbTableConstants.GlossaryItems.MIN_LEVEL.getTitle());
        // valueOf throws IllegalArgumentException if the stored level text is not an enum name;
        // the calling method catches and logs it.
        QuestionBase.KnowledgeLevel glossaryMinLevel = QuestionBase.KnowledgeLevel.valueOf(cursor.getString(iColIndex));
        iColIndex = cursor.getColumnIndex(VocabularyDbTableConstants.GlossaryItems.MAX_LEVEL.getTitle());
        QuestionBase.KnowledgeLevel glossaryMaxLevel = QuestionBase.KnowledgeLevel.valueOf(cursor.getString(iColIndex));

        return new GlossaryEntry(strWord, strDefinition, glossaryMinLevel, glossaryMaxLevel);
    }

    /*
     * Overridden member functions
     */
    @Override
    public synchronized void closeDatabase()
    {
        // Each handle is set to null after closing, so a second call skips it. Queries made after
        // this call have no database to run on.
        if (database != null)
        {
            database.close();
            database = null;
        }
        if (dbOpenHelper != null)
        {
            dbOpenHelper.close();
            dbOpenHelper = null;
        }
        // Asks SQLCipher to release the memory it can free once both handles are closed.
        SQLiteDatabase.releaseMemory();
    }

    @Override
    public synchronized HashMap<String, String> getProjectionMap(Uri uri)
    {
        // Column maps come from what GamesDatabaseUtils holds for the URI, such as the entry added
        // by registerTable.
        return GamesDatabaseUtils.getTableColumns(uri);
    }

    @Override
    public synchronized Uri getContentUri(String strTableName)
    {
        return GamesDatabaseUtils.buildContentUri(strTableName);
    }

    /*
     *  Return structures
     */
    public class GlossaryEntry
    {
        public GlossaryEntry(String strWord, String strDefinition, QuestionBase.KnowledgeLevel aMinLevel, QuestionBase.KnowledgeLevel aMaxLevel)
        {
            this.word = strWord;
            this.definition = strDefinition;
        }

        private String word;
        /**
         * May hold several meanings joined by ";" when getConcatenatedEntry merges rows.
         */
        private String definition;

        public String getDefinition() { return this.definition; }
        public String getWord() { return this.word; }
    }


    /**
     * Draws a random word that contains strWord with at least iPrefixLen characters before it,
     * excluding strWord itself, hyphenated words and words flagged as excluded from games. For
     * example, "ball" with iPrefixLen 4 builds the pattern "____%ball%", which matches
     * "basketball" but not "ball" or "aball".
     */
    public synchronized GlossaryEntry getCompositeWordEntry(String strWord, int iPrefixLen)
    {
        GlossaryEntry glossaryEntry = null;
        try
        {
            String strPrefixedLetters = "";
            // Each "_" is the LIKE wildcard for exactly one character, which sets the minimum
            // prefix length.
            for (int i = 0; i < iPrefixLen; i ++)
                strPrefixedLetters += "_";

            // Sets the single bit at the flag's ordinal; for example, ordinal 2 gives mask 4. The
            // clause keeps rows where that bit is clear.
            int iExcludeFromGamesFlag = 1 << eTutorCommonConstants.eGlossaryEntryFlags.eExcludeFromGames.ordinal();
            String strSelection = " (( " + VocabularyDbTableConstants.GlossaryItems.GLOSSARY_BIT_FLAGS.getTitle() +" & '" + iExcludeFromGamesFlag +"') = CAST('0' AS INTEGER) )";
            strSelection +=  " AND " + VocabularyDbTableConstants.GlossaryItems.GLOSSARY_WORD.getTitle() + " <> ?  AND " +
                             VocabularyDbTableConstants.GlossaryItems.GLOSSARY_WORD.getTitle() + " LIKE ?  AND " +
                             "Word NOT LIKE ?";

            // Only add "AND" operator if the strSelection already has some condition that needs to be included...
            if (this.userStdCode != null && !this.userStdCode.isEmpty())
            {
                if (!strSelection.isEmpty())
                    strSelection += " AND ";

                // Standard codes are compared as text, so userStdCode must fall between the two
                // columns in string order.
                strSelection += VocabularyDbTableConstants.GlossaryItems.LOWEST_STD_CODE.getTitle() + " <= '" + this.userStdCode +"'  AND " +
                        VocabularyDbTableConstants.GlossaryItems.HIGHEST_STD_CODE.getTitle() + " >= '" + this.userStdCode +"' ";
            }

            // The argument order must follow the placeholders: the word for "<>", the pattern for
            // LIKE and "%-%" for NOT LIKE. readRandomEntry appends a fourth argument for its own
            // word test.
            List<String> selectionArgs = new ArrayList<>();
            selectionArgs.add(strWord);
            selectionArgs.add(strPrefixedLetters + "%" + strWord + "%");
            selectionArgs.add("%-%");

            // The one-element array is too small for three items, so toArray allocates a new array
            // of the right size.
            glossaryEntry = readRandomEntry(strSelection, selectionArgs.toArray(new String[]{""}));
            if (glossaryEntry == null)
            {
                EzWordGameDebugUnit.logForced(debugOption, "getGlossaryEntryForEnglishCompositeWord", "No entry found for strSelection = " + strSelection + " ;;;; strBaseWord = " + strWord + " ;;;;; strPrecedingLetters = " + strPrefixedLetters, true);
            }
        }
        catch (Exception exp)
        {
            EzWordGameDebugUnit.logWithException(debugOption, "getGlossaryEntryForEnglishCompositeWord", exp.getMessage(), exp);
        }
        return glossaryEntry;
    }

    /**
     * Draws a random word within the user's level range, the inclusive length bounds and the
     * user's standard code. When bFilterCommonlyUsed is set, it first requires the commonly used
     * bit to be set or clear according to bCommonlyUsed. A null userKqLevel skips the level
     * filter, and -1 for either length disables that bound.
     */
    public synchronized GlossaryEntry getRandomEntry(QuestionBase.KnowledgeLevel userKqLevel,
                                                    int iMinWordLen, int iMaxWordLen,
                                                    boolean bFilterCommonlyUsed, boolean bCommonlyUsed)
    {
        GlossaryEntry glossaryEntry = null;

        try
        {
            // Exclude all words with "-"
            int iExcludeFromGamesFlag = 1 << eTutorCommonConstants.eGlossaryEntryFlags.eExcludeFromGames.ordinal();
            String strSelection = " (( " + VocabularyDbTableConstants.GlossaryItems.GLOSSARY_BIT_FLAGS.getTitle() +" & '" + iExcludeFromGamesFlag +"') = CAST('0' AS INTEGER) )";
            strSelection += " AND Word NOT LIKE ?";
            String[] selectionArgs = new String[]{"%-%"};

            if (userKqLevel != null)
            {
                strSelection +=  " AND " + levelClause(VocabularyDbTableConstants.GlossaryItems.MIN_LEVEL.getTitle(), userKqLevel, false);
                strSelection +=  " AND " + levelClause(VocabularyDbTableConstants.GlossaryItems.MAX_LEVEL.getTitle(), userKqLevel, true);
            }

            // With iMinWordLen 4 and iMaxWordLen 6, only words of lengths 4 through 6 from the
            // view's WordLen column pass.
            if (iMinWordLen != -1)
            {
                // Only add "AND" operator if the strSelection already has some condition that needs to be included...
                if (!strSelection.isEmpty())
                    strSelection += " AND ";

                strSelection += "CAST (WordLen AS INT)>='" + iMinWordLen + "'";
            }

            if (iMaxWordLen != -1)
            {
                // Only add "AND" operator if the strSelection already has some condition that needs to be included...
                if (!strSelection.isEmpty())
                    strSelection += " AND ";

                strSelection += "CAST(WordLen AS INT)<='" + iMaxWordLen + "'";
            }

            // Only add "AND" operator if the strSelection already has some condition that needs to be included...
            if (this.userStdCode != null && !this.userStdCode.isEmpty())
            {
                if (!strSelection.isEmpty())
                    strSelection += " AND ";

                strSelection += VocabularyDbTableConstants.GlossaryItems.LOWEST_STD_CODE.getTitle() + " <= '" + this.userStdCode +"'  AND " +
                                VocabularyDbTableConstants.GlossaryItems.HIGHEST_STD_CODE.getTitle() + " >= '" + this.userStdCode +"' ";
            }

            // Keeps strSelection unchanged so the fallback query can drop only the commonly used
            // condition.
            String strSelectionExt = strSelection;

            if (bFilterCommonlyUsed)
            {

                String strCommonlyUsedClause = "";
                // Only add "AND" operator if the strSelection already has some condition that needs to be included...
                if (!strSelectionExt.isEmpty())
                    strSelectionExt += " AND ";
                int iCommonlyUsedWordFlag = 1 << eTutorCommonConstants.eGlossaryEntryFlags.eCommonlyUsedWord.ordinal();
                // bCommonlyUsed picks whether the masked commonly used bit is compared with the
                // flag (set) or 0. This condition binds no placeholder, so selectionArgs serves both queries.
                strCommonlyUsedClause = " (( " + VocabularyDbTableConstants.GlossaryItems.GLOSSARY_BIT_FLAGS.getTitle() + " & '" + iCommonlyUsedWordFlag + "') = CAST(" + (bCommonlyUsed ? "'" + iCommonlyUsedWordFlag + "' " : "'0' ") + " AS INTEGER) )";
                strSelectionExt += strCommonlyUsedClause;
            }
            glossaryEntry = readRandomEntry(strSelectionExt, selectionArgs);
            // Fall back to the selection without the commonly used word condition
            if (glossaryEntry == null)
            {
                // If the commonly used filter leaves no candidate, a word matching the remaining
                // conditions is still returned.
                glossaryEntry = readRandomEntry(strSelection, selectionArgs);
            }

            if (glossaryEntry == null)
                EzWordGameDebugUnit.logForced(debugOption, "getGlossaryEntriesForEnglishWordGame", "No entry found for strSelectionExt = " + strSelectionExt + " ;;;; strSelection = " + strSelection, true);

        }
        catch (Exception exp)
        {
            EzWordGameDebugUnit.logWithException(debugOption, "getGlossaryEntriesForEnglishWordGame", exp.getMessage(), exp);

        }
        return glossaryEntry;
    }


    /*
	 * To select a random record out of the given Table
	 */
    public synchronized GlossaryEntry getEntryForWordDiction(QuestionBase.KnowledgeLevel userKqLevel, String[] arrayWordDiction)
    {
        // Picks one random mispronunciation row whose word appears in the glossary at the user's
        // level and fills arrayWordDiction in place. Index 0 gets the correct word and later slots
        // get the comma-separated mispronunciations in order. userKqLevel must be non-null and
        // arrayWordDiction needs at least one slot. The entry returned is the word's merged
        // glossary entry.
        Cursor misPronsCursor = null;
        String strTargetWord = "";
        GlossaryEntry glossaryEntry = null;
        try
        {

            String strSelection = levelClause(VocabularyDbTableConstants.GlossaryItems.MIN_LEVEL.getTitle(), userKqLevel, false);
            strSelection +=  " AND " + levelClause(VocabularyDbTableConstants.GlossaryItems.MAX_LEVEL.getTitle(), userKqLevel, true);

            String strRandomWordQuery = "";

            strRandomWordQuery += "SELECT * FROM " + this.misPronsTable + " WHERE " + VocabularyDbTableConstants.GlossaryItems.GLOSSARY_WORD.getTitle() + " IN ";
            strRandomWordQuery += " ( SELECT " + VocabularyDbTableConstants.GlossaryItems.GLOSSARY_WORD.getTitle() + " FROM " + this.glossaryTable +
                    " WHERE " + strSelection + " ) ORDER BY RANDOM() LIMIT 1";

            // Table names and level names are built into the SQL text, so no bind arguments are
            // passed.
            misPronsCursor = database.rawQuery(strRandomWordQuery, null);

            while (misPronsCursor.moveToNext())
            {
                int iColumnIndex = misPronsCursor.getColumnIndex(VocabularyDbTableConstants.GlossaryMisPronsItems.GLOSSARY_WORD.getTitle());
                String strTargetTableWord = misPronsCursor.getString(iColumnIndex);
                iColumnIndex = misPronsCursor.getColumnIndex(VocabularyDbTableConstants.GlossaryMisPronsItems.GLOSSARY_MISPRONUNCIATIONS.getTitle());
                String strWrongWords = misPronsCursor.getString(iColumnIndex);

                // A list "a,b" with a four-slot array fills [word, a, b, b]. An empty string
                // splits to one empty item, so later slots get "".
                String[] arrayWrongWords = strWrongWords.split(",");

                strTargetWord = strTargetTableWord;

                // Fill the remaining slots with the mispronunciations, repeating the last one if there are too few
                int iWrongWords = arrayWrongWords.length;
                arrayWordDiction[0] = strTargetWord;
                for (int i = 1; i < arrayWordDiction.length; i++)
                {
                    if ((i - 1) < iWrongWords)
                        arrayWordDiction[i] = arrayWrongWords[i - 1];
                    else
                        arrayWordDiction[i] = arrayWrongWords[iWrongWords - 1];
                }

                // With no selection, every glossary row for the word is merged, whatever its
                // level.
                glossaryEntry = getConcatenatedEntry(strTargetWord, null, null);
                if (glossaryEntry == null)
                    EzWordGameDebugUnit.logForced(debugOption, "getGlossaryEntryForWordDictionGame", "No entry found for userKqLevel = " + userKqLevel.name() + " ;;;; strWord = " + strTargetWord, true);

                // Come out when we get the first record...
                break;
            }
        }
        catch (Exception exp)
        {
            EzWordGameDebugUnit.logWithException(debugOption, "getGlossaryEntryForWordDictionGame", exp.getMessage(), exp);
        }
        finally
        {
            if (misPronsCursor != null)
                misPronsCursor.close();
        }

        return glossaryEntry;
    }


    /*
	 * To select a random record out of the given Table
	 */
    public synchronized String[] getSentenceEntry(QuestionBase.KnowledgeLevel userKqLevel)
    {
        // Returns {GLOSSARY_WORD, GLOSSARY_DEFN} from one random phrase row that is in the user's
        // level range and has its sentence flag set to '1'. Returns null when no row matches or
        // the query fails.
        Cursor phraseCursor = null;
        String[] sentenceAndMeaning = null;
        try
        {
            String[] projectionIn = {
                    VocabularyDbTableConstants.GlossaryPhraseItems.GLOSSARY_WORD.getTitle(),
                    VocabularyDbTableConstants.GlossaryPhraseItems.GLOSSARY_DEFN.getTitle()
            };
            String strSelection = levelClause(VocabularyDbTableConstants.GlossaryPhraseItems.MIN_LEVEL.getTitle(), userKqLevel, false);
            strSelection +=  " AND " + levelClause(VocabularyDbTableConstants.GlossaryPhraseItems.MAX_LEVEL.getTitle(), userKqLevel, true);
            strSelection += " AND " +  VocabularyDbTableConstants.GlossaryPhraseItems.GLOSSARY_SENTENCE_FLAG.getTitle() + "='1'";
            phraseCursor = queryWithOrder(getContentUri(phraseTable), projectionIn, strSelection, null, "RANDOM()", "1");

            while (phraseCursor.moveToNext())
            {
                sentenceAndMeaning = new String[2];
                int iColumnIndex = phraseCursor.getColumnIndex(VocabularyDbTableConstants.GlossaryPhraseItems.GLOSSARY_WORD.getTitle());
                sentenceAndMeaning[0] = phraseCursor.getString(iColumnIndex);
                iColumnIndex = phraseCursor.getColumnIndex(VocabularyDbTableConstants.GlossaryPhraseItems.GLOSSARY_DEFN.getTitle());
                sentenceAndMeaning[1] = phraseCursor.getString(iColumnIndex);
                break;
            }

        }
        catch (Exception exp)
        {
            EzWordGameDebugUnit.logWithException(debugOption, "getGlossarySentenceForGrammarGame", exp.getMessage(), exp);

        }
        finally
        {
            if (phraseCursor != null)
                phraseCursor.close();
        }

        return sentenceAndMeaning;
    }

    /*
     * For a given list of words, get their alternatives
     */
    public synchronized String[] getWordAlternatives(String[] strWords)
    {
        Cursor alternativesCursor = null;
        String[] arrayAlternatives = null;

        try
        {
            // Returning here still runs the finally block, which skips the null cursor.
            if (strWords == null || strWords.length <= 0)
                return null;

            // Create string selection to query the alternatives database
            String[] projection = new String[]{
                    VocabularyDbTableConstants.GlossaryWordAltItems.GLOSSARY_WORD.getTitle(),
                    VocabularyDbTableConstants.GlossaryWordAltItems.GLOSSARY_WORD_ALTERNATIVES.getTitle()
            };
            // Builds "( Word = ? OR Word = ? ... )", with one placeholder per input word.
            String strSelection = " ( ";
            List<String> selectionArgs = new ArrayList<>();
            int iIndex = 0;
            for (String strWord : strWords)
            {
                String strOrWord = (iIndex == 0 ) ? "" : " OR ";
                strSelection += strOrWord + VocabularyDbTableConstants.GlossaryWordAltItems.GLOSSARY_WORD.getTitle() + " = ? ";
                selectionArgs.add(strWord.trim());
                iIndex++;
            }
            strSelection += " ) ";

            // Query for alternatives table only...
            alternativesCursor = query(getContentUri(wordAltTable), projection, strSelection, selectionArgs.toArray(new String[] {""}), null);

            // The array is sized from the row count before iterating, so every row fills exactly
            // one slot.
            int iWordAlternatives = alternativesCursor.getCount();
            arrayAlternatives = new String[iWordAlternatives];
            int iWordAlternativeIdx = 0;
            int iColumnIndex = 0;

            while (alternativesCursor.moveToNext())
            {

                iColumnIndex = alternativesCursor.getColumnIndex(VocabularyDbTableConstants.GlossaryWordAltItems.GLOSSARY_WORD.getTitle());
                arrayAlternatives[iWordAlternativeIdx] = alternativesCursor.getString(iColumnIndex) + ";";
                iColumnIndex = alternativesCursor.getColumnIndex(VocabularyDbTableConstants.GlossaryWordAltItems.GLOSSARY_WORD_ALTERNATIVES.getTitle());
                arrayAlternatives[iWordAlternativeIdx] += alternativesCursor.getString(iColumnIndex);
                iWordAlternativeIdx++;
            }
        }
        catch (Exception exp)
        {
            EzWordGameDebugUnit.logWithException(debugOption, "getWordAlternatives", exp.getMessage(), exp);

        }
        finally
        {
            if (alternativesCursor != null)
                alternativesCursor.close();
        }

        return arrayAlternatives;
    }


}
