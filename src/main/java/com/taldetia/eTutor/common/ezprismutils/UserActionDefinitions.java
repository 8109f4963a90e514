/*
 * Defines what the user action log talks about: per-feature action enums, the states and types an
 * action can have, and the columns of the log table. A log row has columns for an action type, an
 * action state and free text, and eUserActionType.isLogEnabled tells whether a type is logged at
 * all.
 */
package com.taldetia.eTutor.common.ezprismutils;

public class UserActionDefinitions {

	/**
	 * Freehand drawing actions a user can take, from Start to Clear.
	 */
	public enum eFhDrwgAction {

			Start,
			End,
			Save,
			SelColor,
			Emboss,
			Blur,
			Eraser,
			Clear;
	}

	/**
	 * Glossary actions, from opening it to browsing related words.
	 */
	public enum eGlossaryAction {

	    Start,
		SpellingAnim,
	    SearchNext,
		SearchPrev,
	    Meanings,
		Phrases,
		RelatedWords; 
	}

	/**
	 * Media actions, covering capture, browsing and adding audio, pictures or video.
	 */
	public enum eMediaAction {
	    /**
	     * Capture and Browse stand beside the specific capture and add actions for audio, picture
	     * and video.
	     */
	    Start,
		End,
	    Capture,
	    Browse,
		CaptureAudio,
		CapturePicture,
		CaptureVideo,
		AddAudio,
		AddPicture,
		AddVideo; 
	}

	/**
	 * Narration modes; noOngoingNarration means nothing is currently being narrated.
	 */
	public enum eNarrationState {
	    /**
	     * Ordered from no narration through ever larger units, from one word up to an entire
	     * topic.
	     */
	    noOngoingNarration,
		oneWordNarration,
		wordByWordNarration,
		sentenceBySentenceNarration,
		listeningTextNarration,
		entireTopicNarration;
	}

	/**
	 * Navigation actions; each move has a matching list variant.
	 */
	public enum eNavigationAction {
	    Next,
	    NextList,
		Previous,
		PreviousList,
		Bookmark,
		BookmarkList,
		Notes,
		NotesList; 
	}

	/**
	 * Note editing actions, including clipboard and colour changes.
	 */
	public enum eNotesAction {
	    Insert,
	    Delete,
		View,
		Edit,
		Save,
		Copy,
		Cut,
		Paste,
		AddColor,
		RemoveColor,
		AddArticle; 
	}

	/**
	 * Quiz actions, from Start through hints, timeout and answer review.
	 */
	public enum eQuizAction {
	    /**
	     * Start is ordinal 0; ReviewAns is last at 8.
	     */
	    Start,
		End,
	    Next,
		Previous,
		ShowHint,
		Item2AnsListForHints,
		EndQaSession,
		TimeOut,
		ReviewAns; 
	}

	/**
	 * Report actions, covering subject and chapter selection and chart zoom.
	 */
	public enum eReportAction {
	    Start,
		End,
	    SubjectLevelReport,
		SubjectSel,
		SubjectSelEnd,
		ChapterLevelReport,
		ChapterSelEnd,
		Point,
		ZoomIn,
		ZoomOut; 
	}

    /**
     * Each constant pairs a column title with its SQL column definition for the user action log table.
     */
    public enum eUserActionLogItems {

    	// Column titles and their table column definitions
        REPORT_ID("ReportId", " INTEGER PRIMARY KEY ASC ON CONFLICT ABORT AUTOINCREMENT " +
                " NOT NULL ON CONFLICT ABORT "),
        /**
         * DateTime has no UNIQUE here, unlike the training table, so two actions may share one
         * time.
         */
        DATE_TIME("DateTime", " DATETIME " +
                " NOT NULL ON CONFLICT ABORT "),
        USER_ID("UserId", " VARCHAR( 40 ) " +
                "  NOT NULL ON CONFLICT ABORT "),
        ICSYST_ID("IcSyStId", " INTEGER " +
                " NOT NULL ON CONFLICT ABORT "),
        SUBJECT_ID("SubjectId", " INTEGER " +
                " NOT NULL ON CONFLICT ABORT "),
        /**
         * Titles here are declared 40 characters wide against 250 in the training table; SQLite
         * stores longer text anyway, since it does not enforce VARCHAR widths.
         */
        SUBJECT_TITLE("SubjectTitle", " VARCHAR( 40 ) " +
                "  NOT NULL ON CONFLICT ABORT "),
        CHAPTER_ID("ChapterId", " INTEGER " +
                " NOT NULL ON CONFLICT ABORT "),
        CHAPTER_TITLE("ChapterTitle", " VARCHAR( 40 ) " +
                "  NOT NULL ON CONFLICT ABORT "),
        TOPIC_ID("TopicId", " INTEGER " +
                " NOT NULL ON CONFLICT ABORT "),
        TOPICLOC_ID("TopicLocationId", " INTEGER " +
                " NOT NULL ON CONFLICT ABORT "),
        /**
         * Type and state names longer than 16 characters exceed the declared column width.
         */
        USR_ACT_TYPE("UserActionType", " VARCHAR( 16 ) " +
                "  NOT NULL ON CONFLICT ABORT "),
        /**
         * For example, the type name KeepActiveWithNoLogs has 20 characters, four past the width;
         * SQLite still stores such text in full.
         */
        USR_ACT_STATE("UserActionState", " VARCHAR( 16 ) " +
                "  NOT NULL ON CONFLICT ABORT "),
        /**
         * The only column without NOT NULL, so action info may be empty.
         */
        USR_ACT_INFO("UserActionInfo", " TEXT ");

        /**
         * Not final, yet only the constructor assigns these fields.
         */
        private String m_strTitle;
        private String m_strDbTableElemAttrib;

        /**
         * Both strings are kept as given, with their padding spaces.
         */
        eUserActionLogItems(String strTitle, String strDbTableElemAttrib) {
            m_strTitle = strTitle;
            m_strDbTableElemAttrib = strDbTableElemAttrib;
        }

        public String getDbTableElemAttrib() {
            return m_strDbTableElemAttrib;
        }

        public String getTitle() {
            return m_strTitle;
        }


        /**
         * Always returns an empty string, so no extra table conditions are added.
         */
        public static String getDbTableAddlConditions() {
            String strDbTableAddlConditions = "";
            return strDbTableAddlConditions;
        }

    }

	/**
	 * Lifecycle states for a user action, from Start to OnGoing.
	 */
	public enum eUserActionState {
	    /**
	     * Start has ordinal 0 and OnGoing 6; new states added at the end keep these ordinals.
	     */
	    Start,
	    Change,
		End,
		Skip,
		Inactive,
		Reactive,
		OnGoing; 
	}

	/**
	 * User action types; each one tells whether its actions are logged.
	 */
	public enum eUserActionType {

		/**
		 * The flag is returned by isLogEnabled; false types such as Navigation report logging off.
		 */
		App(true),
		/**
		 * Seven types return false: LogoAnimation, AboutDialogDisplay, Navigation, Bookmark,
		 * Highlight, MathAnimation and EzGamesSession; all the others return true.
		 */
		LogoAnimation(false),
		AboutDialogDisplay(false),
		UserLogin(true),
		HomeScreen(true),
		GameScreen(true),
		LastVisitedTopic(true),
		MentorTrainingSesion(true),
		Study(true),
		Subject(true),
		Chapter(true),
		Topic(true),
		Navigation(false),
		Narration(true),
		Bookmark(false),
		Highlight(false),
		Notes(true),
		FreehandDrawing(true),
		Media(true),
		Glossary(true),
		Exercise(true),
		Quiz(true),
		Evaluation(true),
		MathAnimation(false),
		Report(true),
		LogsSkipped(true),
		KeepActiveWithNoLogs(true),
		/**
		 * EzGamesSession is off while MathOpsGame, EnglishWordGames and IndicWordGame are on.
		 */
		EzGamesSession(false),
		MathOpsGame(true),
		EnglishWordGames(true),
		IndicWordGame(true),
		/**
		 * Ends the constant list after the trailing comma; add new types above it.
		 */
		;

		/**
		 * Set once by the constructor and never changed.
		 */
		private boolean m_bEnableLog;

		eUserActionType(boolean bEnableLog) {
				m_bEnableLog = bEnableLog;
		}

		/**
		 * For example, Quiz gives true and Navigation gives false.
		 */
		public boolean isLogEnabled() {
			return m_bEnableLog;
		}
	}

}
