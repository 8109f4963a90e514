package com.taldetia.eTutor.common.ezprismutils;

/**
 * Each constant pairs a column title with its SQL column definition for the user action log table.
 */
public enum UserActionDefinitions$eUserActionLogItems {
	
	// Column titles and their table column definitions
    REPORT_ID("ReportId", " INTEGER PRIMARY KEY ASC ON CONFLICT ABORT AUTOINCREMENT " +
            " NOT NULL ON CONFLICT ABORT "),
    DATE_TIME("DateTime", " DATETIME " +
            " NOT NULL ON CONFLICT ABORT "),
    USER_ID("UserId", " VARCHAR( 40 ) " +
            "  NOT NULL ON CONFLICT ABORT "),
    ICSYST_ID("IcSyStId", " INTEGER " +
            " NOT NULL ON CONFLICT ABORT "),
    SUBJECT_ID("SubjectId", " INTEGER " +
            " NOT NULL ON CONFLICT ABORT "),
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
    USR_ACT_STATE("UserActionState", " VARCHAR( 16 ) " +
            "  NOT NULL ON CONFLICT ABORT "),
    /**
     * The only column without NOT NULL, so action info may be empty.
     */
    USR_ACT_INFO("UserActionInfo", " TEXT ");

    private String m_strTitle;
    private String m_strDbTableElemAttrib;

    UserActionDefinitions$eUserActionLogItems(String strTitle, String strDbTableElemAttrib) {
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
