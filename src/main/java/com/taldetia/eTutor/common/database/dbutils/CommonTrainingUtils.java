/*
 * Declares the columns of the training report table: each constant holds a column title and its
 * SQLite clause, getAllColumnTitles lists the titles in declaration order, and
 * getDbTableAddlConditions gives the clause placed after the columns.
 */
package com.taldetia.eTutor.common.database.dbutils;

import java.util.ArrayList;

public class CommonTrainingUtils {

    /**
     * Each constant is one training report column: a title and its SQLite column clause. Declaration
     * order is the column order.
     */
    public enum TrainingDetailsItems
    {
    	/**
    	 * ReportId is the autoincrement primary key; a conflict on it aborts the statement.
    	 */
    	REPORT_ID ("ReportId", " INTEGER PRIMARY KEY ASC ON CONFLICT ABORT AUTOINCREMENT NOT NULL ON CONFLICT ABORT "
    			+ " UNIQUE ON CONFLICT ABORT "),
    	/**
    	 * DateTime is unique, so two reports with the same timestamp cannot both be stored.
    	 */
    	DATE_TIME ("DateTime", " DATETIME  NOT NULL ON CONFLICT ABORT "
    			+ " UNIQUE ON CONFLICT ABORT "),
    	/**
    	 * The GPS columns allow NULL, so reports without a location are accepted.
    	 */
    	GPS_LATITUDE ("GpsLatitude", " DOUBLE  "),
    	GPS_LONGITUDE ("GpsLongitude", " DOUBLE  "),
    	GPS_ALTITUDE ("GpsAltitude", " DOUBLE "),
    	GPS_ACCURACY  ("GpsAccuracy", " FLOAT "),

    	/**
    	 * Chapter and topic ids and titles are required; a NULL in any of them aborts the insert.
    	 */
    	CHAPTER_ID ("ChapterId", " INTEGER "
    			+ " NOT NULL ON CONFLICT ABORT "),
    	/**
    	 * SQLite does not enforce the VARCHAR width, so titles longer than 250 characters are
    	 * still stored.
    	 */
    	CHAPTER_TITLE ("ChapterTitle", " VARCHAR (250) "
    			+ " NOT NULL ON CONFLICT ABORT "),
    	TOPIC_ID  ("TopicId", " INTEGER "
    			+ " NOT NULL ON CONFLICT ABORT "),
    	TOPIC_TITLE  ("TopicTitle", " VARCHAR (250) "
    			+ " NOT NULL ON CONFLICT ABORT "),

    	KNOWLEDGE_QUOTIENT ("KnowledgeQuotient", " INTEGER "
    			+ " NOT NULL ON CONFLICT ABORT "),

    	/**
    	 * The lone semicolon closes the constant list; new columns go above it and take their
    	 * place in the column order there.
    	 */
    	;

    	final private String   m_strTitle;
    	final private String   m_strDbTableElemAttrib;  // Column attributes like NOT NULL ON CONFLICT ABORT etc

        TrainingDetailsItems(String strTitle, String strDbTableElemAttrib)
        {
            this.m_strTitle = strTitle; 
            this.m_strDbTableElemAttrib = strDbTableElemAttrib; 
        }

        /**
         * Builds a new list on each call, one title per constant: eleven entries from ReportId to
         * KnowledgeQuotient.
         */
        public static ArrayList<String> getAllColumnTitles() 
        {
        	final ArrayList<String> listColumns = new ArrayList<String>();
            final TrainingDetailsItems[] detailsItems = TrainingDetailsItems.values();

            // Add all column titles to the list
            for (int i=0; i<detailsItems.length; i++)
            {
            	listColumns.add(detailsItems[i].getTitle());
            }

            return listColumns;
        }

        /**
         * Always empty, so no table constraint follows the columns.
         */
        public static String getDbTableAddlConditions()
        {
        	String addlConditions = "";
        	return addlConditions;
        }

        /**
         * The clause is padded with spaces, so it can follow a column title directly when the
         * statement is joined.
         */
        public String getDbTableElemAttrib() 
        {
            return m_strDbTableElemAttrib;
        }

        public String getTitle()
        {
            return m_strTitle;
        }

    };

}
