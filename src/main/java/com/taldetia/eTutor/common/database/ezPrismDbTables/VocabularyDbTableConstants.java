/*
 * Names the columns that queries read from the glossary tables; each enum's getTitle gives a
 * column name, and every table has a Word column, so rows in different tables can be matched on
 * the word.
 */
package com.taldetia.eTutor.common.database.ezPrismDbTables;

/**
 * Column titles of the glossary tables of the content database, as the glossary queries read them.
 */
public class VocabularyDbTableConstants
{
	/** Glossary: one row per meaning of a word */
	public enum GlossaryItems
	{
		GLOSSARY_WORD       ("Word"),
		GLOSSARY_DEFN       ("Definition"),
		/**
		 * The level range comes as a MinLevel and MaxLevel pair, and the standard range as a
		 * lowest and highest code.
		 */
		MIN_LEVEL           ("MinLevel"),
		MAX_LEVEL           ("MaxLevel"),
		LOWEST_STD_CODE     ("LowestStdCode"),
		HIGHEST_STD_CODE    ("HighestStdCode"),
		GLOSSARY_BIT_FLAGS  ("BitFlags");

		private final String m_strTitle;

		GlossaryItems(String strTitle)
		{
			m_strTitle = strTitle;
		}

		public String getTitle()
		{
			return m_strTitle;
		}
	}

	/** Mispronunciations of a word, comma separated */
	public enum GlossaryMisPronsItems
	{
		GLOSSARY_WORD              ("Word"),
		GLOSSARY_MISPRONUNCIATIONS ("MisPronunciations");

		private final String m_strTitle;

		GlossaryMisPronsItems(String strTitle)
		{
			m_strTitle = strTitle;
		}

		public String getTitle()
		{
			return m_strTitle;
		}
	}

	/** Phrases and sentences (sentence flag '1') with their meaning */
	public enum GlossaryPhraseItems
	{
		GLOSSARY_WORD          ("Word"),
		GLOSSARY_DEFN          ("Definition"),
		/**
		 * Phrases carry the same level pair as glossary meanings but no standard codes.
		 */
		MIN_LEVEL              ("MinLevel"),
		MAX_LEVEL              ("MaxLevel"),
		GLOSSARY_SENTENCE_FLAG ("SentenceFlag");

		private final String m_strTitle;

		GlossaryPhraseItems(String strTitle)
		{
			m_strTitle = strTitle;
		}

		public String getTitle()
		{
			return m_strTitle;
		}
	}

	/** Words that may stand in a word's place, ';' separated */
	public enum GlossaryWordAltItems
	{
		GLOSSARY_WORD              ("Word"),
		/**
		 * One row holds all alternatives of a word in a single string.
		 */
		GLOSSARY_WORD_ALTERNATIVES ("Alternatives");

		private final String m_strTitle;

		GlossaryWordAltItems(String strTitle)
		{
			m_strTitle = strTitle;
		}

		public String getTitle()
		{
			return m_strTitle;
		}
	}
}
