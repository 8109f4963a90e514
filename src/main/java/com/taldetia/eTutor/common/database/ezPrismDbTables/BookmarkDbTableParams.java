/*
 * Holds the bookmark kinds; Notes has ordinal 0 and ReviewPoint 2.
 */
package com.taldetia.eTutor.common.database.ezPrismDbTables;

public class BookmarkDbTableParams {

	/**
	 * Bookmark kinds. Reordering changes ordinal() and values() order.
	 */
	public enum eBookmarkType
	{
		Notes,
		Highlight,
		ReviewPoint,
	};

}
