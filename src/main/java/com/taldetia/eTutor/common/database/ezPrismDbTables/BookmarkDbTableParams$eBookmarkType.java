package com.taldetia.eTutor.common.database.ezPrismDbTables;

/**
 * Bookmark kinds. Reordering changes ordinal() and values() order.
 */
public enum BookmarkDbTableParams$eBookmarkType
{
	Notes,
	Highlight,
	ReviewPoint,
};
