/*
 * Gathers shared enums: data kinds, glossary flags, table, hint and HTML document kinds,
 * eDeviceKqType values, device user types, special GPS latitudes, overbar styles, reserved topic
 * names, character-reference replacements, standard chapter and topic ids, and the attribute names
 * of the raw question XML. Most are plain constants read through name(), valueOf() or ordinal(),
 * so renaming or reordering them changes those results. The rest carry a value and map between
 * value and constant: eGpsLocSpecialEvent from a latitude, eOverbarType from its XML word,
 * eReservedTopicNames to display names and eSpecialUnicodeChars from a sequence to its
 * replacement.
 */
package com.taldetia.eTutor.common.utils;

public class eTutorCommonConstants {

	/**
	 * Data kinds; renaming changes name() and valueOf() lookups.
	 */
	public enum eTutorDataType {
		 /**
		  * Each name feeds CryptoParamGenerator's salt and password hash, so renaming a constant
		  * changes the crypto parameter of its type.
		  */
		 ezMirror,  
		 ezPrism, 
		 ezMentor, 
		 ezGames,
		 ezSmartReminder
	}

	/**
	 * Reserved_bit0 takes ordinal 0. Add new flags at the end so existing ordinals stay the same.
	 */
	public enum eGlossaryEntryFlags {
		/**
		 * eCaseSensitiveEntry is ordinal 1, eCommonlyUsedWord 2 and eExcludeFromGames 3; the
		 * titles are display text.
		 */
		Reserved_bit0("Reserved"),
		eCaseSensitiveEntry("Case sensitive"),
		eCommonlyUsedWord("Commonly used word"), 
		eExcludeFromGames("Exclude from games");
	
		String m_strTitle = null;
		private eGlossaryEntryFlags(String strTitle){
			this.m_strTitle = strTitle;
		}
	
		public String getTitle(){
			return this.m_strTitle;
		}
	}

	/**
	 * Table kinds. Reordering the constants changes their ordinal() values.
	 */
	public enum TableTypeEnum {
		/**
		 * GenericTable is ordinal 0 and HintsInQuestionTable 6.
		 */
		GenericTable,
		QaSaTable,
		QaMcTable,
		QaMfTable,
		QaMcSetTableType1,
		QaMcSetTableType2,
		HintsInQuestionTable
	}

	// These are used to return clipart properties
	public enum eClipartProperties {
		/**
		 * Keys for returned clipart properties; renaming changes name() and valueOf().
		 */
		clipartFileName, 

		/**
		 * The keys run clipartFileName, subjectTitle and chapterId, ordinals 0 to 2.
		 */
		subjectTitle, 

		chapterId,
	}

	/**
	 * The two components of an all-hints table entry: id and text.
	 */
	public enum eCompsInAllHintsTable {
		/**
		 * HintId is ordinal 0 and HintText 1.
		 */
		HintId, 
		HintText
	}

	/**
	 * Renaming or reordering these changes name(), valueOf() and ordinal() results.
	 */
	public enum eDeviceKqType {
		/**
		 * Debug is ordinal 0 and MultiChaptQuiz 6.
		 */
		Debug,
		Exercise,
		Quiz,
		OverallExercise,
		OverallQuiz,
		ImpactEval,
		MultiChaptQuiz
	}

	/**
	 * User types on a device. Default is first, so its ordinal is 0.
	 */
	public enum eDeviceUserType {
		Default, 
		Learner, 
		Mentor, 
		Teacher, 
		Guest
	}

	/**
	 * Special (zero or negative) GPS values for latitude are used to indicate some special location processing events.
	 */
	public enum eGpsLocSpecialEvent {

		/**
		 * Sent at power off
		 */
		eLocAtPowerOff(0.0),

		/**
		 * Sent at power on
		 */
		eLocAtPowerOn(-1.0),

		/**
		 * When location is enabled
		 */
		eLocEnabled(-2.0),

		/**
		 * When location is disabled
		 */
		eLocDisabled(-3.0),

		/**
		 * When location detection is explicitly requested
		 */
		eLocDetectionRequested(-4.0),

		/**
		 * Take this latitude value, if the event is UNKNOWN
		 */
		eLocUnknownEvent(-6.0);

		/**
		 * Set only by the constructor.
		 */
		private double m_lfGpsLatitude;

		private eGpsLocSpecialEvent(double lfGpsLatitude) {
			this.m_lfGpsLatitude = lfGpsLatitude;
		}

		/**
		 * Specific event from GPS value.
		 * 
		 * @param lfGpsLatitude - latitude value to match
		 * @return the matching event, or eLocUnknownEvent if none matches
		 */
		public static eGpsLocSpecialEvent getGpsLocSpecialEvent(double lfGpsLatitude) {

			// Any value that matches no constant gives eLocUnknownEvent, including positive latitudes,
			// -5.0 and NaN. Matching uses exact double ==, so -1.0000001 is unknown, while -0.0 equals
			// 0.0 and maps to eLocAtPowerOff. -6.0 also ends up unknown, through this default.
			eGpsLocSpecialEvent eEvent = eGpsLocSpecialEvent.eLocUnknownEvent;

			// Checks stop at the first match; the five values all differ, so their order does not
			// change the result.
			if (eLocAtPowerOff.getGpsLatitudeValue() == lfGpsLatitude) {
				eEvent = eLocAtPowerOff;
			} // If
			else if (eLocAtPowerOn.getGpsLatitudeValue() == lfGpsLatitude) {
				eEvent = eLocAtPowerOn;
			} // Else If
			else if (eLocEnabled.getGpsLatitudeValue() == lfGpsLatitude) {
				eEvent = eLocEnabled;
			} // Else If
			else if (eLocDisabled.getGpsLatitudeValue() == lfGpsLatitude) {
				eEvent = eLocDisabled;
			} // Else If
			else if (eLocDetectionRequested.getGpsLatitudeValue() == lfGpsLatitude) {
				eEvent = eLocDetectionRequested;
			} // Else If

			return eEvent;
		}

		/**
		 * @return the latitude value that represents this event
		 */
		public double getGpsLatitudeValue() {
			// For example, eLocAtPowerOn gives -1.0.
			return m_lfGpsLatitude;
		}
	}

	/**
	 * Column order sets the ordinals: InsertOrderId is 0 and Weightage is 5.
	 */
	public enum eHintInQuestionColumns {
		InsertOrderId, 
		Items2AnsIndex, 
		HintID, 
		HintText, 
		MaxLevel, 
		Weightage
	}

	/**
	 * Same names as three eHintInQuestionColumns constants: HintID, MaxLevel, Weightage.
	 */
	public enum eHintInfoInAttrib{
		/**
		 * valueOf with a name such as HintID converts between this enum and eHintInQuestionColumns
		 * by name; the ordinals differ, HintID being 0 here and 2 there.
		 */
		HintID, 
		MaxLevel, 
		Weightage;
	}

	/**
	 * Weightage levels; ordinals run from One = 0 to High = 3.
	 */
	public enum eHintWeightage {
		One, 
		Half, 
		Double, 
		High
	}

	/**
	 * HTML document kinds; AllHintsInChapter has ordinal 0.
	 */
	public enum eHtmlDocType {
		/**
		 * Explanation is last at ordinal 6.
		 */
		AllHintsInChapter, 
		FullQuestion, 
		QuestionDescription, 
		QaTable,
		HintsInQuestion,
		Answer, 
		Explanation,
	}

	/**
	 * Each style pairs a constant with the lowercase word used in XML; getType gives the word and
	 * getEnum maps it back.
	 */
	public enum eOverbarType {

		/**
		 * This is mentioned as "overline" in XML.
		 */
		Overline("overline"),

		/**
		 * This is mentioned as "rightarrow" in XML
		 */
		RightArrow("rightarrow"), 


		/**
		 * This is mentioned as "leftarrow" in XML.
		 */
		LeftArrow("leftarrow"), 

		/**
		 * This is mentioned as "doublearrow" in XML
		 */
		DoubleArrow("doublearrow");

		private String m_strOverlineType = null;

		private eOverbarType(String strOverlineType){
			this.m_strOverlineType = strOverlineType;
		}

		/**
		 * Gives the lowercase XML word, e.g. rightarrow for RightArrow.
		 */
		public String getType(){
			return m_strOverlineType;
		}

		/**
		 * Matches the XML text ignoring case, so "RightArrow" and "rightarrow" both give RightArrow.
		 * Returns null when nothing matches, including for a null argument, because
		 * equalsIgnoreCase(null) is false.
		 */
		public static eOverbarType getEnum(String strOverlineType){
			eOverbarType eType = null;

			// values() builds a new array each call; the loop scans it in declaration order and
			// stops at the first match.
			eOverbarType aeAllOverbarTypes[] = eOverbarType.values();

			for(eOverbarType eAllType : aeAllOverbarTypes){
				if(eAllType.getType().equalsIgnoreCase(strOverlineType)){
					eType = eAllType;
					break;
				}
			}

			return eType;
		}


	}

    /**
     * getDisplayName gives the shown text while name() gives the constant, e.g. "Q/A Table" for
     * QATable; valueOf accepts only the constant name.
     */
    public enum eReservedTopicNames {
        AllHints("All Hints in Chapter"),
        HintsInQuestion("Hints in Question"),
        QuestionBank("Question Bank"),
        Exercise("Exercise"),
        QATable("Q/A Table"),
        Glossary("Glossary"),
        DidYouKnow("Did you know?"),
        Enrichment("Enrichment");
        /**
         * Display name, set only by the constructor.
         */
        private String m_strDisplayName;

        private eReservedTopicNames(String strTopicName){
            this.m_strDisplayName = strTopicName;
        }

        /**
         * Get the display names of all the reserved topics
         * 
         * @return display names in declaration order
         */
        public String[] getAllDisplayStrings(){

            // The result does not depend on the constant it is called on:
            // AllHints.getAllDisplayStrings()[0] is "All Hints in Chapter". A new array is built on
            // each call, so callers may change it.
            eReservedTopicNames aeAllReservedTopics[] = eReservedTopicNames.values();
            // Array that will hold all reserved names
            String strAllReservedEnumNames[] = new String[aeAllReservedTopics.length];

            // The index follows the loop, so entries keep declaration order; eight names in all.
            int i = 0;

            for(eReservedTopicNames eBlock : aeAllReservedTopics){
                strAllReservedEnumNames[i] = eBlock.m_strDisplayName;
                i++;
            }

            return strAllReservedEnumNames;
        }

        public String getDisplayName(){
            return this.m_strDisplayName;
        }   
    }

	/**
	 * Each constant pairs a sequence of HTML numeric character references with the text that replaces
	 * it. getUnicode gives the sequence to look for.
	 */
	public enum eSpecialUnicodeChars {

		hyphen("&#8211;", "-"), 
		/**
		 * divideBy maps its sequence to the same text, so applying it changes nothing.
		 */
		divideBy("&#247;", "&#247;"), 

		/**
		 * Only one zero width joiner is sufficient
		 */
		zeroWidthJoinerCombo1("&#8205;&#8205;", "&#8205;"), 

		zeroWidthJoinerCombo2("&#8205;&#3277;", "&#3277;&#8204;"), 

		/**
		 * This sequence also occurs inside combo1 and combo2. If replacements are applied in
		 * declaration order, those longer sequences are handled first.
		 */
		zeroWidthJoinerCombo3("&#8205;", "&#8204;"), 

		zeroWidthJoinerCombo4("&#3317;", "&#8204;"), 

		/**
		 * If applied in declaration order, &#8205;&#8205; first becomes &#8205; through combo1 and
		 * then &#8204; through combo3.
		 */
		zeroWidthJoinerCombo5("&#3277;&#3277;", "&#3277;&#8204;"), 
		;

		/**
		 * Not final, yet set only by the constructor.
		 */
		private String m_strUnicode;
		private String m_strReplacement;

		/**
		 * Keeps the sequence to find and its replacement as given.
		 */
		private eSpecialUnicodeChars(String strUnicode, String strReplacement) {
			this.m_strUnicode = strUnicode;
			this.m_strReplacement = strReplacement;
		} // eSpecialUnicodeChars()

		public String getReplacement() {
			return this.m_strReplacement;
		} // getReplacement()

		public String getUnicode() {
			return m_strUnicode;
		} // getUnicode()
	}

	/**
	 * A new id added after the trailing comma would take ordinal 1.
	 */
	public enum eStandardChapterIds {
		/**
		 * The only standard chapter id; its ordinal is 0.
		 */
		eSubjectChapterId,	
	}

	/**
	 * Removing an unused placeholder would shift later ordinals. eAllHintsTopicID is 4.
	 */
	public enum eStandardTopicIds{
		/**
		 * eChapterTopicID is 0 and eQuestionBankTopicID 2; the placeholders hold 1 and 3, and
		 * eExerciseTopicID is 5.
		 */
		eChapterTopicID,

		/**
		 * This is not in use for standard topic IDs.
		 */
		eUnused,

		eQuestionBankTopicID,

		/**
		 * This is not in use for standard topic IDs.
		 */
		eUnused2,

		eAllHintsTopicID,
		eExerciseTopicID
	}

    // These are the attributes that appear in eTutor raw questions XML
    public enum eTutorHtmlAttribs {

        /**
         * Constant names are the exact attribute names, so name() and valueOf() convert to and from
         * the XML text. Spellings such as ansset_indicies must stay exactly as written.
         */
        ansset_indicies,
        blank_qamcset,
        blank_qasa,
        checkbox,
        choice_indicies,
        colindex,
        colwidth,
        hint_info,
        image,
        last_item_id,
        media,
        maxansinset,
        numanssets,
        numchoices,
        numcolumns,
        numitems2match,
        numrows,
        numsubquestions,
        htmldoctype,
        readonly,
        rowheight,
        rowindex,
        tabletype,
        uniqueans,
        drawing,
        customimage,
        qamcdissuffle,
        qamcsetdisablechoicesconcat,
        qadisabledictionary,
        qamcchoicesasnarration,
        qa_mc_disable_pronunciation_help_to_qadescr,
        qa_mc_disable_pronunciation_help_to_choices,
        qamfleftcolumnasnarration,
        qamfrightcolumnasnarration,
        qasatypespellingbee,
        qaaddspellinghints,
        narration,
        gen_math_animation,
        overbar_span,
        /**
         * The semicolon closes the list; a new attribute goes before it.
         */
        glossary_sel_span;

    }

}
